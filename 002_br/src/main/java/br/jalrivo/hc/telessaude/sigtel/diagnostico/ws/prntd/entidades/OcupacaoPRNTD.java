package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;

/**
 * The ocupação (CBO) of a vínculo, which converts to the professional's Funcao (by its name)
 * through ObjetoPNTD.
 */
@SuppressWarnings("serial")
public class OcupacaoPRNTD implements ObjetoPNTD<Funcao> {

    private Long id;
    private String codigo;
    private String nome;

    @Override
    public Funcao converterObjeto() throws Exception {

        if (id == null) {

            return null;

        }

        return new Funcao(null, nome);

    }

}
