/*
 * Binds GenericDao to StatusPlantao, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusPlantao;

public interface StatusPlantaoDAO extends GenericDao<StatusPlantao>
{

}
