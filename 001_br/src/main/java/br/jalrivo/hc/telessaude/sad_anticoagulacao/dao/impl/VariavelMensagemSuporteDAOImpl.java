/*
 * Spring-managed data access for VariavelMensagemSuporte with a duplicate-name check, a filtered
 * paged list and a count. The list and the count build the same optional case-insensitive filters
 * on tipo and nome, so the count gives the total behind a page.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.VariavelMensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class VariavelMensagemSuporteDAOImpl extends DaoBase<VariavelMensagemSuporte> implements
		VariavelMensagemSuporteDAO {

	public VariavelMensagemSuporteDAOImpl() {
		super(VariavelMensagemSuporte.class);
	}

	@Transactional
	@Override
	public boolean consultarExisteDesc(VariavelMensagemSuporte obj)
			throws DAOException {
		// Counts rows with the same nome. When obj passes validarObjeto, rows with obj's own id
		// are excluded, so a record keeping its own name is no clash. Example: if only that record
		// is named X the count is 0 and the result false; a second X gives 1 and true; a null
		// count gives false.
		Number rs = consultarQuantPorRestricoes(
				validarObjeto(obj) ? Restrictions.ne("id", obj.getId()) : null, 
				Restrictions.eq("nome", obj.getNome()));
		return rs != null ? rs.longValue() > 0 : false;
	}

	@Override
	@Transactional
	public List<VariavelMensagemSuporte> consultar(int start, int maxResults,
			VariavelMensagemSuporte obj) throws DAOException {
		// Each filter is used only when its value passes validarObjeto, and null takes its slot
		// otherwise. ANYWHERE makes a nome of pac match Paciente. Results are paged by start and
		// maxResults and sorted by nome.
		return consultarPorRestricoes(start, maxResults, Order.asc("nome"),
				validarObjeto(obj.getTipo()) ? 
						Restrictions.ilike("tipo", obj.getTipo(), MatchMode.ANYWHERE) :	null,
				validarObjeto(obj.getNome()) ? 
						Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE) : null);
	}

	@Override
	@Transactional
	public Long consultarQuant(VariavelMensagemSuporte obj) throws DAOException {
		Number rs = consultarQuantPorRestricoes(
				validarObjeto(obj.getTipo()) ? 
						Restrictions.ilike("tipo", obj.getTipo(), MatchMode.ANYWHERE) :	null,
				validarObjeto(obj.getNome()) ? 
						Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE) : null);
		// A null count becomes 0.
		return rs != null ? rs.longValue() : 0L;
	}

}
