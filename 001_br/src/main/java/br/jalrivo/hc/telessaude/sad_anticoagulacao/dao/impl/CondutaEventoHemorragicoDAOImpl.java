/*
 * Spring service for CondutaEventoHemorragico records built on the generic DaoBase; @Service has
 * component scanning register it as a bean, so it is injected wherever CondutaEventoHemorragicoDAO
 * is requested.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CondutaEventoHemorragico. Only the queries inherited from DaoBase work here.
 */
@Service
public class CondutaEventoHemorragicoDAOImpl extends DaoBase<CondutaEventoHemorragico> implements CondutaEventoHemorragicoDAO {

    /**
     * DaoBase is given the entity class because erasure removes the generic argument at runtime,
     * so it cannot be read from the type parameter.
     */
    public CondutaEventoHemorragicoDAOImpl() {
        super(CondutaEventoHemorragico.class);
    }

    @Override
    public List<CondutaEventoHemorragico> consultar(int start, int maxResults, CondutaEventoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CondutaEventoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
