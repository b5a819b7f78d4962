/*
 * Reads VersaoAplicativo records through Hibernate Criteria obtained from DaoBase.getCriteria.
 * Both working queries turn HibernateException into DAOException and call closeSession in a
 * finally block, so returned entities are detached from the session that loaded them. Counting is
 * not supported.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.VersaoAplicativoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.VersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class VersaoAplicativoDAOImpl extends DaoBase<VersaoAplicativo> implements VersaoAplicativoDAO {

    public VersaoAplicativoDAOImpl() {
        super(VersaoAplicativo.class);
    }

    @Override
    public VersaoAplicativo consultarUltimaVersaoPorAplicativo(String aplicativo) throws DAOException {
        // Filters on aplicativo ignoring letter case and sorts by numero descending, so the first
        // row is the highest numero as the database orders it; no matching row gives null.
        return consultarUnicoPorRestricoes(
                Order.desc("numero"),
                Restrictions.eq("aplicativo", aplicativo).ignoreCase());
    }

    private VersaoAplicativo consultarUnicoPorRestricoes(Order ordem, Criterion... criterions) throws DAOException {
        try {
            // Start 0 and at most 1 row keep uniqueResult from throwing NonUniqueResultException
            // when several versions match.
            return (VersaoAplicativo) getCriteria(0, 1, ordem, null, null, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            // Runs on success and on failure alike, so no session is left open by this query.
            closeSession();
        }
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<VersaoAplicativo> consultar(int start, int maxResults, VersaoAplicativo obj) throws DAOException {
        try {
            // The obj filter is ignored: this returns up to maxResults rows from offset start,
            // with no ordering.
            return (List<VersaoAplicativo>) getCriteria(start, maxResults, null, null, null).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public Long consultarQuant(VersaoAplicativo obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
