/*
 * Gives paged, description-ordered listing and counting of TipoContato. Both methods filter the
 * same way, so a count matches its pages. When the example object has an id, only that id is
 * matched. Otherwise descricao is matched as a case-insensitive substring. The listing and the
 * count build the criteria array identically and hand it to the DaoBase helpers.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoContatoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class TipoContatoDAOImpl extends DaoBase<TipoContato> implements TipoContatoDAO {

    public TipoContatoDAOImpl() {
        super(TipoContato.class);
    }

    @Override
    public List<TipoContato> consultar(int start, int maxResults, TipoContato obj) throws DAOException {
        Criterion vetCriterion[] = null;
        // The id takes priority: a non-null id ignores the description entirely.
        if (obj.getId() != null) {
            vetCriterion = new Criterion[1];
            vetCriterion[0] = Restrictions.eq("id", obj.getId());
        } else {
            vetCriterion = new Criterion[2];
            // MatchMode.ANYWHERE wraps the text in wildcards, so "fone" matches "Telefone".
            vetCriterion[0] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
        }
        // start and maxResults go straight to the DaoBase helper, with results sorted by descricao
        // ascending.
        return consultarPorRestricoes(start, maxResults, Order.asc("descricao"), vetCriterion);
    }

    @Override
    public Long consultarQuant(TipoContato obj) throws DAOException {
        Criterion vetCriterion[] = null;
        // The same choice as in consultar, so the count covers exactly the rows that consultar
        // pages through.
        if (obj.getId() != null) {
            vetCriterion = new Criterion[1];
            vetCriterion[0] = Restrictions.eq("id", obj.getId());
        } else {
            vetCriterion = new Criterion[2];
            vetCriterion[0] = Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE);
        }

        return consultarQuantPorRestricoes(vetCriterion).longValue();
    }
}
