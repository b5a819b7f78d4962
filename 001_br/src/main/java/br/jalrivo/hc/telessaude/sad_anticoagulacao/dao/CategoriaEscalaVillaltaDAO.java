/*
 * Gives CategoriaEscalaVillalta entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaEscalaVillalta;

public interface CategoriaEscalaVillaltaDAO extends GenericDao<CategoriaEscalaVillalta> {

}
