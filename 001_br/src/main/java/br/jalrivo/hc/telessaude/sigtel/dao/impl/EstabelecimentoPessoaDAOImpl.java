/*
 * Queries the stored links that tie a person to an establishment and, optionally, to a team, using
 * Hibernate Criteria built with helpers inherited from GenericBase. Most lookups pass an alias map
 * from association path to alias, which joins pessoa, estabelecimento, equipe, endereco, municipio
 * or uf so the projections and restrictions can name their columns. Projected lookups read rows
 * with list(), call closeSession(), and only then copy each Object[] into new entity instances,
 * filling only the fields that were projected. Filters that were not supplied are passed as null
 * slots in the criterion arrays. Many list methods return null rather than an empty list when no
 * row matches.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.EstabelecimentoPessoaRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.entidades.Equipe;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring-managed DAO for EstabelecimentoPessoa; the entity class and its repository are handed to
 * GenericBase, which supplies getCriteria, the consultar*PorRestricoes helpers, excluir and
 * closeSession.
 */
@Service
public class EstabelecimentoPessoaDAOImpl extends GenericBase<EstabelecimentoPessoa> implements EstabelecimentoPessoaDAO {

    /**
     * Spring injects the repository through this constructor, and the base class receives it
     * together with the entity class that its generic queries target.
     */
    @Autowired
    public EstabelecimentoPessoaDAOImpl(EstabelecimentoPessoaRepository estabelecimentoPessoaRepository) {
        super(EstabelecimentoPessoa.class, estabelecimentoPessoaRepository);
    }

    /**
     * Paged search by example: only the establishment, person and team ids set on obj become
     * filters.
     */
    @Override
    public List<EstabelecimentoPessoa> consultar(int start, int maxResults, EstabelecimentoPessoa obj)
            throws DAOException {
        // A null example yields null, not an empty list, and no query is run.
        List<EstabelecimentoPessoa> result = null;
        if (obj != null) {
            // The third argument is passed as null; the criteria come from getCriterions, so an
            // example with no ids gives an array of three nulls.
            result = consultarPorRestricoes(start, maxResults, null, getCriterions(obj));
        }
        return result;
    }

    /**
     * Counts the rows that consultar would match for the same example. It returns null when obj is
     * null.
     */
    @Override
    public Long consultarQuant(EstabelecimentoPessoa obj)
            throws DAOException {
        Long result = null;
        if (obj != null) {
            // The base count comes back as a Number and is narrowed to Long with longValue().
            result = consultarQuantPorRestricoes(getCriterions(obj)).longValue();
        }
        return result;
    }

    /**
     * Builds a fixed three-slot array: slot 0 filters estabelecimento.id, slot 1 pessoa.id and
     * slot 2 equipe.id, each only when both the association and its id are non-null. For example,
     * an example holding establishment 5 and person 9 but no team gives {eq(estabelecimento.id,
     * 5), eq(pessoa.id, 9), null}.
     */
    private Criterion[] getCriterions(EstabelecimentoPessoa obj) {
        return new Criterion[]{
            obj.getEstabelecimento() != null && obj.getEstabelecimento().getId() != null
            ? Restrictions.eq("estabelecimento.id", obj.getEstabelecimento().getId()) : null,
            obj.getPessoa() != null && obj.getPessoa().getId() != null
            ? Restrictions.eq("pessoa.id", obj.getPessoa().getId()) : null,
            obj.getEquipe() != null && obj.getEquipe().getId() != null
            ? Restrictions.eq("equipe.id", obj.getEquipe().getId()) : null
        };
    }

