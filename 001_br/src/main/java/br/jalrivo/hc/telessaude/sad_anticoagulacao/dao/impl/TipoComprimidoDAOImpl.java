/*
 * Provides TipoComprimido data access as a Spring service through the generic DaoBase.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoComprimidoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoComprimido;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TipoComprimidoDAOImpl extends DaoBase<TipoComprimido> implements TipoComprimidoDAO {

    /**
     * The class passed to DaoBase fixes the entity that the inherited queries read and write.
     */
    public TipoComprimidoDAOImpl() {
        super(TipoComprimido.class);
    }

    @Override
    public List<TipoComprimido> consultar(int start, int maxResults, TipoComprimido e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoComprimido e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
