/*
 * Queries and deletes the links that tie a person's membership in an establishment
 * (EstabelecimentoPessoa) to a profile (Perfil), using the Criteria helpers inherited from
 * DaoBase. Most methods build an alias map that joins the link to its membership, person,
 * establishment, profile and sometimes the profile's service. They then request only selected
 * columns and turn each returned Object[] row back into a partial entity graph by column position.
 * The column order in each projection list and the indexes used when reading a row must therefore
 * change together. buscarPorPessoa and buscarQuantPorPessoa apply the same filters, so one pages
 * the matching people and the other counts them.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class EstabelecimentoPessoaPerfilDAOImpl extends DaoBase<EstabelecimentoPessoaPerfil> implements EstabelecimentoPessoaPerfilDAO {

    
    /**
     * Binds the inherited query and delete helpers to the EstabelecimentoPessoaPerfil entity.
     */
    public EstabelecimentoPessoaPerfilDAOImpl() {
        super(EstabelecimentoPessoaPerfil.class);
    }
    
    /**
     * Deletes the links of the given membership one by one. It first fetches only their ids,
     * ordered by idSync descending, and then hands each id to excluir. ep must be non-null because
     * its idSync is read directly.
     */
    @Override
    public void excluirPorEstabelecimentoPessoa(EstabelecimentoPessoa ep) throws DAOException{
        Map<String, String> alias = new HashMap<String, String>();
        alias.put("estabelecimentoPessoa", "estabPes");
        // objects[0] in the loop below is the link's own idSync, the first entry of this
        // projection.
        String[] projecao = {"idSync", "estabPes.idSync"};
        List<Object[]> listObj = consultarPorRestricoes(0, 0, alias, getProjectList(projecao), Order.desc("idSync"),
                Restrictions.eq("estabelecimentoPessoa.idSync", ep.getIdSync()));
        for(Object[] objects : listObj)
            excluir(ConversorUtil.Object2Long(objects[0]));

    }
    
    
    @Override
    public List<EstabelecimentoPessoaPerfil> consultar(int start, int maxResults, EstabelecimentoPessoaPerfil obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns the links whose membership idSync and profile idSync both equal the given values,
     * with no alias map or projection, so whole entities come back.
     */
    @Override
    public List<EstabelecimentoPessoaPerfil> consultar(Long estabelecimentoPessoa, Long perfil) throws DAOException{
        return consultarPorRestricoes(Restrictions.eq("estabelecimentoPessoa.idSync", estabelecimentoPessoa), Restrictions.eq("perfil.idSync", perfil));
    }

    @Override
    public Long consultarQuant(EstabelecimentoPessoaPerfil obj) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Pages through the people who hold any profile whose description contains Solicitante,
     * optionally narrowed by the fields set on pessoa. Each result is a new Pessoa filled from
     * five projected columns, not a loaded entity.
     */
    @Override
    public List<Pessoa> buscarPorPessoa(int start, int maxResults, Pessoa pessoa) throws DAOException{
        // Each entry maps an association path to the alias that the projections, order and
        // restrictions below use, as in prof.nome for the person's name.
        Map alias = new HashMap();
        alias.put("estabelecimentoPessoa", "estabPes");
        alias.put("estabPes.estabelecimento", "estab");
        alias.put("estabPes.pessoa", "prof");
        alias.put("perfil", "perf");


        String[] projecoes = {"prof.cpf", "prof.nome", "prof.sexo", "prof.nascimento"};

        ProjectionList listProj = Projections.projectionList();        
        // Distinct wraps the leading column, so the select is distinct over the whole row. A
        // person linked through several matching profiles or establishments therefore appears
        // once.
        listProj.add(Projections.distinct(Projections.property("prof.idSync")));
        
        for (String projection : projecoes) {
            listProj.add(Projections.property(projection));
        }

        // Unset filter fields pass null instead of a restriction. The cpf and nome values are
        // passed to ilike as the whole pattern, so partial matches depend on wildcards the caller
        // includes. The Solicitante check matches anywhere in the description, whatever its case.
        List<Object[]> listaProjecao =  getCriteria(start, maxResults, Order.asc("prof.nome"), listProj, alias,
                pessoa.getIdSync() != null ? Restrictions.eq("prof.idSync", pessoa.getIdSync()) : null,
                pessoa.getCpf() != null && !pessoa.getCpf().isEmpty() ? Restrictions.ilike("prof.cpf", pessoa.getCpf()) : null,                
                pessoa.getNome() != null &&  !pessoa.getNome().isEmpty() ? Restrictions.ilike("prof.nome", pessoa.getNome()) : null,
                pessoa.getSexo()!= null ? Restrictions.eq("prof.sexo", pessoa.getSexo()) : null,
                Restrictions.ilike("perf.descricao", "Solicitante", MatchMode.ANYWHERE)).list();
        
        
        // Runs only after list() has materialised every row, so the Criteria is not used once the
        // session is closed.
        closeSession();
        
        List<Pessoa> listaPess = new ArrayList<Pessoa>();
        Pessoa pess;
        for (Object[] obj : listaProjecao) {
            pess = new Pessoa();
            // Columns follow the projection order: a row {15, "12345678900", "Ana", 'F', date}
            // gives id 15, that cpf, name Ana, sex F and the birth date. The id holds the person's
            // idSync, and the name is read without a null check.
            pess.setId(Long.valueOf(obj[0].toString()));
            pess.setCpf(obj[1] != null ? obj[1].toString() : null);
            pess.setNome(obj[2].toString());
            pess.setSexo((Character) obj[3]);
            pess.setNascimento(obj[4] != null ? (Date) obj[4] : null);
            listaPess.add(pess);
        }
        return listaPess;
    }

    /**
     * Counts links filtered by any mix of person, profile and establishment idSync. Each null
     * argument drops its filter, and the result comes from the Number that
     * consultarQuantPorRestricoes returns.
     */
    public Long buscarQuant(Long idPessoa, Long idPerfil, Long idEstabelecimento) throws DAOException{
        HashMap alias = new HashMap();
        alias.put("estabelecimentoPessoa", "estabPes");
        alias.put("estabPes.estabelecimento", "estab");
        alias.put("estabPes.pessoa", "prof");
        alias.put("perfil", "perf");

        Long quant = consultarQuantPorRestricoes(alias,
                idPessoa != null ? Restrictions.eq("prof.idSync", idPessoa) : null,
                idPerfil != null ? Restrictions.eq("perf.idSync", idPerfil) : null,
                idEstabelecimento != null ? Restrictions.eq("estab.idSync", idEstabelecimento) : null).longValue();
        return quant;
    }

    /**
     * Lists links filtered by any mix of person, profile and establishment idSync, without
     * ordering, rebuilding each as a graph that holds only ids, descriptions, names and the ativo
     * flag.
     */
    public List<EstabelecimentoPessoaPerfil> buscarPorEstabelecimentoPessoa(Long idPessoa, Long idPerfil, Long idEstabelecimento) throws DAOException{
        Map<String, String> alias = new HashMap<>();
        alias.put("estabelecimentoPessoa", "estabPes");
        alias.put("estabPes.estabelecimento", "estab");
        alias.put("estabPes.pessoa", "pess");
        alias.put("perfil", "perf");
        alias.put("perf.servico", "serv");


        // Column positions: 0 link, 1 membership, 2–3 profile id and description, 4–5 service id
        // and description, 6–7 person id and name, 8–9 establishment id and description, 10 ativo.
        List<Object[]> listObj = consultarPorRestricoes(0, 0, alias,
                getProjectList("idSync", "estabPes.idSync", "perf.idSync", "perf.descricao", "serv.idSync", "serv.descricao", "pess.idSync", "pess.nome", "estab.idSync", "estab.descricao", "ativo"), null,
                idPessoa != null ? Restrictions.eq("pess.idSync", idPessoa) : null,
                idPerfil != null ? Restrictions.eq("perf.idSync", idPerfil) : null,
                idEstabelecimento != null ? Restrictions.eq("estab.idSync", idEstabelecimento) : null);

        // A null result from the query is returned as null, while an empty result gives an empty
        // list.
        if (listObj != null) {
            List<EstabelecimentoPessoaPerfil> listaEstabelecimentoPessoaPerfil = new ArrayList<EstabelecimentoPessoaPerfil>();

            for (Object[] objects : listObj) {
                // For a row {7, 3, 2, "Solicitante", 1, "Teleconsulta", 15, "Ana", 4, "UBS",
                // true}, link 7 gets membership 3 with person 15 Ana and establishment 4 UBS, plus
                // profile 2 Solicitante under service 1.
                EstabelecimentoPessoaPerfil epp = new EstabelecimentoPessoaPerfil(ConversorUtil.Object2Long(objects[0]));
                epp.setEstabelecimentoPessoa(new EstabelecimentoPessoa(ConversorUtil.Object2Long(objects[1])));

                epp.setPerfil(new Perfil(ConversorUtil.Object2Long(objects[2])));
                epp.getPerfil().setDescricao(ConversorUtil.Object2String(objects[3]));
                // The profile's service is stored as an Objetivo object built from the serv
                // columns.
                epp.getPerfil().setServico(new Objetivo(ConversorUtil.Object2Long(objects[4])));
                epp.getPerfil().getServico().setDescricao(ConversorUtil.Object2String(objects[5]));

                epp.getEstabelecimentoPessoa().setPessoa(new Pessoa(ConversorUtil.Object2Long(objects[6])));
                epp.getEstabelecimentoPessoa().getPessoa().setNome(ConversorUtil.Object2String(objects[7]));
                epp.getEstabelecimentoPessoa().setEstabelecimento(new Estabelecimento(ConversorUtil.Object2Long(objects[8])));
                epp.getEstabelecimentoPessoa().getEstabelecimento().setDescricao(ConversorUtil.Object2String(objects[9]));

                // The ativo column is cast straight to Boolean, so the mapping needs a boolean
                // property there.
                epp.setAtivo((Boolean) objects[10]);

                listaEstabelecimentoPessoaPerfil.add(epp);
            }

            return listaEstabelecimentoPessoaPerfil;
        }

        return null;
    }

    /**
     * Counts the distinct people that buscarPorPessoa would return for the same pessoa, because it
     * uses the same alias map and the same restrictions, including the Solicitante profile check.
     */
    @Override
    public Long buscarQuantPorPessoa(Pessoa pessoa) throws DAOException {
        HashMap alias = new HashMap();
        alias.put("estabelecimentoPessoa", "estabPes");
        alias.put("estabPes.estabelecimento", "estab");
        alias.put("estabPes.pessoa", "prof");
        alias.put("perfil", "perf");
                
        List<?> res = consultarPorRestricoes(0, 0, alias, Projections.projectionList().add(Projections.countDistinct("prof.idSync")), null,
                pessoa.getIdSync() != null ? Restrictions.eq("prof.idSync", pessoa.getIdSync()) : null,
                pessoa.getCpf() != null && !pessoa.getCpf().isEmpty() ? Restrictions.ilike("prof.cpf", pessoa.getCpf()) : null,                
                pessoa.getNome() != null &&  !pessoa.getNome().isEmpty() ? Restrictions.ilike("prof.nome", pessoa.getNome()) : null,
                pessoa.getSexo()!= null ? Restrictions.eq("prof.sexo", pessoa.getSexo()) : null,
                Restrictions.ilike("perf.descricao", "Solicitante", MatchMode.ANYWHERE));
        // countDistinct with no grouping yields one row, whose single value is the total, for
        // example 42.
        Long quant = ConversorUtil.Object2Long(res.get(0));
        return quant;
    }

    /**
     * Returns only the active links of one person, ordered by link idSync ascending. Each link
     * carries the same partial graph as buscarPorEstabelecimentoPessoa, plus the profile's
     * paginaInicial and identificador.
     */
    @Override
    public List<EstabelecimentoPessoaPerfil> consultarPorPessoa(Long id_pessoa) throws DAOException{
        Map<String, String> alias = new HashMap<String, String>();
        alias.put("estabelecimentoPessoa", "estabPes");
        alias.put("estabPes.estabelecimento", "estab");
        alias.put("estabPes.pessoa", "pess");
        alias.put("perfil", "perf");
        alias.put("perf.servico", "serv");

        String[] projecao = {"idSync", "estabPes.idSync", "perf.idSync", "perf.descricao", "serv.idSync", "serv.descricao", "pess.idSync", "pess.nome", "estab.idSync", "estab.descricao", "perf.paginaInicial", "perf.identificador"};

        List<EstabelecimentoPessoaPerfil> listaEstabelecimentoPessoaPerfil = new ArrayList<EstabelecimentoPessoaPerfil>();

        List<Object[]> listObj = new ArrayList<Object[]>();
        // Restricts to ativo true, so inactive links of the person are left out. The order keeps
        // the returned list stable between calls.
        listObj.addAll(consultarPorRestricoes(0, 0, alias, getProjectList(projecao), Order.asc("idSync"), Restrictions.eq("pess.idSync", id_pessoa), Restrictions.eq("ativo", true)));

        for (Object[] objects : listObj) {
            EstabelecimentoPessoaPerfil epp = new EstabelecimentoPessoaPerfil(ConversorUtil.Object2Long(objects[0]));
            epp.setEstabelecimentoPessoa(new EstabelecimentoPessoa(ConversorUtil.Object2Long(objects[1])));

            epp.setPerfil(new Perfil(ConversorUtil.Object2Long(objects[2])));
            epp.getPerfil().setDescricao(ConversorUtil.Object2String(objects[3]));
            epp.getPerfil().setServico(new Objetivo(ConversorUtil.Object2Long(objects[4])));
            epp.getPerfil().getServico().setDescricao(ConversorUtil.Object2String(objects[5]));

            epp.getEstabelecimentoPessoa().setPessoa(new Pessoa(ConversorUtil.Object2Long(objects[6])));
            epp.getEstabelecimentoPessoa().getPessoa().setNome(ConversorUtil.Object2String(objects[7]));
            epp.getEstabelecimentoPessoa().setEstabelecimento(new Estabelecimento(ConversorUtil.Object2Long(objects[8])));
            epp.getEstabelecimentoPessoa().getEstabelecimento().setDescricao(ConversorUtil.Object2String(objects[9]));

            // Columns 10 and 11 come from the last two projection entries, perf.paginaInicial and
            // perf.identificador.
            epp.getPerfil().setPaginaInicial(ConversorUtil.Object2String(objects[10]));
            epp.getPerfil().setIdentificador(ConversorUtil.Object2String(objects[11]));

            listaEstabelecimentoPessoaPerfil.add(epp);
        }

        return listaEstabelecimentoPessoaPerfil;
    }

    /**
     * Lists the profiles held by anyone linked to the given establishment, sorted by description,
     * one entry per distinct description and id pair.
     */
    @Override
    public List<Perfil> consultarPerfilPorEstabelecimento(Long idEstab) throws DAOException{

        Map<String, String> alias = new HashMap<>();
        alias.put("perfil", "perf");
        alias.put("estabelecimentoPessoa", "estabPessoa");
        alias.put("estabPessoa.estabelecimento", "estab");

        ProjectionList projectionList = Projections.projectionList();
        // Only this first distinct entry makes the whole select distinct. It fills column 0, which
        // the loop skips, so the real values come from columns 1 and 2.
        projectionList.add(Projections.distinct(Projections.projectionList().add(Projections.property("perf.descricao"))));
         
        projectionList.add(Projections.property("perf.idSync"));
        projectionList.add(Projections.property("perf.descricao"));

        List<Perfil> listPerfis = new ArrayList<>();

        List<Object[]> list3 = consultarPorRestricoes(0, 0, alias, projectionList, Order.asc("perf.descricao"),
                Restrictions.eq("estab.idSync", idEstab));

        for(Object[] objects : list3){
            // A row {"Solicitante", 2, "Solicitante"} becomes Perfil 2 with description
            // Solicitante.
            Perfil perfil = new Perfil(ConversorUtil.Object2Long(objects[1]));
            perfil.setDescricao(ConversorUtil.Object2String(objects[2]));
            
            listPerfis.add(perfil);
        }

        return listPerfis;
    }

    /**
     * Same distinct profile listing as consultarPerfilPorEstabelecimento, further limited to the
     * links of one person, filtered through the estabPessoa alias path to the person's idSync.
     */
    public List<Perfil> consultarPerfilPorEstabelecimentoPessoa(Long idEstab, Long idPess) throws DAOException{

        Map<String, String> alias = new HashMap<>();
        alias.put("perfil", "perf");
        alias.put("estabelecimentoPessoa", "estabPessoa");
        alias.put("estabPessoa.estabelecimento", "estab");

        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.distinct(Projections.projectionList().add(Projections.property("perf.descricao"))));
         
        projectionList.add(Projections.property("perf.idSync"));
        projectionList.add(Projections.property("perf.descricao"));

        List<Perfil> listPerfis = new ArrayList<Perfil>();

        List<Object[]> list3 = consultarPorRestricoes(0, 0, alias, projectionList, Order.asc("perf.descricao"),
                Restrictions.eq("estab.idSync", idEstab),
                Restrictions.eq("estabPessoa.pessoa.idSync", idPess));

        for (Object[] objects : list3) {
            Perfil perfil = new Perfil(ConversorUtil.Object2Long(objects[1]));
            perfil.setDescricao(ConversorUtil.Object2String(objects[2]));
            
            listPerfis.add(perfil);
        }

        return listPerfis;
    }

    @Override
    public Number consultarQuantPorPerfilEstabPessoa(Profissional pessoa, Estabelecimento estabelecimento, Perfil perfil, Funcao funcao) throws DAOException{
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
