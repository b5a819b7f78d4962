/*
 * Gives IndicacaoNivel2 entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;

public interface IndicacaoNivel2DAO extends GenericDao<IndicacaoNivel2> {

}
