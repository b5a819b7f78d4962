/*
 * Binds DaoBase to TipoDiagnostico, so the generic operations inherited from DaoBase can load and
 * save that entity. Its two interface methods, the paged consultar and consultarQuant, throw
 * UnsupportedOperationException on every call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class TipoDiagnosticoDAOImpl extends DaoBase<TipoDiagnostico> implements TipoDiagnosticoDAO {
    public TipoDiagnosticoDAOImpl() {
        super(TipoDiagnostico.class);
    }

    @Override
    public List<TipoDiagnostico> consultar(int start, int maxResults, TipoDiagnostico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoDiagnostico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
