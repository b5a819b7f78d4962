/*
 * Data access for Pacientes; listing returns every row regardless of arguments, and counting loads
 * all rows to take the list size.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Pacientes;

import java.util.List;

public class PacientesDAO extends DaoBase<Pacientes> {
	
	public PacientesDAO() {
		super(Pacientes.class);
	}
	
	@Override
	public List<Pacientes> consultar(int start, int maxResults, Pacientes obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Pacientes obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
