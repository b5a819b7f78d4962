/*
 * Extends GenericDao for RiscoTromboembolico with a lookup that returns only an Integer pontuacao
 * for the entity with the given UUID.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.UUID;

public interface RiscoTromboembolicoDAO extends GenericDao<RiscoTromboembolico> {
    public Integer consultarPontuacaoPorId(UUID id)
        throws DAOException ;
}
