/*
 * Reads the RiscoHemorragico items recorded for a clinical history through HCRiscoHemorragico link
 * rows, which DaoBase filters on historicoClinico.id. consultarPorHistorico maps each link row to
 * its RiscoHemorragico, and consultarHCRiscoHemorragicoPorHistorico returns the link rows
 * unchanged. consultar and consultarQuant throw UnsupportedOperationException for any input.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class HCRiscoHemorragicoDAOImpl extends DaoBase<HCRiscoHemorragico> implements HCRiscoHemorragicoDAO {

    public HCRiscoHemorragicoDAOImpl() {
        super(HCRiscoHemorragico.class);
    }

    @Override
    public List<HCRiscoHemorragico> consultar(int start, int maxResults, HCRiscoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(HCRiscoHemorragico obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @Transactional
    public List<RiscoHemorragico> consultarPorHistorico(UUID idHistorico) throws DAOException {
        List<RiscoHemorragico> aux = new ArrayList<>();
        // Each link row contributes exactly one RiscoHemorragico, in the order the query returns
        // them, so the result has as many entries as the history has links.
        List<HCRiscoHemorragico> aux2 = consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
        for (HCRiscoHemorragico aux21 : aux2) {
            aux.add(aux21.getRiscoHemorragico());
        }

        return aux;
    }

    @Override
    @Transactional
    public List<HCRiscoHemorragico> consultarHCRiscoHemorragicoPorHistorico(UUID idHistorico) throws DAOException {
        return consultarPorRestricoes(Restrictions.eq("historicoClinico.id", idHistorico));
    }

}
