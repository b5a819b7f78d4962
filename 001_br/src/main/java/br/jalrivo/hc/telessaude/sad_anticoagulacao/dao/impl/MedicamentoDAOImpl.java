/*
 * Searches active Medicamento records for paged listings and for their total. consultar and
 * consultarQuant build the same four-slot restriction array from the example object, so a count
 * describes the same rows the pages are drawn from. consultar also orders by descricao ascending.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class MedicamentoDAOImpl extends DaoBase<Medicamento> implements MedicamentoDAO {

    public MedicamentoDAOImpl() {
        super(Medicamento.class);
    }

    @Override
    public List<Medicamento> consultar(int start, int maxResults, Medicamento obj) throws DAOException {
        // Slot 0 always holds ativo = true, so a null obj leaves only that filter. A non-null id
        // fills slot 1 and causes descricao and codigoATC to be ignored. Without an id, each
        // non-null text field fills its own slot with a case-insensitive substring match, so
        // descricao "var" matches any description containing it in any case. Unused slots stay
        // null.
        Criterion[] criterions = new Criterion[4];
        criterions[0] = Restrictions.eq("ativo", true);
        if (obj != null) {
            if (obj.getId() != null) {
                criterions[1] = Restrictions.eq("id", obj.getId());
            } else {
                if (obj.getDescricao() != null) {
                    criterions[2] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
                }
                if (obj.getCodigoATC() != null) {
                    criterions[3] = Restrictions.ilike("codigoATC", obj.getCodigoATC(), MatchMode.ANYWHERE);
                }
            }
        }
        return consultarPorRestricoes(start, maxResults, Order.asc("descricao"), criterions);
    }

    @Override
    public Long consultarQuant(Medicamento obj) throws DAOException {
        // Same four slots, built by the same rules as in consultar; the Number from
        // consultarQuantPorRestricoes is converted to a Long.
        Criterion[] criterions = new Criterion[4];
        criterions[0] = Restrictions.eq("ativo", true);
        if (obj != null) {
            if (obj.getId() != null) {
                criterions[1] = Restrictions.eq("id", obj.getId());
            } else {
                if (obj.getDescricao() != null) {
                    criterions[2] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
                }
                if (obj.getCodigoATC() != null) {
                    criterions[3] = Restrictions.ilike("codigoATC", obj.getCodigoATC(), MatchMode.ANYWHERE);
                }
            }
        }
        return consultarQuantPorRestricoes(criterions).longValue();
    }

}
