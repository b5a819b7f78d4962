/*
 * Declares data access for Usuario on top of GenericDao. It adds logon, an existence check and
 * lookups by login or access key.
 */
package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

/**
 * Interface para o DAO referente ao objeto <code>Usuario</code>.
 */
public interface UsuarioDAO extends GenericDao<Usuario> {

	public Usuario logon(String login, String senha) throws DAOException;
	
	/**
	 * Returns a boxed Boolean, which the language allows to be null.
	 */
	public Boolean existeUsuario(String login) throws DAOException;
	
	public Usuario consultarUsuario(String login) throws DAOException;
	
	public Usuario consultarChaveAcesso(String chaveAcesso) throws DAOException;
	
	/**
	 * Takes no argument and returns a single Usuario.
	 */
	public Usuario consultarUltimoLogin() throws DAOException;
}
