/*
 * Finds exam priority entries by description and saves them through the inherited DaoBase
 * operations.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PrioridadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class PrioridadeDAOImpl  extends DaoBase<PrioridadeExame> implements PrioridadeDAO {

    public PrioridadeDAOImpl() {
        super(PrioridadeExame.class);
    }
    
    @Override
    public List<PrioridadeExame> consultarPorNome(String nome) throws Exception {
        // ilike with MatchMode.EXACT compares the whole description without regard to case. For
        // example "urgente" matches "URGENTE" but not "muito urgente". A list is returned because
        // several rows may share a description.
        return consultarPorRestricoes(Restrictions.ilike("descricao", nome,MatchMode.EXACT));
    }

    @Override
    public PrioridadeExame salvarEspecialidade(PrioridadeExame prioridade) throws Exception {
        // Delegates straight to the inherited salvar with no extra steps.
        return salvar(prioridade);
    }

    @Override
    public List<PrioridadeExame> consultar(int start, int maxResults, PrioridadeExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(PrioridadeExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
