/*
 * Data access for Paises; list and count both ignore their arguments and work on the complete set
 * from consultarTodos.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Paises;

import java.util.List;

public class PaisesDAO extends DaoBase<Paises> {
	
	public PaisesDAO() {
		super(Paises.class);
	}
	
	@Override
	public List<Paises> consultar(int start, int maxResults, Paises obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Paises obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
