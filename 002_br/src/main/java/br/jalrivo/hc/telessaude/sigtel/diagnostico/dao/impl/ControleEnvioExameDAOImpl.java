/*
 * Queries ControleEnvioExame records filtered by municipality, establishment and professional,
 * each matched on the related entity's idSync. The methods build the same three optional equality
 * restrictions, passing null in a slot whose filter is absent; the paged list and the count share
 * that filter so their results line up.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ControleEnvioExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ControleEnvioExameDAOImpl extends DaoBase<ControleEnvioExame> implements ControleEnvioExameDAO {

	public ControleEnvioExameDAOImpl() {
		super(ControleEnvioExame.class);
	}

	public List<ControleEnvioExame> consultar(int start, int limit, ControleEnvioExame obj) throws DAOException {
		// Orders by inclusao descending, highest first; a filter slot is set only when
		// validarObjeto accepts the related object.
		return consultarPorRestricoes(start, limit, Order.desc("inclusao"),
				validarObjeto(obj.getMunicipio()) ? Restrictions.eq("municipio.idSync", obj.getMunicipio().getIdSync()) : null,
				validarObjeto(obj.getEstabelecimento()) ? Restrictions.eq("estabelecimento.idSync", obj.getEstabelecimento().getIdSync()) : null,
				validarObjeto(obj.getProfissional()) ? Restrictions.eq("profissional.idSync", obj.getProfissional().getIdSync()) : null);
	}

	public Long consultarQuant(ControleEnvioExame obj) throws DAOException {
		// Same three filters as the paged consultar but with no ordering or paging, so it counts
		// all the records that query pages through.
		return consultarQuantPorRestricoes(
				validarObjeto(obj.getMunicipio()) ? Restrictions.eq("municipio.idSync", obj.getMunicipio().getIdSync()) : null,
				validarObjeto(obj.getEstabelecimento()) ? Restrictions.eq("estabelecimento.idSync", obj.getEstabelecimento().getIdSync()) : null,
				validarObjeto(obj.getProfissional()) ? Restrictions.eq("profissional.idSync", obj.getProfissional().getIdSync()) : null).longValue();
	}

	public ControleEnvioExame consultar(ControleEnvioExame obj) throws DAOException {
		// Adds ativo = true to the same filters and asks for one record rather than a list.
		return consultarUnicoPorRestricoes(
				Restrictions.eq("ativo", true),
				validarObjeto(obj.getMunicipio()) ? Restrictions.eq("municipio.idSync", obj.getMunicipio().getIdSync()) : null,
				validarObjeto(obj.getEstabelecimento()) ? Restrictions.eq("estabelecimento.idSync", obj.getEstabelecimento().getIdSync()) : null,
				validarObjeto(obj.getProfissional()) ? Restrictions.eq("profissional.idSync", obj.getProfissional().getIdSync()) : null);
	}

	public ControleEnvioExame consultar(Long idMunicipio, Long idEstabelecimento, Long idProfissional)
			throws DAOException {
		// Works from raw ids rather than objects: a slot is set only for a non-null id, and no
		// ativo filter applies. For (5, null, 9) it filters municipio.idSync = 5 and
		// profissional.idSync = 9.
		return consultarUnicoPorRestricoes(
				idMunicipio != null ? Restrictions.eq("municipio.idSync", idMunicipio) : null,
				idEstabelecimento != null ? Restrictions.eq("estabelecimento.idSync", idEstabelecimento) : null,
				idProfissional != null ? Restrictions.eq("profissional.idSync", idProfissional) : null);
	}

}
