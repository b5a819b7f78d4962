/*
 * Reads and writes Consulta records through Hibernate criteria queries built on DaoBase, keeping
 * each edit as history. salvar turns off the current row and stores a fresh copy, along with
 * copies of its medications, thromboembolic events, hemorrhagic events and the conduct links of
 * each hemorrhagic event. salvarSincronismo stores received rows with their ids and marks them as
 * synchronized. Most queries keep only rows with ativo true, and several list methods have a count
 * twin that applies the same restrictions for paging. salvar, salvarSincronismo and the two
 * methods built on getCriteriaListaPorPaciente call closeSession themselves after reading results.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragicoConduta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.stereotype.Service;

/**
 * Spring service over the Consulta entity. Most queries go through the DaoBase helpers
 * consultarPorRestricoes, consultarQuantPorRestricoes and getCriteria; salvar and
 * salvarSincronismo use the Hibernate Session directly.
 */
@Service
public class ConsultaDAOImpl extends DaoBase<Consulta> implements ConsultaDAO{

	public ConsultaDAOImpl() {
		super(Consulta.class);
	}
	
	@Override
	@Transactional
	public List<Consulta> consultar(int start, int maxResults, Consulta obj)
			throws DAOException {
		// Each filter has a fixed slot, and slots whose value is absent stay null. A given id
		// takes precedence: when obj has an id, dataRetorno and dataConsulta are not added even if
		// set.
		Criterion[] criterions = new Criterion[4];
		criterions[0] = Restrictions.eq("ativo", true);
		if (obj != null) {
			if (obj.getId() != null) {
				criterions[1] = Restrictions.eq("id", obj.getId());
			} else {
				if (obj.getDataRetorno() != null) {
					criterions[2] = Restrictions.eq("dataRetorno", obj.getDataRetorno());
				}
				if (obj.getDataConsulta() != null) {
					criterions[3] = Restrictions.eq("dataConsulta", obj.getDataConsulta());
				}
			}
		}
		

		return consultarPorRestricoes(start, maxResults, Order.asc("dataRetorno"), criterions);

	}

	@Override
	@Transactional
	public Long consultarQuant(Consulta obj) throws DAOException {
		// Builds the same four criteria as consultar, so the count matches the rows that consultar
		// pages through.
		Criterion[] criterions = new Criterion[4];
		criterions[0] = Restrictions.eq("ativo", true);
		if (obj != null) {
			if (obj.getId() != null) {
				criterions[1] = Restrictions.eq("id", obj.getId());
			} else {
				if (obj.getDataRetorno() != null) {
					criterions[2] = Restrictions.eq("dataRetorno", obj.getDataRetorno());
				}
				if (obj.getDataConsulta() != null) {
					criterions[3] = Restrictions.eq("dataConsulta", obj.getDataConsulta());
				}
			}
		}
		return consultarQuantPorRestricoes(criterions).longValue();
	}


	@Override
	@Transactional
	public List<Consulta> listarConsultasPaciente(UUID idPaciente) throws DAOException {
		// The double cast only re-types the list returned by the base helper. The two descending
		// orders put the newest date first and break same-day ties by time.
		return (List<Consulta>) (List) consultarPorRestricoes(0, 0, new Order[] {Order.desc("dataConsulta"), Order.desc("horaConsulta")}, null, null, Restrictions.eq("paciente.id", idPaciente), Restrictions.eq("ativo", true));
	}
	
	@Override
	@Transactional
	public List<Consulta> listarConsultasNaoSincronizadas() throws DAOException {
		// Has no ativo filter, so inactive rows still flagged as unsynchronized are returned too.
		// salvar marks the row it deactivates as sincronizado true, so replaced versions drop out
		// of this list while the new copy, saved with false, is picked up.
		return (List<Consulta>) (List) consultarPorRestricoes(0, 0, new Order[] {Order.desc("dataConsulta"), Order.desc("horaConsulta")}, null, null,
				Restrictions.or(Restrictions.eq("sincronizado", false), Restrictions.isNull("sincronizado")));
	}
	
