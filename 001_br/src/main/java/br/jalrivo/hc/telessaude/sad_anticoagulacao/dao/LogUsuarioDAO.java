/*
 * Gives LogUsuario entities the GenericDao operations, adding no queries of its own.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LogUsuario;

public interface LogUsuarioDAO extends GenericDao<LogUsuario> {

}
