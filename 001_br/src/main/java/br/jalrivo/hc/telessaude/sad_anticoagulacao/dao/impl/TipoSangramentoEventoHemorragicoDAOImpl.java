/*
 * Spring-managed data access for TipoSangramentoEventoHemorragico entities, bound to DaoBase by
 * the constructor. Its one query lists the bleeding types linked to a given severity through
 * DaoBase's restriction-based lookup.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class TipoSangramentoEventoHemorragicoDAOImpl extends
		DaoBase<TipoSangramentoEventoHemorragico> implements
		TipoSangramentoEventoHemorragicoDAO {

	/**
	 * Binds DaoBase to TipoSangramentoEventoHemorragico.
	 */
	public TipoSangramentoEventoHemorragicoDAOImpl() {
		super(TipoSangramentoEventoHemorragico.class);
	}

	@Override
	public List<TipoSangramentoEventoHemorragico> consultar(int start,
			int maxResults, TipoSangramentoEventoHemorragico obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Long consultarQuant(TipoSangramentoEventoHemorragico obj)
			throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	@Transactional
	public List<TipoSangramentoEventoHemorragico> consultarPorGravidade(String idGravidade)
			throws DAOException {
		// Compares the id of the associated gravidadeEventoHemorragico, reached by a property path
		// through the association, with idGravidade; @Transactional makes the lookup run inside a
		// transaction.
		return consultarPorRestricoes(Restrictions.eq("gravidadeEventoHemorragico.id", idGravidade));
	}
}
