package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils.HibernateUtil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ObjetoDescricao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ViolacaoChaveException;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.sql.JoinType;

/**
 * Base DAO for entities of type T. Each operation stores its session and transaction in these
 * fields, and most close the session when done, so one instance should not run two operations at
 * the same time.
 */
public abstract class DaoBase<T extends PojoBase> implements GenericDao<T>, Serializable {

    protected Session session;
    protected Transaction transaction;
    /**
     * Entity class used by forClass, session.get and, by its fully qualified name, in the HQL
     * update statements.
     */
    protected Class c;

    public DaoBase(Class c) {
        this.c = c;
    }

    /**
     * Método que salva ou atualiza um objeto. Em caso de falha, se o objeto
     * tiver <b>idSync</b>, o seu <b>id</b> é removido.
     *
     * @param object Objeto que será persistido.
     * @return O objeto persistido.
     * @throws DAOException Lança uma exceção de persistência do Hibernate
     */
    @Override
    public T salvar(T object) throws DAOException {
        // True when the object already carries an idSync. Only in that case is its id cleared if
        // saving fails.
        boolean insert = (object.getIdSync() != null?true:false);
        try {

            session = this.getSession();
            transaction = session.beginTransaction();
            // Hibernate's saveOrUpdate chooses between insert and update from the object's
            // identifier state.
            session.saveOrUpdate(object);
            session.isOpen();
            transaction.commit();
            return object;
        } catch (Exception ex) {
            if(insert)
                object.setId(null);
            // Any exception, Hibernate or not, is rolled back and rethrown as DAOException.
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        }finally{
            // The session is closed on every path, so the returned object is detached from it.
            closeSession();
        }
    }

