/*
 * Spring-managed data access for TromboembolismoVenoso that saves a record with its child rows in
 * one Hibernate session. The record is saved first, then each thrombosis event with its risk
 * factors, then the Villalta scores and the primary thrombophilias. Children lacking required
 * references are skipped, each saved child gets the record as its owner, and the session is closed
 * whatever the outcome.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoFatorTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.Session;
import org.springframework.stereotype.Service;

@Service
public class TromboembolismoVenosoDAOImpl extends DaoBase<TromboembolismoVenoso> implements
		TromboembolismoVenosoDAO {

	public TromboembolismoVenosoDAOImpl() {
		super(TromboembolismoVenoso.class);
	}

	@Override
	@Transactional
	public TromboembolismoVenoso salvar(TromboembolismoVenoso object)
			throws DAOException {
		try {
			// The parent is saved before any child so each child can reference an object already
			// in this session.
			Session session = super.getSession();
			session.save(object);
			if (object.getEventosTromboVenoso() != null) {
				for (EventoTromboVenoso eventoTromboVenoso : object.getEventosTromboVenoso()) {
					// Events whose place or type fails validarObjeto are left out, and so are all
					// of their factors.
					if (!validarObjeto(eventoTromboVenoso.getLocalTromboVenoso()) ||
						!validarObjeto(eventoTromboVenoso.getTipoTromboVenoso())) {
						continue;
					}
					eventoTromboVenoso.setTromboembolismoVenoso(object);
					// A missing therapeutic-range answer, or one without an id, is set to null so
					// the event is saved with no such reference; the finally block puts a blank
					// one back afterwards.
					if (eventoTromboVenoso.getRespostaFaixaTerapeutica() == null || 
							eventoTromboVenoso.getRespostaFaixaTerapeutica().getId() == null) {
						eventoTromboVenoso.setRespostaFaixaTerapeutica(null);
					}
					// A diagnostic method that is present but has no id is dropped the same way;
					// unlike the answer above, it is not restored later.
					if (eventoTromboVenoso.getMetodoDiagnostico() != null && 
							eventoTromboVenoso.getMetodoDiagnostico().getId() == null) {
						eventoTromboVenoso.setMetodoDiagnostico(null);
					}
					// The event is saved before its factors because each factor points to it.
					session.save(eventoTromboVenoso);
					if (eventoTromboVenoso.getFatoresTromboembolico() != null && 
							eventoTromboVenoso.getFatoresTromboembolico().size() > 0) {
						for (EventoFatorTromboVenoso eventoFatorTromboVenoso : 
							eventoTromboVenoso.getFatoresTromboembolico()) {
							// Null factors, and factors whose fator has no id, are skipped.
							if (eventoFatorTromboVenoso == null || 
									eventoFatorTromboVenoso.getFatorTromboVenoso().getId() == null) {
								continue;
							}
							eventoFatorTromboVenoso.setEventoTromboVenoso(eventoTromboVenoso);
							session.save(eventoFatorTromboVenoso);
						}
					}
				}
			}
			if (object.getEscalasVillaltaPontuacao() != null) {
				for (TromboembolismoEscalaVillaltaPontuacao tromboEscalaVPont : 
						object.getEscalasVillaltaPontuacao()) {
					// A score row is saved only when both its scale and its score carry an id.
					if (tromboEscalaVPont.getEscalaVillalta().getId() == null || 
							tromboEscalaVPont.getPontuacaoEscalaVillalta().getId() == null) {
						continue;
					}
					tromboEscalaVPont.setTromboembolismoVenoso(object);
					session.save(tromboEscalaVPont);
				}
			}
			if (object.getTrombofiliasPrimaria() != null) {
				for (TromboembolismoTrombofiliaPrimaria tromboTrombofiliaPri : 
						object.getTrombofiliasPrimaria()) {
					// Only thrombophilias with an id are linked and saved.
					if (tromboTrombofiliaPri.getTrombofiliaPrimaria().getId() == null) {
						continue;
					}
					tromboTrombofiliaPri.setTromboembolismoVenoso(object);
					session.save(tromboTrombofiliaPri);
				}
			}
			return object;
		} catch (Exception ex) {
			// Any exception is rethrown as DAOException with the original message and cause.
			throw new DAOException(ex.getMessage(), ex);
		} finally {
			closeSession();
			// This runs after success or failure. Every listed event, skipped ones included, that
			// holds a null answer gets an empty RespostaFaixaTerapeutica, so the object the caller
			// holds keeps no null there.
			if (object.getEventosTromboVenoso() != null) {
				for (EventoTromboVenoso eventoTromboVenoso : object.getEventosTromboVenoso()) {
					if (eventoTromboVenoso.getRespostaFaixaTerapeutica() == null) {
						eventoTromboVenoso.setRespostaFaixaTerapeutica(new RespostaFaixaTerapeutica());
					}
				}
			}
		}
	}

	@Override
	public List<TromboembolismoVenoso> consultar(int start, int maxResults,
			TromboembolismoVenoso obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TromboembolismoVenoso obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
