/*
 * Gives IndicacaoNivel1 entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;

public interface IndicacaoNivel1DAO extends GenericDao<IndicacaoNivel1> {

}
