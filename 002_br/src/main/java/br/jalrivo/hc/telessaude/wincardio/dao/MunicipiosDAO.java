/*
 * Data access for MunicipiosWC: consultar and consultarQuant ignore their arguments and work on
 * every row, and consultarPor finds one municipality by exact nome.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.MunicipiosWC;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class MunicipiosDAO extends DaoBaseWC<MunicipiosWC> {

    public MunicipiosDAO() {
        super(MunicipiosWC.class);
    }

    @Override
    public List<MunicipiosWC> consultar(int start, int maxResults, MunicipiosWC obj) {
        return consultarTodos();

    }

    @Override
    public Long consultarQuant(MunicipiosWC obj) {

        return consultarTodos().size() + 0L;
    }

    /**
     * Returns null when no municipality, or more than one, has this nome.
     */
    public MunicipiosWC consultarPor(MunicipiosWC obj) {

        return this.consultarUnicoPorRestricoes(
                Restrictions.eq("nome", obj.getNome())
        );
    }

}
