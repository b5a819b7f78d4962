/*
 * Data access for FuncaoSolicitanteWC: consultar ignores paging and filter arguments and returns
 * every row, and consultarQuant counts by loading that whole list.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.FuncaoSolicitanteWC;

import java.util.List;

public class FuncaoSolicitanteDAO extends DaoBaseWC<FuncaoSolicitanteWC> {

    public FuncaoSolicitanteDAO() {
        super(FuncaoSolicitanteWC.class);
    }

    @Override
    public List<FuncaoSolicitanteWC> consultar(int start, int maxResults, FuncaoSolicitanteWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(FuncaoSolicitanteWC obj) {

        return consultarTodos().size() + 0L;
    }

}
