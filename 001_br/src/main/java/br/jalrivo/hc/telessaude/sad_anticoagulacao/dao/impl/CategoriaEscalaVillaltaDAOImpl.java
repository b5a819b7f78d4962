/*
 * Spring service for CategoriaEscalaVillalta records, built on the generic DaoBase typed to that
 * entity; @Service lets component scanning register it as a bean, so it can be injected wherever
 * CategoriaEscalaVillaltaDAO is asked for.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaEscalaVillalta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CategoriaEscalaVillalta. Only the queries inherited from DaoBase work here.
 */
@Service
public class CategoriaEscalaVillaltaDAOImpl extends DaoBase<CategoriaEscalaVillalta> implements CategoriaEscalaVillaltaDAO {

    /**
     * The class literal gives DaoBase the entity type at runtime, which the generic parameter
     * alone cannot supply because of type erasure.
     */
    public CategoriaEscalaVillaltaDAOImpl() {
        super(CategoriaEscalaVillalta.class);
    }

    @Override
    public List<CategoriaEscalaVillalta> consultar(int start, int maxResults, CategoriaEscalaVillalta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CategoriaEscalaVillalta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
