/*
 * Extends GenericDao for TromboembolismoTrombofiliaPrimaria with consultarPorIdTromboembolismo,
 * which takes a tromboembolismo UUID and returns the list of linked entities.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

public interface TromboembolismoTrombofiliaPrimariaDAO extends GenericDao<TromboembolismoTrombofiliaPrimaria> {
    
    public List<TromboembolismoTrombofiliaPrimaria> consultarPorIdTromboembolismo(UUID id)
              throws DAOException ;
}
