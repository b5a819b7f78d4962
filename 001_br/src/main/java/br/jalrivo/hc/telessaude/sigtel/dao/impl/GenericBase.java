/*
 * Generic data-access base for one entity type T, driven by the entity class passed to the
 * constructor. Saving goes through the Spring Data repository. Every other operation works on the
 * Hibernate Session unwrapped from the injected EntityManager, using HQL built from the class
 * name, native SQL, or Criteria. All Criteria lookups pass through the getCriteria overloads,
 * which apply aliases, projections, orderings, the non-null restrictions and paging in one place.
 * Hibernate failures are mostly rethrown as DAOException, and closeSession is called in finally
 * blocks although the EntityManager owns the session.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.BaseRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.ObjetoDescricao;
import br.jalrivo.hc.telessaude.sigtel.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.exception.ViolacaoChaveException;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Table;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.transaction.annotation.Transactional;

/**
 * Subclasses must supply consultar and consultarQuant and pass their entity class and repository
 * to the constructor; the field c is read by every HQL builder, Criteria builder and by
 * getTableAnnotation.
 */
public abstract class GenericBase<T extends PojoBase> implements GenericDao<T>, Serializable {

    /**
     * Classe utilizada pelo DAO
     */
    protected Class c;

    /**
     * JPA Repository
     */
    private JpaRepository<T, Long> jpaRepository;

    /**
     * Base Repository
     */
    private BaseRepository<T> baseRepository;

    /**
     * EntityManager
     */
    @PersistenceContext(unitName = "sigtelEntityManagerFactory")
    public EntityManager em;

