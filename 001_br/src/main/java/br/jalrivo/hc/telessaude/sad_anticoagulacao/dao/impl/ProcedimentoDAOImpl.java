/*
 * Registers a Spring service for Procedimento records whose data access is inherited from DaoBase,
 * bound to this entity.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProcedimentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Procedimento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProcedimentoDAOImpl extends DaoBase<Procedimento> implements ProcedimentoDAO {

    /**
     * DaoBase keeps this class so its criteria queries and session calls address the Procedimento
     * mapping.
     */
    public ProcedimentoDAOImpl() {
        super(Procedimento.class);
    }

    @Override
    public List<Procedimento> consultar(int start, int maxResults, Procedimento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Procedimento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
