/*
 * Persists UsuarioVersaoAplicativo entities through the generic DaoBase, bound to that entity
 * class; neither the paged query nor the count is implemented.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.UsuarioVersaoAplicativoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class UsuarioVersaoAplicativoDAOImpl extends DaoBase<UsuarioVersaoAplicativo> implements UsuarioVersaoAplicativoDAO {

    public UsuarioVersaoAplicativoDAOImpl() {
        super(UsuarioVersaoAplicativo.class);
    }

    @Override
    public List<UsuarioVersaoAplicativo> consultar(int start, int maxResults, UsuarioVersaoAplicativo obj) throws DAOException {
        // Any call, whatever start, maxResults or obj hold, throws the unchecked
        // UnsupportedOperationException, which bypasses handlers written only for DAOException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(UsuarioVersaoAplicativo obj) throws DAOException {
        // Same as consultar: no counting is available for this entity.
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
