/*
 * Binds DaoBase to IndicacaoNivel2 and registers it as a Spring service, adding no query of its
 * own. consultar and consultarQuant throw UnsupportedOperationException on every call, so callers
 * cannot page or count IndicacaoNivel2 rows through them.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class IndicacaoNivel2DAOImpl extends DaoBase<IndicacaoNivel2> implements IndicacaoNivel2DAO {
    
    public IndicacaoNivel2DAOImpl () {
        super(IndicacaoNivel2.class);
    }

    @Override
    public List<IndicacaoNivel2> consultar(int start, int maxResults, IndicacaoNivel2 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(IndicacaoNivel2 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
