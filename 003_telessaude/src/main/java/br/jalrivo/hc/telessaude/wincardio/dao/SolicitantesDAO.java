/*
 * Data access for Solicitantes; offset, limit and example object are ignored, so listing returns
 * all rows and the count is their number.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.Solicitantes;

import java.util.List;

public class SolicitantesDAO extends DaoBase<Solicitantes> {
	
	public SolicitantesDAO() {
		super(Solicitantes.class);
	}
	
	@Override
	public List<Solicitantes> consultar(int start, int maxResults, Solicitantes obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(Solicitantes obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
