/*
 * DAO for UsuariosWC on DaoBaseWC; consultar ignores its paging arguments and filter object and
 * returns consultarTodos, and consultarQuant counts that same list.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.UsuariosWC;

import java.util.List;

public class UsuariosDAO extends DaoBaseWC<UsuariosWC> {

    public UsuariosDAO() {
        super(UsuariosWC.class);
    }

    @Override
    public List<UsuariosWC> consultar(int start, int maxResults, UsuariosWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(UsuariosWC obj) {
        return consultarTodos().size() + 0l;
    }

}
