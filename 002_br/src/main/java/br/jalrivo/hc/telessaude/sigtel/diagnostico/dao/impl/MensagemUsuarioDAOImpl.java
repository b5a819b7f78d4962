/*
 * Data access for MensagemUsuario records, which link messages to users. Both finders pass
 * Hibernate Restrictions on the user's idSync to the generic restriction queries of DaoBase. The
 * second finder narrows the result to active entries flagged to be shown again, newest first. The
 * paged query and the count throw UnsupportedOperationException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MensagemUsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class MensagemUsuarioDAOImpl extends DaoBase<MensagemUsuario> implements MensagemUsuarioDAO {

    public MensagemUsuarioDAOImpl() {
        super(MensagemUsuario.class);
    }

    @Override
    public List<MensagemUsuario> consultarPorUsuario(Long id) throws DAOException {
        // Matches on the idSync of the related usuario and gives no Order, so the row order is
        // whatever DaoBase returns.
        return consultarPorRestricoes(Restrictions.eq("usuario.idSync", id));
    }

    @Override
    public List<MensagemUsuario> consultarNaoVisializadasPorUsuario(Long id) throws DAOException {
        // The two leading zeros go to DaoBase's start and size arguments. All three conditions
        // must hold, and rows are sorted by inclusao descending.
        return consultarPorRestricoes(0, 0, Order.desc("inclusao"),
                Restrictions.eq("usuario.idSync", id),
                Restrictions.eq("ativo", true),
                Restrictions.eq("exibirNovamente", true));
    }

    @Override
    public List<MensagemUsuario> consultar(int start, int maxResults, MensagemUsuario obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(MensagemUsuario obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
