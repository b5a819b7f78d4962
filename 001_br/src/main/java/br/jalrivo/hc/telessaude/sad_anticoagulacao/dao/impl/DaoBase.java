/*
 * Generic Hibernate data access for one entity type, chosen by the class each subclass passes to
 * the constructor and kept in c. Every operation unwraps a Hibernate Session from the injected
 * EntityManager and runs one of these: a save, a delete, an HQL or native SQL statement, or a
 * Criteria query. Failures are rethrown as DAOException, and closeSession runs in a finally block.
 * All Criteria queries go through the getCriteria overloads, which apply aliases, projections,
 * orders, non-null restrictions and paging, treating start 0 and maxResults 0 as no offset and no
 * limit. Subclasses supply consultar and consultarQuant and add entity-specific filters on top of
 * the protected query helpers.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;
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
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementação genérica. Quando criar uma nova DAO, getClasse retornará T
 *
 * @param <T>
 */
@Transactional
@Repository
public abstract class DaoBase<T extends PojoBase> implements GenericDao<T>, Serializable {

    /**
     * Entity class that roots every Criteria, names the entity in the HQL update statements and is
     * the target of reflection in consultarExisteDesc and getTableAnnotation; it is a raw Class,
     * so query results are cast to T unchecked.
     */
    protected Class c;
 
    /**
     * Injected by the container and unwrapped by getSession, so every operation works in the
     * persistence context of the current transaction.
     */
    @PersistenceContext
    public EntityManager em;

    public DaoBase(Class c) {
        this.c = c;
    }
    
    /**
     * Exposes the Hibernate Session behind the EntityManager so Session APIs (saveOrUpdate,
     * Criteria, HQL) act on the same persistence context as JPA calls.
     */
    public Session getSession(){
        return em.unwrap(Session.class);
    }

