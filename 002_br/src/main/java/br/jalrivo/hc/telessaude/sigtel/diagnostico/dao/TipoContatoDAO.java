/*
 * Binds GenericDao to TipoContato, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoContato;

public interface TipoContatoDAO extends GenericDao<TipoContato> {

    
}
