/*
 * Persists and queries UnidadeFederativa records. Saving stores the linked country and then the
 * unit in one transaction. A projection method rebuilds id and description pairs. The paged
 * listing and the count build identical criteria directly on HibernateUtil's current session, so a
 * count matches the pages. Each filter is chosen by the example object: its id alone if set,
 * otherwise optional description, abbreviation and country filters. Both close the session in
 * finally once the results are read.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.UnidadeFederativaDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils.HibernateUtil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class UnidadeFederativaDAOImpl extends DaoBase<UnidadeFederativa> implements UnidadeFederativaDAO {

    public UnidadeFederativaDAOImpl() {
        super(UnidadeFederativa.class);
    }

    @Override
    public UnidadeFederativa salvar(UnidadeFederativa object) throws DAOException {
        // Records whether this was an insert, so a failed insert can clear the id assigned during
        // saveOrUpdate and the object can be saved again as new.
        boolean insert = object.getId() == null;
        try {
            session = getSession();
            transaction = session.beginTransaction();
            // The country is saved before the unit, so the unit refers to a persisted country in
            // the same transaction.
            session.saveOrUpdate(object.getPais());

            session.saveOrUpdate(object);

            session.isOpen();

            transaction.commit();
            return object;
        } catch (Exception ex) {
            // Only a new object has its id reset. An update keeps its existing id after the
            // rollback.
            if (insert) {
                object.setId(null);
            }
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public List<UnidadeFederativa> consultarTodosProjecao() throws DAOException {
        try {
            // Each row is read as index 0 for the id and index 1 for the description, in the order
            // used by the loop below.
            List<Object[]> lista = consultarTodosProjecao("descricao", "id", "descricao");
            List<UnidadeFederativa> listaUnidadeFederativa = new ArrayList<UnidadeFederativa>();
            for (Object[] objeto : lista) {
                UnidadeFederativa polo = new UnidadeFederativa();

                polo.setId(Long.parseLong(objeto[0].toString()));
                // A null description in a row would fail in toString here and come out as
                // DAOException.
                polo.setDescricao(objeto[1].toString());
                listaUnidadeFederativa.add(polo);
            }
            return listaUnidadeFederativa;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage());
        }
    }

    @Override
    public List<UnidadeFederativa> consultar(int start, int maxResults, UnidadeFederativa obj) throws DAOException {
        try {
            Criterion vetCriterion[] = null;

            // Criteria are built against the current session from HibernateUtil rather than
            // through the DaoBase helpers, so each filter can be added one at a time.
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

            // A non-null id selects only that record, and the remaining fields of the example are
            // ignored.
            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            } else {
                if (obj.getDescricao() != null) {
                    criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }
                if (obj.getSigla() != null) {
                    criteria.add(Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE));
                }
                // When there is no id, getPais() must not be null. The join to the country is
                // added only when the country has an id.
                if (obj.getPais().getId() != null) {
                    criteria.createAlias("pais", "p");
                    criteria.add(Restrictions.eq("p.id", obj.getPais().getId()));
                }
            }
            criteria.addOrder(Order.asc("descricao"));

            // start 0 begins at the first row and maxResults 0 means no limit. With start 20 and
            // maxResults 10, rows 21 to 30 come back in description order.
            if (start > 0) {
                criteria.setFirstResult(start);
            }
            if (maxResults != 0) {
                criteria.setMaxResults(maxResults);
            }
            // The list is fully read before the finally block closes the session.
            return criteria.list();

        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            closeSession();
        }
    }

    @Override
    public UnidadeFederativa consultarPorIbge(String ibge) throws DAOException {
        // An exact match on the ibge code, expecting at most one unit.
        return consultarUnicoPorRestricoes(Restrictions.eq("ibge", ibge));
    }

    @Override
    public Long consultarQuant(UnidadeFederativa obj) throws DAOException {

        try {
            Criterion vetCriterion[] = null;

            DetachedCriteria crit = DetachedCriteria.forClass(c);
            Criteria criteria = crit.getExecutableCriteria(HibernateUtil.currentSession());

            // This uses the same filter choice as consultar, but without order or paging, so the
            // count equals the total that consultar pages through.
            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            } else {
                if (obj.getDescricao() != null) {
                    criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }
                if (obj.getSigla() != null) {
                    criteria.add(Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE));
                }
                if (obj.getPais().getId() != null) {
                    criteria.createAlias("pais", "p");
                    criteria.add(Restrictions.eq("p.id", obj.getPais().getId()));
                }
            }
            // Counting ids turns the query into a single numeric result, which is converted to
            // Long.
            criteria.setProjection(Projections.count("id"));
 
            return ((Number) criteria.uniqueResult()).longValue();

        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage());
        } finally {
            closeSession();
        }
    }

}
