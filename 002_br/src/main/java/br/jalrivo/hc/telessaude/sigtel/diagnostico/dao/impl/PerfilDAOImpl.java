/*
 * Saves and searches Perfil records that belong to a servico. getCriteria turns one filter object
 * into the optional restrictions used by both the paged search and the count, so the two always
 * apply the same filter. Lookups by service sort by descricao and can narrow to perfilPadrao true.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PerfilDAOImpl extends DaoBase<Perfil> implements PerfilDAO {

    public PerfilDAOImpl() {
        super(Perfil.class);
    }

    /**
     * There are always three slots, and a null slot marks an unset field. obj must be non-null.
     * The servico restriction applies only when servico and its idSync are both set.
     */
    private Criterion[] getCriteria(Perfil obj) {
        return new Criterion[]{
            obj.getIdSync() != null ? Restrictions.eq("idSync", obj.getIdSync()) : null,
            obj.getDescricao() != null ? Restrictions.ilike("descricao", obj.getDescricao(), MatchMode.ANYWHERE) : null,
            obj.getServico() != null && obj.getServico().getIdSync() != null ? Restrictions.eq("servico.idSync", obj.getServico().getIdSync()) : null
        };

    }
    @Override
    public Perfil salvar(Perfil object) throws DAOException {
        // Insert or update is decided before saving. On failure of an insert, id and idSync are
        // cleared again so a retry is still treated as new.
        boolean insert=object.getIdSync()==null;
        try {
            session = getSession();
            transaction = session.beginTransaction();
            // servico is written before the profile in the same transaction, so both commit or
            // roll back together.
            session.saveOrUpdate(object.getServico());
            session.saveOrUpdate(object);
            transaction.commit();
        } catch (Exception ex) {
            if (insert){
               object.setId(null);
               object.setIdSync(null);
            }
            transaction.rollback();
            throw new DAOException(ex.getMessage(), ex);
        } finally {
            closeSession();
        }
        return object;
    }

    @Override
    public List<Perfil> consultar(int start, int maxResults, Perfil obj) throws DAOException {
        return consultarPorRestricoes(start, maxResults, Order.asc("descricao"), getCriteria(obj));
    }

    @Override
    public Long consultarQuant(Perfil obj) throws DAOException {
        return consultarQuantPorRestricoes(getCriteria(obj)).longValue();
    }

    @Override
    public List<Perfil> consultarPorServico(Long id_servico) throws DAOException {
        return consultarPorRestricoes(0, 0, Order.asc("descricao"), Restrictions.eq("servico.idSync", id_servico));
    }

    public List<Perfil> consultarPadrao(Long id_servico) throws DAOException{
        // Returns a list under the same two restrictions that consultarPadraoPorServico expects to
        // match a single row.
        return consultarPorRestricoes(0, 0, Order.asc("descricao"), Restrictions.eq("servico.idSync", id_servico), Restrictions.eq("perfilPadrao", true));
    }

    @Override
    public Perfil consultarPadraoPorServico(Long id_servico) throws DAOException {
        return consultarUnicoPorRestricoes(Restrictions.eq("servico.idSync", id_servico), Restrictions.eq("perfilPadrao", true));
    }
}
