/*
 * Hibernate-backed DAO for CategoriaStatus built on DaoBase, whose constructor binds the entity
 * class; it matches categories by description.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.CategoriaStatusDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class CategoriaStatusDAOImpl extends DaoBase<CategoriaStatus> implements CategoriaStatusDAO {
	public CategoriaStatusDAOImpl() {
		super(CategoriaStatus.class);
	}

	public List<CategoriaStatus> consultar(int startingAt, int maxPerPage, CategoriaStatus filtro) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public List<CategoriaStatus> consultarPorNome(String nome) throws Exception {
		// Restrictions.like uses nome unchanged as the pattern and, unlike ilike, does not fold
		// case, so the caller adds % for partial matches: "ana" matches only "ana", while "%ana%"
		// matches it anywhere.
		return consultarPorRestricoes(Restrictions.like("descricao", nome));
	}

	public Long consultarQuant(CategoriaStatus conteudoMensagem) throws DAOException {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
