package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCRiscoHemorragico. consultarPorHistorico returns RiscoHemorragico items. The other
 * lookup returns the link rows.
 */
public interface HCRiscoHemorragicoDAO extends GenericDao<HCRiscoHemorragico> {

    /**
     * Retorna uma lista de RiscoHemorragico de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<RiscoHemorragico> consultarPorHistorico(UUID idHistorico) throws DAOException;

    /**
     * Retorna a lista de HCRiscoHemorragico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<HCRiscoHemorragico> consultarHCRiscoHemorragicoPorHistorico(UUID idHistorico) throws DAOException;
}
