package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCIndicacaoNivel1. consultarPorHistorico returns IndicacaoNivel1 items.
 * consultarPorUltimoHistorico returns the link rows.
 */
public interface HCIndicacaoNivel1DAO extends GenericDao<HCIndicacaoNivel1> {

    /**
     * Retorna uma lista de Indicacoes Nivel1 de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<IndicacaoNivel1> consultarPorHistorico(UUID idHistorico) throws DAOException;

    /**
     * Retorna a lista de HCIndicacaoNivel1 do ultimo histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<HCIndicacaoNivel1> consultarPorUltimoHistorico(UUID idHistorico) throws DAOException;
}
