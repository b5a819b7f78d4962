/*
 * Generic Hibernate data access for entities that extend PojoWC, bound to the entity class passed
 * to the constructor. Each query or write gets a session from HibernateUtilWC, either directly or
 * through getSession. It does its work and then calls closeSession in a finally block, which
 * closes whatever session the session field holds. Writes open a transaction stored in the
 * transaction field and roll it back on failure; salvar and both excluir overloads then log and
 * return null or false, while atualizarCampo rethrows. The Criteria helpers add only the non-null
 * restrictions given and apply paging only when start is above zero and maxResults is non-zero.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.PojoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import com.logs.CustomLogger;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.List;

import javax.persistence.Table;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;

public abstract class DaoBaseWC<T extends PojoWC> implements GenericDao<T>, Serializable {

    /**
     * Shared by every call on this instance: each write replaces it with a fresh session before
     * use, and closeSession closes what is stored here.
     */
    protected Session session;
    protected Transaction transaction;
    protected Class c;
    /**
     * Static, so one lock is shared by every instance of every subclass.
     */
    private static final Object SALVAR_LOCK = new Object();

    public DaoBaseWC(Class c) {
        this.c = c;
    }

    @Override
    public T salvar(T object) {
        // Holding the lock keeps reading max(id) and saving max+1 together, so two salvar calls
        // never compute the same id at once.
        synchronized (SALVAR_LOCK) {
        try {

            this.session = HibernateUtilWC.currentSession();
            this.transaction = session.beginTransaction();

            // The id comes from the runtime class of the object: if the largest id is 41, the
            // object gets 42; on an empty table max returns null and the next lines make the first
            // id 1.
            Number id = (Number) session.createQuery("select max(id) from " + object.getClass().getName()).uniqueResult();

            if (id == null) {
                id = new Integer(0);
            }

            object.setId(id.intValue() + 1);

            session.save(object);

            // Records the new id in the BaseID row whose classe equals the @Table name of c,
            // inside the same transaction. If c has no @Table, getTableAnnotation returns null,
            // name() throws, and the save is rolled back.
            this.atualizarBaseID(this.session, object.getId(), this.getTableAnnotation().name());

            transaction.commit();

            return object;

        } catch (Exception ex) {

            transaction.rollback();

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            // Failures come back as null, not as an exception, so callers must test the result.
            return null;

        } finally {
            closeSession();
        }
        }
    }

    /**
     * Runs inside the caller's session and transaction and returns the number of BaseID rows
     * updated, 0 when no row has that classe.
     */
    public int atualizarBaseID(Session session, Integer id, String classe) {
        int rowsAffected = session
                .createQuery(String.format("update BaseID set id = %s where classe = '%s'", id.toString(), classe))
                .executeUpdate();
        return rowsAffected;
    }

    @Override
    public boolean excluir(T object) {
        boolean confirmDelete = false;

        try {

            session = HibernateUtilWC.currentSession();
            transaction = session.beginTransaction();

            session.delete(object);

            transaction.commit();
            // Set only after commit succeeds, so true means the delete reached the database.
            confirmDelete = true;

            return confirmDelete;

        } catch (Exception ex) {

            transaction.rollback();

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return false;
        } finally {
            closeSession();
        }

    }

    @Override
    public boolean excluir(Integer id) {
        boolean confirmDelete = false;

        try {

            this.session = HibernateUtilWC.currentSession();
            this.transaction = session.beginTransaction();

            // When no row has this id, get returns null and deleting null fails, so a missing id
            // ends in the catch and returns false.
            session.delete(session.get(this.c, id));

            this.transaction.commit();
            confirmDelete = true;

            return confirmDelete;

        } catch (Exception ex) {

            this.transaction.rollback();

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return false;
        } finally {
            this.closeSession();
        }

    }

    /**
     *
     * @param campo - nome da variavel
     * @param valor - novo valor
     * @param id - chave primaria
     */
    public Integer atualizarCampo(String campo, Object valor, Integer id) throws Exception {
        // Reuses the stored session if it is still open. The property path is spliced into the HQL
        // while the value and id are bound as parameters. For example, campo "nome" and id 5
        // update obj.nome on the row with id 5. The method returns the number of rows changed and
        // rethrows any failure after rollback, wrapped in Exception.
        Integer result = null;
        try {
            this.session = this.getSession();
            this.transaction = session.beginTransaction();

            Query query = this.session.createQuery("update " + this.c.getName() + " obj set obj." + campo + " = :valor where id =:id");
            query.setParameter("valor", valor);
            query.setLong("id", id);

            result = query.executeUpdate();

            this.transaction.commit();

            return result;

        } catch (Exception ex) {
            this.transaction.rollback();
            throw new Exception(ex.getMessage(), ex);
        } finally {
            this.closeSession();
        }

    }

    @Override
    public List<T> consultarTodos() {

        try {

            // Loads every row of c with no restriction; returns null on any error. Subclasses
            // count by taking the size of this list.
            DetachedCriteria crit = DetachedCriteria.forClass(this.c);
            return (List<T>) crit.getExecutableCriteria(HibernateUtilWC.currentSession()).list();

        } catch (Exception ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);
            return null;

        } finally {
            closeSession();
        }
    }

    @Override
    public abstract List<T> consultar(int start, int maxResults, T obj);

    /**
     * Restrictions are ANDed, and null entries are skipped so callers can pass conditional
     * criteria. start 0 reads from the first row and maxResults 0 means no limit; for example,
     * start 20 with maxResults 10 returns rows 21 to 30. Only HibernateException is caught and
     * turned into null.
     */
    protected List<T> consultarPorRestricoes(int start, int maxResults, Order order, Criterion... criterions) {

        try {

            DetachedCriteria crit = DetachedCriteria.forClass(this.c);

            Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());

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

            return (List<T>) criteria.list();

        } catch (HibernateException ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return null;

        } finally {
            closeSession();
        }
    }

    protected T consultarUnicoPorRestricoes(Criterion... criterions) {

        try {

            DetachedCriteria crit = DetachedCriteria.forClass(this.c);

            Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());

            if (criterions != null) {
                for (Criterion cri : criterions) {

                    if (cri != null) {
                        criteria.add(cri);
                    }

                }
            }

            // uniqueResult gives null when nothing matches and throws when several rows match;
            // that throw is a HibernateException, caught below, so null here means none, several
            // or an error.
            return (T) criteria.uniqueResult();

        } catch (HibernateException ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return null;

        } finally {
            closeSession();
        }
    }

    protected Number consultarQuantPorRestricoes(Criterion... criterions) {

        try {

            DetachedCriteria crit = DetachedCriteria.forClass(this.c);

            Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());

            if (criterions != null) {
                for (Criterion cri : criterions) {

                    if (cri != null) {
                        criteria.add(cri);
                    }

                }
            }

            // Replaces the entity rows with a single count of id over the matching rows.
            criteria.setProjection(Projections.count("id"));

            return (Number) criteria.uniqueResult();

        } catch (HibernateException ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return null;

        } finally {
            closeSession();
        }
    }

    /**
     * With projections, each list element is the projected value when there is a single
     * projection, and an Object[] in projection order when there are several. Without projections,
     * the elements are the entities themselves. Paging and null handling match the entity variant
     * above.
     */
    @Override
    public List<Object> consultarPorRestricoes(int start, int maxResults, ProjectionList projections, Order order, Criterion... criterions) {

        try {

            DetachedCriteria crit = DetachedCriteria.forClass(this.c);

            Criteria criteria = crit.getExecutableCriteria(HibernateUtilWC.currentSession());

            if (projections != null) {
                criteria.setProjection(projections);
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

            return criteria.list();

        } catch (HibernateException ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);

            return null;

        } finally {
            closeSession();
        }
    }

    @Override
    public T consultarPorId(Integer id) {

        try {

            this.session = HibernateUtilWC.currentSession();

            // Returns null when no row has this id; the entity is detached once the session closes
            // in finally.
            return (T) session.get(this.c, id);

        } catch (Exception ex) {

            CustomLogger.getLogger(DaoBaseWC.class).
                    error(ex.getMessage(), ex);
            return null;
        } finally {
            closeSession();
        }
    }

    /**
     * Opens a session when none is stored yet or the stored one is closed. Otherwise it returns
     * the stored one.
     */
    public Session getSession() {

        if (this.session == null || !this.session.isOpen()) {
            this.session = HibernateUtilWC.currentSession();
        }

        return this.session;
    }

    /**
     * Leaves the field pointing at the closed session, so getSession later sees it is not open and
     * fetches another.
     */
    public void closeSession() {

        if (this.session != null) {
            this.session.close();
        }

    }

    /**
     * Builds the list in argument order, for example to pass a single property projection to
     * consultarPorRestricoes.
     */
    protected ProjectionList getProjectList(Projection... projections) {
        ProjectionList listProj = Projections.projectionList();

        for (Projection projection : projections) {

            listProj.add(projection);
        }

        return listProj;
    }

    protected boolean isNotNullOrNotEmpty(String value) {
        return (value != null && !value.isEmpty());
    }

    @Override
    public abstract Long consultarQuant(T obj);

    /**
     * Scans c's annotations for javax.persistence.Table and returns null when none is present;
     * salvar relies on its name for the BaseID update.
     */
    public Table getTableAnnotation() {
        Annotation annotations[] = this.c.getAnnotations();
        Table table = null;

        for (Annotation annotation : annotations) {
            if (annotation.annotationType().equals(Table.class)) {
                table = (Table) annotation;
                break;
            }
        }
        return table;
    }
}
