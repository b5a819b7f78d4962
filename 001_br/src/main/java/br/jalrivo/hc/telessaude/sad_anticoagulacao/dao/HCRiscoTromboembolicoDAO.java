package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCRiscoTromboembolico. Unlike its siblings, consultarPorHistorico returns UUIDs.
 * consultarPorHistorico2 returns the RiscoTromboembolico entities.
 */
public interface HCRiscoTromboembolicoDAO extends GenericDao<HCRiscoTromboembolico> {

    /**
     * Retorna uma lista de Riscos Tromboembólicos de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<UUID> consultarPorHistorico(UUID idHistorico) throws DAOException;

    /**
     * Lista riscos de um historico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<RiscoTromboembolico> consultarPorHistorico2(UUID idHistorico) throws DAOException;

    /**
     * Retorna a lista de HCRiscoTromboembolico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<HCRiscoTromboembolico> consultarHCRiscoTromboembolicoPorHistorico(UUID idHistorico) throws DAOException;

}
