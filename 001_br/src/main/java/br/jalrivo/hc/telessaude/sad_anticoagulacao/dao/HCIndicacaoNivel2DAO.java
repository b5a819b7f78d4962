package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCIndicacaoNivel2. Its second lookup is keyed by an indicacao id, not by a historico id.
 */
public interface HCIndicacaoNivel2DAO extends GenericDao<HCIndicacaoNivel2> {

        /**
     * Retorna uma lista de Indicacoes Nivel2 de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<IndicacaoNivel2> consultarPorHistorico(UUID idHistorico) throws DAOException;
    
        /**
     * Retorna a lista de HCIndicacaoNivel2
     * @param idIndicacao
     * @return
     * @throws DAOException
     */
    public List<HCIndicacaoNivel2> consultarIndicacaoNivel2PorIndicacao(UUID idIndicacao) throws DAOException;
}
