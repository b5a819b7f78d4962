/*
 * Reads and deletes VisualizadoWC rows through Hibernate Criteria on sessions from
 * HibernateUtilWC. consultar turns the non-null fields of a sample object into equality filters
 * with optional paging, consultarQuant counts its unpaged result, and excluir loads rows by
 * idExame and deletes them in one transaction.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.logs.CustomLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VisualizadoDAO extends DaoBaseWC<VisualizadoWC> {

    public VisualizadoDAO() {
        super(VisualizadoWC.class);
    }

    @Override
    public List<VisualizadoWC> consultar(int start, int maxResults, VisualizadoWC obj) {
        DetachedCriteria crit = DetachedCriteria.forClass(c);
        Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());
        // Restrictions added to one Criteria are combined with AND; a null obj, or one whose three
        // fields are all null, adds no filter.
        if (obj != null) {
            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            }
            if (obj.getIdExame() != null) {
                criteria.add(Restrictions.eq("idExame", obj.getIdExame()));
            }
            if (obj.getRetorno() != null) {
                criteria.add(Restrictions.eq("retorno", obj.getRetorno()));
            }
        }
        // Zero or negative start and maxResults leave the offset and limit unset, so consultar(0,
        // 0, obj) returns every match.
        if (start > 0) {
            criteria.setFirstResult(start);
        }
        if (maxResults > 0) {
            criteria.setMaxResults(maxResults);
        }
        return criteria.list();
    }

    @Override
    public Long consultarQuant(VisualizadoWC obj) {
        // Counts by loading every matching row and taking the list size; e.g. three matches give
        // 3L.
        return consultar(0, 0, obj).size() + 0l;
    }

    /**
     * Returns true only when matching rows were found and the deletes committed; null, empty or
     * unmatched ids return false without opening a transaction.
     */
    public boolean excluir(Integer... idsExames) {
        if (idsExames == null || idsExames.length == 0) {
            return false;
        }
        boolean confirmDelete = false;
        DetachedCriteria crit = DetachedCriteria.forClass(c);
        Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());
        criteria.add(Restrictions.in("idExame", idsExames));
        // The list is read before currentSession is called again, because that call closes the
        // session this criteria is bound to.
        List<VisualizadoWC> lista = criteria.list();
        if (lista.size() > 0) {
            try {
                session = HibernateUtilWC.currentSession();
                transaction = session.beginTransaction();
                for (VisualizadoWC visualizado : lista) {
                    session.delete(visualizado);
                }
                transaction.commit();
                confirmDelete = true;
            } catch (Exception ex) {
                transaction.rollback();
                CustomLogger.getLogger(DaoBaseWC.class).error(ex.getMessage(), ex);
                confirmDelete = false;
            } finally {
                closeSession();
            }
        }
        return confirmDelete;
    }

}
