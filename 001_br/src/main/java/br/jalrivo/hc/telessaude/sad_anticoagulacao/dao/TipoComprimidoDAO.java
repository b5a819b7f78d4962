/*
 * Binds GenericDao to TipoComprimido and adds no operations of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoComprimido;

public interface TipoComprimidoDAO extends GenericDao<TipoComprimido>{
}
