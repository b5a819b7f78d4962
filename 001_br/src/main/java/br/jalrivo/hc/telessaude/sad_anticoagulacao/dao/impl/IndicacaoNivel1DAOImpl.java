/*
 * Lists and counts IndicacaoNivel1 items through DaoBase criteria queries. consultar and
 * consultarQuant build the same filter from the example object, so a page and its count describe
 * the same set; the list is ordered by descricao ascending.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class IndicacaoNivel1DAOImpl extends DaoBase<IndicacaoNivel1> implements IndicacaoNivel1DAO {
    
    public IndicacaoNivel1DAOImpl () {
        super(IndicacaoNivel1.class);
    }

    @Transactional
    @Override
    public List<IndicacaoNivel1> consultar(int start, int maxResults, IndicacaoNivel1 obj) throws DAOException {
        // Slot 0 holds an id filter and slot 1 an ativo filter, and at most one of them is set. An
        // object with an id gives {id = that id, null}, which also finds an inactive item; an
        // object without an id gives {null, ativo = true}; a null object leaves both slots null.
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
    public Long consultarQuant(IndicacaoNivel1 obj) throws DAOException {
        // This filter must match the one in consultar exactly, or the counts will disagree with
        // the pages listed.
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
