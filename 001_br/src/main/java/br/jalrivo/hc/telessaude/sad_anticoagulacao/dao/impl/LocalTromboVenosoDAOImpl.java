/*
 * Binds DaoBase to LocalTromboVenoso and registers it as a Spring service, adding no query of its
 * own. consultar and consultarQuant throw UnsupportedOperationException on every call, so callers
 * cannot page or count LocalTromboVenoso rows through them.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LocalTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LocalTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class LocalTromboVenosoDAOImpl extends DaoBase<LocalTromboVenoso> implements LocalTromboVenosoDAO {
    
    public LocalTromboVenosoDAOImpl () {
        super(LocalTromboVenoso.class);
    }

    @Override
    public List<LocalTromboVenoso> consultar(int start, int maxResults, LocalTromboVenoso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(LocalTromboVenoso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
