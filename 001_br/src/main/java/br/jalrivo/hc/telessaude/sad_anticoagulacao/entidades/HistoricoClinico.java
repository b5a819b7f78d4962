/*
 * Maps the table historicos_clinicos in schema anticoagulacao_local as a JPA entity: one patient's
 * clinical history record. It holds therapeutic target bounds, risk sums with category ids stored
 * as raw UUIDs, free-text fields, anticoagulant use data, and required or optional links to
 * Paciente, TromboembolismoVenoso and MedicamentoControle. Several @Transient lists of related HC*
 * rows ride along in memory. They are never persisted, so the code that loads a history must fill
 * them itself. The class holds no rules beyond the Sim/Não formatting helper and a shallow clone.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "historicos_clinicos", schema = "anticoagulacao_local")
public class HistoricoClinico implements PojoBase {

    /**
     * The id comes from Hibernate's version-one UUID strategy. The uuid_generate_v4() default in
     * columnDefinition is applied only when Hibernate generates the table.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                        name = "uuid_gen_strategy_class",
                        value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            }
    )
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /**
     * The minimum and maximum targets are separate nullable Doubles. Neither setter checks that
     * min is at most max.
     */
    @Column(name = "alvo_terapeutico_min")
    private Double alvoTerapeuticoMin;

    @Column(name = "alvo_terapeutico_max")
    private Double alvoTerapeuticoMax;

    @Column(name = "individualizar_alvo")
    private Boolean individualizarAlvo;
    
    private Boolean sincronizado;
    
    /**
     * The sum is kept as an Integer beside its category. Nothing here recomputes it, so whoever
     * changes the linked risk rows must update both the sum and the category.
     */
    @Column(name = "somatorio_risco_tromboembolico")
    private Integer somatorioRiscoTromboembolico;

    /**
     * The categories are stored as plain UUID columns rather than relations, so the database
     * mapping does not tie them to any entity.
     */
    @Column(name = "categoria_risco_tromboembolico")
    private UUID categoriaRiscoTromboembolico;
    
    @Column(name = "categoria_risco_tromboembolico_geral")
    private UUID categoriaRiscoTromboembolicoGeral;

    @Column(name = "somatorio_risco_hemorragico")
    private Integer somatorioRiscoHemorragico;

    @Column(name = "categoria_risco_hemorragico")
    private UUID categoriaRiscoHemorragico;

    @Column(name = "em_qt_radio")
    private Boolean emQTRadio;
    
    @Column(name = "em_uso_anticoagulante")
    private Boolean emUsoAnticoagulante;
    
    /**
     * optional = true, so this may be null when no anticoagulant medicine is recorded.
     */
    @JoinColumn(name = "medicamento_em_uso_anticoagulante")
    @ManyToOne(optional = true)
    private MedicamentoControle medicamentoEmUsoAnticoagulante;
    
    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(name = "data_inicio_em_uso_anticoagulante")
    private Date dataInicioEmUsoAnticoagulante;
    
    /**
     * The length of 600 only shapes the generated column. The setters do not check it, so longer
     * text is only stopped by the database, if at all.
     */
    @Column(name = "outra_comorbidade", length = 600)
    private String outraComorbidade;

    @Column(name = "outra_doenca_historia_pregressa", length = 600)
    private String outraDoencaHistoriaPregressa;

    @Column(name = "outra_indicacao_nivel1", length = 600)
    private String outraIndicacaoNivel1;

    /**
     * insertable = false keeps this field out of INSERT statements, so the database default fills
     * it, and the in-memory value stays as it was until the entity is reloaded. Updates still
     * write whatever this field holds.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(insertable = false, columnDefinition = "timestamp without time zone default now()", name = "data_inclusao")
    private Date dataInclusao;

    /**
     * The inclusion user is kept as a bare Long, not as a relation.
     */
    @Column(name = "usuario_inclusao")
    private Long usuarioInclusao;

    /**
     * This link is optional, so a history may have no TromboembolismoVenoso.
     */
    @JoinColumn(name = "id_tromboembolismo_venoso")
    @ManyToOne(optional = true)
    private TromboembolismoVenoso tromboembolismoVenoso;

    /**
     * Every history must belong to a Paciente, because optional = false.
     */
    @JoinColumn(name = "id_paciente")
    @ManyToOne(optional = false)
    private Paciente paciente;

    private Boolean ativo;

    public HistoricoClinico() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public HistoricoClinico(UUID id) {
        this.id = id;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public Double getAlvoTerapeuticoMin() {
        return alvoTerapeuticoMin;
    }

    public void setAlvoTerapeuticoMin(Double alvoTerapeuticoMin) {
        this.alvoTerapeuticoMin = alvoTerapeuticoMin;
    }

    public Double getAlvoTerapeuticoMax() {
        return alvoTerapeuticoMax;
    }

    public void setAlvoTerapeuticoMax(Double alvoTerapeuticoMax) {
        this.alvoTerapeuticoMax = alvoTerapeuticoMax;
    }

    public Boolean getIndividualizarAlvo() {
        return individualizarAlvo;
    }

    public void setIndividualizarAlvo(Boolean individualizarAlvo) {
        this.individualizarAlvo = individualizarAlvo;
    }

    public Integer getSomatorioRiscoTromboembolico() {
        return somatorioRiscoTromboembolico;
    }

    public void setSomatorioRiscoTromboembolico(Integer somatorioRiscoTromboembolico) {
        this.somatorioRiscoTromboembolico = somatorioRiscoTromboembolico;
    }

    public UUID getCategoriaRiscoTromboembolico() {
        return categoriaRiscoTromboembolico;
    }

    public void setCategoriaRiscoTromboembolico(UUID categoriaRiscoTromboembolico) {
        this.categoriaRiscoTromboembolico = categoriaRiscoTromboembolico;
    }

    public Integer getSomatorioRiscoHemorragico() {
        return somatorioRiscoHemorragico;
    }

    public void setSomatorioRiscoHemorragico(Integer somatorioRiscoHemorragico) {
        this.somatorioRiscoHemorragico = somatorioRiscoHemorragico;
    }

    public UUID getCategoriaRiscoHemorragico() {
        return categoriaRiscoHemorragico;
    }

    public void setCategoriaRiscoHemorragico(UUID categoriaRiscoHemorragico) {
        this.categoriaRiscoHemorragico = categoriaRiscoHemorragico;
    }

    public Boolean getEmQTRadio() {
        return emQTRadio;
    }

    public void setEmQTRadio(Boolean emQTRadio) {
        this.emQTRadio = emQTRadio;
    }
    
    public String getOutraComorbidade() {
        return outraComorbidade;
    }

    public void setOutraComorbidade(String outraComorbidade) {
        this.outraComorbidade = outraComorbidade;
    }

    public String getOutraDoencaHistoriaPregressa() {
        return outraDoencaHistoriaPregressa;
    }

    public void setOutraDoencaHistoriaPregressa(String outraDoencaHistoriaPregressa) {
        this.outraDoencaHistoriaPregressa = outraDoencaHistoriaPregressa;
    }

    public String getOutraIndicacaoNivel1() {
        return outraIndicacaoNivel1;
    }

    public void setOutraIndicacaoNivel1(String outraIndicacaoNivel1) {
        this.outraIndicacaoNivel1 = outraIndicacaoNivel1;
    }

    public Date getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public TromboembolismoVenoso getTromboembolismoVenoso() {
        return tromboembolismoVenoso;
    }

    public void setTromboembolismoVenoso(TromboembolismoVenoso tromboembolismoVenoso) {
        this.tromboembolismoVenoso = tromboembolismoVenoso;
    }

    public Paciente getPaciente() {
        return paciente;
    }

    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }

    @Override
    public HistoricoClinico getClone() {
       // The shallow copy shares the same Paciente, medicine and TromboembolismoVenoso objects,
       // and also the same transient list instances. Adding to a list on the clone therefore
       // changes the original's list. On CloneNotSupportedException the error is logged and null
       // is returned.
       try {
           return (HistoricoClinico) super.clone();
       } catch (CloneNotSupportedException ex) {
           Logger.getLogger(HistoricoClinico.class.getName()).log(Level.SEVERE, null, ex);
       }
       return null;
    }
    
    @Transient
    private List<HCIndicacaoNivel1> listaUltimasIndicacoesNivel1;
    
    @Transient
    private List<HCComorbidade> listaComorbidade;
    
    @Transient
    private List<HCRiscoHemorragico> listaRiscoHemorragico;
    
    /**
     * This list holds HCRiscoTromboembolico rows, and listaRiscoHemorragico below holds
     * HCRiscoHemorragico rows, each being one risk link of this history.
     */
    @Transient
    private List<HCRiscoTromboembolico> listaIdsRiscoTromboembolico;
    
    @Transient
    private List<HCDoenca> listaListaDoenca;
    
    public List<HCIndicacaoNivel1> getListaUltimasIndicacoesNivel1() {
       return this.listaUltimasIndicacoesNivel1;
    }

    public UUID getCategoriaRiscoTromboembolicoGeral() {
        return categoriaRiscoTromboembolicoGeral;
    }

    public void setCategoriaRiscoTromboembolicoGeral(UUID categoriaRiscoTromboembolicoGeral) {
        this.categoriaRiscoTromboembolicoGeral = categoriaRiscoTromboembolicoGeral;
    }

    /**
     * Turns a flag into display text: true gives "Sim" and false gives "Não". For example,
     * retornaStringSimNao(getEmQTRadio()) with emQTRadio set to true returns "Sim".
     */
    public String retornaStringSimNao(Boolean el){
        String string = "";
        // The if unboxes el, so a null argument, such as an unset flag, throws
        // NullPointerException instead of returning text.
        if(el){
            string = "Sim";
        }
        else{
            string = "Não";
        }
        return string;
    }

    public Long getUsuarioInclusao() {
        return usuarioInclusao;
    }

    public void setUsuarioInclusao(Long usuarioInclusao) {
        this.usuarioInclusao = usuarioInclusao;
    }
    public Boolean getEmUsoAnticoagulante() {
        return emUsoAnticoagulante;
    }

    public void setEmUsoAnticoagulante(Boolean emUsoAnticoagulante) {
        this.emUsoAnticoagulante = emUsoAnticoagulante;
    }

    public Date getDataInicioEmUsoAnticoagulante() {
        return dataInicioEmUsoAnticoagulante;
    }

    public void setDataInicioEmUsoAnticoagulante(Date dataInicioEmUsoAnticoagulante) {
        this.dataInicioEmUsoAnticoagulante = dataInicioEmUsoAnticoagulante;
    }

    public MedicamentoControle getMedicamentoEmUsoAnticoagulante() {
        return medicamentoEmUsoAnticoagulante;
    }

    public void setMedicamentoEmUsoAnticoagulante(MedicamentoControle medicamentoEmUsoAnticoagulante) {
        this.medicamentoEmUsoAnticoagulante = medicamentoEmUsoAnticoagulante;
    }

    public Boolean getSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(Boolean sincronizado) {
        this.sincronizado = sincronizado;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
    
    public void setListaUltimasIndicacoesNivel1(List<HCIndicacaoNivel1> listaUltimasIndicacoesNivel1) {
        this.listaUltimasIndicacoesNivel1 = listaUltimasIndicacoesNivel1;
    }

    public List<HCComorbidade> getListaComorbidade() {
        return listaComorbidade;
    }

    public void setListaComorbidade(List<HCComorbidade> listaComorbidade) {
        this.listaComorbidade = listaComorbidade;
    }

    public List<HCRiscoHemorragico> getListaRiscoHemorragico() {
        return listaRiscoHemorragico;
    }

    public void setListaRiscoHemorragico(List<HCRiscoHemorragico> listaRiscoHemorragico) {
        this.listaRiscoHemorragico = listaRiscoHemorragico;
    }

    public List<HCRiscoTromboembolico> getListaIdsRiscoTromboembolico() {
        return listaIdsRiscoTromboembolico;
    }

    public void setListaIdsRiscoTromboembolico(List<HCRiscoTromboembolico> listaIdsRiscoTromboembolico) {
        this.listaIdsRiscoTromboembolico = listaIdsRiscoTromboembolico;
    }

    public List<HCDoenca> getListaListaDoenca() {
        return listaListaDoenca;
    }

    public void setListaListaDoenca(List<HCDoenca> listaListaDoenca) {
        this.listaListaDoenca = listaListaDoenca;
    }
    
}
