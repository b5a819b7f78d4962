/*
 * Data access for DoencaHistoriaPregressa rows, relying on the generic operations inherited from
 * DaoBase, which the constructor binds to this entity class.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.DoencaHistoriaPregressaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DoencaHistoriaPregressaDAOImpl extends DaoBase<DoencaHistoriaPregressa> implements DoencaHistoriaPregressaDAO {

    public DoencaHistoriaPregressaDAOImpl() {
        super(DoencaHistoriaPregressa.class);
    }

    @Override
    public List<DoencaHistoriaPregressa> consultar(int start, int maxResults, DoencaHistoriaPregressa obj) throws DAOException {
        // Paged search and its count are not available for this entity; callers get
        // UnsupportedOperationException and must use inherited queries such as consultarTodos.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(DoencaHistoriaPregressa obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
