/*
 * Spring-managed data access for TrombofiliaPrimaria. Its query returns the active primary
 * thrombophilias sorted by description, using DaoBase's ordered restriction lookup.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class TrombofiliaPrimariaDAOImpl extends DaoBase<TrombofiliaPrimaria> implements
		TrombofiliaPrimariaDAO {

	/**
	 * Binds DaoBase to TrombofiliaPrimaria.
	 */
	public TrombofiliaPrimariaDAOImpl() {
		super(TrombofiliaPrimaria.class);
	}

	@Override
	public List<TrombofiliaPrimaria> consultar(int start, int maxResults,
			TrombofiliaPrimaria obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TrombofiliaPrimaria obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	@Transactional
	public List<TrombofiliaPrimaria> consultarTodosAtivosOrdenados(String campo)
			throws DAOException {
		// Starts at row 0 with a limit of Integer.MAX_VALUE, so the row count has no practical
		// cap. It keeps rows whose ativo is true and sorts them ascending by descricao.
		return consultarPorRestricoes(0, Integer.MAX_VALUE, 
				Order.asc("descricao"), Restrictions.eq("ativo", true));
	}

}
