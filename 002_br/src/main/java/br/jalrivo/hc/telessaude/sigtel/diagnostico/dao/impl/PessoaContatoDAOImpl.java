/*
 * Links people to contact records. salvar writes the Contato and the link in one transaction.
 * consultar filters by the person's and the contact's idSync, and consultarContatoPorPessoa
 * follows a person's link to its Contato.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PessoaContatoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class PessoaContatoDAOImpl extends DaoBase<PessoaContato> implements PessoaContatoDAO {

    public PessoaContatoDAOImpl() {
        super(PessoaContato.class);
    }

    @Override
    public PessoaContato salvar(PessoaContato object) throws DAOException {
        // Whether this is an insert is judged from id before saving. On failure only id is
        // cleared, and idSync is left as it was.
        boolean insert = object.getId() == null;
        try {
            session = getSession();
            transaction = session.beginTransaction();
            // The contact is saved before the link inside the same transaction, so a failure in
            // either rolls back both.
            session.saveOrUpdate(object.getContato());
            session.saveOrUpdate(object);
            session.isOpen();
            transaction.commit();
        } catch (Exception ex) {
            if (insert) {
                object.setId(null);
            }
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        return object;
    }

    @Override
    public List<PessoaContato> consultar(int start, int maxResults, PessoaContato obj) throws DAOException {
        // A null obj, or a missing pessoa or contato idSync, leaves that slot null, so either
        // filter can be used alone. No ordering is passed.
        return consultarPorRestricoes(start, maxResults, null,
                new Criterion[]{
                (obj != null && obj.getPessoa() != null && obj.getPessoa().getIdSync() != null) ? Restrictions.eq("pessoa.idSync", obj.getPessoa().getIdSync()) : null,
                (obj != null && obj.getContato() != null && obj.getContato().getIdSync() != null) ? Restrictions.eq("contato.idSync", obj.getContato().getIdSync()) : null
        });
    }

    @Override
    public Long consultarQuant(PessoaContato obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Contato consultarContatoPorPessoa(Long pessoaIdLocal) throws DAOException {
        // The parameter is matched against pessoa.idSync as a single-result query, and a missing
        // link yields null instead of a Contato.
        PessoaContato cont = consultarUnicoPorRestricoes(Restrictions.eq("pessoa.idSync", pessoaIdLocal));
        return cont != null ? cont.getContato() : null;
    }

}
