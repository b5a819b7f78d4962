/*
 * Queries and persists Objetivo records through Hibernate Criteria opened on HibernateUtil's
 * current session. The finders share one filter pattern: case-insensitive substring matches, exact
 * id matches on related entities, date bounds on inicio, and an optional project filter by id or
 * by name through an alias. Results are ordered by descricao, and start and maxResults apply only
 * when positive and non-zero. Writes use the session and transaction fields inherited from
 * DaoBase, so each write method assigns them before use. consultarQuantidade counts under the same
 * filters as the paged consultarPorObjetivoProjeto.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ObjetivoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils.HibernateUtil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Projeto;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoObjetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ObjetivoDAOImpl extends DaoBase<Objetivo> implements ObjetivoDAO {

    public ObjetivoDAOImpl() {
        super(Objetivo.class);
    }
     
    /**
     * Projects only id, descricao and inicio, so the returned Objetivo has just those three fields
     * set. It returns null when no row has the id, and HibernateException is rethrown as
     * DAOException.
     */
    @Override
    public Objetivo consultaSimplePorId(Long id) throws DAOException {
        Objetivo obj = null;        
        try {
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());
            criteria.setProjection(this.getProjectList("id", "descricao", "inicio"));
            criteria.add(Restrictions.eq("id", id));
            criteria.setMaxResults(1);
            Object[] result = (Object[]) criteria.uniqueResult();            
            if (result != null) { 
                int index = 0;
                obj = new Objetivo(Long.parseLong(result[index++].toString()));
                obj.setDescricao(result[index++].toString());
                obj.setInicio((Date)result[index++]);
            }
            
            return obj;
        } catch (HibernateException ex) {            
            throw new DAOException(ex.getMessage(), ex);
        } 
    }

    @Override
    public List<Objetivo> consultarPorProjeto(Projeto obj) throws DAOException {
        // Matches projeto.id against the project's idSync; obj must not be null.
        return this.consultarPorRestricoes(Restrictions.eq("projeto.id", obj.getIdSync()));
    }

    public List<Objetivo> consultarPreCadastro() throws DAOException {
        // Returns every objective whose exibirPreCadastros flag is true.
        return this.consultarPorRestricoes(Restrictions.eq("exibirPreCadastros", true));       
    }
    
    /**
     * Stamps inclusao only when consultarUnico finds no similar row and obj has no idSync; any
     * other case stamps modificacao. Example: a new obj whose descricao, conteudo and disponivelEm
     * all match text in an existing row gets modificacao rather than inclusao.
     */
    @Override
    public Objetivo salvarObjetivo(Objetivo obj, List<Objetivo> listaObjetivosReferencia, Projeto projeto) throws DAOException {
        try {
            // Reset before the lookup, so a failure there finds no transaction to roll back from
            // an earlier call.
            transaction = null;
            Objetivo objetivo;
            objetivo = this.consultarUnico(obj);
            
            if (objetivo == null && obj.getIdSync() == null) {
                obj.setInclusao(Calendar.getInstance().getTime());
            } else {
                obj.setModificacao(Calendar.getInstance().getTime());
            }
            // A type with no idSync is replaced by null, so no association is saved for it.
            // getTipoObjetivo() itself must not be null here.
            if (obj.getTipoObjetivo().getIdSync() == null) {
                obj.setTipoObjetivo(null);
            }                      
                                     
            session = HibernateUtil.currentSession();
            transaction = session.beginTransaction();
            transaction.begin();
            // saveOrUpdate inserts or updates according to the identifier state Hibernate sees on
            // obj.
            session.saveOrUpdate(obj);            
            transaction.commit();

            return obj;
        } catch (Exception ex) {
            // A transaction started here is rolled back. Any exception is rethrown as DAOException.
            if (transaction != null) {
                transaction.rollback();
            }
            throw new DAOException(ex.getMessage(), ex);
        } 
    }

    /**
     * Looks for one row whose descricao, conteudo and disponivelEm each contain the given text,
     * ignoring case.
     */
    public Objetivo consultarUnico(Objetivo obj) throws DAOException {
        Objetivo objetivo;
        objetivo = this.consultarUnicoPorRestricoes(
                Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE),
                Restrictions.ilike("conteudo", obj.getConteudo(), MatchMode.ANYWHERE),
                Restrictions.ilike("disponivelEm", obj.getDisponivelEm(), MatchMode.ANYWHERE),
                Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
        return objetivo;
    }

    @Override
    public List<Objetivo> consultarPorProjetoDescricao(Objetivo obj) throws DAOException {
        // Filters only on the objective's own fields: the id when idSync is set, otherwise a
        // descricao substring. With neither, it returns every objective sorted by descricao.
        // HibernateException is not wrapped here.
        DetachedCriteria crit = DetachedCriteria.forClass(c);
        Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());
        criteria.addOrder(Order.asc("descricao"));
        if (obj.getIdSync() != null) {
            criteria.add(Restrictions.eq("id", obj.getIdSync()));
        } else {
            if (obj.getDescricao() != null && !obj.getDescricao().isEmpty()) {
                criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
            }
        }
        return criteria.list();
              
    }
    
    /**
     * A set idSync overrides every other filter; otherwise each non-empty field narrows the
     * search.
     */
    @Override
    public List<Objetivo> consultar(int start, int maxResults, Objetivo obj) throws DAOException {
        DetachedCriteria crit = DetachedCriteria.forClass(c);
        Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());
        criteria.addOrder(Order.asc("descricao"));
        if (obj.getIdSync() != null) {
            criteria.add(Restrictions.eq("id", obj.getIdSync()));
        } else {
            if (obj.getDescricao() != null && !obj.getDescricao().isEmpty()) {
                criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
            }
            if (obj.getConteudo() != null && !obj.getConteudo().isEmpty()) {
                criteria.add(Restrictions.ilike("conteudo", obj.getConteudo(), MatchMode.ANYWHERE));
            }
            if (obj.getDisponivelEm() != null && !obj.getDisponivelEm().isEmpty()) {
                criteria.add(Restrictions.ilike("disponivelEm", obj.getDisponivelEm(), MatchMode.ANYWHERE));
            }
            // tipoObjetivo must be non-null here. An idSync of 0 counts as no type.
            if (obj.getTipoObjetivo().getIdSync() != null && obj.getTipoObjetivo().getIdSync() != 0) {
                criteria.add(Restrictions.eq("tipoObjetivo.id", obj.getTipoObjetivo().getIdSync()));   
            }
            //Data início mínima
            if (obj.getInicio() != null) {
                Calendar inicio = Calendar.getInstance();
                inicio.setTime(obj.getInicio());
                // Rounds down to midnight so the whole start day is included; for example, 14:30
                // on a day becomes 00:00:00.000 that day.
                inicio.set(Calendar.HOUR_OF_DAY, 0);
                inicio.set(Calendar.MINUTE, 0);
                inicio.set(Calendar.SECOND, 0);
                inicio.set(Calendar.MILLISECOND, 0);
                criteria.add(Restrictions.ge("inicio", inicio.getTime()));
            }
            // Data fim máxima
            if (obj.getInclusao() != null) {
                // The filter object's inclusao acts as the upper bound on inicio and is moved to
                // 23:59:59 of its day. Milliseconds are not reset, so they keep the source date's
                // value.
                Calendar fim = Calendar.getInstance();
                fim.setTime(obj.getInclusao());
                fim.set(Calendar.HOUR_OF_DAY, 23);
                fim.set(Calendar.MINUTE, 59);
                fim.set(Calendar.SECOND, 59);
                criteria.add(Restrictions.le("inicio", fim.getTime()));
            }
        }
        // A start of 0 or below leaves the first result unset, and maxResults 0 sets no limit.
        if (start > 0) {
            criteria.setFirstResult(start);
        }
        if (maxResults != 0) {
            criteria.setMaxResults(maxResults);
        }
        return criteria.list();
    }

    @Override
    public Long consultarQuant(Objetivo obj) throws DAOException {
        // TODO - Implementar para que a consulta traga o número de resultados de acordo com o filtro (verificar projeto)
        return consultarTodos().size() + 0L;
    }
    
    /**
     * If deletion fails for any reason, removerIdProjeto runs and the failure is then thrown as
     * DAOException.
     */
    @Override
    public void excluirObjetivo(Long idObj) throws DAOException {
        try {
            this.excluir(idObj);
        } catch (Exception ex) {
            this.removerIdProjeto(idObj);
            throw new DAOException(ex.getMessage(), ex);
        }
    }
    
     /**
      * Reloads the objective by id and updates it unchanged in its own transaction. Errors are
      * caught and not rethrown, and the session is closed in finally whatever the outcome.
      */
     public void removerIdProjeto(Long idObj) {
        try {
            Objetivo obj = this.consultarPorId(idObj);
            session = HibernateUtil.currentSession();
            transaction = session.beginTransaction();
            session.update(obj);
            transaction.commit();
        } catch (Exception ex) {
            transaction.rollback();
        } finally {
            closeSession();
        }
    }

    @Override
    public List<Objetivo> consultarPorObjetivoProjeto(int start, int maxResults, Objetivo obj, Projeto proj) throws DAOException {
        DetachedCriteria crit = DetachedCriteria.forClass(c);

        Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

        if (obj.getDescricao() != null && !obj.getDescricao().isEmpty()) {
            criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
        }
        if (obj.getTipoObjetivo() != null && obj.getTipoObjetivo().getIdSync() != null) {
            criteria.add(Restrictions.eq("tipoObjetivo.id", obj.getTipoObjetivo().getIdSync()));
        }
        if (obj.getInicio() != null) {
            criteria.add(Restrictions.ge("inicio", obj.getInicio()));
        }
        if (obj.getInclusao() != null) {
            criteria.add(Restrictions.le("inicio", obj.getInclusao()));
        }
        if (proj != null) {
            if (proj.getIdSync() != null) {
                criteria.add(Restrictions.eq("projeto.id", proj.getIdSync()));
            } else if (proj.getNome() != null && !proj.getNome().isEmpty()) {
                // Matching nome on the related project needs a join, so an alias is created; the
                // id branch compares projeto.id directly and needs none.
                criteria.createAlias("projeto", "proj");                                

                criteria.add(Restrictions.ilike("proj.nome", proj.getNome(), MatchMode.ANYWHERE));
            }
        }
        criteria.addOrder(Order.asc("descricao"));

        // A start of 0 or below and maxResults 0 leave paging off, as in consultar.
        if (start > 0) {
            criteria.setFirstResult(start);
        }
        if (maxResults != 0) {
            criteria.setMaxResults(maxResults);
        }

        return criteria.list();
    }

    @Override
    public List<Objetivo> consultarPorObjetivoProjeto(TipoObjetivo tipo) throws DAOException {        
        DetachedCriteria crit = DetachedCriteria.forClass(c);

        Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());
        if (tipo != null && tipo.getIdSync() != null) {
            criteria.add(Restrictions.eq("tipoObjetivo.id", tipo.getIdSync()));            
        }
        criteria.addOrder(Order.asc("descricao"));

        return criteria.list();
    }

    @Override
    public Long consultarQuantidade(Objetivo obj, Projeto proj) throws DAOException {
        DetachedCriteria crit = DetachedCriteria.forClass(c);

        Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

        if (obj.getDescricao() != null && !obj.getDescricao().isEmpty()) {
            criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
        }
        if (obj.getTipoObjetivo() != null && obj.getTipoObjetivo().getIdSync() != null) {
            criteria.add(Restrictions.eq("tipoObjetivo.id", obj.getTipoObjetivo().getIdSync()));
        }
        if (obj.getInicio() != null) {
            criteria.add(Restrictions.ge("inicio", obj.getInicio()));
        }
        if (obj.getInclusao() != null) {
            criteria.add(Restrictions.le("inicio", obj.getInclusao()));
        }
        if (proj != null) {
            if (proj.getIdSync() != null) {
                criteria.add(Restrictions.eq("projeto.id", proj.getIdSync()));
            } else if (proj.getNome() != null && !proj.getNome().isEmpty()) {
                criteria.createAlias("projeto", "proj");                                

                criteria.add(Restrictions.ilike("proj.nome", proj.getNome(), MatchMode.ANYWHERE));
            }
        }        
        // The count projection makes uniqueResult return a single Number, which is converted to
        // long.
        criteria.setProjection(this.getProjectList(Projections.count("id")));       
        return ((Number) criteria.uniqueResult()).longValue();
    }
}
