/*
 * Exposes TipoAlteracaoMedicamento persistence as a Spring service that inherits its queries from
 * DaoBase.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoAlteracaoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TipoAlteracaoMedicamentoDAOImpl extends DaoBase<TipoAlteracaoMedicamento> implements TipoAlteracaoMedicamentoDAO {

    /**
     * Registers the TipoAlteracaoMedicamento class with DaoBase, which scopes every inherited
     * query to that entity.
     */
    public TipoAlteracaoMedicamentoDAOImpl() {
        super(TipoAlteracaoMedicamento.class);
    }

    @Override
    public List<TipoAlteracaoMedicamento> consultar(int start, int maxResults, TipoAlteracaoMedicamento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoAlteracaoMedicamento e) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
