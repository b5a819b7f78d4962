/*
 * Queries Endereco entities through the inherited DaoBase criteria helpers and adds a search by
 * description.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EnderecoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class EnderecoDAOImpl extends DaoBase<Endereco> implements EnderecoDAO {

    public EnderecoDAOImpl() {
        super(Endereco.class);
    }

    /**
     * Restrictions.like gets no MatchMode, so the argument is used exactly as given as the SQL
     * LIKE pattern. For example, "Rua%" matches descriptions beginning with "Rua", but "Rua" alone
     * matches only that exact text. Query failures reach the caller wrapped in DAOException by the
     * base query.
     */
    @Override
    public List<Endereco> consultarPorDescricao(String descricao) throws Exception {
        return this.consultarPorRestricoes(Restrictions.like("descricao", descricao));
    }

    @Override
    public List<Endereco> consultar(int start, int maxResults, Endereco obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Endereco obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
