/*
 * Data access for Endereco entities, built on GenericBase with a constructor-injected
 * EnderecoRepository; only the inherited operations work, because the filtered page query and the
 * count query both throw UnsupportedOperationException.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.EnderecoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.EnderecoRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnderecoDAOImpl  extends GenericBase<Endereco> implements EnderecoDAO{

    /**
     * Passes the entity class and the repository to GenericBase, which performs the inherited data
     * access.
     */
    @Autowired
     public EnderecoDAOImpl(EnderecoRepository repo) {
	super(Endereco.class, repo);
    }

        
    /**
     * Callers get an UnsupportedOperationException rather than a DAOException, so catch blocks
     * that handle only DAOException will not catch it.
     */
    @Override
    public List<Endereco> consultar(int start, int maxResults, Endereco obj) throws DAOException {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Endereco obj) throws DAOException {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    
    
}
