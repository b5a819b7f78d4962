/*
 * Represents one exam in the exames table, which joins to its UnidadeServico parent row through
 * the idSync primary key column. Patient, queue, status, type and establishment are required
 * links; requester, responsible professional, priority, specialty and requesting establishment are
 * optional. No fetch type is given, so every link loads eagerly under the JPA default for
 * many-to-one. The specialist and the equipment type are plain Long columns rather than
 * associations. historico, conteudosExame and laudo are transient holders that callers fill and
 * JPA never persists.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Representa a classe de um exame.
 *
 *
 */
@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "exames")
public class Exame extends UnidadeServico implements Serializable {

    /**
     * Data que o exame foi realizado
     *
     */
    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date realizacao;

    /**
     * Stored as a date without time of day, unlike realizacao, and may be null.
     */
    @Column(name = "data_solicitacao", nullable = true)
    @Temporal(TemporalType.DATE)
    private Date dataSolicitacao;

    /**
     * Referência do arquivo do exame no sistema de armazenamento de arquivos.
     *
     */
    @Column(name = "link_arquivo")
    private String linkArquivo;

    /**
     * Código do exame.
     *
     */
    @Column(name = "hash_arquivo")
    private String hashArquivo;

    /**
     * Observação do exame.
     *
     */
    private String observacao;

    /**
     * Determina se o exame foi visualizado ou não.
     *
     */
    private Boolean visualizado;

    /**
     * Kept as plain text next to the solicitante association; nothing in this class keeps the two
     * consistent.
     */
    @Column(name = "crm_solicitante")
    private String crmSolicitante;
    
    /**
     * Unbounded TEXT column that may be null.
     */
    @Column(nullable = true, name = "motivo_urgencia", columnDefinition = "TEXT")
    private String motivoUrgencia;
    
    /**
     * Profissional responsável por visualizar e baixar o exame
     *
     */    
    @JoinColumn(name = "id_responsavel")
    @ManyToOne(optional = true)
    private Profissional responsavel;
    
    /**
     * Profissional responsável pela criação/revisão do laudo do Exame
     *
     */
    @Column(name = "id_especialista")
    private Long especialista;
    
    /**
     * Profissional responsável por solicitar o exame
     *
     */
    @JoinColumn(name = "id_solicitante")
    @ManyToOne(optional = true)
    private Profissional solicitante;

    /**
     * Paciente que realizou o exame.
     *
     */
    @JoinColumn(name = "id_paciente")
    @ManyToOne(optional = false)
    private PacienteDiagnostico paciente;
    
    /**
     * Fila do Exame.
     *
     */
    @JoinColumn(name = "id_fila_exame")
    @ManyToOne(optional = false)
    private FilaExame filaExame;

    /**
     * Status do exame.
     *
     */
    @JoinColumn(name = "id_status_exame")
    @ManyToOne(optional = false)
    private StatusExame statusExame;

    /**
     * Tipo do exame.
     *
     */
    @JoinColumn(name = "id_tipo_exame")
    @ManyToOne(optional = false)
    private TipoExame tipoExame;

    /**
     * Prioridade do exame.
     *
     */
    @JoinColumn(name = "id_prioridade_exame")
    @ManyToOne(optional = true)
    private PrioridadeExame prioridadeExame;

    /**
     * A especialidade a qual o exame pertence
     *
     */
    @JoinColumn(name = "id_especialidade")
    @ManyToOne(optional = true)
    private Especialidade especialidade;

    /**
     * Estabelecimento ao que o exame pertence
     *
     */
    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne(optional = false)
    private Estabelecimento estabelecimento;
    
    /**
     * Estabelecimento do solicitante
     *
     */
    @JoinColumn(name = "id_estabelecimento_solicitante")
    @ManyToOne(optional = true)
    private Estabelecimento estabelecimentoSolicitante;

    /**
     * Raw numeric column, not an association, so JPA loads no referenced entity for it.
     */
    @Column(name = "tipo_equipamento")
    private Long tipoEquipamento;

    /**
     * Dados transientes que não são persistidos.
     */

    @Transient
    private HistoricoClinico historico;

    /**
     * Not loaded by JPA; stays null until a caller fills it through setConteudosExame.
     */
    @Transient
    private List<ConteudoExameEcg> conteudosExame;

