package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoIdentificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoIdentificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

/**
 * Binds DaoBase to TipoIdentificacao, so the generic operations inherited from DaoBase apply to
 * that entity. The two interface methods declared here, the paged consultar and consultarQuant,
 * throw UnsupportedOperationException on every call.
 */
public class TipoIdentificacaoDAOImpl extends DaoBase<TipoIdentificacao> implements TipoIdentificacaoDAO {

    public TipoIdentificacaoDAOImpl() {
        super(TipoIdentificacao.class);
    }

    @Override
    public List<TipoIdentificacao> consultar(int start, int maxResults, TipoIdentificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoIdentificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
