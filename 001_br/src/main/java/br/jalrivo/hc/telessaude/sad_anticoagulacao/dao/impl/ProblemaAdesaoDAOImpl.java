/*
 * Provides ProblemaAdesao persistence as a Spring service by inheriting the generic DaoBase
 * operations for this entity type.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProblemaAdesaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ProblemaAdesao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProblemaAdesaoDAOImpl extends DaoBase<ProblemaAdesao> implements ProblemaAdesaoDAO {

    /**
     * The entity class given to DaoBase decides which mapped table the inherited queries run
     * against.
     */
    public ProblemaAdesaoDAOImpl() {
        super(ProblemaAdesao.class);
    }

    @Override
    public List<ProblemaAdesao> consultar(int start, int maxResults, ProblemaAdesao e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(ProblemaAdesao e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
