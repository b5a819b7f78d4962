/*
 * Binds GenericDao to Plantao and adds no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Plantao;

public interface PlantaoDAO extends GenericDao<Plantao> {
}
