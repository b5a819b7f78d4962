/*
 * Data-access service for Status entities, registered with Spring and backed by the Status
 * repository. The GenericBase superclass gets the entity class and the repository and supplies the
 * shared query and persistence methods.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.StatusDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.StatusRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatusDAOImpl extends GenericBase<Status> implements StatusDAO {
    
    /**
     * Spring injects the repository. Status.class fixes the entity type that the inherited queries
     * run against.
     */
    @Autowired
    public StatusDAOImpl(final StatusRepository repo){
        super(Status.class, repo);
    }

    @Override
    public List<Status> consultar(final int start, final int maxResults, final Status obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(final Status obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