	@Override
	@Transactional
	public Consulta salvar(final Consulta consulta, List<MedicamentoUso> listaMedicamentosUso, List<EventoTromboembolico> listaEventoTroboEmbolico, List<EventoHemorragico> listaEventoHemorragico) throws DAOException {
		// Works on a clone, so the caller's instance keeps its id and the new row gets a fresh
		// one.
		Consulta object = consulta.getClone();
		// A versão anterior é desativada e uma nova cópia é gravada
		if (object.getId() != null) {
			// These two updates run before the try block, so a failure here is not wrapped by the
			// catch below and closeSession is not reached.
			atualizarCampo("ativo", false, object.getId());
			atualizarCampo("sincronizado", true, object.getId());
		}
		try{
			 
			Session session = super.getSession();
			// Clearing the id makes saveOrUpdate insert a new row instead of updating the row that
			// was just deactivated.
			object.setId(null);
			object.setSincronizado(false);
			object.setDataInclusao(Calendar.getInstance().getTime());
			session.saveOrUpdate(object);
			if (listaEventoTroboEmbolico != null) {
				for (EventoTromboembolico objeto : listaEventoTroboEmbolico) {
					// Children are cloned and given a null id so the new consultation gets its own
					// child rows, linked to the new parent, while the old rows stay attached to
					// the deactivated version.
					EventoTromboembolico o = objeto.getClone();
					o.setId(null);
					o.setConsulta(object);
					session.saveOrUpdate(o);
				}
			}
			if (listaMedicamentosUso != null) {
				for (MedicamentoUso objeto : listaMedicamentosUso) {
					MedicamentoUso o = objeto.getClone();
					// Medications are forced active on the copy, whatever flag the source object
					// had.
					o.setAtivo(true);
					o.setId(null);
					o.setConsulta(object);
					session.saveOrUpdate(o);
				}
			}
			if (listaEventoHemorragico != null) {
				for (EventoHemorragico objeto : listaEventoHemorragico) {
					EventoHemorragico o = objeto.getClone();
					o.setId(null);
					o.setConsulta(object);
					// An observation that is missing or has no id is cleared, so only an already
					// stored observation is referenced.
					if (o.getObservacaoEventoHemorragico() == null || o.getObservacaoEventoHemorragico().getId() == null) {
						o.setObservacaoEventoHemorragico(null);
					}
					// The event is saved before its conduct links, because each link points to
					// this event instance.
					session.saveOrUpdate(o);
					if (o.getListaCondutas() != null && !o.getListaCondutas().isEmpty()) {
						// Each UUID in listaCondutas becomes one new link row, and the conduct is
						// referenced by id only through a CondutaEventoHemorragico built from that
						// id. A duplicate UUID produces two link rows.
						for (UUID conduta : o.getListaCondutas()) {
							EventoHemorragicoConduta objConduta = new EventoHemorragicoConduta();
							objConduta.setId(null);
							objConduta.setEventoHemorragico(o);
							objConduta.setCondutaEventoHemorragico(new CondutaEventoHemorragico(conduta));
							session.saveOrUpdate(objConduta);
						}
					}
				}
			}
			// Returns the saved clone carrying the new id, not the argument that was passed in.
			return object;
		
		} catch (Exception ex) {
			throw new DAOException(ex.getMessage(), ex);
		} finally {
			closeSession();
		}
	}
	
	
	@Override
	@Transactional
	public Consulta salvarSincronismo(final Consulta object, List<MedicamentoUso> listaMedicamentosUso, List<EventoTromboembolico> listaEventoTroboEmbolico, List<EventoHemorragico> listaEventoHemorragico) throws DAOException {
		try{
			 
			Session session = super.getSession();
			// Unlike salvar, this modifies the caller's object directly, keeps its id and ativo
			// value, and uses save for every entity, so it always inserts.
			object.setSincronizado(true);
			
			session.save(object);
			if (listaEventoTroboEmbolico != null) {
				for (EventoTromboembolico objeto : listaEventoTroboEmbolico) {
					// Child clones keep their incoming ids, and only the parent reference is
					// repointed to the object being saved.
					EventoTromboembolico o = objeto.getClone();
					o.setConsulta(object);
					session.save(o);
				}
			}
			if (listaMedicamentosUso != null) {
				for (MedicamentoUso objeto : listaMedicamentosUso) {
					MedicamentoUso o = objeto.getClone();
					o.setConsulta(object);
					session.save(o);
				}
			}
			if (listaEventoHemorragico != null) {
				for (EventoHemorragico objeto : listaEventoHemorragico) {
					EventoHemorragico o = objeto.getClone();
					o.setConsulta(object);
					// Applies the same observation rule as in salvar: without a stored observation
					// id, the reference is dropped.
					if (o.getObservacaoEventoHemorragico() == null || o.getObservacaoEventoHemorragico().getId() == null) {
						o.setObservacaoEventoHemorragico(null);
					}
					session.save(o);
					if (o.getListaCondutas() != null && !o.getListaCondutas().isEmpty()) {
						for (UUID conduta : o.getListaCondutas()) {
							EventoHemorragicoConduta objConduta = new EventoHemorragicoConduta();
							objConduta.setEventoHemorragico(o);
							objConduta.setCondutaEventoHemorragico(new CondutaEventoHemorragico(conduta));
							session.save(objConduta);
						}
					}
				}
			}
			
			return object;
		
		} catch (Exception ex) {
			throw new DAOException(ex.getMessage(), ex);
		} finally {
			closeSession();
		}
	}