    /**
     * Laudo desse exame.
     *
     */
    @Transient
    private Laudo laudo;

    public Exame() {
    }

    /**
     * Sets only the id through the superclass constructor; every field declared here stays null.
     */
    public Exame(Long id) {
        super(id);
    }

    public Date getRealizacao() {
        return realizacao;
    }

    public void setRealizacao(Date realizacao) {
        this.realizacao = realizacao;
    }

    public String getLinkArquivo() {
        return linkArquivo;
    }

    public void setLinkArquivo(String linkArquivo) {
        this.linkArquivo = linkArquivo;
    }

    public String getHashArquivo() {
        return hashArquivo;
    }

    public void setHashArquivo(String hashArquivo) {
        this.hashArquivo = hashArquivo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Null, true and false are all possible, so callers must not unbox without a check.
     */
    public Boolean getVisualizado() {
        return visualizado;
    }

    public void setVisualizado(Boolean visualizado) {
        this.visualizado = visualizado;
    }

    public PacienteDiagnostico getPaciente() {
        return paciente;
    }

    public void setPaciente(PacienteDiagnostico paciente) {
        this.paciente = paciente;
    }

    /**
     * Status is mapped as a required link and is loaded eagerly together with the exam.
     */
    public StatusExame getStatusExame() {
        return statusExame;
    }

    public void setStatusExame(StatusExame statusExame) {
        this.statusExame = statusExame;
    }

    public TipoExame getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExame tipoExame) {
        this.tipoExame = tipoExame;
    }

    public PrioridadeExame getPrioridadeExame() {
        return prioridadeExame;
    }

    public void setPrioridadeExame(PrioridadeExame prioridadeExame) {
        this.prioridadeExame = prioridadeExame;
    }

    public Especialidade getEspecialidade() {
        return especialidade;
    }

    public void setEspecialidade(Especialidade especialidade) {
        this.especialidade = especialidade;
    }

    public Profissional getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(Profissional solicitante) {
        this.solicitante = solicitante;
    }

    public Profissional getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(Profissional responsavel) {
        this.responsavel = responsavel;
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public HistoricoClinico getHistorico() {
        return historico;
    }

    public void setHistorico(HistoricoClinico historico) {
        this.historico = historico;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this exam's
     * list.
     */
    public List<ConteudoExameEcg> getConteudosExame() {
        return conteudosExame;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setConteudosExame(List<ConteudoExameEcg> conteudosExame) {
        this.conteudosExame = conteudosExame;
    }

    /**
     * Filled only by callers; JPA neither loads nor saves the laudo through this field.
     */
    public Laudo getLaudo() {
        return laudo;
    }

    public void setLaudo(Laudo laudo) {
        this.laudo = laudo;
    }

    public FilaExame getFilaExame() {
        return filaExame;
    }

    public void setFilaExame(FilaExame filaExame) {
        this.filaExame = filaExame;
    }

    /**
     * Returns the specialist's id as a raw Long, not a Profissional, so callers must look the
     * professional up themselves.
     */
    public Long getEspecialista() {
        return especialista;
    }

    public void setEspecialista(Long especialista) {
        this.especialista = especialista;
    }

    public String getMotivoUrgencia() {
        return motivoUrgencia;
    }

    public void setMotivoUrgencia(String motivoUrgencia) {
        this.motivoUrgencia = motivoUrgencia;
    }

    public Date getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(Date dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public String getCrmSolicitante() {
        return crmSolicitante;
    }

    public void setCrmSolicitante(String crmSolicitante) {
        this.crmSolicitante = crmSolicitante;
    }

    public Estabelecimento getEstabelecimentoSolicitante() {
        return estabelecimentoSolicitante;
    }

    public void setEstabelecimentoSolicitante(Estabelecimento estabelecimentoSolicitante) {
        this.estabelecimentoSolicitante = estabelecimentoSolicitante;
    }

    /**
     * Raw id of the equipment type; no lookup happens here.
     */
    public Long getTipoEquipamento() {
        return tipoEquipamento;
    }

    public void setTipoEquipamento(Long tipoEquipamento) {
        this.tipoEquipamento = tipoEquipamento;
    }
}
