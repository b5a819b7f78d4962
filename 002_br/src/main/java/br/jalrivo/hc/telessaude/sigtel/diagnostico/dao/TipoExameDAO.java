/*
 * Extends GenericDao for TipoExame with one single-result lookup by codigo that throws
 * DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface TipoExameDAO extends GenericDao<TipoExame> {

    TipoExame consultar(String codigo) throws DAOException;

}
