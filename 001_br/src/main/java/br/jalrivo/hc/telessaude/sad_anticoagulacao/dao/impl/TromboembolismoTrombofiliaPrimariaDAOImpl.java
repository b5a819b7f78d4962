/*
 * Spring-managed data access for TromboembolismoTrombofiliaPrimaria rows, which link a venous
 * thromboembolism record to primary thrombophilias. Its one query fetches the link rows of a
 * single record through DaoBase's restriction lookup.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoTrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class TromboembolismoTrombofiliaPrimariaDAOImpl extends DaoBase<TromboembolismoTrombofiliaPrimaria>
		implements TromboembolismoTrombofiliaPrimariaDAO {

	/**
	 * Binds DaoBase to TromboembolismoTrombofiliaPrimaria.
	 */
	public TromboembolismoTrombofiliaPrimariaDAOImpl() {
		super(TromboembolismoTrombofiliaPrimaria.class);
	}

	@Override
	public List<TromboembolismoTrombofiliaPrimaria> consultar(int start, int maxResults,
			TromboembolismoTrombofiliaPrimaria obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TromboembolismoTrombofiliaPrimaria obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	@Override
	@Transactional
	public List<TromboembolismoTrombofiliaPrimaria> consultarPorIdTromboembolismo(UUID id) 
			throws DAOException {
		// Passes 0 for start and for maxResults and no alias map. The single criterion compares
		// the owning tromboembolismoVenoso's id with id, the same lookup the Villalta score DAO
		// uses.
		return consultarPorRestricoes(0, 0, null, new Criterion[]{Restrictions.eq("tromboembolismoVenoso.id", id)});
	}

}
