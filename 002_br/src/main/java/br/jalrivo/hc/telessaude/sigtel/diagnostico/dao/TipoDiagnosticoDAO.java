/*
 * Binds GenericDao to TipoDiagnostico, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoDiagnostico;

public interface TipoDiagnosticoDAO extends GenericDao<TipoDiagnostico> {
}
