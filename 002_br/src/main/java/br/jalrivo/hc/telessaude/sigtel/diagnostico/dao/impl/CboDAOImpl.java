/*
 * Hibernate-backed DAO for CBO built on DaoBase, binding the entity class in its constructor and
 * looking up one CBO by code.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.CboDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CBO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class CboDAOImpl extends DaoBase<CBO> implements CboDAO {

    public CboDAOImpl() {
        super(CBO.class);
    }

    @Override
    public List<CBO> consultar(int start, int maxResults, CBO obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(CBO obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public CBO consultarCbo(String codigo) throws DAOException {
        // ilike compares without regard to case and takes codigo unchanged as the pattern, so
        // "abc" also matches "ABC", and any % or _ in the code acts as a wildcard.
        return consultarUnicoPorRestricoes(Restrictions.ilike("codigo", codigo));
    }
}
