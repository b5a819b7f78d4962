/*
 * Reads and writes Profissional records through the generic DaoBase helpers, using criteria
 * queries for lookups, counts and projections and direct session work for the ID lookup and the
 * save. The listing method consultar(Profissional, Long, ...) and the first consultarQuant
 * overload share one set of filters: establishment membership, a partial name match and function 7
 * or described as "médico". Because they match, the count fits the pages. Both establishment-aware
 * methods first ask the EstabelecimentoPessoaDAO for the professional IDs tied to an
 * establishment. Projection methods rebuild thin Profissional objects from Object[] rows by column
 * position.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ProfissionalDAOImpl extends DaoBase<Profissional> implements ProfissionalDAO {

    /**
     * Used only to turn an establishment ID into the list of professional idSync values that the
     * establishment filters use.
     */
    EstabelecimentoPessoaDAO estabPessDao = new EstabelecimentoPessoaDAOImpl();

    public ProfissionalDAOImpl() {
        super(Profissional.class);
    }

    @Override
    public Profissional consultarPorIdServidor(Long id) throws DAOException {
        try {
            // The session is opened per call and closed in finally, so the returned entity is no
            // longer attached to an open session.
            session = getSession();
            Query query = session.createQuery("select obj from Profissional obj where id =:id");
            query.setLong("id", id);
            // uniqueResult gives null when no row matches, and any Hibernate failure is rewrapped
            // as DAOException with the cause kept.
            return (Profissional) query.uniqueResult();
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }
    
    
    @Override
    public List<Profissional> consultarPorNome(String nome) throws Exception {

        // ilike with no MatchMode compares the whole value ignoring case, so partial matches need
        // the caller to supply SQL wildcards.
        return consultarPorRestricoes(
                Restrictions.ilike("nome", nome));
    }
    
    public List<Profissional> consultarPorNome(List<Long> lista) throws Exception {

        // Selects every professional whose id is not in the given list.
        return consultarPorRestricoes(
                Restrictions.not(                
                        Restrictions.in("id", lista)));
    }
    

    @Override
    public Profissional consultar(String nome, char sexo) throws Exception {

        // Both restrictions must hold: the name matches ignoring case and the sex character is
        // equal.
        return consultarUnicoPorRestricoes(
                Restrictions.ilike("nome", nome),
                Restrictions.eq("sexo", sexo));
    }

    @Override
    public Profissional consultarPorCpf(String cpf) throws Exception {

        return consultarUnicoPorRestricoes(
                Restrictions.eq("cpf", cpf));
    }

    @Override
    public List<Profissional> consultarTodorPorProjecao() throws Exception {
        List<Profissional> saida = null;
        // Column order fixes the indexes read below: 0 idSync, 1 nome, 2 id, 3 ativo, with rows
        // sorted by idSync.
        List<Object[]> result = consultarPorRestricoes(0, 0, null, getProjectList("idSync", "nome", "id", "ativo"), Order.asc("idSync"), (Criterion[]) null);

        // Returns null, not an empty list, when nothing is found.
        if (result != null && !result.isEmpty()) {
            saida = new ArrayList();
            for (Object[] objects : result) {
                // The object is built from idSync, and the database id is then set separately from
                // index 2.
                Profissional obj = new Profissional(Long.parseLong(objects[0].toString()));
                obj.setNome(ConversorUtil.Object2String(objects[1]));
                obj.setId(Long.parseLong(objects[2].toString()));
                obj.setAtivo((Boolean) objects[3]);
                saida.add(obj);
            }
        }
        return saida;
    }

    @Override
    public List<Profissional> consultar(Profissional prof, Long idEstab, Integer min, Integer max, String ordem, Boolean ordemAsc) throws Exception {
        // The establishment's professional IDs are fetched before the null check on idEstab, but
        // they are only used as a filter when idEstab is non-null.
        List idsProf = estabPessDao.consultarTodosIdProfissionalPorIdEstab(idEstab);

        List<Profissional> saida = null;
        // The alias maps the funcao association to "func", so the restrictions and projections can
        // reference func.id, func.idSync and func.descricao.
        HashMap<String, String> map = new HashMap();
        map.put("funcao", "func");

        // ordemAsc is unboxed, so it must not be null. ordem must name a sortable property, for
        // example "nome".
        List<Object[]> result = consultarPorRestricoes(min, max, map, getProjectList("idSync", "nome", "docClasse", "func.idSync", "func.descricao"),
                ordemAsc ? Order.asc(ordem) : Order.desc(ordem),
                (idEstab != null ? Restrictions.in("idSync", idsProf) : null),
                (prof.getNome() != null ? Restrictions.ilike("nome", prof.getNome(), MatchMode.ANYWHERE) : null),
                Restrictions.or(Restrictions.eq("func.id", 7l), Restrictions.ilike("func.descricao", "médico"))
        );

        if (result != null && !result.isEmpty()) {
            saida = new ArrayList();
            // Indexes follow the projection: 0 idSync, 1 nome, 3 func.idSync, 4 func.descricao. A
            // row with a null func.idSync would fail in parseLong.
            for (Object[] objects : result) {
                Profissional obj = new Profissional(Long.parseLong(objects[0].toString()));
                obj.setNome(ConversorUtil.Object2String(objects[1]));
                obj.setFuncao(new Funcao(Long.parseLong(objects[3].toString())));
                obj.getFuncao().setDescricao(ConversorUtil.Object2String(objects[4]));
                saida.add(obj);
            }
        }
        return saida;
    }

    @Override
    public List<Profissional> consultar(int start, int maxResults, Profissional obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Profissional prof, Long idEstab) throws DAOException {

        List idsProf = estabPessDao.consultarTodosIdProfissionalPorIdEstab(idEstab);
        HashMap<String, String> HashListNomes = new HashMap();
        HashListNomes.put("funcao", "func");

        // A description of "SELECIONE", in any case, is cleared on the caller's own Funcao object,
        // so the change is visible after the call.
        if (prof.getFuncao() != null && prof.getFuncao().getDescricao() != null
                && prof.getFuncao().getDescricao().equalsIgnoreCase("SELECIONE")) {
            prof.getFuncao().setDescricao(null);
        }

        // Counts ids under the same establishment, name and function filters as the paged
        // consultar, so the total matches its pages.
        Number nun = (Number) getCriteria(0, 0,
                null,
                getProjectList(Projections.count("id")),
                HashListNomes,                
                (idEstab != null ? Restrictions.in("idSync", idsProf) : null),                
                (prof.getNome() != null ? Restrictions.ilike("nome", prof.getNome(), MatchMode.ANYWHERE) : null),
                Restrictions.or(Restrictions.eq("func.id", 7l), Restrictions.ilike("func.descricao", "médico"))).uniqueResult();
        return nun.longValue();
    }

    @Override
    public Long consultarQuant(Profissional prof) throws DAOException {

        HashMap<String, String> HashListNomes = new HashMap();
        HashListNomes.put("funcao", "func");

        // Clearing the "SELECIONE" placeholder keeps it from becoming a filter. With "selecione"
        // the description turns null and the function restriction below is dropped.
        if (prof.getFuncao() != null && prof.getFuncao().getDescricao() != null
                && prof.getFuncao().getDescricao().equalsIgnoreCase("SELECIONE")) {
            prof.getFuncao().setDescricao(null);
        }

        Number nun = (Number) getCriteria(0, 0,
                null,
                getProjectList(Projections.count("idSync")),
                HashListNomes,
                (prof.getNome() != null ? Restrictions.ilike("nome", prof.getNome(), MatchMode.ANYWHERE) : null),
                (prof.getFuncao() != null && prof.getFuncao().getDescricao() != null ? Restrictions.ilike("func.descricao", prof.getFuncao().getDescricao()) : null)).uniqueResult();
        // Without an establishment filter, this counts every professional who matches the optional
        // name and optional function description.
        return nun.longValue();
    }

    @Override
    public Long consultarQuantValidar(Profissional obj) throws DAOException {
        // Counts professionals that share the given docClasse. A result above zero means the value
        // is already recorded.
        return consultarQuantPorRestricoes(Restrictions.eq("docClasse", obj.getDocClasse())).longValue();
    }

    @Override
    public Profissional salvarProfissional(Profissional profissional) throws Exception {
        session = getSession();
        transaction = null;

        try {
            transaction = session.beginTransaction();

            // The user is saved first, and only when it has a non-empty name. Otherwise the link
            // is removed, so a user with name "" is neither saved nor linked.
            if (profissional.getUsuario() != null && profissional.getUsuario().getNome() != null && !profissional.getUsuario().getNome().isEmpty()) {
                session.saveOrUpdate(profissional.getUsuario());
            } else {
                profissional.setUsuario(null);
            }
            // The identity association is always cleared before saving, so this method never
            // persists it.
            profissional.setIdentidade(null);
            session.saveOrUpdate(profissional);
            transaction.commit();
        } catch (Exception ex) {
            // On failure the transaction is rolled back and the original exception is rethrown
            // unchanged.
            if (transaction != null) {
                transaction.rollback();
            }
            throw ex;
        } finally {
            closeSession();
        }
        return profissional;
    }

    @Override
    public Profissional login(String usuario, String senha) throws Exception {
        // The alias joins usuario as "usu", so the login can test the user's name and password
        // fields.
        HashMap<String, String> HashListNomes = new HashMap();
        HashListNomes.put("usuario", "usu");

        // the password is compared exactly, so LIKE wildcards in it match nothing else
        return (Profissional) getCriteria(0, 1,
                null,
                null,
                HashListNomes,
                Restrictions.or(
                        Restrictions.eq("usu.nome", usuario).ignoreCase(),
                        Restrictions.eq("email", usuario).ignoreCase()),
                Restrictions.eq("usu.senha", senha)).uniqueResult();
    }
}
