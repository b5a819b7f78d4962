package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer form of a health professional (a pessoa física with vínculos to unidades) that converts
 * to Profissional through ObjetoPNTD. The establishments of the result are the unidades of its
 * vínculos, and its function the ocupação of the first vínculo that has one.
 */
@SuppressWarnings("serial")
public class ProfissionalPRNTD implements ObjetoPNTD<Profissional> {

    private Long id;
    private String nome;
    private String cpf;
    private Long municipio_id;

    private MunicipioPRNTD municipio;
    private List<VinculoPRNTD> vinculos;

    public MunicipioPRNTD getMunicipio() {
        return municipio;
    }

    @Override
    public Profissional converterObjeto() throws Exception {

        if (id == null) {

            return null;

        }

        Profissional obj = new Profissional();
        obj.setNome(nome);
        obj.setCpf(cpf);
        obj.setAtivo(true);
        obj.setMunicipioSelecionado(municipio != null ? municipio.converterObjeto() : null);
        obj.setEstabelecimentos(new ArrayList<>());

        if (vinculos != null) {

            for (VinculoPRNTD vinculo : vinculos) {

                Estabelecimento estab = vinculo.getUnidade() != null ? vinculo.getUnidade().converterObjeto() : null;

                if (estab != null) {
                    obj.getEstabelecimentos().add(estab);
                }

                if (obj.getFuncao() == null && vinculo.getOcupacao() != null) {
                    obj.setFuncao(vinculo.getOcupacao().converterObjeto());
                }

            }

        }

        return obj;

    }

}
