package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;

/**
 * Transfer form of a unidade (health establishment, identified by its CNES) that converts to
 * Estabelecimento through ObjetoPNTD. The result has no server id, so it is matched locally by
 * CNES, and its address holds only the município.
 */
@SuppressWarnings("serial")
public class EstabelecimentoPRNTD implements ObjetoPNTD<Estabelecimento> {

    private Long id;
    private String cnes;
    private String nome;
    private Long municipio_id;

    private MunicipioPRNTD municipio;

    @Override
    public Estabelecimento converterObjeto() throws Exception {

        if (id == null) {

            return null;

        }

        Estabelecimento obj = new Estabelecimento();
        obj.setDescricao(nome);
        obj.setCns(cnes);
        obj.setAtivo(true);

        if (municipio != null) {

            obj.setEndereco(new Endereco());
            obj.getEndereco().setMunicipio(municipio.converterObjeto());

        }

        return obj;

    }

}
