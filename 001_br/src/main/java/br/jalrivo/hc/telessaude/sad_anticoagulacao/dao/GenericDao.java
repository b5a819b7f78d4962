package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;

/**
 * Common DAO contract for entity type T with UUID identifiers. Every method except getClasse and
 * getProjectList declares DAOException.
 */
public interface GenericDao<T> {
    /**
     * Raw Class type, so there is no compile-time link to T.
     */
    public Class getClasse();
    /**
     * Retorna todos os objetos de da classe do genérico.
     * @return List lista de genéricos
     */
    public List<T> consultarTodos() throws DAOException;
    /**
     * Retorna todos os objetos de da classe do genérico.
     *
     * @return List lista de genéricos
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException
     */
    public List<T> consultarTodosOrdenados(final String nomeAtributoOrdenado) throws DAOException;
    
    /**
     * Retorna todos os objetos de da classe do genérico.
     *
     * @return List lista de genéricos
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException
     */
    public List<T> consultarTodosOrdenadosDesc(final String nomeAtributoOrdenado) throws DAOException;

    /**
     * Has the same signature as save. Both return a T.
     */
    public T salvar(T genericodeDominio) throws DAOException;
    
    public T save(T genericodeDominio) throws DAOException;
    
    /**
     * SQL parameters are passed as a name-to-value map instead of being built into strSQL.
     */
    public Integer executarCampoSqlNativo(String strSQL, Map<String, Object> params) throws DAOException;

    /**
     * Updates one named field on the row whose id is idT.
     */
    public Integer atualizarCampo(String nomeCampo, Object valor, UUID idT) throws DAOException;
    
    /**
     * Map overload that updates several fields at once on the row idT.
     */
    public Integer atualizarCampo(Map<String, Object> campos, UUID idT) throws DAOException;
    
    public T consultarPorId(final UUID id) throws DAOException;

    public boolean consultarExisteDesc(T generico) throws DAOException;

    public boolean excluir(T genericodeDominio) throws DAOException;

    public boolean excluir(final UUID idT) throws DAOException;

    /**
     * Offset paging where genericodeDominio acts as the filter. consultarQuant must apply the same
     * filter.
     */
    public List<T> consultar(final int inicio, final int quantidade, T genericodeDominio) throws DAOException;

    public Long consultarQuant(T genericodeDominio) throws DAOException;

    public List<Object[]> consultarPorRestricoes(final int inicio, final int quantidade, final ProjectionList pl, final Order order, final Criterion... criterion) throws DAOException;

    public List<Object[]> consultarTodosProjecao(final String order, final String... propertiesName) throws DAOException;

    /**
     * Same as the other consultarPorRestricoes, but adds an alias map for joined properties.
     */
    public List<Object[]> consultarPorRestricoes(final int inicio, final int quantidade, Map<String, String> alias, final ProjectionList pl, final Order order, final Criterion ...criterion) throws DAOException;

    //Monta uma ProjectionList com as propriedades informadas.
    public ProjectionList getProjectList(final String ...propertyNames);
    
    /**
     * maxResult is boxed, so callers may pass null.
     */
    public List<Object[]> executarQuery(final String strQuery, final Integer maxResult) throws DAOException;

    public List<T> consultarTodosAtivosOrdenados(final String aliasOrder) throws DAOException;
}