    /**
     * Inserts a transient object or reattaches and updates one that already has an identifier,
     * returning the same instance that was passed in; any exception, checked or not, becomes
     * DAOException with the original as cause.
     */
    @Transactional
    @Override
    public T salvar(final T object) throws DAOException {
        try {
            Session session = getSession();
            session.saveOrUpdate(object);
            return object;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Always schedules an insert through Session.save, which assigns the generated identifier to
     * the object; unlike salvar it never updates an existing row.
     */
    @Transactional
    @Override
    public T save(final T object) throws DAOException {
        try {
            Session session = getSession();
            session.save(object);
            return object;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Bulk HQL update of one property by id, returning the number of rows changed. The entity is
     * named by its simple class name and campo is inserted as text, so it must be a valid property
     * path; only valor and id are bound. For Escolaridade and campo 'ativo' the statement reads
     * 'update Escolaridade obj set obj.ativo = :valor where id =:id'. Bulk updates go straight to
     * the database, so entities already loaded in the session keep their old values.
     */
    @Modifying
    @Transactional
    @Override
    public Integer atualizarCampo(String campo, Object valor, UUID id) throws DAOException {
        Integer result = null;
        try {

            Session session = getSession();
            Query query = session.createQuery(
                    "update " + c.getSimpleName() + " obj set obj." + campo + " = :valor where id =:id");
            query.setParameter("valor", valor);
            query.setParameter("id", id);
            result = query.executeUpdate();
            return result;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Runs a native SQL statement with one setParameter per map entry and returns the affected row
     * count. valores must not be null, and each key must match a named parameter in sql. Only
     * HibernateException is wrapped; other runtime exceptions propagate as they are.
     */
    @Transactional
    @Override
    public Integer executarCampoSqlNativo(String sql, Map<String, Object> valores) throws DAOException {
        Integer result = null;
        try {

            Session session = getSession();
            Query query = session.createSQLQuery(sql);
            for (Map.Entry<String, Object> val : valores.entrySet()) {
                query.setParameter(val.getKey(), val.getValue());
            }
            result = query.executeUpdate();
            return result;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Runs an HQL query capped at maxResults rows and returns them as an unchecked List<Object[]>.
     * HibernateException becomes DAOException, while other exceptions, necessarily unchecked here,
     * are rethrown unchanged.
     */
    @Transactional
    @Override
    public List<Object[]> executarQuery(String hql, Integer maxResults) throws DAOException {
        List<Object[]> result = null;
        try {
            Session session = getSession();
            Query query = session.createQuery(hql);
            query.setMaxResults(maxResults);
            result = query.list();
            return result;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } catch (Exception ex) {
            throw ex;
        } finally {
            closeSession();
        }
    }

    /**
     * Builds one HQL update that sets every entry of valores on the row with the given id, naming
     * the entity by its full class name. Parameter names replace dots with underscores because a
     * named parameter cannot contain a dot. For example, keys 'ativo' and 'endereco.cep' produce
     * 'set  obj.ativo = :ativo, obj.endereco.cep = :endereco_cep where obj.id =:id_obj'.
     */
    @Transactional
    @Override
    public Integer atualizarCampo(Map<String, Object> valores, UUID id) throws DAOException {
        Integer result = null;
        try {

            StringBuilder hql = new StringBuilder();
            hql.append("update ").append(c.getName());
            hql.append(" obj set ");
            // Records the keys so the binding loop below uses exactly the names written into the
            // statement.
            List<String> keys = new ArrayList<>();
            for (String chave : valores.keySet()) {
                keys.add(chave);
                hql.append(" obj.").append(chave).append(" = :").
                        append(chave.replace(".", "_")).append(",");
            }
            // Removes the comma left after the last assignment.
            hql.replace(hql.length() - 1, hql.length(), "");
            hql.append(" where obj.id =:id_obj");
            System.out.println(hql.toString());

            Session session = getSession();
            Query query = session.createQuery(hql.toString());

            for (String chave : keys) {
                query.setParameter(chave.replace(".", "_"), valores.get(chave));
            }

            query.setParameter("id_obj", id);
            result = query.executeUpdate();
            return result;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Deletes by the object's id, so only the id of the passed instance matters; the row is
     * reloaded in the current session before deletion.
     */
    @Transactional
    @Override
    public boolean excluir(final T object) throws DAOException {
        return excluir(object.getId());
    }

    /**
     * Loads the entity with session.get and deletes it, returning true once the delete is issued.
     * A ConstraintViolationException raised during this call yields false instead of an exception;
     * every other failure becomes DAOException.
     */
    @Transactional
    @Override
    public boolean excluir(final UUID id) throws DAOException, ConstraintViolationException {
        boolean confirmDelete = false;
        try {
            Session session = getSession();
            session.delete(session.get(c, id));
            confirmDelete = true;
            return confirmDelete;
        } catch (ConstraintViolationException e) {
            return confirmDelete;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Single-row lookup through consultarUnicoPorRestricoes with an equality on id; no matching
     * row gives null.
     */
    @Transactional
    @Override
    public T consultarPorId(final UUID id) throws DAOException {
        try {
            return consultarUnicoPorRestricoes(Restrictions.eq("id", id));
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }

    }

    /**
     * Passing null skips ordering, so rows come back in whatever order the database returns.
     */
    @Transactional
    @Override
    public List<T> consultarTodos() throws DAOException {
        return consultarTodosOrdenados(null);
    }

    @Override
    public Class getClasse() {
        return c;
    }

    /**
     * Loads every row of the entity, ascending by campo when it is given; campo must name a
     * property of the entity.
     */
    @Transactional
    @Override
    public List<T> consultarTodosOrdenados(String campo) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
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
     * Same as consultarTodosOrdenados but sorts descending.
     */
    @Transactional
    @Override
    public List<T> consultarTodosOrdenadosDesc(String campo) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            if (campo != null) {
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
     * Este método deve ser implementado na DAO concreta que faz a extensão desta.
     * <br>Exemplo de implementação <br>
     * <code> 
     * 
     * <br>DetachedCriteria crit = DetachedCriteria.forClass(c);
     * <br>crit.add(Restrictions.eq(&quot;cns.numero&quot;, cpf));
     * <br>return crit.getExecutableCriteria(getSession()).list();</code>
     *
     * @param start
     * @param maxResults
     * @param cns tipo T
     * @return {@code} List&lt;T&gt;
     * @throws DAOException DAO exception
     */
    @Override
    public abstract List<T> consultar(final int start, final int maxResults, T cns) throws DAOException;

    /**
     * DoencaHistoriaPregressaDAOImpl, EscalaVillaltaDAOImpl, EscolaridadeDAOImpl,
     * EventoFatorTromboVenosoDAOImpl and EventoHemorragicoCondutaDAOImpl implement both this and
     * consultar by throwing UnsupportedOperationException.
     */
    @Override
    public abstract Long consultarQuant(T cns) throws DAOException;

    /**
     * For the entities with a descricao (the reference tables): whether another row has the same one. False for
     * the others; a subclass may override it.
     */
    @Override
    public boolean consultarExisteDesc(T obj) throws DAOException {
        try {
            // Reads descricao by calling getDescricao reflectively and counts rows with the same
            // value. When obj already has an id its own row is excluded; for a new object the null
            // criterion is skipped by getCriteria. Any count above zero means another row shares
            // the description.
            return consultarQuantPorRestricoes(Restrictions.eq("descricao", c.getMethod("getDescricao").invoke(obj)),
                    obj.getId() != null ? Restrictions.ne("id", obj.getId()) : null).longValue() > 0;
        } catch (NoSuchMethodException ex) {
            return false;
        } catch (ReflectiveOperationException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Projected query with joins. Each alias entry maps an association path to an alias name for
     * createAlias, and the getCriteria overload wraps the single order into an array. Rows come
     * back in the projection's column order.
     */
    @Transactional
    @Override
    public List<Object[]> consultarPorRestricoes(final int start, final int maxResults, Map<String, String> alias, final ProjectionList projections,
                                                 final Order order, final Criterion... criterions) throws DAOException {
        try {
            return getCriteria(start, maxResults, order, projections, alias, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Variant that takes several orders, applied in array order, so the first element is the
     * primary sort key; null elements are skipped.
     */
    @Transactional
    public List<Object[]> consultarPorRestricoes(final int start, final int maxResults,final Order[] order, Map<String, String> alias, final ProjectionList projections,
            final Criterion... criterions) throws DAOException {
        try {
            return getCriteria(start, maxResults,  projections,alias,order, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Delegates with no aliases.
     */
    @Transactional
    @Override
    public List<Object[]> consultarPorRestricoes(final int start, final int maxResults, 
            final ProjectionList projections, final Order order, final Criterion... criterions) throws DAOException {
        return consultarPorRestricoes(start, maxResults, null, projections, order, criterions);
    }

    /**
     * Entity query without projection, so rows are instances of T; start and maxResults follow
     * getCriteria's rule that zero means unset.
     */
    @Transactional
    protected List<T> consultarPorRestricoes(final int start, final int maxResults, final Order order, final Criterion... criterions)
            throws DAOException {
        try {
            return getCriteria(start, maxResults, order, null, null, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Like the Order[] overload below, except that each alias is created with the join type given
     * by criteriaEspecification and only a single order is accepted.
     */
    public Criteria getCriteria(Integer criteriaEspecification,final int start, final int maxResults, final Order order, final ProjectionList projecoes, 
            final Map<String, String> alias, final Criterion... criterions) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(getSession());

            if (alias != null && !alias.isEmpty()) {
                for (String key : alias.keySet()) {
                    criteria.createAlias(key, alias.get(key), criteriaEspecification);
                }
            }
            if (projecoes != null) {
                criteria.setProjection(projecoes);
            }

            if (order != null) {
                criteria.addOrder(order);
            }
            if (criterions != null) {
                for (Criterion cri : criterions) {
                    if (cri != null) {
                        criteria.add(cri);
                    }
                }
            }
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
     * Adapts a single order to the Order[] overload; a null order becomes a one-element array
     * holding null, which that overload skips.
     */
    public Criteria getCriteria(final int start, final int maxResults, final Order order, final ProjectionList projecoes, 
            final Map<String, String> alias, final Criterion... criterions) throws DAOException {
        return getCriteria(start, maxResults, projecoes, alias, new Order[]{order}, criterions);
    }

    /**
     * Core Criteria builder used by the query helpers of this class. The Criteria is bound to the
     * current session and returned unexecuted, so callers choose list or uniqueResult.
     */
    public Criteria getCriteria(final int start, final int maxResults, final ProjectionList projecoes,
            final Map<String, String> alias,final Order[] order, final Criterion... criterions) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(getSession());

            // Each entry maps an association path to an alias and is created as Criteria's default
            // inner join; restrictions can then refer to alias.property.
            if (alias != null && !alias.isEmpty()) {
                for (String key : alias.keySet()) {
                    criteria.createAlias(key, alias.get(key));
                }
            }
            if (projecoes != null) {
                criteria.setProjection(projecoes);
            }

            if (order != null) {
                for (Order ord: order){
                    if (ord != null) {
                        criteria.addOrder(ord);
                    }
                }
            }
            // Null restrictions are skipped, which lets callers pass optional filters as null, as
            // consultarExisteDesc does.
            if (criterions != null) {
                for (Criterion cri : criterions) {
                    if (cri != null) {
                        criteria.add(cri);
                    }
                }
            }
            // A start of 0 or below leaves the offset unset, and maxResults 0 means no limit;
            // start 20 with maxResults 10 returns rows 21 to 30.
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
     * Returns all rows matching every non-null restriction, unordered and unpaged.
     */
    @Transactional
    protected List<T> consultarPorRestricoes(final Criterion... criterions) throws DAOException {
        try {
            return getCriteria(0, 0, (Order) null, null, null, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * The limit of one row means at most one row reaches uniqueResult, so several matches yield
     * one of them rather than a NonUniqueResultException, in no defined order; no match yields
     * null.
     */
    @Transactional
    protected T consultarUnicoPorRestricoes(final Criterion... criterions) throws DAOException {
        try {
            return (T) getCriteria(0, 1, (Order) null, null, null, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Counts the ids of matching rows, optionally through joins given in alias, by projecting
     * Projections.count and reading the single value; the concrete Number type is whatever
     * Hibernate returns.
     */
    @Transactional
    protected Number consultarQuantPorRestricoes(HashMap<String, String> alias ,final Criterion... criterions) throws DAOException {
        try {
            return (Number) getCriteria(0, 0,
                    null, getProjectList(Projections.count("id")),alias, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Transactional
    protected Number consultarQuantPorRestricoes(final Criterion... criterions) throws DAOException {
        // The null resolves to the HashMap overload, meaning no aliases.
        return consultarQuantPorRestricoes(null, criterions);
    }

    /**
     * Returns only the listed properties of every row, each row an Object[] in the order of
     * properties, sorted ascending by campoOrdem. The null criterion array is accepted because
     * getCriteria checks for it.
     */
    @Transactional
    @Override
    public List<Object[]> consultarTodosProjecao(String campoOrdem, final String... properties) throws DAOException {
        try {
            return consultarPorRestricoes(0, 0, getProjectList(properties), Order.asc(campoOrdem), (Criterion[]) null);
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Fetches selected properties of one row by id, optionally joining through alias; maxResults 0
     * leaves the query unlimited, and the id equality restricts it to that row.
     */
    @Transactional
    public Object[] consultarPorIdProjecao(final UUID id,Map<String, String> alias, final String... projecoes) throws DAOException {
        try {
            return (Object[]) getCriteria(0, 0,null, getProjectList(projecoes),alias, Restrictions.eq("id", id)).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Ponto de extensão para fechar a sessão; aqui não faz nada, pois a
     * sessão vem do EntityManager gerenciado.
     */
    public void closeSession() {
    }

    /**
     * Wraps arbitrary projections, such as aggregates, into one list in argument order.
     */
    @Transactional
    protected ProjectionList getProjectList(final Projection... projections) {
        ProjectionList listProj = Projections.projectionList();
        for (Projection projection : projections) {
            listProj.add(projection);
        }
        return listProj;
    }

    /**
     * Turns property names into property projections, so query rows hold those values in the same
     * order.
     */
    @Override
    public ProjectionList getProjectList(final String... properties) {
        ProjectionList listProj = Projections.projectionList();
        for (String projection : properties) {
            listProj.add(Projections.property(projection));
        }
        return listProj;
    }

    /**
     * Puts proj first, then the named properties, so a count followed by properties 'a' and 'b'
     * gives rows of the form [count, a, b].
     */
    public ProjectionList getProjectionList(final Projection proj, final String... properties) {
        ProjectionList listProj = Projections.projectionList();
        listProj.add(proj);
        for (String projection : properties) {
            listProj.add(Projections.property(projection));
        }
        return listProj;
    }

    protected boolean isNotNullOrNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    protected boolean isNotNullAndIdNotNull(PojoBase value) {
        return value != null && value.getId() != null;
    }

    public Table getTableAnnotation() {
        Annotation[] ann = c.getAnnotations();
        Table tb = null;
        for (Annotation annotation : ann) {
            if (annotation.annotationType().equals(Table.class)) {
                tb = (Table) annotation;
                break;
            }
        }
        return tb;
    }

    protected boolean validarObjeto(PojoBase obj) {
        return obj != null && obj.getId() != null;
    }

    /**
     * Unlike isNotNullOrNotEmpty, this trims first, so '  ' is rejected here but accepted there.
     */
    protected boolean validarObjeto(String obj) {
        return obj != null && !obj.trim().isEmpty();
    }
    
    /**
     * Returns [first day of the month at 00:00:00, same instant one month later], a half-open
     * range. Input on the 17th at 14:35:20.123 gives the 1st at 00:00:00.000 and the 1st of the
     * next month at 00:00:00.000. The input calendar is not modified, and the results use the
     * default time zone.
     */
    public Calendar[] retornarClendarInicioFimMes(Calendar calendar){
        Calendar calInicio = Calendar.getInstance();
        calInicio.setTime(calendar.getTime());
        calInicio.set(Calendar.HOUR_OF_DAY, 0);
        calInicio.set(Calendar.MINUTE, 0);
        calInicio.set(Calendar.SECOND, 0);
        calInicio.set(Calendar.MILLISECOND, 0);
        calInicio.set(Calendar.DAY_OF_MONTH, 1); 
        Calendar calFim = Calendar.getInstance();
        calFim.setTime(calInicio.getTime());
        // Adding a month to the 1st never needs day clamping, since every month has a 1st; 31
        // January therefore yields 1 January and 1 February.
        calFim.add(Calendar.MONTH, 1);
        Calendar[] vetor = new Calendar[2];
        vetor[0]=calInicio;
        vetor[1]=calFim;
        return vetor;
    }
    
    /**
     * Maps true to 'Sim' and false to 'Não'; a null argument throws NullPointerException when it
     * is unboxed.
     */
    public String retornaStringSimNao(Boolean el){
		String resposta = "";
		if(el){
			resposta = "Sim";
		}else{
			resposta = "Não";
		}
		
		return resposta;
	}

    /**
     * Returns active rows only, so the entity must have a boolean ativo property; campo sets the
     * ascending order.
     */
    @Transactional
    @Override
    public List<T> consultarTodosAtivosOrdenados(String campo) throws DAOException {
        try {
            return consultarPorRestricoes(0, 0, Order.asc(campo), Restrictions.eq("ativo", true));
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

}
