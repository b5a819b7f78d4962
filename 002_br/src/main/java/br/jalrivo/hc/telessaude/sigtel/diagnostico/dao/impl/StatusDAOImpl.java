/*
 * Binds DaoBase to Status. It adds a case-sensitive LIKE search on descricao and a count that
 * ignores its argument and counts every status row, returning 0 when the count comes back null.
 * The paged consultar throws UnsupportedOperationException on every call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class StatusDAOImpl extends DaoBase<Status> implements StatusDAO {

    public StatusDAOImpl() {
        super(Status.class);
    }

    @Override
    public List<Status> consultarPorNome(String nome) throws Exception {
        // Restrictions.like is case-sensitive, and the pattern is used as given, so wildcards must
        // come from the caller.
        return consultarPorRestricoes(Restrictions.like("descricao", nome));
    }

    @Override
    public List<Status> consultar(int start, int maxResults, Status obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Status obj) throws DAOException {
        // The null criteria array applies no filter, so the obj argument has no effect on the
        // count.
        Number rs = consultarQuantPorRestricoes((Criterion[]) null);
        return (rs != null ? rs.longValue() : 0l);
    }
}
