/*
 * Data access for Registros: besides the argument-ignoring list and count, it fetches the rows
 * tied to one exam.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Registros;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class RegistrosDAO extends DaoBase<Registros> {
	
	public RegistrosDAO() {
		super(Registros.class);
	}
	
	/**
	 * The string idexame must match the Registros field name exactly, so renaming that field means
	 * changing it here too.
	 */
	public List<Registros> consultarPorExame(Integer idExame) {
		return this.consultarPorRestricoes(0, 0, null, Restrictions.eq("idexame", idExame));
	}
	
	@Override
	public List<Registros> consultar(int start, int maxResults, Registros obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Registros obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