	@Override
	@Transactional
	public List<Consulta> listarUltimaConsulta(UUID idPaciente) throws DAOException {
		// maxResults of 1 combined with the descending date and time orders yields a list with at
		// most the single most recent active consultation.
		return (List<Consulta>) (List) consultarPorRestricoes(0, 1, new Order[] {Order.desc("dataConsulta"), Order.desc("horaConsulta")}, null, null,  Restrictions.eq("paciente.id", idPaciente), Restrictions.eq("ativo", true));
	}

	
	@Override
	@Transactional
	public List<Consulta> consultarPorDataAltaInternacao(Date data) throws DAOException {
		// Matches one exact discharge date, so the ordering on that same field does not change the
		// result order.
		return consultarPorRestricoes(0,0, Order.desc("dataAltaInternacao"), Restrictions.eq("dataAltaInternacao", data), Restrictions.eq("ativo", true));
	}	
	
	
	@Override
	@Transactional
	public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException {
		List<Criterion> criterions = new ArrayList<Criterion>();
		// Aliases paciente as pcte so callers can sort or filter on patient fields. The returned
		// Criteria is still open, and the caller must run it and then close the session.
		WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
		hash.put("paciente", "pcte");
		criterions.add(Restrictions.eq("pcte.id", idPaciente));
		criterions.add(Restrictions.eq("ativo", true));
		return getCriteria(0, 0, null, null, hash, criterions.toArray(new Criterion[0]));
	}


