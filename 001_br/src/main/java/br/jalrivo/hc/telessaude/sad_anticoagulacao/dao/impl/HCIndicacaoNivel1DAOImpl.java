/*
 * Reads the level-1 indication links of a clinical history, as HCIndicacaoNivel1 rows that DaoBase
 * filters on historicoClinico.id. consultarPorHistorico unwraps each row into its IndicacaoNivel1,
 * while consultarPorUltimoHistorico returns the rows themselves, whose ids are what level-2 rows
 * point at. consultar and consultarQuant throw UnsupportedOperationException whatever they are
 * passed.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HCIndicacaoNivel1DAOImpl extends DaoBase<HCIndicacaoNivel1> implements HCIndicacaoNivel1DAO {

    public HCIndicacaoNivel1DAOImpl() {
        super(HCIndicacaoNivel1.class);
    }

    @Override
    public List<HCIndicacaoNivel1> consultar(int start, int maxResults, HCIndicacaoNivel1 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HCIndicacaoNivel1 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Transactional
    @Override
    public List<IndicacaoNivel1> consultarPorHistorico(UUID idHistorico) throws DAOException {
        List<IndicacaoNivel1> aux = new ArrayList<>();
        // One IndicacaoNivel1 is added per link row, in query order, so duplicated links stay
        // duplicated in the result.
        List<HCIndicacaoNivel1> aux2 = consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
        for (HCIndicacaoNivel1 aux21 : aux2) {
            aux.add(aux21.getIndicacaoNivel1());
        }

        return aux;
    }

    @Override
    @Transactional
    public List<HCIndicacaoNivel1> consultarPorUltimoHistorico(UUID idHistorico) throws DAOException {
        // Matches exactly the history id it is given and applies no ordering, so it does not pick
        // a latest history itself; the caller must pass the id of the history it wants.
        return consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
    }

}
