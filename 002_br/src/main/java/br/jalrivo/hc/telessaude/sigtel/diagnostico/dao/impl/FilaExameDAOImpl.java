/*
 * Binds the generic DaoBase operations to the FilaExame entity through its constructor. Any work
 * on exam queues through this class goes through what it inherits from DaoBase or the two query
 * overrides it declares.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FilaExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class FilaExameDAOImpl extends DaoBase<FilaExame> implements FilaExameDAO {
    
    /**
     * Passes FilaExame.class so the inherited helpers build their queries against that entity.
     */
    public FilaExameDAOImpl() {
        super(FilaExame.class);
    }

    @Override
    public List<FilaExame> consultar(int start, int maxResults, FilaExame obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public Long consultarQuant(FilaExame obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }
    
}