	@Override
	@Transactional
	public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException {
		Criteria criteria = getCriteriaListaPorPaciente(idPaciente);
		// Replaces the row selection with count(id) over the same patient filter used for the
		// list.
		criteria.setProjection(Projections.count("id"));
		Number result = (Number) criteria.uniqueResult();
		closeSession();
		return result.longValue();
	}

	
	@Override
	@Transactional
	public List<Consulta> consultarListaPorPaciente(UUID idPaciente, Integer start,
			Integer max, String campoOrdenacao, Boolean ascedente) throws DAOException {
		Criteria criteria = getCriteriaListaPorPaciente(idPaciente);
		// A custom order is used only when both the field and the direction are given; otherwise
		// the list is ordered by dataConsulta ascending.
		if (ascedente != null && campoOrdenacao != null) {
			criteria.addOrder(ascedente ? Order.asc(campoOrdenacao) : Order.desc(campoOrdenacao));
		} else {
			criteria.addOrder(Order.asc("dataConsulta"));
		}
		// max of 0 means no limit, as in DaoBase.
		if (max != 0) {
			criteria.setMaxResults(max);
		}
		// For example, start 10 with max 5 returns the 11th to 15th rows.
		criteria.setFirstResult(start);
		// The column order here fixes the obj indexes read below (0 is dataConsulta through 6 is
		// doseComprimidoSemanalIndicada), so reordering one requires reordering the other.
		// Distinct merges visits that are identical across all seven columns.
		ProjectionList listProj = getProjectList("dataConsulta", "valorRNI", "dataRNI", "alvoTerapeuticoMin", "alvoTerapeuticoMax", "doseComprimidoSemanalAtual", "doseComprimidoSemanalIndicada");
		criteria.setProjection(Projections.distinct(listProj));
		List<Object[]> lista1 = criteria.list();
		// The session is closed before the Object[] rows are mapped, which works because the rows
		// are plain values.
		closeSession();
		List<Consulta> listaResult = new ArrayList<>();
		if (lista1 != null) {
			for (Object[] obj : lista1) {
	        	Consulta consulta = new Consulta();
	        	consulta.setDataConsulta((Date) obj[0]);
	        	consulta.setValorRNI((Double) obj[1]);
	        	consulta.setDataRNI((Date) obj[2]);
	        	consulta.setAlvoTerapeuticoMin((Double) obj[3]);
	        	consulta.setAlvoTerapeuticoMax((Double) obj[4]);
	        	consulta.setDoseComprimidoSemanalAtual((Double) obj[5]);
	        	consulta.setDoseComprimidoSemanalIndicada((Double) obj[6]);
	        	listaResult.add(consulta);
			}
			return listaResult;
		}
		return null;
		
	}
	
	
	@Override
	@Transactional
	public Long verificarConsultaAnteriorPorData(Date data, UUID idPaciente) throws DAOException {
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("paciente.id", idPaciente));
		criterions.add(Restrictions.ge("dataConsulta", data));
		criterions.add(Restrictions.eq("ativo", true));
		// Counts the patient's active rows dated on or after data, including the given day.
		Number qtde = consultarQuantPorRestricoes(criterions.toArray(new Criterion[0]));
		return qtde.longValue();
	}

	
	@Transactional
	@Override
	public List<Consulta> consultarPorDataConsultaRetorno(Date dataRetorno, Date dataConsulta) throws DAOException{
		WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
		hash.put("paciente", "pcte");
		// Ordering depends on which dates are given. With dataRetorno alone, the order is patient
		// name. With dataConsulta, whether or not dataRetorno is also given, slot 0 is overwritten
		// with dataRetorno descending and the name becomes secondary. With neither date, both
		// slots stay null.
		Order[] orders = new Order[2];
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("ativo", true));
		if (dataRetorno != null) {
			criterions.add(Restrictions.eq("dataRetorno", dataRetorno));
			orders[0] = Order.asc("pcte.nome");
		}
		if (dataConsulta != null) {
			criterions.add(Restrictions.eq("dataConsulta", dataConsulta));
			orders[0] = Order.desc("dataRetorno");
			orders[1] = Order.asc("pcte.nome");
		}
		List<Object[]> lista = consultarPorRestricoes(0, 0, orders, hash, null, criterions.toArray(new Criterion[0]));
		if (lista != null) {
			// The rows are re-typed as Consulta because no projection is passed.
			return (List<Consulta>) (List<?>) lista;
		}
		
		return null;
	}
	
	@Override
	@Transactional
	public List<Consulta> consultarPorPeriodoRNI(Date dataInicio, Date dataFim, UUID idPaciente) throws DAOException {
		Criterion[] criterions = new Criterion[3];
		criterions[0] = Restrictions.eq("ativo", true);
		criterions[1] = Restrictions.eq("paciente.id", idPaciente);
		// The RNI range is used only when both ends are given. Between includes both bounds, so an
		// RNI dated exactly on dataFim is kept.
		if (dataInicio != null && dataFim != null) {
			criterions[2] = Restrictions.between("dataRNI", dataInicio, dataFim);
		}
		return consultarPorRestricoes(0, 0, Order.asc("dataRNI"), criterions);
	}

	

	@Override
	@Transactional
	public List<Consulta> consultarPacientesSemRetorno(int start, int maxResults, Consulta obj) throws DAOException {
		WeakHashMap<String, String> hash = new WeakHashMap<>();
		hash.put("paciente", "p");
	
		// Produces one row per patient (id, name, record number) with separate maxima of the visit
		// date, the visit time and the return date. Each maximum is taken on its own, so the
		// latest time may come from a different visit than the latest date.
		ProjectionList pList = Projections.projectionList();
		pList.add(Projections.groupProperty("p.id"));
		pList.add(Projections.groupProperty("p.nome"));
		pList.add(Projections.groupProperty("p.prontuario"));
		pList.add(Projections.max("dataConsulta"));
		pList.add(Projections.max("horaConsulta"));
		pList.add(Projections.max("dataRetorno"));
		
		// Start and max are passed as 0 here because paging happens after filtering. A null name
		// restriction is passed when no search name is given; otherwise the name is matched
		// case-insensitively anywhere in it.
		List<Object[]> listaObj = getCriteria(0, 0, null, pList, hash,
				Restrictions.eq("ativo", true),
				Restrictions.eq("p.altaNoSistema", false),
				obj!=null && obj.getPaciente() != null && obj.getPaciente().getNome() != null && !obj.getPaciente().getNome().isEmpty() ? Restrictions.ilike("p.nome", obj.getPaciente().getNome(), MatchMode.ANYWHERE) : null).list();
		
		hash.clear();
		List<Consulta> consultas = new ArrayList<>();
		for (Object[] row : listaObj) {
			Consulta c = new Consulta();
			c.setDataConsulta(row[3] != null ? (Date) row[3] : null);
			c.setHoraConsulta(row[4] != null ? (Date) row[4] : null);
			c.setDataRetorno(row[5] != null ? (Date) row[5] : null);
			c.setPaciente(new Paciente());
			c.getPaciente().setId(UUID.fromString(row[0].toString()));
			c.getPaciente().setNome((String) row[1]);
			c.getPaciente().setProntuario(row[2] != null ? (Long) row[2] : null);
			// Keeps a patient only if their latest return date is already in the past. Patients
			// with no return date at all are left out.
			if (c.getDataRetorno() != null && c.getDataRetorno().getTime() < new Date().getTime()) {
				consultas.add(c);
			}
		}
		// Paging is applied after the in-memory test, so pages follow the same rows as the count.
		int fim = maxResults > 0 ? Math.min(consultas.size(), start + maxResults) : consultas.size();
		// For example, with 12 kept rows, start 10 and max 5, fim is 12 and rows 10 and 11 are
		// returned. With start 15 the result is empty. The copy detaches the page from the full
		// list.
		return start < fim ? new ArrayList<>(consultas.subList(start, fim)) : new ArrayList<Consulta>();
	}

	@Override
	@Transactional
	public Long consultarPacientesSemRetornoQuant(Consulta obj) throws DAOException {
		HashMap<String, String> hash = new HashMap<>();
		hash.put("paciente", "p");
		ProjectionList pList = getProjectList(Projections.countDistinct("p.id"));
		// Latest active return date of the patient, as used by consultarPacientesSemRetorno.
		DetachedCriteria ultimoRetorno = DetachedCriteria.forClass(Consulta.class, "c2")
				.add(Restrictions.eq("c2.ativo", true))
				.add(Restrictions.eqProperty("c2.paciente.id", "p.id"))
				.setProjection(Projections.max("c2.dataRetorno"));
		// Counts distinct patients with an active visit whose return date is past and whose latest
		// active return date, from the correlated subquery on alias p, is also before now. This
		// mirrors the in-memory test of consultarPacientesSemRetorno.
		Number result = (Number) getCriteria(0, 0, null, pList, hash,
				Restrictions.eq("ativo", true),
				Restrictions.eq("p.altaNoSistema", false),
				Restrictions.lt("dataRetorno", new Date()),
				Subqueries.gt(new Date(), ultimoRetorno),
				obj != null && obj.getPaciente() != null && obj.getPaciente().getNome() != null &&  !obj.getPaciente().getNome().isEmpty() ? Restrictions.ilike("p.nome", obj.getPaciente().getNome(), MatchMode.ANYWHERE) : null).uniqueResult();
		return result != null ? result.longValue() : 0;
	}

	
	@Override
	@Transactional
	public List<Consulta> consultarPacientesAlvoTerapeutico(int start, int maxResults, Consulta obj) throws DAOException {
		WeakHashMap<String, String> hash = new WeakHashMap<String, String>();
		hash.put("paciente", "p");
	
		ProjectionList pList = Projections.projectionList();
		// Distinct wraps the first column but applies to the whole selected row. Because the
		// consultation id is selected, a patient appears once per out-of-range visit.
		pList.add(Projections.distinct(Projections.property("p.id")));
		pList.add(Projections.property("p.nome"));
		pList.add(Projections.property("p.prontuario"));
		pList.add(Projections.property("id"));
		pList.add(Projections.property("valorRNI"));
		pList.add(Projections.property("alvoTerapeuticoMin"));
		pList.add(Projections.property("alvoTerapeuticoMax"));
		pList.add(Projections.property("dataConsulta"));
		
		// Keeps visits whose RNI lies outside the target range. For example, with min 2.0 and max
		// 3.0, an RNI of 3.5 matches because max < RNI, while an RNI of 2.5 does not. In SQL a
		// null in any of the three values makes both comparisons fail, so such rows are excluded.
		// Paging is done by the query, ordered by patient id descending.
		List<Object[]> listaObj = getCriteria(start, maxResults, Order.desc("p.id"), pList, hash,
				Restrictions.eq("ativo", true),
				Restrictions.or(Restrictions.ltProperty("alvoTerapeuticoMax", "valorRNI"), Restrictions.gtProperty("alvoTerapeuticoMin", "valorRNI")),
				obj!=null && obj.getPaciente() != null && obj.getPaciente().getNome() != null && !obj.getPaciente().getNome().isEmpty() ? Restrictions.ilike("p.nome", obj.getPaciente().getNome(), MatchMode.ANYWHERE) : null).list();
		
		hash.clear();
		List<Consulta> consultas = new ArrayList<>();
		for (Object[] row : listaObj) {
			Consulta c = new Consulta();
			c.setPaciente(new Paciente());
			c.getPaciente().setId(UUID.fromString(row[0].toString()));
			c.getPaciente().setNome((String) row[1]);
			c.getPaciente().setProntuario(row[2] != null ? (Long) row[2] : null);
			// The indexes follow the projection order above: 0 to 2 are patient fields and 3 to 7
			// are fields of the visit.
			c.setId(UUID.fromString(row[3].toString()));
			c.setValorRNI((Double) row[4]);
			c.setAlvoTerapeuticoMin((Double) row[5]);
			c.setAlvoTerapeuticoMax((Double) row[6]);
			c.setDataConsulta((Date) row[7]);
			consultas.add(c);
		}
		return consultas;
	}

	@Override
	@Transactional
	public Long consultarPacientesAlvoTerapeuticoQuant(Consulta obj) throws DAOException {
		HashMap<String, String> hash = new HashMap<>();
		hash.put("paciente", "p");
		// Applies the same range and name restrictions as the list but counts matching
		// consultation rows by id.
		ProjectionList pList = getProjectList(Projections.count("id"));
		Number result = (Number) getCriteria(0, 0, null, pList, hash,
				Restrictions.eq("ativo", true),
				Restrictions.or(Restrictions.ltProperty("alvoTerapeuticoMax", "valorRNI"), Restrictions.gtProperty("alvoTerapeuticoMin", "valorRNI")),
				obj != null && obj.getPaciente() != null && obj.getPaciente().getNome() != null &&  !obj.getPaciente().getNome().isEmpty() ? Restrictions.ilike("p.nome", obj.getPaciente().getNome(), MatchMode.ANYWHERE) : null).uniqueResult();
		return result != null ? result.longValue() : 0;
	}


}
