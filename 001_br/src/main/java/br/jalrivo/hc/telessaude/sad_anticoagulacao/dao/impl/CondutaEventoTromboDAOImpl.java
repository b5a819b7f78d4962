/*
 * Spring service for CondutaEventoTrombo records on the generic DaoBase; @Service registers it
 * through component scanning, so it can be injected through the CondutaEventoTromboDAO interface.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoTrombo;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CondutaEventoTrombo. Only the queries inherited from DaoBase work here.
 */
@Service
public class CondutaEventoTromboDAOImpl extends DaoBase<CondutaEventoTrombo> implements CondutaEventoTromboDAO {

    /**
     * The class literal supplies DaoBase with the entity type at runtime, which the erased generic
     * parameter cannot provide.
     */
    public CondutaEventoTromboDAOImpl() {
        super(CondutaEventoTrombo.class);
    }

    @Override
    public List<CondutaEventoTrombo> consultar(int start, int maxResults, CondutaEventoTrombo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CondutaEventoTrombo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
