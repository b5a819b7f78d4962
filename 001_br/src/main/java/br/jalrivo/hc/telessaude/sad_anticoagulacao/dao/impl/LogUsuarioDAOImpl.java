/*
 * Provides data access for LogUsuario as a Spring service. The constructor hands LogUsuario.class
 * to DaoBase, while consultar and consultarQuant both throw UnsupportedOperationException on any
 * input, so paged search and counting by example are not available through this class.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LogUsuarioDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LogUsuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class LogUsuarioDAOImpl extends DaoBase<LogUsuario> implements LogUsuarioDAO {

    public LogUsuarioDAOImpl() {
        super(LogUsuario.class);
    }

    @Override
    public List<LogUsuario> consultar(int start, int maxResults, LogUsuario obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(LogUsuario obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    
    
}
