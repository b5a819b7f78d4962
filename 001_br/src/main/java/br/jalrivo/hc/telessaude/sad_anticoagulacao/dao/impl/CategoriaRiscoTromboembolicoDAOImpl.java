/*
 * Spring service for CategoriaRiscoTromboembolico records on top of the generic DaoBase typed to
 * that entity; @Service registers it through component scanning, so it can be injected through the
 * CategoriaRiscoTromboembolicoDAO interface.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CategoriaRiscoTromboembolico. Only the queries inherited from DaoBase work here.
 */
@Service
public class CategoriaRiscoTromboembolicoDAOImpl extends DaoBase<CategoriaRiscoTromboembolico> implements CategoriaRiscoTromboembolicoDAO {

    /**
     * Handing CategoriaRiscoTromboembolico.class to DaoBase supplies the entity type at runtime,
     * since the generic argument is erased and cannot be recovered from the parameter alone.
     */
    public CategoriaRiscoTromboembolicoDAOImpl() {
        super(CategoriaRiscoTromboembolico.class);
    }

    @Override
    public List<CategoriaRiscoTromboembolico> consultar(int start, int maxResults, CategoriaRiscoTromboembolico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CategoriaRiscoTromboembolico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
