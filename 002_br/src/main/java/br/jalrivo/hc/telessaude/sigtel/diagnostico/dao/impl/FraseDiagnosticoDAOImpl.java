/*
 * Binds the generic DaoBase operations to the FraseDiagnostico entity through its constructor.
 * Work on diagnosis phrases through this class relies on the inherited helpers and the two
 * overridden query methods declared here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FraseDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FraseDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class FraseDiagnosticoDAOImpl extends DaoBase<FraseDiagnostico> implements FraseDiagnosticoDAO {

    /**
     * Passes FraseDiagnostico.class so the inherited helpers target that entity.
     */
    public FraseDiagnosticoDAOImpl() {
        super(FraseDiagnostico.class);
    }

    
    @Override
    public List<FraseDiagnostico> consultar(int start, int maxResults, FraseDiagnostico obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public Long consultarQuant(FraseDiagnostico obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet."); 
    }
}
