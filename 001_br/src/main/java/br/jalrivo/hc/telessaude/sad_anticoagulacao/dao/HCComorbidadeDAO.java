package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for HCComorbidade. consultarPorHistorico returns the Comorbidade items themselves.
 * consultarHCComorbidadePorHistorico returns the link rows.
 */
public interface HCComorbidadeDAO extends GenericDao<HCComorbidade> {

    /**
     * Retorna uma lista de comorbidades de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<Comorbidade> consultarPorHistorico(UUID idHistorico) throws DAOException;

    /**
     * Retorna a lista de HCComorbidade de um histórico
     * @param idHistorico
     * @return
     * @throws DAOException
     */
    public List<HCComorbidade> consultarHCComorbidadePorHistorico(UUID idHistorico) throws DAOException;

}
