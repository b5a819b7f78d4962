/*
 * Data access for profiles, passing Hibernate restrictions to inherited GenericBase helpers, with
 * lists ordered by description. getCriteria turns a sample Perfil into a filter and is shared by
 * consultar and consultarQuant, so the count matches the listed pages.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.PerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.PerfilRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PerfilDAOImpl extends GenericBase<Perfil> implements PerfilDAO
{

	@Autowired
	public PerfilDAOImpl(PerfilRepository perfilRepository)
	{
		super(Perfil.class, perfilRepository);
	}

	/**
	 * Returns three slots, each null when its field is absent: exact id, case-insensitive
	 * description substring, and exact service id.
	 */
	private Criterion[] getCriteria(Perfil obj)
	{
		return new Criterion[]
		{
			obj.getId() != null
			? Restrictions.eq("id", obj.getId()) : null, obj.getDescricao() != null
			? Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE) : null, obj.getServico() != null
			&& obj.getServico().getId() != null
			? Restrictions.eq("servico.id", obj.getServico().getId())
			: null
		};
	}

	@Override
	public List<Perfil> consultar(int start, int maxResults, Perfil obj) throws DAOException
	{
		return consultarPorRestricoes(start, maxResults,
				Order.asc("descricao"),
				getCriteria(obj));
	}

	@Override
	public List<Perfil> consultarPorServico(Long id_servico) throws DAOException
	{
		return consultarPorRestricoes(0, 0,
				Order.asc("descricao"),
				Restrictions.eq("servico.id", id_servico));
	}
	
	/**
	 * Lists every default profile of a service, whereas consultarPadraoPorServico below asks the
	 * helper for a single result.
	 */
	public List<Perfil> consultarPadrao(Long id_servico) throws DAOException
	{
		return consultarPorRestricoes(0, 0,
				Order.asc("descricao"),
				Restrictions.eq("servico.id", id_servico),
				Restrictions.eq("perfilPadrao", true));
	}
	@Override
	public Perfil consultarPadraoPorServico(Long id_servico) throws DAOException
	{
		return consultarUnicoPorRestricoes(
				Restrictions.eq("servico.id", id_servico),
				Restrictions.eq("perfilPadrao", true));
	}

	@Override
	public Long consultarQuant(Perfil obj) throws DAOException
	{
		return consultarQuantPorRestricoes(getCriteria(obj)).longValue();
	}

}
