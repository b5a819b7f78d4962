package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>UnidadeFederativa</code>.
 */
public interface UnidadeFederativaDAO extends GenericDao<UnidadeFederativa> {

	/**
	 * This no-argument overload returns UnidadeFederativa entities. The inherited
	 * consultarTodosProjecao(String, String...) returns Object[] rows.
	 */
	public List<UnidadeFederativa> consultarTodosProjecao() throws DAOException;
	
	/**
	 * 
	 * @param campo
	 * @param newCampo
	 * @param idcampo
	 */
	void atualizarCampos(String campo, String newCampo, String idcampo);
	
	public List<UnidadeFederativa> consultarPorPais(Long idPais) throws DAOException;

	
	/**
	 * Returns one UnidadeFederativa for the IBGE code string.
	 */
	public UnidadeFederativa buscarPorIbge(String ibge) throws DAOException;

}
