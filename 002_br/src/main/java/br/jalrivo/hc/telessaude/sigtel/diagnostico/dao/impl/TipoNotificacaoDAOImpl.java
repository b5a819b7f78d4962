package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoNotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoNotificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Restrictions;

/**
 * Binds DaoBase to TipoNotificacao and adds a lookup of one notification type by description,
 * ignoring case, through consultarUnicoPorRestricoes. The paged consultar and the count,
 * consultarQuant, throw UnsupportedOperationException on every call.
 */
public class TipoNotificacaoDAOImpl extends DaoBase<TipoNotificacao> implements TipoNotificacaoDAO {

    public TipoNotificacaoDAOImpl() {
        super(TipoNotificacao.class);
    }

    @Override
    public TipoNotificacao consultarPorDescricao(String descricao) throws DAOException {
        // The whole value is compared ignoring case, and a single result is expected, so two rows
        // with the same description are a conflict for this lookup.
        return consultarUnicoPorRestricoes(Restrictions.ilike("descricao", descricao));
    }

    @Override
    public List<TipoNotificacao> consultar(int start, int maxResults, TipoNotificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(TipoNotificacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
