/*
 * Spring-managed data access for TipoTromboVenoso entities that adds no queries of its own; the
 * constructor binds the generic DaoBase operations to this entity class.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TipoTromboVenosoDAOImpl extends DaoBase<TipoTromboVenoso> implements
		TipoTromboVenosoDAO {

	/**
	 * Passes TipoTromboVenoso.class to DaoBase so the inherited operations target that entity.
	 */
	public TipoTromboVenosoDAOImpl() {
		super(TipoTromboVenoso.class);
	}

	@Override
	public List<TipoTromboVenoso> consultar(int start, int maxResults,
			TipoTromboVenoso obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TipoTromboVenoso obj) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
