/*
 * Data access for municipalities, built on GenericBase. Most lookups pass Hibernate restrictions
 * to inherited helpers such as consultarPorRestricoes. The implementation panel instead runs
 * native PostgreSQL text assembled by retornarSqlMunicipioImplantacao and executed by
 * executarSQLQuery. Projection queries read Object[] rows by column position and rebuild partly
 * filled Municipio objects, so a projection list and its index mapping must change together.
 * Several methods call closeSession once their results are in memory, and free text placed inside
 * SQL or HQL literals goes through escaparLiteral.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.MunicipioDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.MunicipioRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MunicipioDAOImpl extends GenericBase<Municipio> implements MunicipioDAO
{

	@Autowired
	public MunicipioDAOImpl(MunicipioRepository municipioRepository)
	{
		super(Municipio.class, municipioRepository);
	}

	/**
	 * Municipalities of one polo, matched on the polo association id and sorted by description.
	 */
	public List<Municipio> listaMunicipioPorPolo(Long idPolo) throws DAOException
	{
		return consultarPorRestricoes(0, 0, Order.asc("descricao"), Restrictions.eq("polo.id", idPolo));
	}

	/**
	 * Runs the grouped SQL built with count set, and each municipality/service-link group comes
	 * back as one row. The result is therefore the number of rows, not the value of the count
	 * column. start and max are not passed on, so every group is counted, and a null list gives 0.
	 */
	public Integer consultarQuantidadeMunicipioImplantacao(Integer start,
			Integer max,
			Map<String, Object> filters,
			String sortField,
			String sortOrder,
			Long idServico)
			throws DAOException
	{
		String sql = retornarSqlMunicipioImplantacao(true, null, null, filters, sortField, sortOrder, idServico);
		List<Object[]> lista = executarSQLQuery(sql);
		if (lista == null)
		{
			return 0;
		}

		return lista.size();
	}

	/**
	 * Builds the panel query: municipalities joined to their service links, addresses,
	 * establishments and polo, plus a left join to implementation rows so groups without
	 * production still appear with a null sum. count only switches the select list. filters is
	 * read unconditionally, and sortOrder is read whenever sortField is set.
	 */
	public String retornarSqlMunicipioImplantacao(Boolean count,
			Integer start,
			Integer max,
			Map<String, Object> filters,
			String sortField,
			String sortOrder,
			Long idServico)
	{
		StringBuilder builder = new StringBuilder();
		if (count)
		{
			builder.append(" select count(mun.id) ");
		}
		else
		{
			builder.append(
					" select distinct(mun.id), ms.id as ms_id, mun.ibge, mun.descricao as mun_desc, polo.id, polo.descricao as polo_desc, ms.ativo, sum(impl.producao) ");
		}

		builder.append(" FROM sigtel.municipios mun ");
		builder.append(" inner join sigtel.municipios_servicos ms on ms.id_municipio = mun.id ");
		builder.append(" inner join sigtel.enderecos ende on ende.id_municipio = mun.id ");
		builder.append(" inner join sigtel.estabelecimentos est on est.id_endereco = ende.id ");
		builder.append(" inner join sigtel.polos polo on polo.id = mun.id_polo ");
		builder.append(" left join sig_implantacao.estabelecimento_implantacao impl on impl.id_estabelecimento = est.id and impl.id_servico = ms.id_servico ");

		// Conditions are collected first so the loop below can prefix the first one with where and
		// the rest with and.
		List<String> condicoes = new ArrayList<>();
		if (idServico != null)
		{
			condicoes.add(" ms.id_servico = " + idServico);
		}

		if (filters.get("municipio.ibge") != null)
		{
			// Text filters use ilike with % on both sides, making them case-insensitive substring
			// matches.
			condicoes.add(" mun.ibge ilike '%" + escaparLiteral(filters.get("municipio.ibge").toString()) + "%' ");
		}

		if (filters.get("municipio.descricao") != null)
		{
			condicoes.add(" mun.descricao ilike '%" + escaparLiteral(filters.get("municipio.descricao").toString()) + "%' ");
		}

		if (filters.get("municipio.polo.descricao") != null)
		{
			condicoes.add(" polo.descricao ilike '%" + escaparLiteral(filters.get("municipio.polo.descricao").toString()) + "%' ");
		}

		if (filters.get("ativo") != null)
		{
			// The filter text is tested as a substring of the word concluído. For example, "Conc"
			// lowercases to "conc", which matches and keeps active links, while text such as
			// "pend" selects inactive ones.
			if ("concluído".contains(filters.get("ativo").toString().toLowerCase()))
			{
				condicoes.add(" ms.ativo");
			}
			else
			{
				condicoes.add(" ms.ativo = false");
			}
		}

		boolean where = true;
		for (String condicoe : condicoes)
		{
			if (where)
			{
				builder.append(" where ");
				where = false;
			}
			else
			{
				builder.append(" and ");
			}

			builder.append(condicoe);
		}

		// Grouping by municipality, service link and polo columns makes sum(impl.producao) a total
		// per service link.
		builder.append(" group by mun.id,ms.id, mun.ibge, mun.descricao, polo.id, polo.descricao ");

		if (sortField != null)
		{
			builder.append(" order by ");
			// sortField is lowercased before matching, so the lowercase labels accept any casing.
			// Text columns use the production total as a tie-breaker, ativo sorts alone, and any
			// other field sorts by production.
			switch (sortField.toLowerCase())
			{
				case "municipio.ibge":
				{
					builder.append(" mun.ibge, sum(impl.producao) ");
					break;
				}
				case "municipio.descricao":
				{
					builder.append(" mun.descricao, sum(impl.producao) ");
					break;
				}
				case "municipio.polo.descricao":
				{
					builder.append(" polo.descricao, sum(impl.producao) ");
					break;
				}
				case "ativo":
				{
					builder.append(" ms.ativo ");
					break;
				}
				default:
				{
					builder.append(" sum(impl.producao) ");
					break;
				}
			}

			// Only ASCENDING, in any case, gives asc; every other value gives desc.
			builder.append(sortOrder.equalsIgnoreCase("ASCENDING") ? " asc " : " desc ");
		}
		else
		{
			builder.append(" order by sum(impl.producao) desc ");
		}

		// Offset and limit are appended independently and each is skipped when null, as in the
		// count query.
		if (start != null)
		{
			builder.append(" offSet ");
			builder.append(start);
		}

		if (max != null)
		{
			builder.append(" limit ");
			builder.append(max);
		}

		return builder.toString();
	}

	@Override
	public List<Municipio> consultarTodosProjecao() throws DAOException
	{
		try
		{
			// Rows are read as id at index 0 and description at index 1, and only these two fields
			// are set. Any failure, including a parse error, is rethrown as DAOException carrying
			// just the message.
			List<Object[]> lista = consultarTodosProjecao("descricao", "id", "descricao");

			List<Municipio> listaMunicipio = new ArrayList<>();
			for (Object[] objeto : lista)
			{
				Municipio municipio = new Municipio();
				municipio.setId(Long.parseLong(objeto[0].toString()));
				municipio.setDescricao(objeto[1].toString());
				listaMunicipio.add(municipio);
			}
			return listaMunicipio;
		}
		catch (Exception ex)
		{
			throw new DAOException(ex.getMessage());
		}
	}

	@Override
	public List<Municipio> consultar(int start, int maxResults, Municipio obj) throws DAOException
	{
		// Restrictions go into fixed slots, and unused slots stay null. An id takes precedence
		// over IBGE, and only when both are absent do description, UF and country apply together.
		// The uf association is aliased as ufa for the projection and the restrictions.
		Criterion[] criterions = new Criterion[11];
		Map alias = new HashMap();
		alias.put("uf", "ufa");
		String[] projecoes =
		{
			"id", "descricao", "ufa.id", "ufa.descricao", "ibge"
		};

		if (obj.getId() != null)
		{
			criterions[0] = Restrictions.eq("id", obj.getId());
		}
		else if (obj.getIbge() != null && !obj.getIbge().isEmpty())
		{
			criterions[1] = Restrictions.eq("ibge", obj.getIbge());
		}
		else
		{
			if (obj.getDescricao() != null)
			{
				criterions[3] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
			}

			if (obj.getUf() != null && obj.getUf().getId() != null)
			{
				criterions[7] = Restrictions.eq("ufa.id", obj.getUf().getId());
			}

			if (obj.getUf() != null
					&& obj.getUf().getPais() != null
					&& obj.getUf().getPais().getId() != null)
			{
				criterions[10] = Restrictions.eq("ufa.pais.id", obj.getUf().getPais().getId());
			}
		}

		List<Object[]> lista_projecoes = getCriteria(start, maxResults,
				Order.asc("descricao"),
				getProjectList(projecoes),
				alias,
				criterions).list();

		List<Municipio> listaMunicipios = new ArrayList<>();
		// list() has already produced the Object[] rows, so the session is closed before they are
		// mapped by position: 0 id, 1 description, 2 UF id, 3 UF description, 4 IBGE.
		closeSession();

		for (Object[] obj_projecoes : lista_projecoes)
		{
			Municipio municipio = new Municipio(ConversorUtil.Object2Long(obj_projecoes[0]));
			municipio.setDescricao(ConversorUtil.Object2String(obj_projecoes[1]));
			municipio.setUf(new UnidadeFederativa(ConversorUtil.Object2Long(obj_projecoes[2])));
			municipio.getUf().setDescricao(ConversorUtil.Object2String(obj_projecoes[3]));
			municipio.setIbge(ConversorUtil.Object2String(obj_projecoes[4]));
			listaMunicipios.add(municipio);
		}

		return listaMunicipios;
	}

	/**
	 * Applies the same precedence as consultar so totals agree with its pages. The ufa alias is
	 * created only in the branch whose restrictions use it, and only HibernateException is
	 * wrapped.
	 */
	@Override
	public Long consultarQuant(Municipio obj) throws DAOException
	{
		try
		{
			DetachedCriteria crit = DetachedCriteria.forClass(this.c);
			Criteria criteria = crit.getExecutableCriteria(getSession());

			if (obj.getId() != null)
			{
				criteria.add(Restrictions.eq("id", obj.getId()));
			}
			else if (obj.getIbge() != null && !obj.getIbge().isEmpty())
			{
				criteria.add(Restrictions.eq("ibge", obj.getIbge()));
			}
			else
			{
				criteria.createAlias("uf", "ufa");

				if (obj.getDescricao() != null)
				{
					criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
				}

				if (obj.getUf() != null && obj.getUf().getId() != null)
				{
					criteria.add(Restrictions.eq("ufa.id", obj.getUf().getId()));
				}

				if (obj.getUf() != null
						&& obj.getUf().getPais() != null
						&& obj.getUf().getPais().getId() != null)
				{
					criteria.add(Restrictions.eq("ufa.pais.id", obj.getUf().getPais().getId()));
				}

			}

			criteria.setProjection(Projections.count("id"));

			return ((Number) criteria.uniqueResult()).longValue();
		}
		catch (HibernateException ex)
		{
			throw new DAOException(ex.getMessage());
		}
	}

	@Override
	public boolean existeIbge(Municipio objeto) throws DAOException
	{
		// Counts other municipalities with the same IBGE code, excluding the object's own id when
		// it has one so that re-saving a record does not match itself.
		return consultarQuantPorRestricoes(Restrictions.eq("ibge", objeto.getIbge()),
				objeto.getId() != null
						? Restrictions.ne("id", objeto.getId())
						: null).longValue() != 0l;
	}

	@Override
	public Municipio consultarIbge(String ibge) throws DAOException
	{
		return consultarUnicoPorRestricoes(Restrictions.eq("ibge", ibge));
	}

	@Override
	public boolean existeMunicipio(Municipio objeto) throws DAOException
	{
		// Checks for an exact description in the same UF, excluding the object's own id.
		// objeto.getUf() must be non-null because it is dereferenced directly.
		return consultarQuantPorRestricoes(Restrictions.eq("descricao", objeto.getDescricao()),
				Restrictions.eq("uf.id", objeto.getUf().getId()),
				objeto.getId() != null
						? Restrictions.ne("id", objeto.getId())
						: null).longValue() != 0l;
	}

	@Override
	public Municipio consultarPorId(Long id) throws DAOException
	{
		try
		{
			// Session.get returns null when no row has this id. Because the session is closed in
			// finally, the returned entity is detached.
			Municipio rs = (Municipio) getSession().get(this.c, Long.parseLong(id.toString()));
			return rs;
		}
		catch (Exception ex)
		{
			throw new DAOException(ex.getMessage(), ex);
		}
		finally
		{
			closeSession();
		}
	}

	@Override
	public List<Municipio> consultarMunicipiosDoPoloPertencente(Long pessoaId) throws DAOException
	{
		// The inner query gathers the polos of municipalities where the person's establishments
		// are located. The outer query then returns every municipality of those polos, mapped to
		// Municipio by addEntity.
		String sql = "SELECT * FROM sigtel.municipios municipios WHERE municipios.id_polo IN (\n"
				+ "SELECT DISTINCT polos.id FROM sigtel.polos polos \n"
				+ "JOIN sigtel.municipios municipios ON (polos.id = municipios.id_polo) \n"
				+ "JOIN sigtel.enderecos enderecos ON (enderecos.id_municipio = municipios.id) \n"
				+ "JOIN sigtel.estabelecimentos estabelecimentos ON (estabelecimentos.id_endereco = enderecos.id) \n"
				+ "JOIN sigtel.estabelecimentos_pessoas estabelecimentos_pessoas ON (estabelecimentos_pessoas.id_estabelecimento = estabelecimentos.id)\n"
				+ "JOIN sigtel.pessoas pessoas ON (pessoas.id = estabelecimentos_pessoas.id_pessoa) WHERE pessoas.id = "
				+ pessoaId
				+ ")";
		List<Municipio> result = null;
		try
		{
			Query query = getSession()
					.createSQLQuery(sql)
					.addEntity(Municipio.class);

			result = query.list();
		}
		catch (HibernateException ex)
		{
			throw new DAOException(ex.getMessage(), ex);
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			closeSession();
		}

		return result;

	}

	@Override
	@Transactional
	public List<Municipio> consultarMunicipiosPorUfIBGE(String ibge, String ordenadoPor) throws DAOException
	{
		// The ibge argument is bound to :sigla and compared with ilike without wildcards, so "sp"
		// matches the sigla SP case-insensitively. Results are ordered by description.
		String sql = " SELECT municipios.* FROM sigtel.municipios municipios\n"
				+ " JOIN sigtel.unidades_federativas unidades_federativas ON (unidades_federativas.id = municipios.id_uf)\n"
				+ " WHERE unidades_federativas.sigla ilike :sigla  ORDER BY municipios.descricao";
		
		List<Municipio> result = null;
		
		try
		{
			Query query = getSession()
					.createSQLQuery(sql)
					.addEntity(Municipio.class);
			query.setString("sigla", ibge);

			result = query.list();
		}
		catch (HibernateException ex)
		{
			throw new DAOException(ex.getMessage(), ex);
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			closeSession();
		}

		return result;
	}

	@Override
	public void atualizarCampos(String campo, String valorAtual, String valorNovo) throws DAOException
	{
		try
		{
			executarSql("update Municipio set " + campo + " = " + valorNovo + " where " + campo + " = " + valorAtual);
		}
		catch (HibernateException ex)
		{
			throw new DAOException(ex.getMessage(), ex);
		}
	}

	public List<Municipio> consultarPorUF(Long uf) throws DAOException
	{
		return consultarPorRestricoes(0, 0, Order.asc("descricao"), Restrictions.eq("ativo", true), Restrictions.eq("uf.id", uf));
	}
	
	public List<Municipio> consultarPorUF(Long uf, String ufSigla) throws DAOException
	{
		// Each slot stays null when its argument is null, while ativo is always required. The ufa
		// alias resolves ufa.sigla, and like without a MatchMode matches the sigla exactly unless
		// the caller supplies % wildcards.
		Criterion[] critrion = new Criterion[3];
		Map alias = new HashMap();
		alias.put("uf", "ufa");
		
		if (uf != null)
		{
			critrion[0] = Restrictions.eq("uf.id" , uf);
		}
		
		if (ufSigla != null)
		{
			critrion[1] = Restrictions.like("ufa.sigla", ufSigla);
		}
		critrion[2] = Restrictions.eq("ativo", true);
		
		return consultarPorRestricoes(0, 0, alias, Order.asc("descricao"), critrion);
		
		
	}
	
	@Override
	public List<Municipio> consultarPaginadoSearchDescricaoApenas(int start, int maxResults, Municipio municipio) throws DAOException
	{
		// Plain LIKE with the description wrapped in %. The count method below keeps the same
		// condition so that page totals agree.
		String hql = "FROM Municipio AS m WHERE m.descricao LIKE '%" + escaparLiteral(municipio.getDescricao()) + "%'";
		return executarQueryHQLPaginada(hql, start, maxResults);
	}
	
	@Override
	public Long consultarQtdePaginadoSearchDescricaoApenas(Municipio municipio) throws DAOException
	{
		String hql = "SELECT count(*) FROM Municipio AS m WHERE m.descricao LIKE '%" + escaparLiteral(municipio.getDescricao()) + "%'";
		return consultarQtdeResultadosAposPesquisaHQL(hql);
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted literal; for example, D'Oeste
	 * becomes D''Oeste. String.valueOf turns null into the text null.
	 */
	private static String escaparLiteral(String valor)
	{
		return String.valueOf(valor).replace("'", "''");
	}

}
