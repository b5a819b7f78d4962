/*
 * Reads level-2 indication rows, which hang from a level-1 indication link rather than directly
 * from a clinical history. Both queries filter on hCIndicacaoNivel1.id: consultarPorHistorico
 * returns the IndicacaoNivel2 of each row, and consultarIndicacaoNivel2PorIndicacao returns the
 * HCIndicacaoNivel2 rows themselves. consultar and consultarQuant throw
 * UnsupportedOperationException on every call.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HCIndicacaoNivel2DAOImpl extends DaoBase<HCIndicacaoNivel2> implements HCIndicacaoNivel2DAO {

    public HCIndicacaoNivel2DAOImpl() {
        super(HCIndicacaoNivel2.class);
    }

    @Override
    public List<HCIndicacaoNivel2> consultar(int start, int maxResults, HCIndicacaoNivel2 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HCIndicacaoNivel2 obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Transactional
    @Override
    public List<IndicacaoNivel2> consultarPorHistorico(UUID idHistorico) throws DAOException {
        List<IndicacaoNivel2> aux = new ArrayList<>();
        // Despite the parameter name, the id is compared with the level-1 link id, not a history
        // id, so the argument must be an HCIndicacaoNivel1 id, such as one from the rows that
        // HCIndicacaoNivel1DAOImpl.consultarPorUltimoHistorico returns.
        List<HCIndicacaoNivel2> aux2 = consultarPorRestricoes(Restrictions.eq("hCIndicacaoNivel1.id", idHistorico));
        for (HCIndicacaoNivel2 aux21 : aux2) {
            aux.add(aux21.getIndicacaoNivel2());
        }

        return aux;
    }

    @Transactional
    @Override
    public List<HCIndicacaoNivel2> consultarIndicacaoNivel2PorIndicacao(UUID idIndicacao) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("hCIndicacaoNivel1.id", idIndicacao));
    }

}
