/*
 * Data access for Municipios; both overrides load the whole table, returning it as the list or
 * counting its size, whatever arguments are passed.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Municipios;

import java.util.List;

public class MunicipiosDAO extends DaoBase<Municipios> {
	
	public MunicipiosDAO() {
		super(Municipios.class);
	}
	
	@Override
	public List<Municipios> consultar(int start, int maxResults, Municipios obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Municipios obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
