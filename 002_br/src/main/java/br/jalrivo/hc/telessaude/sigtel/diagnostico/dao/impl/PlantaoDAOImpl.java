/*
 * Writes Plantao records one per transaction, using the session and transaction fields inherited
 * from DaoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PlantaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Plantao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

public class PlantaoDAOImpl extends DaoBase<Plantao> implements PlantaoDAO {

    public PlantaoDAOImpl() {
        super(Plantao.class);
    }

    /**
     * Uses session.save, which always inserts, unlike the saveOrUpdate calls in the other DAOs. A
     * failure rolls back and is rethrown as DAOException without resetting any id on obj, and the
     * finally block closes the session either way.
     */
    public void inserir(Plantao obj) throws DAOException {
        try {
            session = getSession();
            transaction = session.beginTransaction();
            session.save(obj);
            session.isOpen();
            transaction.commit();
        } catch (Exception ex) {
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
    }

    @Override
    public List<Plantao> consultar(int start, int maxResults, Plantao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Plantao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
