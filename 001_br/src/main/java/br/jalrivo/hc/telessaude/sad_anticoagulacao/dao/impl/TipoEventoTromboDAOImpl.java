/*
 * Registers a Spring service for TipoEventoTrombo records that takes its persistence from DaoBase.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoEventoTrombo;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TipoEventoTromboDAOImpl extends DaoBase<TipoEventoTrombo> implements TipoEventoTromboDAO {

    /**
     * DaoBase keeps the TipoEventoTrombo class to build its criteria queries and session
     * operations for that entity.
     */
    public TipoEventoTromboDAOImpl() {
        super(TipoEventoTrombo.class);
    }

    @Override
    public List<TipoEventoTrombo> consultar(int start, int maxResults, TipoEventoTrombo e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoEventoTrombo e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
