/*
 * Binds DaoBase to TipoExame and adds a single-result lookup by description, compared as a whole
 * value ignoring case through consultarUnicoPorRestricoes. The paged consultar and consultarQuant
 * throw UnsupportedOperationException on every call.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class TipoExameDAOImpl extends DaoBase<TipoExame> implements TipoExameDAO {

    public TipoExameDAOImpl() {
        super(TipoExame.class);
    }

    @Override
    public List<TipoExame> consultar(int start, int maxResults, TipoExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public TipoExame consultar(String obj) throws DAOException {
        // No MatchMode is given, so "raio x" matches "Raio X" but not "Raio X de tórax".
        return consultarUnicoPorRestricoes(
                Restrictions.ilike("descricao", obj));
    }

    @Override
    public Long consultarQuant(TipoExame obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
