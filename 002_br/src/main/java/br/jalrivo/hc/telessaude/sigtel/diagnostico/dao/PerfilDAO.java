/*
 * Extends GenericDao for Perfil with two lookups by service id: all profiles of the service, and a
 * single one from consultarPadraoPorServico.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public interface PerfilDAO extends GenericDao<Perfil> {

    List<Perfil> consultarPorServico(Long idServico) throws DAOException;

    Perfil consultarPadraoPorServico(Long idServico) throws DAOException;
}
