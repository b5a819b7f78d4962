/*
 * Binds GenericDao to UsuarioVersaoAplicativo, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;

public interface UsuarioVersaoAplicativoDAO extends GenericDao<UsuarioVersaoAplicativo> {
	
}
