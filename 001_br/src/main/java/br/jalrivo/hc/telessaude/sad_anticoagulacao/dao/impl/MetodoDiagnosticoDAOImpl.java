/*
 * Exposes MetodoDiagnostico persistence as a Spring service by extending the generic DaoBase, so
 * the query and save operations it inherits are typed to this entity.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MetodoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MetodoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MetodoDiagnosticoDAOImpl extends DaoBase<MetodoDiagnostico> implements MetodoDiagnosticoDAO {

    /**
     * DaoBase receives the entity class here so its inherited queries know which mapped type they
     * target; this is the only constructor, so Spring builds the bean through it.
     */
    public MetodoDiagnosticoDAOImpl() {
        super(MetodoDiagnostico.class);
    }

    @Override
    public List<MetodoDiagnostico> consultar(int start, int maxResults, MetodoDiagnostico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(MetodoDiagnostico e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
