/*
 * Gives Escolaridade entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Escolaridade;

public interface EscolaridadeDAO extends GenericDao<Escolaridade> {

}
