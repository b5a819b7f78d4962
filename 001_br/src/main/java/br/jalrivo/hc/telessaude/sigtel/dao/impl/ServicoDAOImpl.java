/*
 * Data-access service for Objetivo entities, registered with Spring and wired to the Objetivo
 * repository. The GenericBase superclass gets both the entity class and the repository, so the
 * generic lookups and saves come from there and not from this class.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.ServicoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.ServicoRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServicoDAOImpl extends GenericBase<Objetivo> implements ServicoDAO {
    
    /**
     * Spring injects the repository. Objetivo.class tells the superclass which entity its queries
     * target.
     */
    @Autowired
    public ServicoDAOImpl(final ServicoRepository repo){
        super(Objetivo.class, repo);
    }

    @Override
    public List<Objetivo> consultar(final int start, final int maxResults, final Objetivo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(final Objetivo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
