package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.Map;

/**
 * Interface para o DAO referente ao objeto <code>Pessoa</code>.
 */
public interface PessoaDAO extends GenericDao<Pessoa> {
	
	/** Salva Pesoa com endereco e contato **/
	public Pessoa salvarPessoa(Pessoa entidade, List<Contato> contatos) throws DAOException;
	
	/**
	 * Takes a whole Pessoa, unlike ProfissionalDAO.consultarPorCpf, which takes a String. It
	 * returns one Pessoa rather than a list.
	 */
	public Pessoa consultarPorCpf(Pessoa pessoa) throws DAOException;
	
	/**
	 * 
	 * @param inicio - Inicio da consulta
	 * @param quantidade - Quantidade de resultado
	 * @param ordenacao - Atributo da ordenacao
	 * @param pessoa - Objeto Pessoa com os filtros
	 * @param propriedades - Atributos para projeção
	 * @return
	 * @throws DAOException
	 */
	public List<Pessoa> consultarRestricaoProjecao(final int inicio, final int quantidade, String ordenacao, Pessoa pessoa, String... propriedades) throws DAOException;
	
	/**
	 * 
	 * @param id
	 * @param propriedades
	 * @param alias
	 * @return
	 */
	public Pessoa consultarPorIdProjec(final Long id, Map<String, String> alias, String... propriedades)throws DAOException;
	
}
