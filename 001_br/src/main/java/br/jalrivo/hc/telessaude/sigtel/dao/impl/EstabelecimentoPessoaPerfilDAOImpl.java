/*
 * Reads and deletes the records that attach a profile (Perfil) to a person's link with an
 * establishment, using the criteria helpers inherited from GenericBase. Each query first maps
 * association paths to short aliases. It then asks for a projection of selected columns instead of
 * whole entities and rebuilds light entity graphs by reading the returned Object[] rows at fixed
 * positions, so the projection order and the index reads must change together. Optional filters
 * become Criterion values only when their input is set, and null is passed in their place
 * otherwise. The paged professional search and its count share one criteria builder, so the same
 * filters drive both.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.EstabelecimentoPessoaPerfilRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service; persistence calls go through GenericBase, which receives the
 * entity class and the repository in the constructor.
 */
@Service
public class EstabelecimentoPessoaPerfilDAOImpl extends GenericBase<EstabelecimentoPessoaPerfil> implements EstabelecimentoPessoaPerfilDAO {
    
	@Autowired
    public EstabelecimentoPessoaPerfilDAOImpl(EstabelecimentoPessoaPerfilRepository estabelecimentoPessoaPerfilRepository) {
		super(EstabelecimentoPessoaPerfil.class, estabelecimentoPessoaPerfilRepository);
    }

	/**
	 * Deletes the profile assignments of one establishment-person link one row at a time. It
	 * projects the ids of rows whose estabelecimentoPessoa matches ep, then calls excluir with
	 * each id, highest id first because of the descending order. ep must not be null, since its id
	 * is read directly.
	 */
	@Override
	public void excluirPorEstabelecimentoPessoa(EstabelecimentoPessoa ep) throws DAOException {
		// DELETAR OS EstabelecimentoPessoaPerfil ESPECÍFICOS do EstabelecimentoPessoa
		
		Map<String, String> alias = new HashMap<String, String>();
		alias.put("estabelecimentoPessoa", "estabPes");

		// Only column 0, the row id, is used by the loop below; the link id is projected alongside
		// it.
		final String[] projecao = { "id", "estabPes.id" };

		List<Object[]> listObj = consultarPorRestricoes(0, 0, alias,
				getProjectList(projecao), Order.desc("id"),
				Restrictions.eq("estabelecimentoPessoa.id",
						ep.getId()));

		for (Object[] objects : listObj) {
			excluir(ConversorUtil.Object2Long(objects[0]));
		}
	}
    
