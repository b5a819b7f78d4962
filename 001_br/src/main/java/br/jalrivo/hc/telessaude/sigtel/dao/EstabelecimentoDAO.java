package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Adds Estabelecimento lookups to the GenericDao operations. Every method here reports failure as
 * DAOException.
 */
public interface EstabelecimentoDAO extends GenericDao<Estabelecimento> {
	/**
	 * This has the same signature as consultarApenasEstabelecimento and consultarEstabelecimento.
	 * At this level the three differ only by name.
	 */
	public Estabelecimento consultarCompleto(Long id) throws DAOException;
	
	/**
	 * Metodo para consutar Estabelecimento pelas restricoes do Objeto
	 * @param estabelecimento
	 * @return lista de Estabelecimento
	 * @throws DAOException
	 */
	public List<Estabelecimento> consultarPorRestricoes(Estabelecimento estabelecimento) throws DAOException;
	
	public List<Estabelecimento> consultarListagemPorMunicipio(Long idmun) throws DAOException;
	
	/** Consulta apenas o estabelecimento **/
	public Estabelecimento consultarApenasEstabelecimento(Long id) throws DAOException;

	public Estabelecimento consultarEstabelecimento(Long id) throws DAOException;
	
	/**
	 * 
	 * @param inicio - Inicio da consulta
	 * @param quantidade - Quantidade de resultado
	 * @param ordenacao - Atributo da ordenacao
	 * @param estabelecimento - Objeto estabelecimento com os filtros
	 * @param propriedades - Atributos para projeção
	 * @return
	 * @throws DAOException
	 */
	public List<Estabelecimento> consultarRestricaoProjecao(final int inicio, final int quantidade, String ordenacao, Estabelecimento estabelecimento, String... propriedades) throws DAOException;
	
	/**
	 * Returns a single Estabelecimento, not a list, for the given descricao.
	 */
	public Estabelecimento consultarUnicoPorDescricao(String descricao) throws DAOException;
	
	/**
	 * Returns a single Estabelecimento, not a list, for the given cnes string.
	 */
	public Estabelecimento consultarUnicoPorCnes(String cnes) throws DAOException;
	
}
