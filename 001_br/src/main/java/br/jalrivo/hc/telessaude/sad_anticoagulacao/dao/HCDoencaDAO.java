package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCDoenca. consultarPorHistorico returns DoencaHistoriaPregressa items. The other lookup
 * returns the HCDoenca link rows.
 */
public interface HCDoencaDAO extends GenericDao<HCDoenca> {

        /**
     * Retorna uma lista de Doencas de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<DoencaHistoriaPregressa> consultarPorHistorico(UUID idHistorico) throws DAOException;
    
        /**
     * Retorna a lista de HCDoenca
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<HCDoenca> consultarDoencaHistoriaPregressaPorHistorico(UUID idHistorico) throws DAOException;
    
}
