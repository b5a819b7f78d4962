package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;

/**
 * Interface genérica para padronização das operações básicas de acesso a
 * dados no banco.
 */
public interface GenericDao<T> {
    /**
     * Listar entidade.
     * 
     * @return Retorna uma lista de Entidade
     * @throws DAOException
     */
    List<T> consultarTodos() throws DAOException;
    
    /**
     * Listar entidade ordenado pelo campo desejado.
     * 
     * @param campoOrdenado
     * @return Retorna uma lista de Entidade ordenado pela propriedade
     * campoOrdenado
     * @throws DAOException
     */
    List<T> consultarTodosOrdenados(String campoOrdenado) throws DAOException;
    
    /**
     * Salva a entidade.
     * 
     * @param entidade
     * @return Retorna a entidade salva
     * @throws DAOException
     */
    T salvar(T entidade) throws DAOException;
    
    /**
     * Atualiza um determinado campo da entidade com base no seu id.
     *
     * @param campo o nome do campo que deve ser atualizado
     * @param id o id da entidade que deve ser atualizada
     * @param valor o valor atualizado do campo
     * @return Retorna um <code>Integer</code> com o resultado da atualização
     * @throws DAOException
     */
    Integer atualizarCampo(String campo, Object valor, Long id) throws DAOException;
    
    /**
     * Atualiza um determinado campo da entidade com base no seu id.
     *
     * @param map o nome do campo contido no map que deve ser atualizado
     * @param id o id da entidade que deve ser atualizada
     * @return Retorna um <code>Integer</code> com o resultado da atualização
     * @throws DAOException
     */
    Integer atualizarCampo(Map<String, Object> map, Long id) throws DAOException;
    
    /**
     * Procura tipo de entidade alvo de acordo com o id.
     * 
     * @param id 
     * @return Retorna a entidade de acordo com o id
     * @throws DAOException
     */
    T consultarPorId(Long id) throws DAOException;
    
    /**
     * Looks up by the id held on the server, not the local id.
     */
    T consultarPorIdServidor(Long idServidor) throws DAOException;
    
    /**
     * Counts rows with that server id and returns Number, unlike consultarQuant.
     */
    Number consultarQuantPorIdServidor(Long idServidor) throws DAOException;

    /**
     * Verifica se a entidade existe na base de dados através da descrição dela.
     *
     * @param entidade
     * @return Retorna se a entidade existe
     * @throws DAOException
     */
    boolean consultarExisteDesc(T entidade) throws DAOException;
    
    /**
     * Excluir a entidade.
     * 
     * @param entidade
     * @return Retorna <code>TRUE</code> se a entidade foi excluída ou
     * <code>FALSE</code> em caso de erros
     * @throws DAOException
     */
    boolean excluir(T entidade) throws DAOException;
    
    /**
     * Deletar no banco de dados a entidade através do seu id.
     * 
     * @param id
     * @return Retorna <code>TRUE</code> se a entidade foi excluída ou
     * <code>FALSE</code> em caso de erros
     * @throws DAOException
     */
    boolean excluir(Long id) throws DAOException;
     
    /**
     * Listar entidade pelos atributos definidos no parâmetro entidade com
     * paginacao.
     * 
     * @param offset
     * @param maxResults
     * @param entidade
     * @return Retorna uma lista de entidade
     * @throws DAOException
     */
    List<T> consultar(int offset, int maxResults, T entidade) throws DAOException;
    
    /**
     * Listar entidades que não foram sincronizadas com o servidor.
     * 
     * @return Retorna uma lista não sincronizados
     * @throws DAOException
     */
    List<T> consultarNaoSincronizados() throws DAOException;
    
    /**
     * Método para contar o total de entidades registradas no banco de dados.
     *
     * @param entidade
     * @return Retorna a quantidade de entidade contidas
     * @throws DAOException
     */
    public Long consultarQuant(T entidade) throws DAOException;
    
    /**
     * Metodo generico que ira buscar filtrando por um ou mais restricoes.
     * 
     * @param offset
     * @param maxResult
     * @param projections
     * @param order
     * @param restricoes
     * @return <code>List</code> de <code>Object[]</code>
     * @throws DAOException
     */
    List<Object[]> consultarPorRestricoes(int offset, int maxResult, ProjectionList projections, Order order, Criterion... restricoes) throws DAOException;
    
    /**
     * Column list and criteria are passed as strings.
     */
    List<Object[]> consultarTodosProjecao(String colunas, String... criterio) throws DAOException;
    
    /**
     * Adds a String map to the restriction overload above.
     */
    List<Object[]> consultarPorRestricoes(int offset, int maxResults, Map<String, String> mapa, ProjectionList projections, Order order, Criterion... restricoes) throws DAOException;
    
    /**
     * Builds a ProjectionList for the restriction queries from property names.
     */
    ProjectionList getProjectList(String... properties);
}
