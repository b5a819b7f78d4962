/*
 * Reads DerivacaoEcg entities through the inherited DaoBase queries and adds a lookup by exam
 * content. DaoBase opens the session, builds the criteria and closes the session after each query.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.DerivacaoEcgDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class DerivacaoEcgDAOImpl extends DaoBase<DerivacaoEcg> implements DerivacaoEcgDAO{

    public DerivacaoEcgDAOImpl() {
         super(DerivacaoEcg.class);
    }
    @Override
    public List<DerivacaoEcg> consultar(int start, int maxResults, DerivacaoEcg obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public Long consultarQuant(DerivacaoEcg obj) throws DAOException {
         throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Filters on the idSync of the conteudoExameEcg association, with no paging and no ordering.
     * Every matching row comes back, in whatever order the database returns them, and an empty
     * list means nothing matched.
     */
    @Override
    public List<DerivacaoEcg> consultarPorConteudoExame(Long idConteudoExame) throws DAOException {
        return this.consultarPorRestricoes(Restrictions.eq("conteudoExameEcg.idSync", idConteudoExame));
    }
    


    
}
