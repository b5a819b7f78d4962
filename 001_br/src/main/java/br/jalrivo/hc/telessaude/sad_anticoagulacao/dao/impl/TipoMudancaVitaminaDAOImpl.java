/*
 * Spring-managed data access for TipoMudancaVitamina entities that adds no queries of its own; the
 * constructor binds the generic DaoBase operations to this entity class.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoMudancaVitaminaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoMudancaVitamina;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * Camada de comunicação com o banco de dados.
 *
 */
@Service
public class TipoMudancaVitaminaDAOImpl extends DaoBase<TipoMudancaVitamina>
		implements TipoMudancaVitaminaDAO {

	/**
	 * Passes the entity class to DaoBase so the inherited operations act on TipoMudancaVitamina.
	 */
	public TipoMudancaVitaminaDAOImpl() {
		super(TipoMudancaVitamina.class);
	}

	@Override
	public List<TipoMudancaVitamina> consultar(int start, int maxResults,
			TipoMudancaVitamina obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TipoMudancaVitamina obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
