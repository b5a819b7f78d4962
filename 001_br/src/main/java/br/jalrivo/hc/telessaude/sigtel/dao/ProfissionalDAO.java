package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * Interface para o DAO referente ao objeto <code>Profissional</code>.
 */
public interface ProfissionalDAO extends GenericDao<Profissional> {

	/**
	 * Returns a Usuario, not a Profissional, from the login and senha strings. UsuarioDAO.logon
	 * takes the same two strings.
	 */
	public Usuario login(String login, String senha) throws DAOException;
	
	/**
	 * This has the same signature as consultarProfissionalPorEmail. At this level the two differ
	 * only by name.
	 */
	public Profissional consultarPorEmail(String email) throws DAOException;
	
	public Profissional consultarProfissionalPorEmail(String email) throws DAOException;

	public Profissional consultarPorCpf(String cpf) throws DAOException;
	
	public Profissional salvarProfissional(Profissional profissional) throws DAOException;
	
	/**
	 * Looks up by the whole Usuario object. consultarNomePorUsuario returns only the name String
	 * for the same input.
	 */
	public Profissional consultarPorUsuario(Usuario usuario) throws DAOException;
	
	/**
	 * Returns a single Profissional for the nome, not a list.
	 */
	public Profissional consultarUnicoPorNome(String nome) throws DAOException;
	
	/**
	 * Retorna apenas o Nome pelo objeto usuario passado
	 * @param usuario
	 * @return nome
	 * @throws DAOException
	 */
	public String consultarNomePorUsuario(Usuario usuario) throws DAOException;
	
	/**
	 * 
	 * @param inicio - Inicio da consulta
	 * @param quantidade - Quantidade de resultado
	 * @param ordenacao - Atributo da ordenacao
	 * @param profissional - Objeto profissional com os filtros
	 * @param propriedades - Atributos para projeção
	 * @return
	 * @throws DAOException
	 */
	public List<Profissional> consultarRestricaoProjecao(final int inicio, final int quantidade, String ordenacao, Profissional profissional, String... propriedades) throws DAOException;
	
	/**
	 * A call with exactly four arguments resolves to this overload. Java picks a fixed-arity
	 * method before the varargs one, so the propriedades version is reached only with at least one
	 * property.
	 */
	public List<Profissional> consultarRestricaoProjecao(final int inicio, final int quantidade, String ordenacao, Profissional profissional) throws DAOException;
	
	/**
	 * Returns a Usuario from this DAO. consultarUsuarioPorEmail and consultarPorEmail return
	 * different types for the same email.
	 */
	public Usuario consultarUsuarioPorEmail(String email)throws DAOException;
	
	/**
	 * Consulta profissionais por Profissional sendo um filtro por exemplo
	 * @param inicio
	 * @param quantidade
	 * @param profissional
	 * @return Lista de Profissioanis
	 * @throws DAOException
	 */
	public List<Profissional> consultarProfissionais(final int inicio, final int quantidade, Profissional profissional) throws DAOException;
	
	/**
	 * Consulta a quantidade de profissionais consultados por Example
	 * @param profissional
	 * @return Quantidade de profissionais
	 * @throws DAOException
	 */
	public Long consultarQuantProfissionais(Profissional profissional) throws DAOException;
	
	/** Consulta nome apenas **/
	public List<Profissional> consultarPaginadoSearchDescricaoApenas(int inicio, int quantidade, Profissional profissional) throws DAOException;
	
	/** Consulta a quantidade com nome apenas **/
	public Long consultarQtdePaginadoSearchDescricaoApenas(Profissional profissional) throws DAOException;
	
	/**
	 * Paged list with no filter object, unlike consultarProfissionais.
	 */
	public List<Profissional> consultar(int inicio, int quantidade)throws DAOException;
}
