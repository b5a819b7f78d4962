/*
 * Offers ResultadoExame persistence as a Spring service through DaoBase, with a second constructor
 * that accepts the entity class from the caller.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ResultadoExameDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ResultadoExame;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ResultadoExameDAOImpl extends DaoBase<ResultadoExame> implements ResultadoExameDAO {

    /**
     * The parameter is a raw Class, so the compiler does not tie it to ResultadoExame; whatever
     * class is passed becomes the type DaoBase queries.
     */
    public ResultadoExameDAOImpl(Class clazz) {
        super(clazz);
    }

    /**
     * Binds DaoBase to ResultadoExame when the class is created with no argument.
     */
    public ResultadoExameDAOImpl() {
        super(ResultadoExame.class);
    }

    @Override
    public List<ResultadoExame> consultar(int start, int maxResults, ResultadoExame e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(ResultadoExame e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
