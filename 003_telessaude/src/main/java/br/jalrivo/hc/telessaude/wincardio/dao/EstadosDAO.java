/*
 * Data access for Estados rows: listing ignores its offset, limit and example object and returns
 * every row from consultarTodos, and the count is that list's size.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Estados;

import java.util.List;

public class EstadosDAO extends DaoBase<Estados> {
	
	public EstadosDAO() {
		super(Estados.class);
	}
	
	@Override
	public List<Estados> consultar(int start, int maxResults, Estados obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Estados obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
