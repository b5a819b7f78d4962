/*
 * Declares data access for Municipio on top of GenericDao. It adds existence checks, lookups by
 * IBGE code, by polo and by state, and a paged search on the description only.
 */
package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>Municipio</code>.
 */
public interface MunicipioDAO extends GenericDao<Municipio> {
	
	/**
	 * Both existence checks take a whole Municipio and return only true or false, not the matching
	 * record.
	 */
	public boolean existeIbge(Municipio municipio) throws DAOException;
	
	public boolean existeMunicipio(Municipio municipio) throws DAOException;
	
	public List<Municipio> consultarTodosProjecao() throws DAOException;
	
	public Municipio consultarIbge(String codigoIbge)throws DAOException;
	
	public List<Municipio> consultarMunicipiosDoPoloPertencente(Long idPolo) throws DAOException;
	
	public List<Municipio> consultarMunicipiosPorUfIBGE(String ibgeUF, String descricao) throws DAOException;
	
	/**
	 * 
	 * @param campo
	 * @param newCampo
	 * @param idcampo
	 * @throws DAOException
	 */
	public void atualizarCampos(String campo, String newCampo, String idcampo) throws DAOException;
	
	/**
	 * Pairs with consultarQtdePaginadoSearchDescricaoApenas, which takes the same entity without
	 * inicio and quantidade, to give a page and its total.
	 */
	public List<Municipio> consultarPaginadoSearchDescricaoApenas(int inicio, int quantidade, Municipio entidade) throws DAOException;
	
	public Long consultarQtdePaginadoSearchDescricaoApenas(Municipio entidade) throws DAOException;

}
