/*
 * Saves an EstabelecimentoAplicacao together with the chain of objects it references, all in one
 * transaction. This replaces the single-object save inherited from DaoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoAplicacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoAplicacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.HibernateException;

public class EstabelecimentoAplicacaoDAOImpl extends DaoBase<EstabelecimentoAplicacao> implements EstabelecimentoAplicacaoDAO {

    public EstabelecimentoAplicacaoDAOImpl() {
        super(EstabelecimentoAplicacao.class);
    }

    /**
     * Precondition: getEstabelecimento(), its getEndereco(), getMunicipio(), getUf() and getPais()
     * must all return non-null values, because each one is dereferenced before anything is saved.
     * The session and transaction are held in the inherited fields.
     */
    @Override
    public EstabelecimentoAplicacao salvar(EstabelecimentoAplicacao estabelecimentoAplicacao) throws DAOException {
        try {
            session = this.getSession();
            transaction = session.beginTransaction();

            // Persiste a hierarquia de dependências antes do próprio objeto
            session.saveOrUpdate(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().getUf().getPais());
            session.saveOrUpdate(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio().getUf());
            session.saveOrUpdate(estabelecimentoAplicacao.getEstabelecimento().getEndereco().getMunicipio());
            session.saveOrUpdate(estabelecimentoAplicacao.getEstabelecimento().getEndereco());
            session.saveOrUpdate(estabelecimentoAplicacao.getEstabelecimento());
            session.saveOrUpdate(estabelecimentoAplicacao);

            // One commit covers all six saveOrUpdate calls, so a failure in any of them rolls back
            // the whole group.
            transaction.commit();

        } catch (HibernateException e) {
            // Only HibernateException is caught here. Unlike the inherited salvar, this method
            // does not clear any id before throwing DAOException.
            transaction.rollback();
            throw new DAOException(e.getMessage(), e);
        }
        // Returns the same instance that was passed in, after the commit.
        return estabelecimentoAplicacao;
    }

    @Override
    public List<EstabelecimentoAplicacao> consultar(int start, int maxResults, EstabelecimentoAplicacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(EstabelecimentoAplicacao obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
