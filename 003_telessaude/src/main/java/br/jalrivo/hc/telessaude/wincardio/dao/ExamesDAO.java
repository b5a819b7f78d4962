/*
 * Lists exams from the WinCardio session as light Exames objects, filtered by patient name, date
 * range and whether each exam appears among the Visualizado records. The Visualizado exam ids are
 * read first through VisualizadoDAO, then used to keep or drop exams in a projected query joined
 * to the patient. The two overrides ignore their arguments and return or count all rows.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Exames;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ExamesDAO extends DaoBaseWC<ExamesWC> {
	
	public ExamesDAO() {
		super(ExamesWC.class);
	}
	
	public List<Exames> consultar(int start, int maxResults, String nomePaciente, Date dataDe, Date dataAte, Boolean comErro) {
		// When comErro is true, only idExame values whose retorno is -1 are collected; otherwise
		// every idExame present in Visualizado is collected.
		List<Object> ids = new VisualizadoDAO().consultarPorRestricoes(0, 0, getProjectList(Projections.property("idExame")), null, comErro ? Restrictions.eq("retorno", -1) : null);
		List<Exames> exames = new ArrayList<Exames>();
		try {
			DetachedCriteria crit = DetachedCriteria.forClass(c);
			Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());
			criteria.createAlias("paciente", "pc");
			criteria.setProjection(Projections.projectionList()
					.add(Projections.property("id"))
					.add(Projections.property("data"))
					.add(Projections.property("pc.nome"))
					.add(Projections.property("pc.datanascimento"))
					.add(Projections.property("numeroexame")));
			criteria.addOrder(Order.desc("data"));
			
			// Case-insensitive substring match, so "sil" finds any name containing it; a null or
			// empty name skips the filter.
			if (nomePaciente != null  && !nomePaciente.isEmpty()) {
				criteria.add(Restrictions.ilike("pc.nome", nomePaciente, MatchMode.ANYWHERE));
			}
			
			if (dataDe != null) {
				criteria.add(Restrictions.ge("data", dataDe));
			}
			
			if (dataAte != null) {
				criteria.add(Restrictions.le("data", dataAte));
			}
			
			// comErro true keeps only the collected ids, and with none collected it returns an
			// empty list without querying; comErro false drops every exam already listed in
			// Visualizado.
			if (ids.size() > 0) {
				if (comErro) {
					criteria.add(Restrictions.in("id", ids));
				}
				else {
					criteria.add(Restrictions.not(Restrictions.in("id", ids)));
				}
			}
			else if (comErro) {
				return exames;
			}
			
			if (start > 0) {
				criteria.setFirstResult(start);
			}
			// Each row follows the projection order id, data, patient name, birth date, exam
			// number, so the casts below depend on that order.
			List<Object[]> objs = criteria.list();
			for (Object[] objects : objs) {
				Exames ex = new Exames();
				ex.setId((Integer)objects[0]);
				ex.setData((Date)objects[1]);
				ex.setPaciente(new PacientesWC());
				ex.getPaciente().setNome(objects[2].toString());
				ex.getPaciente().setDatanascimento((Date)objects[3]);
				ex.setNumeroexame((Integer)objects[4]);
				exames.add(ex);
				
				// The limit is applied in memory after the whole query runs. start is
				// applied by the query.
				if (maxResults > 0 && exames.size() == maxResults) {
					break;
				}
			}
			
			return exames;
		} catch (HibernateException ex) {
			CustomLogger.getLogger(ExamesDAO.class).error(ex.getMessage(), ex);
			return null;
		}
	}

	@Override
	public List<ExamesWC> consultar(int start, int maxResults, ExamesWC obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(ExamesWC obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
