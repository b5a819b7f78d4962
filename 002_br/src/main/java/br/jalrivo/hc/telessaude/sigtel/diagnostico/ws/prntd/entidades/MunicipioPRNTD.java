/*
 * Holds one municipality record as plain properties, with its federative unit both as a bare id
 * and as a nested UfPNTD. converterObjeto turns it into a Municipio entity, converting the nested
 * unit through its own converterObjeto. The conversion reads only the nested object, never
 * unidade_federativa_id.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;

@SuppressWarnings("serial")
public class MunicipioPRNTD implements ObjetoPNTD<Municipio> {

    private Long id;
    private Integer codigo;
    private String nome;
    private Long unidade_federativa_id;

    private UfPNTD unidade_federativa;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getUnidade_federativa_id() {
        return unidade_federativa_id;
    }

    public void setUnidade_federativa_id(Long unidade_federativa_id) {
        this.unidade_federativa_id = unidade_federativa_id;
    }

    public UfPNTD getUnidade_federativa() {
        return unidade_federativa;
    }

    public void setUnidade_federativa(UfPNTD unidade_federativa) {
        this.unidade_federativa = unidade_federativa;
    }

    @Override
    public Municipio converterObjeto() throws Exception {

        // With no id the whole record converts to null, even when nome or codigo are set.
        if (id == null) {

            return null;

        }

        // The numeric code is passed as text, so 3550308 becomes "3550308", and a null code stays
        // null.
        Municipio obj = new Municipio(null, nome, null, codigo != null ? codigo.toString() : null, Integer.valueOf(0));

        // With no nested unit the result keeps whatever Uf the Municipio constructor leaves.
        if (unidade_federativa != null) {

            obj.setUf(this.unidade_federativa.converterObjeto());

        }

        return obj;

    }

}
