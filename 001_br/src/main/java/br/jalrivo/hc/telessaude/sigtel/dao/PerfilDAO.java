/*
 * Declares data access for Perfil on top of GenericDao, adding lookups of profiles by service.
 */
package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>Perfil</code>.
 */
public interface PerfilDAO extends GenericDao<Perfil> {
	
	public List<Perfil> consultarPorServico(Long idServico) throws DAOException;
	
	/**
	 * Returns one Perfil, while consultarPorServico returns a list.
	 */
	public Perfil consultarPadraoPorServico(Long idperfil) throws DAOException;
}
