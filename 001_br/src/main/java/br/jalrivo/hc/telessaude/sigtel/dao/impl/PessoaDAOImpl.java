/*
 * Data access for people, layered on GenericBase. getCriteriaParaConsultar turns a sample Pessoa
 * into Criteria bound to the current session. consultarRestricaoProjecao and consultarQuant build
 * on it and close the session after reading, while the other lookups pass restrictions to
 * inherited helpers. Projection results arrive as Object[] rows and are mapped back by position
 * into partly filled Pessoa objects.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.PessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.PessoaRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PessoaDAOImpl extends GenericBase<Pessoa> implements PessoaDAO
{

	@Autowired
	public PessoaDAOImpl(PessoaRepository pessoaRepository)
	{
		super(Pessoa.class, pessoaRepository);
	}

	/**
	 * A null sample, or one with no filled fields, gives criteria without restrictions. Name, CPF
	 * and sex are case-insensitive substring matches, with sex matched through its toString text.
	 */
	private Criteria getCriteriaParaConsultar(Pessoa obj)
	{
		DetachedCriteria crit = DetachedCriteria.forClass(this.c);
		Criteria criteria = crit.getExecutableCriteria(getSession());

		Criterion[] criterions = new Criterion[4];

		if (obj != null)
		{
			if (obj.getId() != null)
			{
				criterions[0] = Restrictions.eq("id", obj.getId());
			}

			if (obj.getNome() != null && !obj.getNome().isEmpty())
			{
				criterions[1] = Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE);
			}

			if (obj.getCpf() != null && !obj.getCpf().isEmpty())
			{
				criterions[2] = Restrictions.ilike("cpf", obj.getCpf(), MatchMode.ANYWHERE);
			}

			if (obj.getSexo() != null && !obj.getSexo().toString().isEmpty())
			{
				criterions[3] = Restrictions.ilike("sexo", obj.getSexo().toString(), MatchMode.ANYWHERE);
			}
		}

		for (Criterion critertion : criterions)
		{
			if (critertion != null)
			{
				criteria.add(critertion);
			}
		}

		return criteria;
	}

	@Override
	public List<Pessoa> consultarRestricaoProjecao(final int start, final int maxResults, String campoOrdem, Pessoa obj,
			String... properties) throws DAOException
	{
		Criteria criteria = getCriteriaParaConsultar(obj);
		criteria.addOrder(Order.asc(campoOrdem));

		try
		{
			// start is applied only when positive and maxResults only when non-zero, so 0, 0 loads
			// every row.
			if (start > 0)
			{
				criteria.setFirstResult(start);
			}

			if (maxResults != 0)
			{
				criteria.setMaxResults(maxResults);
			}

			if (properties != null)
			{
				criteria.setProjection(getProjectList(properties));
			}

			List<Object[]> lista = criteria.list();
			closeSession();

			List<Pessoa> listaPessoa = new ArrayList<>();
			for (Object[] objeto : lista)
			{
				// Only four-column rows are mapped, read as id, nome, cpf and nascimento. Callers
				// must project those properties in that order, or rows are dropped.
				if (objeto.length == 4)
				{
					Pessoa pessoa = new Pessoa();
					pessoa.setId(Long.parseLong(objeto[0].toString()));
					pessoa.setNome(objeto[1] != null ? objeto[1].toString() : "");
					pessoa.setCpf(objeto[2] != null ? objeto[2].toString() : "");
					pessoa.setNascimento(objeto[3] != null ? (Date) objeto[3] : null);
					listaPessoa.add(pessoa);
				}
			}

			return listaPessoa;
		}
		catch (Exception ex)
		{
			throw new DAOException(ex.getMessage());
		}
	}

	@Override
	public List<Pessoa> consultar(int start, int maxResults, Pessoa obj) throws DAOException
	{
		if (obj != null)
		{
			// A positive id overrides every other filter and queries by id alone, without
			// ordering. Otherwise name and CPF match as substrings and sex matches exactly. A null
			// sample returns null, not an empty list.
			if (obj.getId() != null && obj.getId() > 0)
			{
				return consultarPorRestricoes(start, maxResults, null, new Criterion[]
				{
					Restrictions.eq("id", obj.getId())
				});
			}
			else
			{
				return consultarPorRestricoes(start, maxResults, Order.asc("nome"),
						obj.getNome() != null
						? Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE) : null,
						obj.getCpf() != null
						? Restrictions.ilike("cpf", obj.getCpf(), MatchMode.ANYWHERE) : null,
						obj.getSexo() != null
						? Restrictions.eq("sexo", obj.getSexo()) : null);
			}
		}

		return null;
	}

	public List<Pessoa> consultar(String nome) throws DAOException
	{
		// ilike with MatchMode.EXACT is a case-insensitive equality on the whole name.
		return consultarPorRestricoes(0, 0, Order.asc("nome"),
				Restrictions.ilike("nome", nome, MatchMode.EXACT));
	}

	@Override
	public Pessoa consultarPorCpf(Pessoa obj) throws DAOException
	{
		if (obj != null)
		{
			// Fetches only the id of the first person whose CPF contains the given text, skipping
			// the sample's own id when present. The result is a Pessoa holding just that id, or
			// null when nothing matches or obj is null.
			Object result = getCriteria(0, 1, null, getProjectList("id"), null,
					Restrictions.ilike("cpf", obj.getCpf(), MatchMode.ANYWHERE),
					obj.getId() != null
							? Restrictions.ne("id", obj.getId())
							: null)
					.uniqueResult();

			closeSession();

			if (result != null)
			{
				return new Pessoa(((Number) result).longValue());
			}
		}

		return null;
	}

	public Pessoa consultarPorCpf(String cpf) throws DAOException
	{
		return consultarUnicoPorRestricoes(Restrictions.ilike("cpf", cpf, MatchMode.ANYWHERE));
	}

	@Override
	public Long consultarQuant(Pessoa obj) throws DAOException
	{
		Long value = 0l;
		// A null sample returns 0 without querying; otherwise the count uses the same criteria as
		// consultarRestricaoProjecao.
		if (obj != null)
		{
			Criteria criteria = getCriteriaParaConsultar(obj);
			criteria.setProjection(Projections.count("id"));

			value = ((Number) criteria.uniqueResult()).longValue();

			closeSession();
		}

		return value;
	}

	@Override
	public boolean excluir(Long id) throws DAOException, ConstraintViolationException
	{
		return true;
	}

	@Override
	public Pessoa consultarPorIdProjec(final Long id, Map<String, String> alias, String... projecoes) throws DAOException
	{
		Pessoa pessoa = null;
		Object[] pessoaProjecoes = super.consultarPorIdProjecao(id, alias, projecoes);

		// Positions 0 to 2 are read as id, nome and cpf, so the projection list must begin with
		// those three. A null or empty result leaves pessoa null.
		if (pessoaProjecoes != null && pessoaProjecoes.length != 0)
		{
			pessoa = new Pessoa(pessoaProjecoes[0] != null ? Long.parseLong(pessoaProjecoes[0].toString()) : null);
			pessoa.setNome(pessoaProjecoes[1] != null ? pessoaProjecoes[1].toString() : null);
			pessoa.setCpf(pessoaProjecoes[2] != null ? pessoaProjecoes[2].toString() : null);
		}

		return pessoa;
	}

	@Override
	public Pessoa salvarPessoa(Pessoa object, List<Contato> contatos) throws DAOException
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
