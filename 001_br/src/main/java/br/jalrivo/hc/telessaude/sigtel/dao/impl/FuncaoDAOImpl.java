/*
 * Spring service that gives Funcao entities the shared persistence behaviour of GenericBase, bound
 * to the Funcao class and the injected FuncaoRepository.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.FuncaoRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FuncaoDAOImpl extends GenericBase<Funcao> implements FuncaoDAO {

    /**
     * Spring injects the repository, and it is handed to GenericBase together with the entity
     * class.
     */
    @Autowired
	public FuncaoDAOImpl(FuncaoRepository repo) {
		super(Funcao.class, repo);
	}
    
    @Override
    public List<Funcao> consultar(int start, int maxResults, Funcao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Funcao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
