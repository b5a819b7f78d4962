/*
 * Data access for FuncaoSolicitante; listing ignores offset, limit and example object and returns
 * every row, and the count is that full list's size widened to Long.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.FuncaoSolicitante;

import java.util.List;

public class FuncaoSolicitanteDAO extends DaoBase<FuncaoSolicitante> {
	
	public FuncaoSolicitanteDAO() {
		super(FuncaoSolicitante.class);
	}
	
	@Override
	public List<FuncaoSolicitante> consultar(int start, int maxResults, FuncaoSolicitante obj) {
		return this.consultarTodos();
	}

	@Override
	public Long consultarQuant(FuncaoSolicitante obj) {
		return this.consultarTodos().size() + 0l;
	}
	
}
