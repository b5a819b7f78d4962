/*
 * Plain data holder with one getter and one setter per field and no logic or validation of its
 * own. Whoever fills it decides which values are present.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import java.util.Date;

/**
 * An exam as the list and search pages show it and send back as a filter (JSON).
 */
public class ExameExibicao {

    /**
     * Every field is a reference type, so any of them may be null, for example when a filter
     * arrives with only a few fields set.
     */
    private Long codigo;
    private String codigoAcesso;
    /**
     * A separate Long from codigo, and the two are never compared or derived from each other here.
     */
    private Long codigoServidor;
    private Date dataEnvio;
    private Date dataSolicitacao;
    private String estabelecimento;
    private String funcaoSolicitante;
    /**
     * A Boolean wrapper with three states, where null is distinct from false.
     */
    private Boolean investigacaoDor;
    /**
     * The birth date and the age are stored independently, and nothing here computes one from the
     * other. A caller that sets one and shows both must also set the other.
     */
    private Date nascimento;
    private Integer idade;
    private String nome;
    private String origem;
    private String prioridade;
    /**
     * A single Character, whereas PacienteExibicao keeps sex as a String.
     */
    private Character sexo;
    private String solicitante;
    private String status;
    private String tipo;

    public ExameExibicao() {
    }

    /**
     * Sets only codigo and leaves every other field null.
     */
    public ExameExibicao(Long codigo) {
        this.codigo = codigo;
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getCodigoAcesso() {
        return codigoAcesso;
    }

    public void setCodigoAcesso(String codigoAcesso) {
        this.codigoAcesso = codigoAcesso;
    }

    public Long getCodigoServidor() {
        return codigoServidor;
    }

    public void setCodigoServidor(Long codigoServidor) {
        this.codigoServidor = codigoServidor;
    }

    public Date getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(Date dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public Date getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(Date dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public String getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(String estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public String getFuncaoSolicitante() {
        return funcaoSolicitante;
    }

    public void setFuncaoSolicitante(String funcaoSolicitante) {
        this.funcaoSolicitante = funcaoSolicitante;
    }

    public Boolean getInvestigacaoDor() {
        return investigacaoDor;
    }

    public void setInvestigacaoDor(Boolean investigacaoDor) {
        this.investigacaoDor = investigacaoDor;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public void setNascimento(Date nascimento) {
        this.nascimento = nascimento;
    }

    public Integer getIdade() {
        return idade;
    }

    public void setIdade(Integer idade) {
        this.idade = idade;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getOrigem() {
        return origem;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public String getPrioridade() {
        return prioridade;
    }

    public void setPrioridade(String prioridade) {
        this.prioridade = prioridade;
    }

    public Character getSexo() {
        return sexo;
    }

    public void setSexo(Character sexo) {
        this.sexo = sexo;
    }

    public String getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(String solicitante) {
        this.solicitante = solicitante;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
