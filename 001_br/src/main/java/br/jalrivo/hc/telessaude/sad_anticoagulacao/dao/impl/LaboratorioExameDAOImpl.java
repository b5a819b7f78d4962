/*
 * Binds DaoBase to LaboratorioExame and registers it as a Spring service, adding no query of its
 * own. consultar and consultarQuant throw UnsupportedOperationException on every call, so callers
 * cannot page or count LaboratorioExame rows through them.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LaboratorioExameDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LaboratorioExame;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class LaboratorioExameDAOImpl extends DaoBase<LaboratorioExame> implements LaboratorioExameDAO {
    
    public LaboratorioExameDAOImpl() {
        super(LaboratorioExame.class);
    }

    @Override
    public List<LaboratorioExame> consultar(int start, int maxResults, LaboratorioExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(LaboratorioExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
