/*
 * Serializable bean for a professional's link to a health unit. It carries the foreign keys to
 * occupation, registration and unit next to nested objects for the same three relations. Dates and
 * the active flag stay as strings. It has no equals or hashCode, so instances compare by identity.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import java.io.Serializable;

@SuppressWarnings("serial")
public class VinculoPRNTD implements Serializable {

    private Long id;
    private Long pessoa_fisica_id;
    /**
     * Each of unidade_id, registro_id and ocupacao_id sits beside a nested object for the same
     * relation; the setters do not keep an id and its object in step.
     */
    private Long unidade_id;
    private Long registro_id;
    private String created_at;
    private String updated_at;
    /**
     * Kept as text like the timestamps; nothing here parses or checks the format.
     */
    private String dt_inicio;
    private Long ocupacao_id;
    private String cns_id;
    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean validado;
    private String tipo;
    /**
     * Unlike validado, this flag is a String, so its values are whatever text the source sends.
     */
    private String ativo;

    /**
     * Serializing a link also serializes these nested objects, which then must be serializable
     * too.
     */
    private OcupacaoPRNTD ocupacao;
    private RegistroProfissionalPRNTD registro;
    private EstabelecimentoPRNTD unidade;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPessoa_fisica_id() {
        return pessoa_fisica_id;
    }

    public void setPessoa_fisica_id(Long pessoa_fisica_id) {
        this.pessoa_fisica_id = pessoa_fisica_id;
    }

    public Long getUnidade_id() {
        return unidade_id;
    }

    public void setUnidade_id(Long unidade_id) {
        this.unidade_id = unidade_id;
    }

    public Long getRegistro_id() {
        return registro_id;
    }

    public void setRegistro_id(Long registro_id) {
        this.registro_id = registro_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDt_inicio() {
        return dt_inicio;
    }

    public void setDt_inicio(String dt_inicio) {
        this.dt_inicio = dt_inicio;
    }

    public Long getOcupacao_id() {
        return ocupacao_id;
    }

    public void setOcupacao_id(Long ocupacao_id) {
        this.ocupacao_id = ocupacao_id;
    }

    public String getCns_id() {
        return cns_id;
    }

    public void setCns_id(String cns_id) {
        this.cns_id = cns_id;
    }

    public Boolean getValidado() {
        return validado;
    }

    public void setValidado(Boolean validado) {
        this.validado = validado;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public OcupacaoPRNTD getOcupacao() {
        return ocupacao;
    }

    public void setOcupacao(OcupacaoPRNTD ocupacao) {
        this.ocupacao = ocupacao;
    }

    public RegistroProfissionalPRNTD getRegistro() {
        return registro;
    }

    public void setRegistro(RegistroProfissionalPRNTD registro) {
        this.registro = registro;
    }

    public EstabelecimentoPRNTD getUnidade() {
        return unidade;
    }

    public void setUnidade(EstabelecimentoPRNTD unidade) {
        this.unidade = unidade;
    }

}
