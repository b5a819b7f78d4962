/*
 * Data access for PaisesWC with no filtering: consultar returns every row and consultarQuant
 * counts that full list.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.PaisesWC;

import java.util.List;

public class PaisesDAO extends DaoBaseWC<PaisesWC> {

    public PaisesDAO() {
        super(PaisesWC.class);
    }

    @Override
    public List<PaisesWC> consultar(int start, int maxResults, PaisesWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(PaisesWC obj) {

        return consultarTodos().size() + 0L;
    }

}
