/*
 * Makes SituacaoUsoMedicamento records reachable as a Spring service whose persistence is
 * inherited from DaoBase.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.SituacaoUsoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.SituacaoUsoMedicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SituacaoUsoMedicamentoDAOImpl extends DaoBase<SituacaoUsoMedicamento> implements SituacaoUsoMedicamentoDAO {

    /**
     * Supplies DaoBase with the SituacaoUsoMedicamento class so the inherited criteria and session
     * calls target that mapping.
     */
    public SituacaoUsoMedicamentoDAOImpl() {
        super(SituacaoUsoMedicamento.class);
    }

    @Override
    public List<SituacaoUsoMedicamento> consultar(int start, int maxResults, SituacaoUsoMedicamento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(SituacaoUsoMedicamento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
}
