/*
 * Provides data access for MedicamentoControle as a Spring service, handing
 * MedicamentoControle.class to DaoBase in its constructor. Both paged search by example and its
 * count throw UnsupportedOperationException whatever arguments they get.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoControleDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoControle;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MedicamentoControleDAOImpl extends DaoBase<MedicamentoControle> implements MedicamentoControleDAO {

    public MedicamentoControleDAOImpl() {
        super(MedicamentoControle.class);
    }

    /**
     * No query runs here: start, maxResults and obj are all ignored and the call ends in
     * UnsupportedOperationException.
     */
    @Override
    public List<MedicamentoControle> consultar(int start, int maxResults, MedicamentoControle obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(MedicamentoControle obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    
    
}
