/*
 * Contract for the entity DAOs: list all, save, fetch by integer id, delete by object or id, paged
 * filtered listing with a count, and projection queries over Criteria restrictions. DaoBaseWC
 * implements all but consultar and consultarQuant.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;

public interface GenericDao<T>{
    
	 public List<T> consultarTodos();

	 public T salvar(T object);

	 public T consultarPorId(Integer id);

	 public boolean excluir(T object);

	 public boolean excluir(Integer id);
	 
	 public List<T> consultar(int start, int maxResults, T obj);
	 
	 public Long consultarQuant(T obj);
         
         public List<Object> consultarPorRestricoes(int start, int maxResults, ProjectionList projections, Order order, Criterion... criterions);
	 
}