    /**
     * Propaga a classe utilizada pelo DAO
     *
     * @param c
     */
    public GenericBase(Class c, BaseRepository<T> jpaRepository) {
        // c must be the mapped entity class, because its fully qualified name is placed directly
        // after "update" or "delete from" in the generated HQL.
        this.c = c;
        this.jpaRepository = jpaRepository;
        // The same repository object fills both fields; the assignment compiles only because
        // BaseRepository<T> is a JpaRepository<T, Long>, so saves and atualizarCampoId reach one
        // instance.
        this.baseRepository = jpaRepository;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#salvar (java.lang.Object)
     */
    @Override
    public T salvar(T object) throws DAOException {
        // Callers should keep the returned instance, since a Spring Data save may return a
        // different managed object than the one passed in.
        return jpaRepository.save(object);
    }

    /**
     * Executa qualquer SQL
     *
     * @param sql
     * @return
     */
    public Integer executarSql(String sql) {
        // Despite the name, the text is parsed as HQL by createQuery, not as native SQL. No
        // exception is wrapped here, so excluir can catch constraint violations raised by the
        // delete.
        Session session = getSession();
        Query query = session.createQuery(sql);
        return query.executeUpdate();
    }

    /**
     *
     * @param valor
     * @param id
     * @throws DAOException
     */
    @Override
    @Transactional
    public void atualizarCampoId(Long valor, Long id) throws DAOException {
        // Delegates to the repository's own update method; which column it changes is defined
        // there.
        baseRepository.atualizarCampoId(valor, id);
    }

    /**
     * Atualiza um campo em específico pelo id do registro.
     *
     * @param campo
     * @param valor
     * @return
     * @throws DAOException
     */
    @Override
    @Transactional
    @Modifying
    public Integer atualizarCampo(String campo, Object valor, Long id) throws DAOException {

        try {
            Session session = getSession();
            // Example: for c = a.b.Paciente and campo "nome" the text becomes "update a.b.Paciente
            // obj set obj.nome = :valor where obj.id =:id ". Only valor and id are bound; campo is
            // inserted as text.
            StringBuilder builder = new StringBuilder();
            builder.append("update ");
            builder.append(this.c.getName());
            builder.append(" obj set obj.");
            builder.append(campo);
            builder.append(" = ");
            builder.append(":valor");
            builder.append(" where obj.id =:id ");
            Query query = session.createQuery(builder.toString());
            query.setParameter("id", id);
            query.setParameter("valor", valor);

            // Returns the number of rows updated; 0 when no row has that id.
            return query.executeUpdate();

        } catch (Exception ex) {
            // Any exception, not only HibernateException, is converted to DAOException here.
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Atualiza todas as ocorrencias especificas no campo.
     *
     * @param nomeClasse
     * @param campo
     * @param valorAtual
     * @param valorNovo
     * @throws DAOException
     */
    @Override
    @Transactional
    public void atualizarCampos(String nomeClasse, String campo, String valorAtual,
                                   String valorNovo) throws DAOException {
        try {
            Session session = getSession();
            StringBuilder builder = new StringBuilder();
            // Uses the class name given by the caller rather than c, so it can update any entity.
            // Example: ("Exame", "status", "A", "B") builds "update Exame set status = :valorNovo
            // where status = :valorAtual", changing every row whose status is "A".
            builder.append("update ").append(nomeClasse).append(" set ");
            builder.append(campo).append(" = ").append(":valorNovo");
            builder.append(" where ").append(campo).append(" = :valorAtual");
            Query query = session.createQuery(builder.toString());
            query.setParameter("valorNovo", valorNovo);
            query.setParameter("valorAtual", valorAtual);

            // The row count from executeUpdate is discarded; callers cannot tell whether any row
            // matched.
            query.executeUpdate();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Método utilizado para executar a query nativa.
     *
     * @param sql
     * @param valores
     * @throws DAOException
     */
    @Override
    @Transactional
    public Integer executarCampoSqlNativo(String sql, Map<String, Object> valores) throws DAOException {
        Integer result = null;
        try {
            org.hibernate.Session session = getSession();
            // createSQLQuery sends the text to the database as native SQL; each map key must match
            // a named parameter written as :key in sql.
            Query query = session.createSQLQuery(sql);
            for (Map.Entry<String, Object> val : valores.entrySet()) {
                query.setParameter(val.getKey(), val.getValue());
            }

            result = query.executeUpdate();
            // The caller's map is emptied only after a successful update; when executeUpdate
            // throws, the entries stay in place.
            valores.clear();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        return result;
    }

    /**
     * Utilizado para executar uma query HQL e retornar o resultado.
     *
     * @param hql
     * @return
     * @throws DAOException
     */
    @Override
    @Transactional
    @SuppressWarnings("unchecked")
    public List<Object[]> executarQuery(String hql, final Integer maxResults) throws DAOException {
        List<Object[]> result = null;
        try {
            Session session = getSession();
            Query query = session.createQuery(hql);
            // Limits the number of rows returned; each element is one row of the selected columns.
            query.setMaxResults(maxResults);
            result = (List<Object[]>) query.list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * @param hql
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<T> executarQueryHQL(String hql) throws DAOException {
        List<T> result = null;
        try {
            Session session = getSession();
            // The Hibernate query can be held as a javax.persistence.Query because the Hibernate
            // Query type used here is a JPA query.
            javax.persistence.Query query = session.createQuery(hql);
            result = query.getResultList();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * Pesquisar Qtde de Resultados de uma Pesquisa
     *
     * @param hql
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public Long consultarQtdeResultadosAposPesquisaHQL(String hql) throws DAOException {
        try {
            Session session = getSession();
            javax.persistence.Query query = session.createQuery(hql);
            List<Long> result = query.getResultList();
            // Expects a count-style HQL whose first row is a Long; an empty result raises
            // IndexOutOfBoundsException, which is not turned into DAOException.
            return result.get(0);
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }


    /**
     * Executa a query paginando o resultado
     *
     * @param hql
     * @param linhaInicial
     * @param qtdeLinhas
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<T> executarQueryHQLPaginada(String hql, int linhaInicial,
                                            int qtdeLinhas) throws DAOException {
        List<T> result = null;
        try {
            Session session = getSession();
            javax.persistence.Query query = session.createQuery(hql);
            // linhaInicial is a zero-based row offset and qtdeLinhas the page size, e.g. 20 and 10
            // return rows 21 to 30 of the ordered result.
            query.setFirstResult(linhaInicial);
            query.setMaxResults(qtdeLinhas);
            result = query.getResultList();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * @param hql
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public T executarSigleQueryHQL(String hql) throws DAOException {
        T result = null;
        try {
            Session session = getSession();
            javax.persistence.Query query = session.createQuery(hql);
            // getSingleResult requires the query to produce a row; the JPA NoResultException it
            // throws when none matches is caught below.
            result = (T) query.getSingleResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } catch (NoResultException ex) {

            // An empty result is reported as null instead of an exception.
            return null;
        }
        return result;
    }

    @Transactional
    public void updateQuery(String hql) {
        try {
            Session session = getSession();
            javax.persistence.Query query = session.createQuery(hql);
            // Runs an HQL update or delete; the row count is discarded and exceptions propagate
            // unchanged.
            query.executeUpdate();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Utilizado para executar uma query SQL nativa e retornar o resultado.
     *
     * @param sql
     * @return
     * @throws DAOException
     */
    @Override
    @Transactional
    @SuppressWarnings("unchecked")
    public List<Object[]> executarSQLQuery(String sql) throws DAOException {
        List<Object[]> result = null;
        try {
            Session session = getSession();
            Query query = session.createSQLQuery(sql);
            // Native SQL rows come back as Object[] per row; when a single column is selected
            // Hibernate yields the bare values instead of one-element arrays.
            result = (List<Object[]>) query.list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } catch (Exception ex) {
            throw ex;
        } finally {
            closeSession();
        }
        return result;
    }

    /**
     * @param sql
     * @return
     * @throws DAOException
     */
    @Transactional
    public int executarUpdateSQLQuery(String sql) throws DAOException {
        try {
            Session session = getSession();
            Query query = session.createSQLQuery(sql);
            // Returns the number of rows the native statement affected; HibernateException becomes
            // DAOException and other exceptions are rethrown as they are.
            return query.executeUpdate();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } catch (Exception ex) {
            throw ex;
        } finally {
            closeSession();
        }
    }

    /**
     * Atualiza todos os campos especificado no Map
     *
     * @param valores
     * @param id
     * @return
     * @throws DAOException
     */
    @Override
    @Transactional
    public Integer atualizarCampo(Map<String, Object> valores, Long id) throws DAOException {

        Integer result = null;
        try {
            StringBuilder hql = new StringBuilder();
            // Example: keys "nome" and "endereco.cep" build "update X obj set  obj.nome = :nome,
            // obj.endereco.cep = :endereco_cep," before the trailing comma is cut. Dots become
            // underscores so each key is also a valid parameter name.
            hql.append("update ").append(c.getName());
            hql.append(" obj set ");

            // Records the keys in the same order used to write the placeholders, so the binding
            // loop below sets exactly the names written into the text.
            List<String> keys = new ArrayList<String>();

            for (String string : valores.keySet()) {
                keys.add(string);
                hql.append(" obj.").append(string).append(" = :").append(string.replace(".", "_")).append(",");
            }
            // Removes the comma after the last assignment. With an empty map it removes the space
            // after "set" instead, the HQL has no assignments, and parsing fails into
            // DAOException.
            hql.replace(hql.length() - 1, hql.length(), "");
            hql.append(" where obj.id =:id_obj");
            System.out.println(hql.toString());
            Session session = getSession();

            Query query = session.createQuery(hql.toString());

            for (String string : keys) {
                query.setParameter(string.replace(".", "_"), valores.get(string));

            }
            // The id uses its own parameter name id_obj, so a map key "id" (bound as :id) does not
            // collide with it.
            query.setLong("id_obj", id);
            result = query.executeUpdate();
            // Like executarCampoSqlNativo, the caller's map is emptied only after the update
            // succeeds.
            valores.clear();
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        return result;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#excluir (java.lang.Object)
     */
    @Override
    @Transactional
    public boolean excluir(final T object) throws DAOException {
        // Deletes by the entity's id only; the object itself must not be null.
        return excluir(object.getId());
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#excluir(java.lang.Long)
     */
    @Override
    @Transactional
    public boolean excluir(final Long id) throws DAOException, ConstraintViolationException {
        boolean confirmDelete = false;
        try {

            // The id is concatenated into the HQL text and runs through executarSql, which lets
            // the raw persistence exceptions reach the catches below.
            Integer result = this.executarSql("delete from " + this.c.getName() + " obj where obj.id =" + id);

            // True only when at least one row was deleted; an id with no row gives false rather
            // than an exception.
            confirmDelete = result != null && result > 0;

        } catch (org.hibernate.exception.ConstraintViolationException ex) {
            throw new ViolacaoChaveException(ex.getMessage(), ex.getSQLException(), ex.getConstraintName());
        } catch (javax.persistence.PersistenceException ex) {
            // The JPA layer can wrap the Hibernate violation; unwrapping it keeps the constraint
            // name in ViolacaoChaveException so callers can tell a foreign-key refusal from other
            // failures.
            if (ex.getCause() instanceof ConstraintViolationException) {
                ConstraintViolationException cve = (ConstraintViolationException) ex.getCause();
                throw new ViolacaoChaveException(cve.getMessage(), cve.getSQLException(), cve.getConstraintName());
            }
            throw new DAOException(ex.getMessage(), ex);
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }

        return confirmDelete;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarPorId (java.lang.Object)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public T consultarPorId(final Long id) throws DAOException {
        try {
            Session session = getSession();
            // Session.get returns null when no row has the id; a null id fails in toString and is
            // reported as DAOException.
            return (T) session.get(c, Long.parseLong(id.toString()));

        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarTodos()
     */
    @Override
    @Transactional
    public List<T> consultarTodos() throws DAOException {
        // Passing null skips ordering, so rows come back in whatever order the database returns
        // them.
        return consultarTodosOrdenados(null);
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarTodosOrdenados
     * (java.lang.String)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<T> consultarTodosOrdenados(final String campo) throws DAOException {

        try {
            final DetachedCriteria crit = DetachedCriteria.forClass(c);
            // campo is a mapped property name of T and sorts ascending; null leaves the query
            // unordered.
            if (campo != null) {
                crit.addOrder(Order.asc(campo));
            }

            return crit.getExecutableCriteria(getSession()).list();

        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#
     * consultarTodosOrdenadosDesc (java.lang.String)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<T> consultarTodosOrdenadosDesc(final String campo) throws DAOException {

        try {
            final DetachedCriteria crit = DetachedCriteria.forClass(c);
            if (campo != null) {
                // Same as consultarTodosOrdenados but the property sorts descending.
                crit.addOrder(Order.desc(campo));
            }

            return crit.getExecutableCriteria(getSession()).list();

        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultar(int, int,
     * java.lang.Object)
     */
    @Override
    public abstract List<T> consultar(final int start, final int maxResults, T obj)
            throws DAOException;

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarQuant(java. lang.Object)
     */
    @SuppressWarnings("unchecked")
    @Override
    public abstract Long consultarQuant(T obj) throws DAOException;

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarExisteDesc (java.lang.Object)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public boolean consultarExisteDesc(T obj) throws DAOException {
        // T must be an ObjetoDescricao, or the cast fails. Example: obj with id 5 and descricao
        // "X" counts rows with descricao = 'X' and id <> 5, so a record being edited does not
        // match itself. For a new object the second restriction is null and getCriteria skips it.
        return consultarQuantPorRestricoes(Restrictions.eq("descricao", ((ObjetoDescricao) obj).getDescricao()),
                obj.getId() != null ? Restrictions.ne("id", obj.getId()) : null).longValue() > 0;
    }

    /**
     * Consulta por restricoes e retornando a projecao definida no criteria
     *
     * @param start
     * @param maxResults
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<Object[]> consultarPorRestricoes(final int start,
                                                 final int maxResults, Map<String, String> alias,
                                                 final ProjectionList projections,
                                                 final Order order, final Criterion... criterions) throws DAOException {

        try {
            // Goes through the single-Order getCriteria, which wraps order in a one-element array;
            // the alias map is read but not cleared on this path.
            return getCriteria(start, maxResults, order, projections, alias,
                    criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta por restricoes e retornando a projecao definida no criteria
     *
     * @param start
     * @param maxResults
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    public List<Object[]> consultarPorRestricoes(final int start,
                                                 final int maxResults, final Order[] order,
                                                 Map<String, String> alias,
                                                 final ProjectionList projections,
                                                 final Criterion... criterions) throws DAOException {

        try {
            // Passes several orderings straight to the array-based getCriteria; they are applied
            // in array order, so the first is the primary sort key.
            return getCriteria(start, maxResults, projections, alias, order,
                    criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta por restricoes e retornando a projecao definida no criteria
     *
     * @param start
     * @param maxResults
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<Object[]> consultarPorRestricoes(final int start,
                                                 final int maxResults, final ProjectionList projections,
                                                 final Order order, final Criterion... criterions) throws DAOException {
        // null resolves to the Map parameter, selecting the overload above with no aliases.
        return consultarPorRestricoes(start, maxResults, null, projections,
                order, criterions);
    }

    /**
     * Consulta as entidades que atendem as restricoes, paginadas e ordenadas.
     *
     * @param start
     * @param maxResults
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    protected List<T> consultarPorRestricoes(final int start,
                                             final int maxResults, final Order order,
                                             final Criterion... criterions) throws DAOException {
        try {
            // No projection, so the criteria returns whole T entities rather than Object[] rows.
            return getCriteria(start, maxResults, order, null, null,
                    criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta as entidades que atendem as restricoes, usando os alias informados.
     *
     * @param start
     * @param maxResults
     * @param alias
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    protected List<T> consultarPorRestricoes(final int start,
                                             final int maxResults, final Map<String, String> alias,
                                             final Order order, final Criterion... criterions) throws DAOException {
        try {
            // Each alias key is an association path and its value the alias name usable inside the
            // criterions, e.g. "paciente" to "p" allows Restrictions.eq("p.nome", ...).
            return getCriteria(start, maxResults, order, null, alias,
                    criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Retorna o criteria para uso.
     *
     * @param criteriaEspecification
     * @param start
     * @param maxResults
     * @param order
     * @param projecoes
     * @param alias
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    public Criteria getCriteria(Integer criteriaEspecification, final int start,
                                final int maxResults, final Order order,
                                final ProjectionList projecoes, final Map<String, String> alias,
                                final Criterion... criterions) throws DAOException {

        try {
            // The DetachedCriteria is turned into a live Criteria on the current session right
            // away, so the returned object must be listed while that session is still usable.
            final DetachedCriteria crit = DetachedCriteria.forClass(c);
            final org.hibernate.Criteria criteria = crit
                    .getExecutableCriteria(getSession());

            if (alias != null && !alias.isEmpty()) {
                for (String key : alias.keySet()) {
                    // criteriaEspecification is the Hibernate join type used for every alias; it
                    // is unboxed only when aliases exist, so null is accepted when the map is null
                    // or empty.
                    criteria.createAlias(key, alias.get(key),
                            criteriaEspecification.intValue());
                }
                // This overload empties the caller's alias map after use, unlike the array-based
                // getCriteria.
                alias.clear();
            }

            if (projecoes != null) {
                criteria.setProjection(projecoes);
            }
            if (order != null) {
                criteria.addOrder(order);
            }
            // Null entries in criterions are skipped, which lets callers pass optional
            // restrictions as null, as consultarExisteDesc does.
            if (criterions != null) {
                for (final Criterion cri : criterions) {
                    if (cri != null) {
                        criteria.add(cri);
                    }
                }
            }

            // start 0 or less leaves the first row unset; maxResults 0 means no row limit.
            if (start > 0) {
                criteria.setFirstResult(start);
            }
            if (maxResults != 0) {
                criteria.setMaxResults(maxResults);
            }
            return criteria;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Retorna o criteria para uso.
     *
     * @param start
     * @param maxResults
     * @param order
     * @param projecoes
     * @param alias
     * @param criterions
     * @return
     * @throws DAOException
     */
    @Transactional
    public Criteria getCriteria(final int start, final int maxResults,
                                final Order order, final ProjectionList projecoes, final Map<String, String> alias,
                                final Criterion... criterions) throws DAOException {
        // A null order becomes {null}, which the loop in the array-based version skips, so no
        // ordering is added.
        return getCriteria(start, maxResults, projecoes, alias,
                new Order[]{order}, criterions);
    }

    /**
     * Retorna o criteria para uso.
     *
     * @param start
     * @param maxResults
     * @param projecoes
     * @param alias
     * @param order
     * @param criterions
     * @return
     * @throws DAOException
     */
    @Transactional
    public Criteria getCriteria(final int start, final int maxResults,
                                final ProjectionList projecoes, final Map<String, String> alias,
                                final Order[] order, final Criterion... criterions) throws DAOException {

        try {
            final DetachedCriteria crit = DetachedCriteria.forClass(c);
            final org.hibernate.Criteria criteria = crit
                    .getExecutableCriteria(getSession());

            if (alias != null && !alias.isEmpty()) {
                for (String key : alias.keySet()) {
                    // Without a join type, createAlias uses Hibernate's default inner join, so
                    // rows without the associated entity are excluded.
                    criteria.createAlias(key, alias.get(key));
                }
            }

            if (projecoes != null) {
                criteria.setProjection(projecoes);
            }
            if (order != null) {
                // Orderings are added in array order and null entries are skipped.
                for (Order ord : order) {
                    if (ord != null) {
                        criteria.addOrder(ord);
                    }
                }
            }
            if (criterions != null) {
                for (final Criterion cri : criterions) {
                    if (cri != null) {
                        criteria.add(cri);
                    }
                }
            }

            // Same paging rule as the join-type overload: offset only when positive, limit only
            // when non-zero.
            if (start > 0) {
                criteria.setFirstResult(start);
            }
            if (maxResults != 0) {
                criteria.setMaxResults(maxResults);
            }
            return criteria;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Consulta todas as entidades que atendem as restricoes.
     *
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    protected List<T> consultarPorRestricoes(
            final Criterion... criterions) throws DAOException {
        try {
            // The (Order) cast is needed because a bare null would match both the Order and
            // Order[] overloads of getCriteria and not compile.
            return getCriteria(0, 0, (Order) null, null, null, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta a unica entidade que atende as restricoes.
     *
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    protected T consultarUnicoPorRestricoes(
            final Criterion... criterions) throws DAOException {
        try {
            // With the limit of one, several matches return the first row of an unordered result
            // instead of a non-unique error; no match returns null.
            return (T) getCriteria(0, 1, (Order) null, null, null, criterions)
                    .uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Conta os registros que atendem as restricoes, usando os alias informados.
     *
     * @param alias
     * @param criterions
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    protected Number consultarQuantPorRestricoes(final HashMap<String, String> alias,
                                                 final Criterion... criterions) throws DAOException {

        try {
            // The null third argument resolves to the single-Order getCriteria, because a
            // ProjectionList cannot fill the Map parameter of the array version; the projection
            // counts ids of the matching rows.
            return (Number) getCriteria(0, 0, null,
                    getProjectList(Projections.count("id")), alias, criterions)
                    .uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Conta os registros que atendem as restricoes; retorna 0 quando nao ha resultado.
     *
     * @param criterions
     * @return
     * @throws DAOException
     */
    @Transactional
    protected Number consultarQuantPorRestricoes(
            final Criterion... criterions) throws DAOException {
        // null resolves to the HashMap overload, so the count runs with no aliases.
        final Number result = consultarQuantPorRestricoes(null, criterions);
        // Guards against a null count by returning 0, so callers can call longValue() directly.
        return result != null ? result : 0;
    }

    /**
     * (non-Javadoc)
     *
     * @see br.jalrivo.hc.telessaude.sigtel.dao.GenericDao#consultarTodosProjecao
     * (java.lang.String, java.lang.String[])
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public List<Object[]> consultarTodosProjecao(String campoOrdem, final String... properties) throws DAOException {

        try {
            // Each row is an Object[] holding the named properties in argument order, sorted
            // ascending by campoOrdem; the (Criterion[]) null cast makes the whole criterions
            // array null, which getCriteria accepts.
            return consultarPorRestricoes(0, 0, getProjectList(properties),
                    Order.asc(campoOrdem), (Criterion[]) null);
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta as propriedades projetadas do registro com o id informado.
     *
     * @param id
     * @param alias
     * @param projecoes
     * @return
     * @throws DAOException
     */
    @SuppressWarnings("unchecked")
    @Transactional
    public Object[] consultarPorIdProjecao(final Long id, Map<String, String> alias, final String... projecoes)
            throws DAOException {

        try {
            // Returns one Object[] with the requested properties of the row whose id matches, or
            // null when none does.
            return (Object[]) getCriteria(0, 0, null, getProjectList(projecoes), alias,
                    Restrictions.eq("id", id)).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Retorna a sessao corrente
     *
     * @return a sessão corrente.
     */
    public Session getSession() {
        // Every query method obtains its session here, so they all share the persistence context
        // of the injected EntityManager and of the current transaction.
        return em.unwrap(Session.class);

    }

    /**
     * Não faz nada; a sessão é gerenciada pelo EntityManager.
     */
    public void closeSession() {

    }

    /**
     * @param projections
     * @return
     */
    protected ProjectionList getProjectList(final Projection... projections) {
        // Projections are added in argument order, which fixes the column positions in each result
        // row.
        final ProjectionList listProj = Projections.projectionList();
        for (final Projection projection : projections) {
            listProj.add(projection);
        }
        return listProj;
    }

    @Override
    public ProjectionList getProjectList(final String... properties) {
        final ProjectionList listProj = Projections.projectionList();
        for (final String projection : properties) {
            // Each property name becomes a plain property projection; e.g. ("id", "nome") yields
            // rows {id, nome}.
            listProj.add(Projections.property(projection));
        }
        return listProj;
    }

    /**
     * Retorna a projection List com projecoes as propriedades mais o proj
     * informado.
     *
     * @param proj
     * @param properties
     * @return
     */
    public ProjectionList getProjectionList(Projection proj,
                                            String... properties) {
        final ProjectionList listProj = Projections.projectionList();
        // proj always takes position 0 of each row, followed by the properties in order; e.g.
        // Projections.count("id") with "nome" yields {count, nome}.
        listProj.add(proj);
        for (final String projection : properties) {
            listProj.add(Projections.property(projection));
        }
        return listProj;
    }

    /**
     * Metodo que valida se uma string não é nula nem vazia
     *
     * @param value
     * @return
     */
    protected boolean isNotNullOrNotEmpty(String value) {
        // Does not trim, so "  " counts as not empty here but fails validarObjeto(String).
        return value != null && !value.isEmpty();
    }

    /**
     * Metodo que valida se um Objeto não é nulo nem o id do registro é nulo
     *
     * @param value
     * @return
     */
    protected boolean isNotNullAndIdNotNull(PojoBase value) {
        // Same test as validarObjeto(PojoBase): null objects and objects without an id give false.
        return value != null && value.getId() != null;
    }

    /**
     * Retorna a anotaçãoo de tabela.
     *
     * @return
     */
    public Table getTableAnnotation() {
        // Scans the class's annotations for JPA @Table and returns null when the entity has none.
        Annotation[] ann = c.getAnnotations();
        Table tb = null;
        for (Annotation ann1 : ann) {
            if (ann1.annotationType().equals(Table.class)) {
                tb = (Table) ann1;
                break;
            }
        }
        return tb;
    }

    /**
     * Retorna true se o objeto não é nulo e o id não é nulo.
     *
     * @param obj
     * @return
     */
    protected boolean validarObjeto(PojoBase obj) {
        return obj != null && obj.getId() != null;
    }

    /**
     * Retorna true se a string não é nula nem vazia (desconsiderando espaços).
     *
     * @param obj
     * @return
     */
    protected boolean validarObjeto(String obj) {
        // Trims before testing, so whitespace-only text such as "  " gives false.
        return obj != null && !obj.trim().isEmpty();
    }

    /**
     * Retorna um vetor de calendar contendo calinicio e calfim
     *
     * @param data
     * @return
     */
    public Calendar[] retornarClendarInicioFimMes(Date data) {

        // A null date returns null instead of an array, so callers must check before indexing.
        if (data == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(data);

        return retornarClendarInicioFimMes(cal);
    }

    /**
     * Retorna um vetor de calendar contendo calinicio e calfim do mês
     *
     * @param calendar
     * @return
     */
    public Calendar[] retornarClendarInicioFimMes(Calendar calendar) {

        // A new Calendar is filled from the argument's time, so the caller's Calendar is never
        // modified; the default time zone and locale apply.
        Calendar calInicio = Calendar.getInstance();
        calInicio.setTime(calendar.getTime());
        calInicio.set(Calendar.HOUR_OF_DAY, 0);
        calInicio.set(Calendar.MINUTE, 0);
        calInicio.set(Calendar.SECOND, 0);
        calInicio.set(Calendar.MILLISECOND, 0);
        // Example: a time on the 17th at 14:30 becomes the 1st of that month at 00:00:00.000.
        calInicio.set(Calendar.DAY_OF_MONTH, 1);

        Calendar calFim = Calendar.getInstance();
        calFim.setTime(calInicio.getTime());
        // The end is the first instant of the next month, an exclusive upper bound; adding a month
        // past December rolls into January of the next year.
        calFim.add(Calendar.MONTH, 1);

        Calendar[] vetor = new Calendar[2];
        vetor[0] = calInicio;
        vetor[1] = calFim;
        return vetor;
    }

    /**
     * Retorna a Calendar de inicio e fim do dia
     *
     * @param calendar
     * @return
     */
    public Calendar[] retornarClendarInicioFimDia(Calendar calendar) {

        // Clears the time of day but keeps the date, giving midnight at the start of that day in
        // the default time zone.
        Calendar calInicio = Calendar.getInstance();
        calInicio.setTime(calendar.getTime());
        calInicio.set(Calendar.HOUR_OF_DAY, 0);
        calInicio.set(Calendar.MINUTE, 0);
        calInicio.set(Calendar.SECOND, 0);
        calInicio.set(Calendar.MILLISECOND, 0);

        Calendar calFim = Calendar.getInstance();
        calFim.setTime(calInicio.getTime());
        // The end is the next midnight, an exclusive upper bound; adding a day on the last day of
        // a month moves into the next month.
        calFim.add(Calendar.DAY_OF_MONTH, 1);

        Calendar[] vetor = new Calendar[2];
        vetor[0] = calInicio;
        vetor[1] = calFim;
        return vetor;
    }
}