    /**
     * Lists every link of one establishment, ordered by the link id. The person's id, name and CPF
     * and the establishment's id and description are filled in, and the team only as an id.
     */
    @Override
    public List<EstabelecimentoPessoa> consultarPorEstabelecimento(Long idEstabelecimento)
            throws DAOException {
        List<EstabelecimentoPessoa> saida = null;
        // Aliases "ps" and "est" join the person and the establishment so their name, CPF and
        // description can be projected.
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "ps");
        map.put("estabelecimento", "est");
        // Start 0 and max 0 are passed as the paging arguments for this unpaged lookup. The
        // projected column order fixes the array indexes read below: 0 link id, 1 person id, 2
        // name, 3 establishment id, 4 description, 5 team id, 6 CPF.
        Criteria crit = getCriteria(0, 0,
                Order.asc("id"),
                getProjectList("id", "ps.id", "ps.nome", "est.id", "est.descricao",
                        "equipe.id", "ps.cpf"),
                map,
                Restrictions.eq("estabelecimento.id", idEstabelecimento));
        // Rows are read before the session is closed. Because they are projected scalar arrays,
        // building entities from them afterwards needs no open session.
        List<Object[]> result = crit.list();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                // Ids are parsed from their string form, so any numeric column type maps to Long:
                // a row value 12 becomes Long 12.
                EstabelecimentoPessoa estab = new EstabelecimentoPessoa(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setPessoa(new Pessoa(Long.valueOf(Long.parseLong(objects[1].toString()))));
                estab.getPessoa().setNome(objects[2].toString());
                estab.setEstabelecimento(new Estabelecimento(Long.valueOf(Long.parseLong(objects[3].toString()))));
                estab.getEstabelecimento().setDescricao(objects[4].toString());
                // A link with no team projects a null team id; in that case equipe stays unset on
                // the result instead of holding an empty Equipe.
                if (objects[5] != null) {
                    estab.setEquipe(new Equipe(Long.valueOf(Long.parseLong(objects[5].toString()))));
                }
                // The CPF may be null and is then copied as null. The name and description above
                // are read with toString() without a check.
                estab.getPessoa().setCpf(objects[6] != null ? objects[6].toString() : null);
                saida.add(estab);
            }
        }
        return saida;
    }

    /**
     * Lists the professionals linked to one establishment, ordered by name. Each result holds only
     * an id and a name, and null is returned when nothing matches.
     */
    @Override
    public List<Profissional> consultarPorEstabelecimentoProfissional(Long id)
            throws DAOException {
        List<Profissional> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "ps");
        map.put("estabelecimento", "est");
        // The restriction uses the alias "est.id", which works here because "estabelecimento" is
        // mapped to "est" in the alias map above.
        List<Object[]> result = getCriteria(0, 0,
                Order.asc("ps.nome"),
                getProjectList("ps.id", "ps.nome", "ps.cpf"),
                map,
                Restrictions.eq("est.id", id)).list();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                // Index 0 is the person id and index 1 is the name, following the projection order
                // "ps.id", "ps.nome", "ps.cpf".
                Profissional pessoa = new Profissional(Long.valueOf(Long.parseLong(objects[0].toString())));
                pessoa.setNome(objects[1].toString());
                saida.add(pessoa);
            }
        }
        return saida;
    }

    /**
     * Paged and filtered search for professionals, with start and maxResult handed to getCriteria.
     * The order parameter is not read; results are always sorted by person name.
     */
    @Override
    public List<Profissional> consultarPorEstabelecimentoProfissional(int start,
            int maxResult,
            String order,
            Estabelecimento estabelecimento,
            Profissional pessoaPesquisa) throws DAOException {
        List<Profissional> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "ps");
        map.put("estabelecimento", "est");
        map.put("ps.funcao", "func");
        // Four fixed slots: 0 name, 1 CPF, 2 function, 3 establishment. A slot left null means
        // that filter is not applied.
        Criterion[] criterions = new Criterion[4];
        // Text filters use case-insensitive ilike with MatchMode.ANYWHERE, so a name "sil" matches
        // any name that contains "sil" in any case. Empty strings are skipped so they do not
        // become match-all patterns.
        if (pessoaPesquisa != null) {
            if (pessoaPesquisa.getNome() != null && !pessoaPesquisa.getNome().isEmpty()) {
                criterions[0] = Restrictions.ilike("ps.nome", pessoaPesquisa.getNome(), MatchMode.ANYWHERE);
            }
            if (pessoaPesquisa.getCpf() != null && !pessoaPesquisa.getCpf().isEmpty()) {
                criterions[1] = Restrictions.ilike("ps.cpf", pessoaPesquisa.getCpf(), MatchMode.ANYWHERE);
            }
            if (pessoaPesquisa.getFuncao() != null && pessoaPesquisa.getFuncao().getId() != null) {
                criterions[2] = Restrictions.eq("func.id", pessoaPesquisa.getFuncao().getId());
            }
        }
        // The function filter in slot 2 depends on the "ps.funcao" to "func" alias added to the
        // map, which joins the person's function.
        if (estabelecimento != null && estabelecimento.getId() != null) {
            criterions[3] = Restrictions.eq("est.id", estabelecimento.getId());
        }
        // The columns are the same as in the unpaged lookup, so index 2 here holds the CPF.
        Criteria crit = getCriteria(start, maxResult,
                Order.asc("ps.nome"),
                getProjectList("ps.id", "ps.nome", "ps.cpf"),
                map,
                criterions);
        List<Object[]> result = crit.list();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                Profissional pessoa = new Profissional(Long.valueOf(Long.parseLong(objects[0].toString())));
                pessoa.setNome(objects[1].toString());
                // CPF may be null in the row and is copied as null, as in the other lookups.
                pessoa.setCpf(objects[2] != null ? objects[2].toString() : null);
                saida.add(pessoa);
            }
        }
        return saida;
    }

    /**
     * Counts the rows matched by the paged search above, using the same alias map and the same
     * four criterion slots. The estabelecimento argument may be null; pessoaPesquisa is
     * dereferenced without a null check.
     */
    @Override
    public Number consultarQuantPorEstabelecimentoProfissional(Estabelecimento estabelecimento,
            Profissional pessoaPesquisa) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "ps");
        map.put("estabelecimento", "est");
        map.put("ps.funcao", "func");
        // The slots must stay in step with the paged variant so that the count and the page
        // describe the same set of rows.
        Criterion[] criterions = new Criterion[4];
        if (pessoaPesquisa.getNome() != null && !pessoaPesquisa.getNome().isEmpty()) {
            criterions[0] = Restrictions.ilike("ps.nome", pessoaPesquisa.getNome(), MatchMode.ANYWHERE);
        }
        if (pessoaPesquisa.getCpf() != null && !pessoaPesquisa.getCpf().isEmpty()) {
            criterions[1] = Restrictions.ilike("ps.cpf", pessoaPesquisa.getCpf(), MatchMode.ANYWHERE);
        }
        if (pessoaPesquisa.getFuncao() != null && pessoaPesquisa.getFuncao().getId() != null) {
            criterions[2] = Restrictions.eq("func.id", pessoaPesquisa.getFuncao().getId());
        }
        if (estabelecimento != null && estabelecimento.getId() != null) {
            criterions[3] = Restrictions.eq("est.id", estabelecimento.getId());
        }
        // No order is passed because a count needs no sort. Projections.count("id") makes the
        // query return one value, which uniqueResult() reads as a Number.
        Number result = (Number) getCriteria(0, 0, null,
                getProjectList(Projections.count("id")),
                map,
                criterions).uniqueResult();
        closeSession();
        return result;
    }

    /**
     * Lists the links of one team, ordered by link id. The link, person, establishment and team
     * each receive an id and a description or name.
     */
    @Override
    public List<EstabelecimentoPessoa> consultarPorEquipe(Long id)
            throws DAOException {
        List<EstabelecimentoPessoa> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "ps");
        map.put("estabelecimento", "est");
        map.put("equipe", "equip");
        // Here the team is joined as "equip" so its description can be projected at index 6; the
        // restriction uses the path "equipe.id" on the root entity.
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("id", "ps.id", "ps.nome", "est.id", "est.descricao", "equip.id", "equip.descricao"),
                map,
                Restrictions.eq("equipe.id", id));
        List<Object[]> result = crit.list();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                EstabelecimentoPessoa estab = new EstabelecimentoPessoa(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setPessoa(new Pessoa(Long.valueOf(Long.parseLong(objects[1].toString()))));
                estab.getPessoa().setNome(objects[2].toString());
                estab.setEstabelecimento(new Estabelecimento(Long.valueOf(Long.parseLong(objects[3].toString()))));
                estab.getEstabelecimento().setDescricao(objects[4].toString());
                // The team id is not null-checked here, unlike in consultarPorEstabelecimento.
                estab.setEquipe(new Equipe(Long.valueOf(Long.parseLong(objects[5].toString()))));
                estab.getEquipe().setDescricao(objects[6].toString());
                saida.add(estab);
            }
        }
        return saida;
    }

    /*
     * Retorna true caso exista um registro no BD com o mesmo Estabelecimento,
     * Pessoa e Equipe informados. False caso contrario.
     * @param obj a EstabelecimentoPessoa que se deseja verificar.
     * @return true se o objeto existe no banco.
     */
    public boolean verificarExistencia(EstabelecimentoPessoa obj) throws DAOException {
        // Uses the same three-id filter as consultarQuant, through getCriterions.
        return (consultarQuantPorRestricoes(getCriterions(obj)).equals(0)) ? false : true;

    }

    /**
     * Finds the link for a person and an establishment, with no team filter, and deletes it. It
     * returns false when no link is found; otherwise it returns the result of excluir.
     */
    @Override
    public boolean excluirPorEstabelecimentoPessoa(Long idPessoa, Long idEstabelecimento) throws DAOException {
        // The arguments are reordered to match the (establishment, person, team) signature of the
        // lookup. Passing null for the team leaves it unfiltered, so a link with any team or with
        // none can match.
        EstabelecimentoPessoa est = consultarPorEstabelecimentoPessoaEquipe(idEstabelecimento, idPessoa, null);
        if (est == null) {
            return false;
        }
        return excluir(est);
    }

    /*
     * Retorna a EstabelecimentoPessoa caso seja encontrado um registro com o mesmo Estabelecimento,
     * Pessoa e Equipe de obj. null, caso contrario.
     * @param obj a EstabelecimentoPessoa que se deseja consultar.
     * @return nulo se a similar nao existe no banco.
     */
    @Override
    public EstabelecimentoPessoa consultarUnico(EstabelecimentoPessoa obj)
            throws DAOException {
        // The null slots from getCriterions are passed through, so an example with no ids carries
        // no filter at all.
        return consultarUnicoPorRestricoes(getCriterions(obj));
    }

    /**
     * Single-result lookup by any mix of establishment, team and person ids; each id that is null
     * simply drops its restriction.
     */
    @Override
    public EstabelecimentoPessoa consultarPorEstabelecimentoPessoaEquipe(Long id_estab,
            Long id_pessoa,
            Long id_equipe)
            throws DAOException {
        // The restrictions are passed in the order establishment, team, person, which differs from
        // the parameter order.
        return consultarUnicoPorRestricoes(
                id_estab != null ? Restrictions.eq("estabelecimento.id", id_estab) : null,
                id_equipe != null ? Restrictions.eq("equipe.id", id_equipe) : null,
                id_pessoa != null ? Restrictions.eq("pessoa.id", id_pessoa) : null);
    }

    /**
     * Searches people linked to establishments, optionally narrowed by municipality, by
     * establishment and by a partial name match, ordered by name. Each Pessoa holds only its id,
     * name and CPF.
     */
    @Override
    public List<Pessoa> consultarPorNomeEstabelecimentoMunicipio(Long id_muni,
            Long id_estab,
            String nome) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "pes");
        map.put("estabelecimento", "est");
        // Nested aliases build a join chain: the link to its establishment ("est"), then to its
        // address ("end"), then to the municipality ("mun"), so that "mun.id" can be filtered.
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // This overload of consultarPorRestricoes takes paging, the alias map, the projection and
        // the order before the criteria. A null or empty name leaves the name slot null.
        List<Object[]> lista = consultarPorRestricoes(0, 0, map,
                getProjectList("pes.id", "pes.nome", "pes.cpf"), Order.asc("pes.nome"),
                id_muni != null ? Restrictions.eq("mun.id", id_muni) : null,
                id_estab != null ? Restrictions.eq("est.id", id_estab) : null,
                (nome != null && !nome.isEmpty() ? Restrictions.ilike("pes.nome", nome, MatchMode.ANYWHERE) : null)
        );
        // Unlike most methods here, this one returns an empty list rather than null when no row
        // matches.
        List<Pessoa> profissionais = new ArrayList<>();
        for (Object[] obj : lista) {
            // Long.valueOf(String) parses the id straight from its string form; the name and CPF
            // each fall back to null.
            Pessoa prof = new Pessoa(Long.valueOf(obj[0].toString()));
            prof.setNome(obj[1] != null ? obj[1].toString() : null);
            prof.setCpf(obj[2] != null ? obj[2].toString() : null);
            profissionais.add(prof);
        }
        return profissionais;
    }

    @Override
    public List<EstabelecimentoPessoa> consultarPorEstabelecimentoPessoaSemEquipe(Long id_estab) throws DAOException {
        // Restricts to the establishment and keeps only links whose equipe.id is null.
        return consultarPorRestricoes(
                Restrictions.eq("estabelecimento.id", id_estab),
                Restrictions.isNull("equipe.id"));
    }

    /**
     * Returns the full link entities of a person, limited to links whose ativo flag is true.
     */
    @Override
    public List<EstabelecimentoPessoa> consultarPorPessoa(Long id_pessoa) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("pessoa.id", id_pessoa),
                Restrictions.eq("ativo", true));
    }

    /**
     * Lists the municipalities of the establishments a person is linked to, with each
     * municipality's state (id, sigla, description), ordered by municipality description.
     */
    public List<Municipio> consultarMunicipioPorPessoa(Long id_pessoa) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // The "mun.uf" alias adds the state join, which the projections at indexes 3 to 5 read
        // from.
        map.put("mun.uf", "uff");
        // No "pessoa" alias is added, because the restriction only reads the id of the pessoa
        // association on the root entity. No distinct projection is used, so a municipality
        // appears once for each link that reaches it.
        List<Object[]> lista = consultarPorRestricoes(0, 0, map,
                getProjectList("mun.id", "mun.descricao", "mun.ibge",
                        "uff.id", "uff.sigla", "uff.descricao"),
                Order.asc("mun.descricao"),
                Restrictions.eq("pessoa.id", id_pessoa));
        // The map has already been consumed by the query, so clearing it afterwards does not
        // change the result.
        map.clear();
        if (lista != null && !lista.isEmpty()) {
            List<Municipio> listaObj = new ArrayList<>();
            for (Object[] obj : lista) {
                Municipio po = new Municipio();
                po.setId(Long.valueOf(obj[0].toString()));
                // Description, IBGE code, sigla and state description are cast directly to String,
                // so those columns are expected to be strings or null.
                po.setDescricao((String) obj[1]);
                po.setIbge((String) obj[2]);
                po.setUf(new UnidadeFederativa(Long.valueOf(obj[3].toString())));
                po.getUf().setSigla((String) obj[4]);
                po.getUf().setDescricao((String) obj[5]);
                listaObj.add(po);
            }
            return listaObj;
        }
        // Returns null when the person has no matching link.
        return null;
    }

    /**
     * Lists the establishments linked to a person, with id, description and CNS, ordered by
     * description. It returns null when none are found.
     */
    public List<Estabelecimento> consultarEstabelecimentoPorPessoa(Long id_pessoa) throws DAOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("pessoa", "pes");
        map.put("estabelecimento", "est");
        // Only the id, description and CNS columns are projected, at indexes 0, 1 and 2.
        List<Object[]> lista = consultarPorRestricoes(0, 0, map,
                getProjectList("est.id", "est.descricao", "est.cns"),
                Order.asc("est.descricao"),
                Restrictions.eq("pessoa.id", id_pessoa));
        // The description is read with toString() and the CNS with a cast, so only the CNS may be
        // null.
        if (lista != null && !lista.isEmpty()) {
            List<Estabelecimento> listaPolo = new ArrayList<>();
            for (Object[] obj : lista) {
                Estabelecimento po = new Estabelecimento();
                po.setId(Long.valueOf(obj[0].toString()));
                po.setDescricao(obj[1].toString());
                po.setCns((String) obj[2]);
                listaPolo.add(po);
            }
            return listaPolo;
        }
        return null;
    }

    /**
     * Delegates with a null establishment id, which drops the establishment filter and returns all
     * of the person's links.
     */
    @Override
    public List<EstabelecimentoPessoa> listarEstabelecimentoPorPessoa(Long id_pessoa) throws DAOException {
        return listarEstabelecimentoPorPessoa(id_pessoa, null);
    }

    /**
     * Returns the person's links, ordered by link id, each holding only the link id and its
     * establishment's id and description. When idEstabelecimento is given, the result is narrowed
     * to that one establishment.
     */
    @Override
    public List<EstabelecimentoPessoa> listarEstabelecimentoPorPessoa(Long id_pessoa,
            Long idEstabelecimento) throws DAOException {
        List<EstabelecimentoPessoa> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("id", "est.id", "est.descricao"),
                map,
                Restrictions.eq("pessoa.id", id_pessoa),
                idEstabelecimento != null ? Restrictions.eq("estabelecimento.id", idEstabelecimento) : null);
        // The result is taken before the alias map is cleared and the session closed.
        List<Object[]> result = crit.list();
        map.clear();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                EstabelecimentoPessoa estab = new EstabelecimentoPessoa(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setEstabelecimento(new Estabelecimento(Long.valueOf(Long.parseLong(objects[1].toString()))));
                estab.getEstabelecimento().setDescricao(objects[2].toString());
                saida.add(estab);
            }
        }
        return saida;
    }

    /**
     * Lists the active establishments linked to a person, ordered by link id. Each one is filled
     * with its CNPJ, sigla, CNS, address id, bairro, number and municipality.
     */
    @Override
    public List<Estabelecimento> listarEstabelecimentoIdPessoa(Long id_pessoa) throws DAOException {
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // Eleven columns are projected. The mapping below reads indexes 0 to 10 in this order, so
        // adding or moving a column means shifting every index after it.
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("est.id", "est.descricao", "est.cnpj", "est.sigla", "est.cns",
                        "end.id", "end.bairro", "end.numero",
                        "mun.id", "mun.descricao", "mun.ibge"),
                map,
                Restrictions.eq("pessoa.id", id_pessoa),
                Restrictions.eq("est.ativo", true));
        List<Object[]> result = crit.list();
        map.clear();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(objects[1].toString());
                if (objects[2] != null) {
                    estab.setCnpj(objects[2].toString());
                }
                if (objects[3] != null) {
                    estab.setSigla(objects[3].toString());
                }
                if (objects[4] != null) {
                    estab.setCns(objects[4].toString());
                }
                // The address and municipality ids and the municipality description are parsed
                // without null checks.
                estab.setEndereco(new Endereco(Long.valueOf(Long.parseLong(objects[5].toString()))));
                // A null bairro, number or IBGE code is stored as an empty string. A null CNPJ,
                // sigla or CNS is instead left unset.
                estab.getEndereco().setBairro(objects[6] != null ? objects[6].toString() : "");
                estab.getEndereco().setNumero(objects[7] != null ? objects[7].toString() : "");
                estab.getEndereco().setMunicipio(new Municipio(Long.valueOf(Long.parseLong(objects[8].toString()))));
                estab.getEndereco().getMunicipio().setDescricao(objects[9].toString());
                estab.getEndereco().getMunicipio().setIbge(objects[10] != null ? objects[10].toString() : "");
                saida.add(estab);
            }
        }
        return saida;
    }

    /**
     * Same eleven-column projection and mapping as listarEstabelecimentoIdPessoa, but filtered
     * only by municipality. There is no person or ativo filter, so an establishment appears once
     * per matching link.
     */
    public List<Estabelecimento> listarTodosEstabelecimentosIdMunic(Long id_municipio) throws DAOException {
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // The ordering is by link id, and the joins run through the link's establishment to its
        // address and municipality.
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("est.id", "est.descricao", "est.cnpj", "est.sigla", "est.cns",
                        "end.id", "end.bairro", "end.numero",
                        "mun.id", "mun.descricao", "mun.ibge"),
                map,
                Restrictions.eq("mun.id", id_municipio));
        List<Object[]> result = crit.list();
        map.clear();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(objects[1].toString());
                if (objects[2] != null) {
                    estab.setCnpj(objects[2].toString());
                }
                if (objects[3] != null) {
                    estab.setSigla(objects[3].toString());
                }
                if (objects[4] != null) {
                    estab.setCns(objects[4].toString());
                }
                estab.setEndereco(new Endereco(Long.valueOf(Long.parseLong(objects[5].toString()))));
                estab.getEndereco().setBairro(objects[6] != null ? objects[6].toString() : "");
                estab.getEndereco().setNumero(objects[7] != null ? objects[7].toString() : "");
                estab.getEndereco().setMunicipio(new Municipio(Long.valueOf(Long.parseLong(objects[8].toString()))));
                estab.getEndereco().getMunicipio().setDescricao(objects[9].toString());
                estab.getEndereco().getMunicipio().setIbge(objects[10] != null ? objects[10].toString() : "");
                saida.add(estab);
            }
        }
        return saida;
    }

    /**
     * Combines the person filter, the municipality filter and the est.ativo flag. The rows map to
     * Estabelecimento exactly as in the two methods above.
     */
    public List<Estabelecimento> listarEstabelecimentosIdPessoaIdMunic(Long id_pessoa, Long id_municipio) throws DAOException {
        List<Estabelecimento> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // All three restrictions must hold together, for example person 9, municipality 3 and an
        // active establishment.
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("est.id", "est.descricao", "est.cnpj", "est.sigla", "est.cns",
                        "end.id", "end.bairro", "end.numero",
                        "mun.id", "mun.descricao", "mun.ibge"),
                map,
                Restrictions.eq("pessoa.id", id_pessoa),
                Restrictions.eq("mun.id", id_municipio),
                Restrictions.eq("est.ativo", true));
        List<Object[]> result = crit.list();
        map.clear();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                Estabelecimento estab = new Estabelecimento(Long.valueOf(Long.parseLong(objects[0].toString())));
                estab.setDescricao(objects[1].toString());
                if (objects[2] != null) {
                    estab.setCnpj(objects[2].toString());
                }
                if (objects[3] != null) {
                    estab.setSigla(objects[3].toString());
                }
                if (objects[4] != null) {
                    estab.setCns(objects[4].toString());
                }
                estab.setEndereco(new Endereco(Long.valueOf(Long.parseLong(objects[5].toString()))));
                estab.getEndereco().setBairro(objects[6] != null ? objects[6].toString() : "");
                estab.getEndereco().setNumero(objects[7] != null ? objects[7].toString() : "");
                estab.getEndereco().setMunicipio(new Municipio(Long.valueOf(Long.parseLong(objects[8].toString()))));
                estab.getEndereco().getMunicipio().setDescricao(objects[9].toString());
                estab.getEndereco().getMunicipio().setIbge(objects[10] != null ? objects[10].toString() : "");
                saida.add(estab);
            }
        }
        return saida;
    }

    /**
     * Lists the municipalities of the establishments a person is linked to, with id, description
     * and IBGE code, ordered by link id. It returns null when there are none.
     */
    public List<Municipio> listarMunicipiosIdPessoa(Long id_pessoa) throws DAOException {
        List<Municipio> saida = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("estabelecimento", "est");
        map.put("est.endereco", "end");
        map.put("end.municipio", "mun");
        // No distinct projection is used, so a person with two links to establishments in the same
        // municipality gets that municipality twice.
        Criteria crit = getCriteria(0, 0, Order.asc("id"),
                getProjectList("mun.id", "mun.descricao", "mun.ibge"),
                map,
                Restrictions.eq("pessoa.id", id_pessoa));
        List<Object[]> result = crit.list();
        map.clear();
        closeSession();
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList<>();
            for (Object[] objects : result) {
                Municipio muni = new Municipio(Long.valueOf(Long.parseLong(objects[0].toString())));
                muni.setDescricao(objects[1].toString());
                // The IBGE code is set only when it is present, and is otherwise left at whatever
                // Municipio starts with.
                if (objects[2] != null) {
                    muni.setIbge(objects[2].toString());
                }
                saida.add(muni);
            }
        }
        return saida;
    }

    @Override
    public List<Profissional> consultarMedicoPorEstabelecimento(Long idEstab) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Profissional> consultarMedicoPorMunicipio(Long idMuni) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
