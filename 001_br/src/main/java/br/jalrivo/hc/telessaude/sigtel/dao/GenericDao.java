package br.jalrivo.hc.telessaude.sigtel.dao;

import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;

/**
 * Base contract that every DAO in this package extends. T is the entity type. Paged methods take
 * inicio as the index of the first row and quantidade as the page size. Each paged method has a
 * count companion: consultar with consultarQuant, and executarQueryHQLPaginada with
 * consultarQtdeResultadosAposPesquisaHQL. For example, a count of 45 with quantidade 10 gives five
 * pages, at inicio 0, 10, 20, 30 and 40. Both excluir overloads return a boolean rather than
 * throwing on every failure path, so callers should check the result. The two
 * consultarPorRestricoes overloads differ only in the aliases map. Only the map form is described
 * as building joins for the given aliases.
 */
public interface GenericDao<T> {

	/**
	 * Persist the newInstance object into database
	 * @param entidade onbjeto para salvar
	 * @return objeto T
	 * @throws DAOException
	 */
	public T salvar(T entidade) throws DAOException;
	
	/**
	 * Atualiza valores de cascata a partir de um id
	 * @param id
	 * @param newId
	 * @throws DAOException
	 */
	public void atualizarCampoId(Long id, Long newId) throws DAOException;

	/**
	 * @return Lista de objetos T
	 */
	public List<T> consultarTodos() throws DAOException;

	/**
	 * consultarTodosOrdenados
	 * @param campoOrder
	 * @return Lista de objetos T
	 * @throws DAOException
	 */
	public List<T> consultarTodosOrdenados(String campoOrder)
			throws DAOException;

	/**
	 * consultarTodosOrdenadosDesc
	 * @param campoOrder
	 * @return Lista de objetos T
	 * @throws DAOException
	 */
	public List<T> consultarTodosOrdenadosDesc(String campoOrder)
			throws DAOException;

	/**
	 * executarCampoSqlNativo
	 * @param sql
	 * @param parameters
	 * @return
	 * @throws DAOException
	 */
	public Integer executarCampoSqlNativo(String sql,
			Map<String, Object> parameters) throws DAOException;

	/**
	 * atualizarCampo
	 * @param campo
	 * @param newCampo
	 * @param id
	 * @return
	 * @throws DAOException
	 */
	public Integer atualizarCampo(String campo, Object newCampo, Long id)
			throws DAOException;

	/**
	 * atualizarCampo
	 * @param parameters
	 * @param id
	 * @return
	 * @throws DAOException
	 */
	public Integer atualizarCampo(Map<String, Object> parameters, Long id)
			throws DAOException;

	/**
	 * Consulta o objeto pelo id
	 * @param id
	 * @return objto T
	 */
	public T consultarPorId(final Long id) throws DAOException;
	
	/**
	 * consultarExisteDesc
	 * @param entidade
	 * @return
	 * @throws DAOException
	 */
	public boolean consultarExisteDesc(T entidade) throws DAOException;
	
	/**
	 * Exclui o objeto
	 * @param object
	 * @throws DAOException
	 */
	public boolean excluir(final T object) throws DAOException; 
	
	/**
	 * Exclui o objeto
	 * @param id
	 * @throws DAOException
	 */
	public boolean excluir(final Long id) throws DAOException; 

	/**
	 * Efetuar uma consulta do bojeto rstriand por Example.
	 * O Filtro deve estar setado no objeto - inicio
	 * @param inicio - Indice de inicio
	 * @param quantidade - Quantidade de conteudo que deve vir
	 * @param object
	 * @return uma lista de objetos filtrados no parametro
	 * @throws DAOException
	 */
	public List<T> consultar(final int inicio, final int quantidade, T object) throws DAOException;
	
	/** Consulta a quantidade de objetos consultados por Example **/
	public Long consultarQuant(T object) throws DAOException;
	
	/**
	 * Consulta apenas algumas projecoes do objeto por restricoes
	 * Ex: restrictions.add(Restrictions.eq("status.id", AplicacaoConstantes.STATUS_ATIVO));
	 * 
	 * @param criterion
	 * @return
	 * @throws DAOException
	 */
	public List<Object[]> consultarPorRestricoes(final int inicio, final int quantidade, final ProjectionList projectionList,final Order order, final Criterion... criterion) throws DAOException;
   
	/****
	 * Este projeção mraca todos os objetos especificados na String. String delimitada por virgula ',' 
	 * @param propriedades
	 * @return
	 * @throws DAOException
	 */
	public List<Object[]> consultarTodosProjecao(String propriedades, String... alias) throws DAOException;
	
	/**
	 * Consulta apenas algumas projecoes do objeto por restricoes, sendo montada uma sql join com o alias enviado
	 * Ex: restrictions.add(Restrictions.eq("status.id", AplicacaoConstantes.STATUS_ATIVO));
	 * 
	 * @param aliases - aliases.put("setor", "setor");
	 * @param criterion
	 * @return
	 * @throws DAOException
	 */
	public List<Object[]> consultarPorRestricoes(final int inicio, final int quantidade, Map<String, String> aliases,final ProjectionList projectionList, final Order order, final Criterion... criterion) throws DAOException;
	
	/**
	 * functionGetProjectList
	 * @param alias
	 * @return
	 */
	public ProjectionList getProjectList(String... alias);
	
	
	/**
	 * Executa uma consulta sql pela string
	 * @param query
	 */
	public List<Object[]> executarQuery(String query, final Integer tipo) throws DAOException;
	
	/**
	 * Executa uma consulta sql pela string
	 * @param query
	 */
	public List<Object[]> executarSQLQuery(String query) throws DAOException;
	
	/**
	 * 
	 * @param query
	 * @throws DAOException
	 */
	public List<T> executarQueryHQL(String query) throws DAOException;
	
	/**
	 * Single-result counterpart of executarQueryHQL. It returns one T instead of a List for the
	 * given HQL string.
	 */
	public T executarSigleQueryHQL(String query) throws DAOException;
	
	/**
	 * 
	 * @param query
	 * @param inicio
	 * @param quantidade
	 * @return
	 * @throws DAOException
	 */
	public List<T> executarQueryHQLPaginada(String query, int inicio, int quantidade) throws DAOException;
	
	/**
	 * Count to use with executarQueryHQLPaginada when paging an HQL result. It returns Long, like
	 * consultarQuant.
	 */
	public Long consultarQtdeResultadosAposPesquisaHQL(String queryHQL) throws DAOException;
	
	/**
	 * 
	 * @param campo
	 * @param newCampo
	 * @param idcampo
	 * @param id
	 * @throws DAOException
	 */
	public void atualizarCampos(String campo, String newCampo, String idcampo, String id) throws DAOException;
	
}
