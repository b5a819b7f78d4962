/*
 * Reads and deletes Visualizado rows through the HibernateUtil session. Queries match on whichever
 * of id, idExame and retorno the example object sets, and deletion removes every row for the given
 * exam ids inside one transaction.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Visualizado;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtil;

import com.logs.CustomLogger;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VisualizadoDAO extends DaoBase<Visualizado> {

	public VisualizadoDAO() {
		super(Visualizado.class);
	}

	@Override
	public List<Visualizado> consultar(int start, int maxResults, Visualizado obj) {
		DetachedCriteria crit = DetachedCriteria.forClass(c);
		Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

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
		// Zero or negative start and maxResults leave offset and limit unset, so consultar(0, 0,
		// null) returns every row.
		if (start > 0) {
			criteria.setFirstResult(start);
		}
		if (maxResults > 0) {
			criteria.setMaxResults(maxResults);
		}

		return criteria.list();
	}

	@Override
	public Long consultarQuant(Visualizado obj) {
		// Counts by loading all matching rows with no offset or limit and taking the list size.
		return this.consultar(0, 0, obj).size() + 0l;
	}

	@SuppressWarnings("unchecked")
	public boolean excluir(Integer...idsExames) {
		if (idsExames == null || idsExames.length == 0) return false;
		
		boolean confirmDelete = false;
		DetachedCriteria crit = DetachedCriteria.forClass(c);
		Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

		criteria.add(Restrictions.in("idExame", idsExames));

		List<Visualizado> lista = criteria.list();
		if (lista.size() > 0) {
			try {
				session = HibernateUtil.currentSession();
				transaction = session.beginTransaction();
				for (Visualizado visualizado : lista) {
					session.delete(visualizado);
				}
				transaction.commit();
				confirmDelete = true;
			}
			catch (Exception ex) {
				transaction.rollback();
				CustomLogger.getLogger(DaoBase.class).error(ex.getMessage(), ex);
				confirmDelete = false;
			}
			finally {
				closeSession();
			}
		}
		return confirmDelete;
	}
	
}
