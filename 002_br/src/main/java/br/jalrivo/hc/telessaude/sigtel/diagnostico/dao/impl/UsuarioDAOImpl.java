/*
 * Persists Usuario entities through the generic DaoBase, bound to the Usuario class; the paged
 * query and the count are not implemented and fail at runtime.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class UsuarioDAOImpl extends DaoBase<Usuario> implements UsuarioDAO {

    public UsuarioDAOImpl() {
        super(Usuario.class);
    }

    @Override
    public List<Usuario> consultar(int start, int maxResults, Usuario obj) throws DAOException {
        // UnsupportedOperationException is unchecked, so callers get it directly rather than
        // wrapped in DAOException, despite the throws clause.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Usuario obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
