/*
 * Spring-managed data access for TromboembolismoEscalaVillaltaPontuacao rows, the Villalta scale
 * scores held by a venous thromboembolism record. Its one query fetches the score rows of a single
 * such record through DaoBase's restriction lookup.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoEscalaVillaltaPontuacaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class TromboembolismoEscalaVillaltaPontuacaoDAOImpl extends DaoBase<TromboembolismoEscalaVillaltaPontuacao>
		implements TromboembolismoEscalaVillaltaPontuacaoDAO {

	/**
	 * Binds DaoBase to TromboembolismoEscalaVillaltaPontuacao.
	 */
	public TromboembolismoEscalaVillaltaPontuacaoDAOImpl() {
		super(TromboembolismoEscalaVillaltaPontuacao.class);
	}

	@Override
	public List<TromboembolismoEscalaVillaltaPontuacao> consultar(int start, int maxResults,
			TromboembolismoEscalaVillaltaPontuacao obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TromboembolismoEscalaVillaltaPontuacao obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	@Transactional
	public List<TromboembolismoEscalaVillaltaPontuacao> consultarPorIdTromboembolismo(UUID id) 
			throws DAOException {
		// Passes 0 for start and for maxResults and no alias map. The single criterion compares
		// the owning tromboembolismoVenoso's id with id, inside the transaction opened by
		// @Transactional.
		return consultarPorRestricoes(0, 0, null, new Criterion[]{Restrictions.eq("tromboembolismoVenoso.id", id)});
	}

}