    @Override
    public List<EstabelecimentoPessoaPerfil> consultar(final int start, final int maxResults, EstabelecimentoPessoaPerfil obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Both equality filters are always applied, so the result holds the rows that tie this exact
     * link to this exact profile.
     */
    @Override
    public List<EstabelecimentoPessoaPerfil> consultar(final Long estabelecimentoPessoa, final Long perfil) throws DAOException {
        return consultarPorRestricoes(
        		Restrictions.eq("estabelecimentoPessoa.id", estabelecimentoPessoa),
				Restrictions.eq("perfil.id", perfil));
    }

    @Override
    public Long consultarQuant(EstabelecimentoPessoaPerfil obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Lists the distinct people reachable through these records, ordered by name and paged by
     * start and maxResults. Only the person's id is used as a filter, and when it is null the
     * criterion slot is null.
     */
    @Override
    @Transactional
	public List<Pessoa> buscarPorPessoa(final int start, final int maxResults, final Pessoa pessoa) throws DAOException {

    	final Map alias = new HashMap();
    	alias.put("estabelecimentoPessoa", "estabPes");
    	alias.put("estabPes.pessoa", "prof");
		alias.put("perfil", "perf");

    	final String projecoes[] = { "prof.cpf", "prof.nome", "prof.sexo", "prof.nascimento" };
    	
    	// The distinct id goes first, so the row positions are 0 id, 1 cpf, 2 nome, 3 sexo and 4
    	// nascimento, matching the reads in the loop below.
    	ProjectionList listProj = Projections.projectionList();
    	listProj.add(Projections.distinct(Projections.property("prof.id")));
        for ( String projection : projecoes ) {
			listProj.add(Projections.property(projection));
		}
    	
        final List<Object[]> listaProjecao = getCriteria(
                start, 
                maxResults, 
                Order.asc("prof.nome"), 
                listProj, 
                alias, 
                (pessoa.getId() != null ? Restrictions.eq("prof.id", pessoa.getId()) : null)).list();
		
        // The session is closed once list() has materialised the rows; the loop below works only
        // on those plain arrays.
        closeSession();
        List<Pessoa> listaPess = new ArrayList<Pessoa>();
        for (Object[] obj : listaProjecao) {
           Pessoa pess = new Pessoa();
           pess.setId(Long.valueOf(obj[0].toString()));
           // CPF and birth date are copied as null when their column is null.
           pess.setCpf((obj[1] != null ? obj[1].toString() : null));
           pess.setNome(obj[2].toString());
           pess.setSexo((Character) obj[3]);
           pess.setNascimento(obj[4] != null ? (Date) obj[4] : null);
           listaPess.add(pess);
        }
		return listaPess;
	}
    
    /**
     * Counts the records matching whichever of the three ids are given, with a null id leaving its
     * slot null; for example, buscarQuant(7L, null, null) filters on person 7 only.
     */
    public Long buscarQuant(Long idPessoa, Long idPerfil, Long idEstabelecimento) throws DAOException {
    	final HashMap alias = new HashMap();
		alias.put("estabelecimentoPessoa", "estabPes");
		alias.put("estabPes.estabelecimento", "estab");
		alias.put("estabPes.pessoa", "prof");
		alias.put("perfil", "perf");

		final Long quant = consultarQuantPorRestricoes(
				alias, 
				(idPessoa != null ? Restrictions.eq("prof.id", idPessoa) : null),
				(idPerfil != null ? Restrictions.eq("perf.id", idPerfil) : null),
				(idEstabelecimento != null ? Restrictions.eq("estab.id", idEstabelecimento) : null)).longValue();

		return quant;
    }
    
    /**
     * Takes the same optional person, profile and establishment filters as buscarQuant but returns
     * rebuilt entities, and it requests no ordering because the Order argument is null.
     */
    @Override
    @Transactional
    public List<EstabelecimentoPessoaPerfil> buscarPorEstabelecimentoPessoa(Long idPessoa, Long idPerfil, Long idEstabelecimento) throws DAOException {
		Map<String, String> alias = new HashMap<String, String>();
		alias.put("estabelecimentoPessoa", "estabPes");
		alias.put("estabPes.estabelecimento", "estab");
		alias.put("estabPes.pessoa", "pess");
		alias.put("perfil", "perf");

        // Column order: 0 id, 1 link id, 2 profile id, 3 profile description, 4 person id, 5 name,
        // 6 establishment id, 7 establishment description, 8 ativo, 9 the link's ativo. The loop
        // below reads these exact positions.
        List<Object[]> listObj = 
        		consultarPorRestricoes(
        			0,
					0, 
					alias,
					getProjectList("id", "estabPes.id", "perf.id", "perf.descricao", "pess.id", "pess.nome", "estab.id", "estab.descricao", "ativo", "estabPes.ativo"), 
					null,
					(idPessoa != null ? Restrictions.eq("pess.id", idPessoa) : null),
					(idPerfil != null ? Restrictions.eq("perf.id", idPerfil) : null),
					(idEstabelecimento != null ? Restrictions.eq("estab.id", idEstabelecimento) : null));
		
		// A null result from the query is passed on as null rather than as an empty list.
		if (listObj != null){
			List<EstabelecimentoPessoaPerfil> listaEstabelecimentoPessoaPerfil = new ArrayList<EstabelecimentoPessoaPerfil>();
			for (Object[] objects : listObj) {
				EstabelecimentoPessoaPerfil epp = new EstabelecimentoPessoaPerfil(ConversorUtil.Object2Long(objects[0]));
        		epp.setEstabelecimentoPessoa(new EstabelecimentoPessoa(ConversorUtil.Object2Long(objects[1])));
        		epp.setPerfil(new Perfil(ConversorUtil.Object2Long(objects[2])));
        		epp.getPerfil().setDescricao(ConversorUtil.Object2String(objects[3]));
        		epp.getEstabelecimentoPessoa().setPessoa(new Pessoa(ConversorUtil.Object2Long(objects[4])));
        		epp.getEstabelecimentoPessoa().getPessoa().setNome(ConversorUtil.Object2String(objects[5]));
        		epp.getEstabelecimentoPessoa().setEstabelecimento(new Estabelecimento(ConversorUtil.Object2Long(objects[6])));
        		epp.getEstabelecimentoPessoa().getEstabelecimento().setDescricao(ConversorUtil.Object2String(objects[7]));
        		// These casts require both ativo columns to come back as Boolean.
        		epp.setAtivo((Boolean)objects[8]);
        		epp.getEstabelecimentoPessoa().setAtivo((Boolean)objects[9]);
        		listaEstabelecimentoPessoaPerfil.add(epp);
			}
			
        	return listaEstabelecimentoPessoaPerfil;
        }
        return null;
    }
    
    /**
     * Counts the records for a person described by an example Pessoa, always limited to profiles
     * whose description contains Solicitante in any case. Id and sexo match exactly. Cpf and nome
     * are skipped when null or empty; otherwise they are compared with ilike and no MatchMode, so
     * they match the whole value case-insensitively unless the caller includes % wildcards. pessoa
     * itself must not be null.
     */
    @Override
    public Long buscarQuantPorPessoa(final Pessoa pessoa) throws DAOException {
    	final HashMap alias = new HashMap();
		alias.put("estabelecimentoPessoa", "estabPes");
		alias.put("estabPes.estabelecimento", "estab");
		alias.put("estabPes.pessoa", "prof");
		alias.put("perfil", "perf");		

		final Long quant = consultarQuantPorRestricoes(
				alias, 
				(pessoa.getId() != null ? Restrictions.eq("prof.id", pessoa.getId()) : null),
				((pessoa.getCpf() != null && !pessoa.getCpf().isEmpty()) ? Restrictions.ilike("prof.cpf", pessoa.getCpf()) : null),
				((pessoa.getNome() != null && !pessoa.getNome().isEmpty()) ? Restrictions.ilike("prof.nome", pessoa.getNome()) : null),
				(pessoa.getSexo() != null ? Restrictions.eq("prof.sexo", pessoa.getSexo()) : null),
				Restrictions.ilike("perf.descricao", "Solicitante", MatchMode.ANYWHERE)).longValue();
		
		return quant;
	}
    
    /**
     * Returns only the active assignments (ativo true) of one person, in ascending id order, with
     * the profile's paginaInicial and identificador filled in.
     */
    @Override
    public List<EstabelecimentoPessoaPerfil> consultarPorPessoa(Long id_pessoa) throws DAOException{
    	Map<String, String> alias = new HashMap<String, String>();
    	alias.put("estabelecimentoPessoa", "estabPes");
    	alias.put("estabPes.estabelecimento", "estab");
    	alias.put("estabPes.pessoa", "pess");
    	alias.put("perfil", "perf");

    	// Indices 0 to 7 follow the same layout as in buscarPorEstabelecimentoPessoa; 8 and 9
    	// carry the profile's paginaInicial and identificador.
    	final String[] projecao = {"id", "estabPes.id", "perf.id", "perf.descricao", "pess.id", "pess.nome", "estab.id", "estab.descricao", "perf.paginaInicial", "perf.identificador"};

    	final List<EstabelecimentoPessoaPerfil> listaEstabelecimentoPessoaPerfil = new ArrayList<EstabelecimentoPessoaPerfil>();
        List<Object[]> listObj = new ArrayList<Object[]>();
        listObj.addAll(
        		consultarPorRestricoes(
        			0, 
        			0, 
        			alias, 
        			getProjectList(projecao), 
        			Order.asc("id"),
        			Restrictions.eq("pess.id", id_pessoa),
        			Restrictions.eq("ativo", true)));
        
        for(final Object[] objects : listObj){
        	EstabelecimentoPessoaPerfil epp = new EstabelecimentoPessoaPerfil(ConversorUtil.Object2Long(objects[0]));
        	epp.setEstabelecimentoPessoa(new EstabelecimentoPessoa(ConversorUtil.Object2Long(objects[1])));
        	epp.setPerfil(new Perfil(ConversorUtil.Object2Long(objects[2])));
        	epp.getPerfil().setDescricao(ConversorUtil.Object2String(objects[3]));
        	epp.getEstabelecimentoPessoa().setPessoa(new Pessoa(ConversorUtil.Object2Long(objects[4])));
        	epp.getEstabelecimentoPessoa().getPessoa().setNome(ConversorUtil.Object2String(objects[5]));
        	epp.getEstabelecimentoPessoa().setEstabelecimento(new Estabelecimento(ConversorUtil.Object2Long(objects[6])));
        	epp.getEstabelecimentoPessoa().getEstabelecimento().setDescricao(ConversorUtil.Object2String(objects[7]));
        	epp.getPerfil().setPaginaInicial(ConversorUtil.Object2String(objects[8]));
        	epp.getPerfil().setIdentificador(ConversorUtil.Object2String(objects[9]));
        	listaEstabelecimentoPessoaPerfil.add(epp);
        }

        return listaEstabelecimentoPessoaPerfil;
    }
    
    /**
     * Lists the profiles assigned to anyone linked to one establishment, sorted by description.
     */
    @Override
    public List<Perfil> consultarPerfilPorEstabelecimento(Long idEstab) throws DAOException{
    	Map<String, String> alias = new HashMap<String, String>();
    	alias.put("perfil", "perf");
    	alias.put("estabelecimentoPessoa", "estabPessoa");
    	alias.put("estabPessoa.estabelecimento", "estab");
    	
    	ProjectionList projectionList = Projections.projectionList();
    	// Wrapping a property in Projections.distinct makes the select start with DISTINCT, so
    	// rows that repeat the same profile for several people collapse to one. That wrapped
    	// column sits at index 0, which is why the loop reads the id from 1 and the description
    	// from 2.
    	projectionList.add(Projections.distinct(Projections.projectionList().add(Projections.property("perf.descricao"))));
    	projectionList.add(Projections.property("perf.id"));
    	projectionList.add(Projections.property("perf.descricao"));

    	List<Perfil> listPerfis = new ArrayList<Perfil>();
        List<Object[]> listObj =        
        		consultarPorRestricoes(
        			0, 0, 
        			alias, 
        			projectionList, 
        			Order.asc("perf.descricao"),
        			Restrictions.eq("estab.id", idEstab));
    	
    	for (Object[] objects : listObj) {
    		Perfil perfil = new Perfil(ConversorUtil.Object2Long(objects[1]));
    		perfil.setDescricao(ConversorUtil.Object2String(objects[2]));
    		listPerfis.add(perfil);
		}    	    	
    	return listPerfis;
    }
    
    /**
     * Works like consultarPerfilPorEstabelecimento, narrowed to one person's link. The person
     * filter uses the pessoa path under the estabPessoa alias, because no alias is set up for
     * pessoa.
     */
    public List<Perfil> consultarPerfilPorEstabelecimentoPessoa(Long idEstab, Long idPess) throws DAOException{
    	Map<String, String> alias = new HashMap<String, String>();
    	alias.put("perfil", "perf");
    	alias.put("estabelecimentoPessoa", "estabPessoa");
    	alias.put("estabPessoa.estabelecimento", "estab");
    	
    	ProjectionList projectionList = Projections.projectionList();
    	projectionList.add(Projections.distinct(Projections.projectionList().add(Projections.property("perf.descricao"))));
    	projectionList.add(Projections.property("perf.id"));
    	projectionList.add(Projections.property("perf.descricao"));

    	List<Perfil> listPerfis = new ArrayList<Perfil>();
        List<Object[]> listObj =        
        		consultarPorRestricoes(
        			0, 0, 
        			alias, 
        			projectionList, 
        			Order.asc("perf.descricao"),
        			Restrictions.eq("estab.id", idEstab),
        			Restrictions.eq("estabPessoa.pessoa.id", idPess));
    	
    	for (Object[] objects : listObj) {
    		Perfil perfil = new Perfil(ConversorUtil.Object2Long(objects[1]));
    		perfil.setDescricao(ConversorUtil.Object2String(objects[2]));
    		listPerfis.add(perfil);
		}    	    	
    	return listPerfis;
    }
    
    /**
     * Returns a paged, name-ordered list of active professionals matching the optional filters
     * built by criarCriteriaPorPerfilEstabPessoaFuncao, each with its funcao.
     */
    @Override
    public List<Profissional> consultarPorPerfilEstabPessoa(int start, int maxResult, 
    		Profissional pessoa, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException{
    	List<Profissional> listaProfissionais = new ArrayList<Profissional>();
    	// Positions 0 to 4 are pess.id, pess.cpf, pess.nome, func.id and func.descricao. The
    	// groupProperty entries come after them, so they do not shift those indexes. They group
    	// the rows so that each person and funcao pair appears once instead of once per profile
    	// assignment.
    	final List<Object[]> list = criarCriteriaPorPerfilEstabPessoaFuncao(start, maxResult, pessoa, estabelecimento, perfil, funcao, 
    			getProjectList("pess.id", "pess.cpf", "pess.nome", "func.id", "func.descricao")
    			.add(Projections.groupProperty("pess.id"))
    			.add(Projections.groupProperty("pess.cpf"))
    			.add(Projections.groupProperty("func.descricao"))
    			.add(Projections.groupProperty("func.id"))
    			.add(Projections.groupProperty("pess.nome"))
    		, Order.asc("pess.nome")).list();
    	for (Object[] objects : list) {
    		Profissional pessoaObj = new Profissional(ConversorUtil.Object2Long(objects[0]));
			// A null name, CPF or funcao description becomes an empty string rather than null.
			pessoaObj.setNome(objects[2] != null ? objects[2].toString() : "");
			pessoaObj.setCpf(objects[1] != null ? objects[1].toString() : "");
			pessoaObj.setFuncao(new Funcao(ConversorUtil.Object2Long(objects[3]), objects[4] != null ? objects[4].toString() : ""));
			listaProfissionais.add(pessoaObj);
		}    	
    	return listaProfissionais;
    }
    
    /**
     * Counts with the same filters as the paged list, using countDistinct on the assignment id. It
     * passes 0, 0 and no order, and it closes the session once the single value is read.
     */
    @Override
    public Number consultarQuantPorPerfilEstabPessoa(Profissional pessoa, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException{
    	final Number num = (Number)criarCriteriaPorPerfilEstabPessoaFuncao(0, 0, pessoa, estabelecimento, perfil, funcao, getProjectList(Projections.countDistinct("id")), null).uniqueResult();
    	closeSession();
    	return num;
    }
    
    /**
     * Builds the criteria shared by the paged list and its count. It joins profile, link,
     * establishment, person and the person's funcao under short aliases and turns each supplied
     * filter into a Criterion. A null argument adds nothing, while an argument whose id or text is
     * missing adds a null entry. The name matches anywhere in the value after trimming, and the
     * CPF uses ilike on the trimmed text with no MatchMode.
     */
    private Criteria criarCriteriaPorPerfilEstabPessoaFuncao(int start, int maxResult, Profissional pessoa, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao, ProjectionList projecoes, Order ordem) throws DAOException{
    	Map<String, String> alias = new HashMap<String, String>();
    	alias.put("perfil", "perf");
    	alias.put("estabelecimentoPessoa", "estabPessoa");
    	alias.put("estabPessoa.estabelecimento", "estab");
    	alias.put("estabPessoa.pessoa", "pess");
    	alias.put("pess.funcao", "func");
    	List<Criterion> criterions = new ArrayList<Criterion>();
    	final List<Criterion> listAuxiliar = new ArrayList<Criterion>();
    	if(pessoa != null){
    		criterions.add((StringUtil.NuloOuVazio(pessoa.getNome()) ? null : Restrictions.ilike("pess.nome", pessoa.getNome().trim(), MatchMode.ANYWHERE)));
    		criterions.add((StringUtil.NuloOuVazio(pessoa.getCpf()) ? null : Restrictions.ilike("pess.cpf", pessoa.getCpf().trim())));
    	}
    	
    	if(estabelecimento != null){
    		criterions.add((estabelecimento.getId() != null ? Restrictions.eq("estab.id", estabelecimento.getId()) : null));
    	}
    	if(perfil != null){
    		criterions.add((perfil.getId() != null ? Restrictions.eq("perf.id", perfil.getId()) : null));
    	}
    	if(funcao != null){
    		criterions.add((funcao.getId() != null) ? Restrictions.eq("func.id", funcao.getId()) : null);
    	}
    	
    	// Inactive people are always excluded, whatever filters are given.
    	criterions.add(Restrictions.eq("pess.ativo", true));
    	
    	return getCriteria(start, maxResult, ordem, getProjectList(projecoes), alias, criterions.toArray(new Criterion[]{}));
    }

	@Override
	public void salvarListaPessoaPerfil(List<EstabelecimentoPessoaPerfil> listaEpp) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
