/*
 * Persists ECG exam contents with their DerivacaoEcg children in one Hibernate transaction and
 * looks contents up by exam id. The single-item save wraps its argument in a one-element list and
 * delegates to the list save, so both share the same transaction and rollback path.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ConteudoExameEcgDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.Collections;
import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ConteudoExameEcgDAOImpl extends DaoBase<ConteudoExameEcg> implements ConteudoExameEcgDAO {

    public ConteudoExameEcgDAOImpl() {
        super(ConteudoExameEcg.class);
    }

    @Override
    public ConteudoExameEcg salvarConteudo(ConteudoExameEcg conteudo) throws Exception {
        return salvarConteudo(Collections.singletonList(conteudo)).get(0);
    }

    @Override
    public List<ConteudoExameEcg> salvarConteudo(List<ConteudoExameEcg> conteudos) throws Exception {
        // session and transaction are inherited instance fields, not locals, so each call replaces
        // them.
        session = getSession();
        transaction = session.beginTransaction();
        try {
            for (ConteudoExameEcg conteudo : conteudos) {
                 session.saveOrUpdate(conteudo);
                    // Each derivation is saved after its parent, with its back-reference set first
                    // so the child row points at that content; a null derivation list throws here
                    // and takes the rollback path.
                    for (DerivacaoEcg derivacaoEcg : conteudo.getDerivacoes()) {
                        derivacaoEcg.setConteudoExameEcg(conteudo);
                        session.saveOrUpdate(derivacaoEcg);
                    }
                
            }
            transaction.commit();
        } catch (Exception e) {
            // Only a still-active transaction is rolled back; the session is then closed and the
            // original exception rethrown, so nothing from the batch is committed.
            if (transaction.isActive()) {
                transaction.rollback();
            }
            closeSession();
            throw e;
        }
        // Returns the same list it was given, holding the saved entities.
        return conteudos;
    }

    @Override
    public List<ConteudoExameEcg> consultar(int start, int maxResults, ConteudoExameEcg obj) {
          throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<ConteudoExameEcg> consultarPorExame(Long idExame) throws DAOException {
         return consultarPorRestricoes(Restrictions.eq("exame.idSync", idExame));
    }

    @Override
    public Long consultarQuant(ConteudoExameEcg obj) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
