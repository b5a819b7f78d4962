/*
 * Extends GenericDao for StatusExame with two single-result lookups, one by codigo and one by
 * tipo, both throwing DAOException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

public interface StatusExameDAO extends GenericDao<StatusExame> {

	StatusExame consultar(String codigo) throws DAOException;

	StatusExame consultarPorTipo(String tipo) throws DAOException;

	
}
