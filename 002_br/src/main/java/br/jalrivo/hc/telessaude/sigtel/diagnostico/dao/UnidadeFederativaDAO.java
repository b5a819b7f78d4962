/*
 * Extends GenericDao for UnidadeFederativa with a projection listing of all units and a single
 * lookup by IBGE code, both throwing DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface UnidadeFederativaDAO extends GenericDao<UnidadeFederativa> {

    List<UnidadeFederativa> consultarTodosProjecao() throws DAOException;

    UnidadeFederativa consultarPorIbge(String ibgeUf) throws DAOException;
}
