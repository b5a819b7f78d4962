/*
 * Data-access service for Usuario records. It covers name or id searches with counts, name
 * existence checks, login by name and password, lookup by access key, and the most recent active
 * login. The methods that build criteria directly open their session through getSession and close
 * it in a finally block, whether or not the query succeeds. The other methods delegate to the
 * GenericBase restriction helpers.
 */
package br.jalrivo.hc.telessaude.sigtel.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.impl.repository.UsuarioRepository;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UsuarioDAOImpl extends GenericBase<Usuario> implements UsuarioDAO {
    
    @Autowired
    public UsuarioDAOImpl(final UsuarioRepository repository){
        super(Usuario.class,repository);
    }
    
    @Override
    public List<Usuario> consultar(int start, int maxResults, Usuario obj) throws DAOException {
        Criterion vetCriterion[] = null;
        
        // An id gives an exact match. Otherwise the name is matched case-insensitively as a
        // substring, so "silva" finds every user whose name contains it.
        if(obj.getId() != null)
            vetCriterion = new Criterion[]{Restrictions.eq("id", obj.getId())};
        else
            vetCriterion = new Criterion[]{ 
                Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE)};
        
        return consultarPorRestricoes(start, maxResults, Order.asc("nome"),vetCriterion);
    }

    @Override
    public Long consultarQuant(Usuario obj) throws DAOException {
        Criterion vetCriterion[] = null;
        // Same filter choice as consultar, so the count matches the full result of that search.
        if(obj.getId() != null)
            vetCriterion = new Criterion[]{Restrictions.eq("id", obj.getId())};
        else
            vetCriterion = new Criterion[] {
                Restrictions.ilike("nome", obj.getNome(), MatchMode.ANYWHERE)};
        return consultarQuantPorRestricoes(vetCriterion).longValue();
    }

    @Override
    public Boolean existeUsuario(String usuario) throws DAOException {
        try {
            DetachedCriteria criteria = DetachedCriteria.forClass(c);
            Criteria crit = criteria.getExecutableCriteria(getSession());
            // Exact, case-sensitive comparison. A name that differs only in case from a stored one
            // reports false here, even though consultarUsuario would find it.
            crit.add(Restrictions.eq("nome", usuario));
            crit.setProjection(Projections.count("id") );
            return ((Number) crit.uniqueResult()).intValue()>0;
        } catch (Exception ex ) {
            throw new DAOException( ex.getMessage(), ex );
        } finally {
            closeSession();
        }
    }

    @Override
    public Usuario consultarUsuario(String usuario) throws DAOException {
        try {
            DetachedCriteria criteria = DetachedCriteria.forClass(c);
            Criteria crit = criteria.getExecutableCriteria(getSession());
            // The comparison ignores case, and the limit of one keeps uniqueResult from failing
            // when several names differ only in case. It returns null when nothing matches.
            crit.add(Restrictions.eq("nome", usuario).ignoreCase());
            crit.setMaxResults(1);
            return (Usuario)crit.uniqueResult();
        } catch (Exception ex ) {
            throw new DAOException( ex.getMessage(), ex );
        } finally {
            closeSession();
        }
    }

    @Override
    public Usuario logon(String usuario, String senha) throws DAOException {
        try {
            DetachedCriteria criteria = DetachedCriteria.forClass(c);
            Criteria crit = criteria.getExecutableCriteria(getSession());
            // The name is compared ignoring case, and senha must equal the stored value exactly. A
            // null result means no user matched both.
            crit.add(Restrictions.eq("nome", usuario).ignoreCase());
            crit.add(Restrictions.eq("senha", senha));
            crit.setMaxResults(1);
            return (Usuario)crit.uniqueResult();
        } catch (Exception ex ) {
            throw new DAOException( ex.getMessage(), ex );
        } finally {
            closeSession();
        }
    }
    
    @Override
    public Usuario consultarChaveAcesso(final String chave) 
            throws DAOException {
        return consultarUnicoPorRestricoes(Restrictions.eq("chaveAcesso", chave));
    }

    @Override
    @Transactional
    public Usuario consultarUltimoLogin() throws DAOException {
        // Among active users with a recorded login, the newest ultimoLogin is sorted first, and a
        // page of size one keeps just that user. The result is null when no user qualifies.
        final List<Usuario> lista = consultarPorRestricoes(0,1,Order.desc("ultimoLogin"),Restrictions.eq("ativo", true),Restrictions.isNotNull("ultimoLogin"));
        if (lista!=null&&!lista.isEmpty()){
            return lista.get(0);
        }
        return null;
    }
    
}
