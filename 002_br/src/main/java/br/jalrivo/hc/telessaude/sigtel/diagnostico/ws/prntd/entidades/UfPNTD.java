/*
 * Builds a new UnidadeFederativa from the name, abbreviation and code, and returns null when id is
 * absent.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;

/**
 * Transfer form of a unidade federativa that converts to UnidadeFederativa through ObjetoPNTD.
 */
@SuppressWarnings("serial")
public class UfPNTD implements ObjetoPNTD<UnidadeFederativa> {

    private Long id;
    private Integer codigo;
    private String nome;
    private String sigla;

    public String getSigla() {
        return sigla;
    }

    @Override
    public UnidadeFederativa converterObjeto() throws Exception {

        if (id == null) {

            return null;

        }

        // The id itself is not copied and pais stays unset, so the result carries no server key or
        // country link.
        UnidadeFederativa obj = new UnidadeFederativa();
        obj.setDescricao(nome);
        obj.setSigla(sigla);
        // The integer code becomes text, for example 12 becomes "12", and a null code leaves ibge
        // null.
        obj.setIbge(codigo != null ? codigo.toString() : null);

        return obj;

    }

}
