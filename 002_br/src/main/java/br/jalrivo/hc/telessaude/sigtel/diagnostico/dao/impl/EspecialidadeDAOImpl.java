/*
 * Looks up and saves Especialidade entities by delegating to DaoBase, matching the descricao
 * property without regard to case.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EspecialidadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Especialidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class EspecialidadeDAOImpl extends DaoBase<Especialidade> implements EspecialidadeDAO {

    public EspecialidadeDAOImpl() {
        super(Especialidade.class);
    }

    /**
     * Using ilike with MatchMode.EXACT gives a whole-value match that ignores case. For example,
     * "cardiologia" finds "Cardiologia" but not "Cardiologia Pediátrica".
     */
    @Override
    public List<Especialidade> consultarPorNome(String nome) throws Exception {
        return this.consultarPorRestricoes(Restrictions.ilike("descricao", nome, MatchMode.EXACT));
    }

    /**
     * Runs the same match with a row limit of one. Duplicates therefore give a single arbitrary
     * match instead of an error from uniqueResult, and no match gives null.
     */
    public Especialidade consultarUnicoPorNome(String nome) throws Exception {
        return this.consultarUnicoPorRestricoes(
                Restrictions.ilike("descricao", nome, MatchMode.EXACT));
    }

    /**
     * Delegates to the inherited salvar, which calls saveOrUpdate in its own transaction. On
     * failure it rolls back, clears id if idSync was set, and throws DAOException.
     */
    @Override
    public Especialidade salvarEspecialidade(Especialidade especialidade) throws Exception {
        return this.salvar(especialidade);
    }

    @Override
    public List<Especialidade> consultar(
            int start,
            int maxResults,
            Especialidade modeloEspecialidade) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(Especialidade obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
