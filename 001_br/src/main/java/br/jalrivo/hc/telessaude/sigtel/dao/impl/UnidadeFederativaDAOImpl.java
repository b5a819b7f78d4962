/*
 * Data-access service for UnidadeFederativa records. It combines paged filter searches, a matching
 * count, lookups by country and by ibge code, a bulk field rewrite, and an id/description
 * projection. The criteria queries run on the session from the GenericBase superclass, and
 * Hibernate failures are rethrown as DAOException. consultar and consultarQuant build the same
 * filters, so a count matches the size of the full paged result for the same example object.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.UnidadeFederativaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.UnidadeFederativaRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UnidadeFederativaDAOImpl 
        extends GenericBase<UnidadeFederativa> implements UnidadeFederativaDAO {

    @Autowired
    public UnidadeFederativaDAOImpl(final UnidadeFederativaRepository repository) {
        super(UnidadeFederativa.class, repository);
    }
    
    /**
     * Each projected row must hold the id at index 0 and the description at index 1. Any failure,
     * such as a null cell or an id that does not parse as a long, surfaces as a DAOException that
     * carries only the message.
     */
    @Override
    public List<UnidadeFederativa> consultarTodosProjecao() throws DAOException {
        try {
            List<Object[]> lista =
                    consultarTodosProjecao("descricao", "id", "descricao");
            List<UnidadeFederativa> listaUnidadeFederativa = 
                    new ArrayList<UnidadeFederativa>();
            for (Object[] objeto : lista) {
                // Only id and descricao are filled in, so the other fields of these lightweight
                // objects stay at their defaults.
                UnidadeFederativa polo = new UnidadeFederativa();
                polo.setId(Long.parseLong(objeto[0].toString()));
                polo.setDescricao(objeto[1].toString());
                listaUnidadeFederativa.add(polo);
            }
            return listaUnidadeFederativa;
        } catch (Exception ex) {
            throw new DAOException(ex.getMessage());
        }
    }

    @Override
    public List<UnidadeFederativa> consultar(int start, int maxResults, UnidadeFederativa obj)
            throws DAOException {
        try {
            final Criterion vetCriterion[] = null;
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            final Criteria criteria = crit.getExecutableCriteria(getSession());

            // A non-null id wins and the other filters are ignored. Without an id, each non-null
            // field adds an AND condition, and an example with nothing set matches every row.
            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            } else {
                if (obj.getDescricao() != null) {
                    // ilike with ANYWHERE is a case-insensitive substring match, so a descricao of
                    // "paulo" matches "Sao Paulo".
                    criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }

                if (obj.getSigla() != null) {
                    criteria.add(Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE));
                }

                if (obj.getPais() != null && obj.getPais().getId() != null) {
                    // The alias joins the country association so that p.id can be compared. It is
                    // created only when a country id is given.
                    criteria.createAlias("pais", "p");
                    criteria.add(Restrictions.eq("p.id", obj.getPais().getId()));
                }
            }

            criteria.addOrder(Order.asc("descricao"));

            // A start of 0 or below leaves the offset unset, and a maxResults of 0 means no limit.
            // For example, start 20 with maxResults 10 returns rows 21 to 30 in description order.
            if (start > 0) {
                criteria.setFirstResult(start);
            }

            if (maxResults != 0) {
                criteria.setMaxResults(maxResults);
            }

            return criteria.list();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage());
        }
    }

    @Override
    public Long consultarQuant(UnidadeFederativa obj) throws DAOException {
        try {
            final Criterion vetCriterion[] = null;
            DetachedCriteria crit = DetachedCriteria.forClass(c);
            final Criteria criteria = crit.getExecutableCriteria(getSession());

            // These filters must stay identical to the ones in consultar, or the reported total
            // and the pages will disagree.
            if (obj.getId() != null) {
                criteria.add(Restrictions.eq("id", obj.getId()));
            } else {
                if (obj.getDescricao() != null) {
                    criteria.add(Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE));
                }

                if (obj.getSigla() != null) {
                    criteria.add(Restrictions.ilike("sigla", obj.getSigla(), MatchMode.ANYWHERE));
                }

                if (obj.getPais() != null && obj.getPais().getId() != null) {
                    criteria.createAlias("pais", "p");
                    criteria.add(Restrictions.eq("p.id", obj.getPais().getId()));
                }
            }

            criteria.setProjection(Projections.count("id"));
            // The count projection yields a Number, which is widened to long. With no matching
            // rows it is 0.
            return ((Number) criteria.uniqueResult()).longValue();
        } catch (HibernateException ex) {
            throw new DAOException(ex.getMessage());
        }
    }

    @Override
    public void atualizarCampos(String campo, String valorAtual, String valorNovo) {
        // The field name is concatenated into the HQL, so it must be a plain identifier or a
        // dotted path of identifiers, such as "sigla" or "pais.id". A null name or anything with
        // spaces, quotes or operators is rejected before any query is built.
        if (campo == null || !campo.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")) {
            throw new IllegalArgumentException("Campo invalido: " + campo);
        }
        final String hql = "update UnidadeFederativa set " + campo + " = :valorNovo where " + campo + " = :valorAtual";
        // Both values are bound as parameters. Every UnidadeFederativa row whose field equals
        // valorAtual is rewritten in one bulk statement, and the affected-row count is discarded.
        getSession().createQuery(hql)
                .setParameter("valorNovo", valorNovo)
                .setParameter("valorAtual", valorAtual)
                .executeUpdate();
    }

    @Override
    public List<UnidadeFederativa> consultarPorPais(Long paisId) throws DAOException {
        // The restriction compares the id of the pais association, so it returns every unit that
        // belongs to that country.
        return consultarPorRestricoes(Restrictions.eq("pais.id", paisId));
    }

    @Override
    public UnidadeFederativa buscarPorIbge(String ibge) throws DAOException {
        // Delegates to the inherited single-result lookup, matching the ibge value exactly.
        return consultarUnicoPorRestricoes(Restrictions.eq("ibge", ibge));
    }
}
