/*
 * Data access for Usuarios; the list is every row from consultarTodos and the count is that list's
 * size.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Usuarios;

import java.util.List;

public class UsuariosDAO extends DaoBase<Usuarios> {
	
	public UsuariosDAO() {
		super(Usuarios.class);
	}
	
	@Override
	public List<Usuarios> consultar(int start, int maxResults, Usuarios obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Usuarios obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