    /**
     * Método que irá atualizar somente um campo do objeto.
     *
     * @param campo Uma String que indica qual campo será acessado.
     * @param valor Um Object que será definido ao campo
     * @param id Identificador do Objeto
     * @return Quantidade de registros atualizados
     * @throws DAOException Lança uma exceção de persistência do Hibernate
     */
    @Override
    public Integer atualizarCampo(String campo, Object valor, Long id) throws DAOException {
        Integer result = null;
        try {

            session = this.getSession();
            transaction = session.beginTransaction();
            // Bulk HQL update that runs in the database and returns the affected row count, 0 when
            // no row has that idSync. campo is written into the query text as a property path;
            // only valor is bound.
            Query query = session.createQuery("update " + c.getName()
                    + " obj set obj." + campo + " = :valor where idSync =:idSync");
            query.setParameter("valor", valor);
            query.setLong("idSync", id);
            result = query.executeUpdate();
            transaction.commit();
            return result;
        } catch (Exception ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

     /**
     * Método que irá atualizar os campos informados do objeto.
     *
     * @param valores Map que Chave Campo e Valor Valor a ser atualizado
     * @param id Identificador do Objeto
     * @return Quantidade de registros atualizados
     * @throws DAOException Lança uma exceção de persistência do Hibernate
     */
    @Override
    public Integer atualizarCampo(Map<String, Object> valores, Long id) throws DAOException {
        Integer result = null;
        try {
            StringBuilder hql = new StringBuilder();
            hql.append("update ").append(c.getName());
            hql.append(" obj set ");
            // Keeps the keys in the order used to build the text, so the second loop binds the
            // same parameter names.
            List<String> keys = new ArrayList<>();
            for (String string : valores.keySet()) {
                keys.add(string);
                // A named parameter is a single identifier, so a dotted path is bound under an
                // underscore name. For example, {"descricao", "endereco.cep"} gives "obj.descricao
                // = :descricao, obj.endereco.cep = :endereco_cep".
                hql.append(" obj.").append(string).append(" = :").append(string.replace(".", "_")).append(",");
            }
            // Drops the trailing comma. With an empty map there is no comma, so the space after
            // "set" is cut instead, the query cannot be parsed, and the call ends in DAOException.
            hql.replace(hql.length() - 1, hql.length(), "");
            hql.append(" where obj.idSync =:id_obj");
            System.out.println(hql.toString());

            session = this.getSession();
            transaction = session.beginTransaction();
            Query query = session.createQuery(hql.toString());
            for (String string : keys) {
                query.setParameter(string.replace(".", "_"), valores.get(string));
            }
            query.setLong("id_obj", id);
            result = query.executeUpdate();
            transaction.commit();
            return result;
        } catch (Exception ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Método que apaga um objeto.
     *
     * @param object Objeto que será removido.
     * @return true se o objeto foi REMOVIDO
     * @throws DAOException Lança uma exceção de persistência do Hibernate
     * @throws ViolacaoChaveException Verifica se o objeto possui vinculado.
     */
    @Override
    public boolean excluir(T object) throws DAOException {
        // Deletes by the object's idSync; the instance passed in is not itself attached to the
        // session.
        return this.excluir(object.getIdSync());
    }

    /**
     * Método que apaga um objeto
     *
     * @param id Identificador do objeto
     * @return true se o objeto foi REMOVIDO
     * @throws DAOException Lança uma exceção de persistência do Hibernate
     * @throws ViolacaoChaveException Verifica se o objeto possui vinculado.
     */
    @Override
    public boolean excluir(Long id) throws DAOException,
            ConstraintViolationException {
        boolean confirmDelete = false;
        try {

            session = this.getSession();
            transaction = session.beginTransaction();
            // Loads the row first so that delete receives an instance attached to this session.
            session.delete(session.get(c, id));
            transaction.commit();
            confirmDelete = true;
        } catch (ConstraintViolationException ex) {
            transaction.rollback();
            throw new ViolacaoChaveException(ex.getMessage(),
                    ex.getSQLException(), ex.getConstraintName());
        } catch (Exception ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        // Every failure throws, so this only ever returns true.
        return confirmDelete;
    }

    /**
     * Método que seleciona um <b>Objeto</b> pelo Identificador
     *
     * @param id Identificador do objeto
     * @return O objeto consultado
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public T consultarPorId(Long id) throws DAOException {
        try {
            session = this.getSession();
            // The session is closed before the caller sees the result, so lazy associations not
            // loaded by then cannot be read afterwards.
            return (T) session.get(c, id);
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }

    }

    /**
     * @inheritDoc
     */
    @Override
    public T consultarPorIdServidor(Long id) throws DAOException {
        // Filters on the property "id", not "idSync". The lookup is capped at one row.
        return this.consultarUnicoPorRestricoes(
                Restrictions.eq("id",id));
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public Number consultarQuantPorIdServidor(Long id) throws DAOException {
        // Counts idSync values among rows whose "id" matches.
        return this.consultarQuantPorRestricoes(
                Restrictions.eq("id",id));
    }

    /**
     * Consultar todos os objetos
     *
     * @return Lista de objetos
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public List<T> consultarTodos() throws DAOException {
        // null means no ORDER BY, so row order is whatever the database returns.
        return this.consultarTodosOrdenados(null);
    }

    /**
     * Consultar todos os objetos ordenados por um campo(String)
     *
     * @param campo Pararametro String utilizado para definição da ordem de
     * seleção
     * @return Lista de objetos
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public List<T> consultarTodosOrdenados(String campo) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            if (campo != null) {
                // Ordering is always ascending on a single property.
                crit.addOrder(Order.asc(campo));
            }
            session = this.getSession();
            return crit.getExecutableCriteria(session).list();
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Método de consulta a partir de um objeto modelo, que retorna uma
     * lista de objetos.
     *
     * @param start Indica o primeiro resultado da consulta (para paginação).
     * @param maxResults Indica a quantidade de resultado da consulta (para
     * paginação).
     * @param obj Objeto que será pesquisado
     * @return Lista de objetos encontrados.
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public abstract List<T> consultar(int start, int maxResults, T obj)
            throws DAOException;

    /**
     * Método que retorna a quantidade de objetos a partir de um objeto modelo.
     *
     * @param obj Objeto utlizado para a consulta.
     * @return Quantidade de objetos encontrado.
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public abstract Long consultarQuant(T obj) throws DAOException;

    /**
     * Método que retorna se o objeto existe pela descricao.
     *
     * @param obj Objeto utlizado para a consulta.
     * @return Se existe outro objeto com a mesma descrição.
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public boolean consultarExisteDesc(T obj) throws DAOException {
        /*
         * Verifica se a descrição já existe em outro objeto
         */
        return this.consultarQuantPorRestricoes(
                Restrictions.eq("descricao", ((ObjetoDescricao)obj).getDescricao()),
                ((obj.getIdSync() != null) ? Restrictions.ne("idSync", obj.getIdSync()) : null)
        ).longValue() > 0;
    }

    /**
     * Método que pode ser utilizado para consultar objetos filtrando projeções
     * e retorna uma lista de objetos.
     *
     * @param start Indica o primeiro resultado da consulta (para paginação).
     * @param maxResults Indica a quantidade de resultado da consulta (para
     * paginação).
     * @param alias Utilizado para consultar outras tabelas, relacionadas
     * @param projections Projeções de campos utilizado
     * @param order Modelo de ordenação da consulta
     * @param criterions Critérios de consulta utilizados
     * @return Um conjunto de projeções pesquisados
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    @Override
    public List<Object[]> consultarPorRestricoes(int start, int maxResults, Map<String, String> alias, ProjectionList projections, Order order, Criterion... criterions)
            throws DAOException {
        try {
            // The session is closed in finally, after the list has been fully read.
            return getCriteria(start, maxResults, order, projections, alias, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public List<Object[]> consultarPorRestricoes(int start, int maxResults, ProjectionList projections, Order order,
            Criterion... criterions) throws DAOException {
       // A null alias map adds no joins.
       return this.consultarPorRestricoes(start, maxResults, null, projections, order, criterions);
    }

    /**
     * Método que pode ser utilizado para consultar objeto ordenados e aplicar
     * <b>Restrictions</b> na consulta e retorna uma lista de objetos.
     *
     * @param start Indica o primeiro resultado da consulta (para paginação).
     * @param maxResults Indica a quantidade de resultado da consulta (para
     * paginação).
     * @param order Ordena a consulta.
     * @param criterions Critérios de consulta utilizados
     * @return Um conjunto de objetos pesquisados
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    protected List<T> consultarPorRestricoes(int start, int maxResults, Order order,
            Criterion... criterions) throws DAOException {
        // Unlike the other query helpers, this overload does not close the session; the caller
        // must call closeSession.
        try {
            return getCriteria(start, maxResults, order, null, null, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Método que pode ser utilizado para consultar objeto ordenados aplicando
     * Criteria para uso de tabelas relacionadas, projecoes e restricoes
     *
     * @param criteriaEspecification Define tipo de junção dos alias
     * @param start Indica o primeiro resultado da consulta (para paginação)
     * @param maxResults Indica a quantidade de resultado da consulta (para
     * paginação)
     * @param order Ordena a consulta
     * @param projecoes Projeções de campos utilizados
     * @param alias Caminhos das associações e seus respectivos alias
     * @param criterions Critérios de consulta utilizados
     * @return Um objeto criteria pesquisado
     * @throws DAOException Lança uma exceção de persistência do hibernate.
     */
    public Criteria getCriteria(JoinType criteriaEspecification, int start, int maxResults, Order order,
            ProjectionList projecoes, Map<String, String> alias,
            Criterion... criterions) throws DAOException {
        // Builds a criteria on the current session and never closes it; whoever runs the criteria
        // must close the session. The join type applies to every alias in the map.
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(this.getSession());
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
            // Null entries are skipped, so a caller can pass an optional restriction as null, as
            // consultarExisteDesc does for an object without idSync.
            if (criterions != null) {
                for (Criterion cri : criterions) {
                    if (cri != null) {
                        criteria.add(cri);
                    }
                }
            }
            // Only a positive start sets an offset; 0 or a negative value starts at the first row.
            if (start > 0) {
                criteria.setFirstResult(start);
            }
            // 0 means no row limit; any other value is passed on unchanged.
            if (maxResults != 0) {
                criteria.setMaxResults(maxResults);
            }
            return criteria;
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        }
    }

    /**
     * Same as the overload above, but createAlias uses Hibernate's default inner join, so rows
     * lacking an aliased association are excluded.
     */
    public Criteria getCriteria(int start, int maxResults, Order order,
            ProjectionList projecoes, Map<String, String> alias,
            Criterion... criterions) throws DAOException {
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            session = this.getSession();
            Criteria criteria = crit.getExecutableCriteria(session);
            if (alias != null && !alias.isEmpty()) {
                for (String key : alias.keySet()) {
                    criteria.createAlias(key, alias.get(key));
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
     * Consulta os objetos que atendem às restrições informadas.
     *
     * @param criterions Restrições de consulta
     * @return Um conjunto de objetos pesquisados
     * @throws DAOException Lança uma exceção de persistência do hibernate
     */
    protected List<T> consultarPorRestricoes(Criterion... criterions)
            throws DAOException{
        try {
            // Offset 0 and limit 0 select every matching row, unordered.
            return getCriteria(0, 0, null, null, null, criterions).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public List<T> consultarNaoSincronizados() throws DAOException {
         try {
             // Returns objects flagged with sincronizar = true.
             return getCriteria(0, 0, null, null, null, Restrictions.eq("sincronizar", true)).list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Consulta um único objeto aplicando <b>Restrictions</b> na consulta.
     *
     * @param criterions Restrições de consulta
     * @return O objeto encontrado ou null
     * @throws DAOException Lança uma exceção de persistência do hibernate
     */
    protected T consultarUnicoPorRestricoes(Criterion... criterions)
            throws DAOException {
        try {
            // The limit of 1 keeps uniqueResult from failing when several rows match. Without an
            // order, which row comes back is unspecified, and the result is null when none match.
            return (T) getCriteria(0, 1, null, null, null, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * Conta os objetos que atendem às <b>Restrictions</b> informadas.
     *
     * @param criterions Restrições de consulta
     * @return Quantidade de objetos encontrados
     * @throws DAOException Lança uma exceção de persistência do hibernate
     */
    protected Number consultarQuantPorRestricoes(Criterion... criterions)
            throws DAOException {
        try {
            // Returns a count of idSync, which is 0 when nothing matches.
            return (Number) getCriteria(0, 0, null, getProjectList(Projections.count("idSync")), null, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    /**
     * The aliases are inner joins, so rows without an aliased association are not counted.
     */
    protected Number consultarQuantPorRestricoes(Map<String, String> alias, Criterion... criterions)
            throws DAOException {
        try {
            return (Number) getCriteria(0, 0, null, getProjectList(Projections.count("idSync")), alias, criterions).uniqueResult();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public List<Object[]> consultarTodosProjecao(String campoOrdem, String... properties) throws DAOException {
        try {
            // The cast makes the varargs receive a null array, which getCriteria accepts as "no
            // restrictions". The called method already closes the session, and closeSession checks
            // isOpen before closing again.
            return consultarPorRestricoes(0, 0, this.getProjectList(properties), Order.asc(campoOrdem), (Criterion[]) null);
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    public Object[] consultarPorIdProjecao(Long id, Map<String, String> alias, String... projecoes) throws DAOException {
        // Returns null when no row has this idSync. The session is left open here.
        return (Object[]) getCriteria(0, 0, null, getProjectList(projecoes), alias, Restrictions.eq("idSync", id)).uniqueResult();
    }

    public Session getSession() {
        return HibernateUtil.currentSession();
    }

    /**
     * Closes only the session stored in the field, and ignores failures while closing. The field
     * is not reset, so repeated calls are harmless because of the isOpen check.
     */
    public void closeSession() {
        if (session != null) {
            if (session.isOpen()) {
                try{
                   session.close();
            }catch(Exception e){
            
            }
        }
     }
    }

    protected ProjectionList getProjectList(Projection... projections) {
        ProjectionList listProj = Projections.projectionList();
        for (Projection projection : projections) {
            listProj.add(projection);
        }
        return listProj;
    }

    /**
     * The order of properties sets the column order of each Object[] row.
     */
    @Override
    public ProjectionList getProjectList(String... properties) {
        ProjectionList listProj = Projections.projectionList();
        for (String projection : properties) {
            listProj.add(Projections.property(projection));
        }
        return listProj;
    }

    /**
     * Whitespace counts as content here, unlike validarString.
     */
    protected boolean isNotNullOrNotEmpty(String value) {
        return (value != null && !value.isEmpty());
    }

    public Table getTableAnnotation() {
        // Returns the entity class's @Table annotation, or null when it has none.
        Annotation[] ann = this.c.getAnnotations();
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
     * Um método genérico para validar um string
     * @param val String a ser validada
     * @return <b>true</b> se a String for válida e <b>false</b> se ela não for informada
     */
    public boolean validarString(String val){
        // A string of only whitespace is treated as not informed.
        return val != null && !val.trim().isEmpty();
    }
     /**
     * Verifica se um objeto foi informado
     * @param obj Objeto a ser validado
     * @return <b>true</b> se o Objeto for um objeto Persistido
     */
    protected boolean validarObjeto(PojoBase obj){
        // An idSync being present is taken as proof that the object is persisted.
        return obj != null && obj.getIdSync() != null;
    }
    
     /**
     * Verifica se uma string foi informada
     * @param obj string
     * @return <b>true</b> se a string não for nula nem vazia
     */
    protected boolean validarObjeto(String obj){
        return obj != null && !obj.trim().isEmpty();
    }
    

}
