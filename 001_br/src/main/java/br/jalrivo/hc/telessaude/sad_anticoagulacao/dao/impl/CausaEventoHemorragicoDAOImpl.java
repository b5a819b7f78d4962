/*
 * Spring service for CausaEventoHemorragico records, extending DaoBase typed to that entity;
 * @Service lets component scanning register the bean, so it is injected where
 * CausaEventoHemorragicoDAO is needed.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CausaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CausaEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * DAO bound to CausaEventoHemorragico. Only the queries inherited from DaoBase work here.
 */
@Service
public class CausaEventoHemorragicoDAOImpl extends DaoBase<CausaEventoHemorragico> implements CausaEventoHemorragicoDAO {

    /**
     * The class literal is passed on because type erasure leaves DaoBase no runtime record of its
     * generic argument.
     */
    public CausaEventoHemorragicoDAOImpl() {
        super(CausaEventoHemorragico.class);
    }

    @Override
    public List<CausaEventoHemorragico> consultar(int start, int maxResults, CausaEventoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CausaEventoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
