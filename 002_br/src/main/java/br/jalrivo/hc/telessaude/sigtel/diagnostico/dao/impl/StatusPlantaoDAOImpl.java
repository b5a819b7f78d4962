/*
 * Binds DaoBase to StatusPlantao, so the generic operations inherited from DaoBase work on that
 * entity. The two interface methods here, the paged consultar and consultarQuant, throw
 * UnsupportedOperationException on every call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusPlantaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusPlantao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class StatusPlantaoDAOImpl extends DaoBase<StatusPlantao> implements StatusPlantaoDAO {

    public StatusPlantaoDAOImpl() {
        super(StatusPlantao.class);
    }

    @Override
    public List<StatusPlantao> consultar(int start, int maxResults, StatusPlantao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(StatusPlantao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
