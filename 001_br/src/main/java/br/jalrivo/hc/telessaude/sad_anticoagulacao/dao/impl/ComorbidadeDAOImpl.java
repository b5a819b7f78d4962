/*
 * Pages and counts Comorbidade records through the base DAO: consultar returns a page sorted by
 * descricao, and consultarQuant counts with the same filter. The two methods build identical
 * criteria so the total matches the pages.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class ComorbidadeDAOImpl extends DaoBase<Comorbidade> implements ComorbidadeDAO {
    
    public ComorbidadeDAOImpl () {
        super(Comorbidade.class);
    }

    @Transactional
    @Override
    public List<Comorbidade> consultar(int start, int maxResults, Comorbidade obj) throws DAOException {
        // Slot 0 holds the id filter and slot 1 the active-only filter, and at most one is set. A
        // filter object with an id matches that record even if it is inactive; a null obj leaves
        // both slots null.
        Criterion criterions[] = new Criterion[2];
        if (obj != null) {
            if (obj.getId() != null) {
                criterions[0] = Restrictions.eq("id", obj.getId());
            } else {
                criterions[1] = Restrictions.eq("ativo", true);
            }
        }

        return consultarPorRestricoes(start, maxResults, Order.asc("descricao"), criterions);
    }

    @Transactional
    @Override
    public Long consultarQuant(Comorbidade obj) throws DAOException {
        // This must mirror consultar's criteria, or the count will disagree with the pages it
        // returns.
        Criterion criterions[] = new Criterion[2];
        if (obj != null) {
            if (obj.getId() != null) {
                criterions[0] = Restrictions.eq("id", obj.getId());
            } else {
                criterions[1] = Restrictions.eq("ativo", true);
            }
        }

        return consultarQuantPorRestricoes(criterions).longValue();
    }
    
}
