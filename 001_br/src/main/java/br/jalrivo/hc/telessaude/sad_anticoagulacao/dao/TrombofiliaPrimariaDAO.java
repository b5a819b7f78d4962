/*
 * Extends GenericDao for TrombofiliaPrimaria and redeclares the inherited
 * consultarTodosAtivosOrdenados, typed to return List<TrombofiliaPrimaria> for a given ordem
 * string.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

public interface TrombofiliaPrimariaDAO extends GenericDao<TrombofiliaPrimaria> {

    @Override
    public List<TrombofiliaPrimaria> consultarTodosAtivosOrdenados(String ordem)
            throws DAOException;
}
