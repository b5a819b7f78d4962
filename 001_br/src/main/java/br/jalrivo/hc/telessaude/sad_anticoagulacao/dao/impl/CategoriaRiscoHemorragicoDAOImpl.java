/*
 * Spring service for CategoriaRiscoHemorragico records, extending DaoBase typed to that entity;
 * @Service makes it a bean that component scanning registers, so it is injected wherever
 * CategoriaRiscoHemorragicoDAO is requested.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CategoriaRiscoHemorragico. Only the queries inherited from DaoBase work here.
 */
@Service
public class CategoriaRiscoHemorragicoDAOImpl extends DaoBase<CategoriaRiscoHemorragico> implements CategoriaRiscoHemorragicoDAO {

    /**
     * DaoBase receives the entity class here because the generic type argument is erased at
     * runtime and cannot be read from the parameter alone.
     */
    public CategoriaRiscoHemorragicoDAOImpl() {
        super(CategoriaRiscoHemorragico.class);
    }

    @Override
    public List<CategoriaRiscoHemorragico> consultar(int start, int maxResults, CategoriaRiscoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CategoriaRiscoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
