/*
 * Binds GenericDao to Usuario, adding no operations of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;

public interface UsuarioDAO extends GenericDao<Usuario> {

}
