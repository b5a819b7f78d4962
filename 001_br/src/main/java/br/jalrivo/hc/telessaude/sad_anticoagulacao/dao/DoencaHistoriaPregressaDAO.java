/*
 * Gives DoencaHistoriaPregressa entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;

public interface DoencaHistoriaPregressaDAO extends GenericDao<DoencaHistoriaPregressa> {

}
