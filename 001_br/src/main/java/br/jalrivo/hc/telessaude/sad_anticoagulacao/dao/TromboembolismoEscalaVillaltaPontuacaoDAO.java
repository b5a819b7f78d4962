/*
 * Extends GenericDao for TromboembolismoEscalaVillaltaPontuacao with
 * consultarPorIdTromboembolismo, which takes a tromboembolismo UUID and returns the list of
 * pontuacao entities tied to it.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

public interface TromboembolismoEscalaVillaltaPontuacaoDAO extends GenericDao<TromboembolismoEscalaVillaltaPontuacao>{
    public List<TromboembolismoEscalaVillaltaPontuacao> consultarPorIdTromboembolismo(UUID id)
              throws DAOException ;
}
