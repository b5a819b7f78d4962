/*
 * Binds DaoBase to StatusExame and adds two single-result lookups: one by descricao ignoring case,
 * and one by exact tipoStatus. Both go through consultarUnicoPorRestricoes, so each expects at
 * most one matching row. The paged listing and the count throw UnsupportedOperationException on
 * every call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class StatusExameDAOImpl extends DaoBase<StatusExame> implements StatusExameDAO {

    public StatusExameDAOImpl() {
        super(StatusExame.class);
    }

    @Override
    public List<StatusExame> consultar(int start, int maxResults, StatusExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public StatusExame consultar(String obj) throws DAOException {
        // ilike without MatchMode matches the whole description ignoring case. "em análise" finds
        // "Em Análise" but not a longer text that contains it.
        return consultarUnicoPorRestricoes(
                Restrictions.ilike("descricao", obj));
    }


    @Override
    public StatusExame consultarPorTipo(String obj) throws DAOException {
      // An exact, case-sensitive match on the tipoStatus column.
      return consultarUnicoPorRestricoes(
                Restrictions.eq("tipoStatus", obj));
    }

    @Override
    public Long consultarQuant(StatusExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
