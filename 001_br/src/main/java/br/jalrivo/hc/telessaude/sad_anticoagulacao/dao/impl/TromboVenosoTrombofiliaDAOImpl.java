/*
 * Spring-managed data access for TromboVenosoTrombofilia entities that adds no queries of its own;
 * the constructor binds the generic DaoBase operations to this entity class.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboVenosoTrombofiliaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboVenosoTrombofilia;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TromboVenosoTrombofiliaDAOImpl extends DaoBase<TromboVenosoTrombofilia> implements
		TromboVenosoTrombofiliaDAO {

	/**
	 * Passes TromboVenosoTrombofilia.class to DaoBase so the inherited operations target that
	 * entity.
	 */
	public TromboVenosoTrombofiliaDAOImpl() {
		super(TromboVenosoTrombofilia.class);
	}

	@Override
	public List<TromboVenosoTrombofilia> consultar(int start, int maxResults,
			TromboVenosoTrombofilia obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TromboVenosoTrombofilia obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
