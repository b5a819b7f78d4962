/*
 * DAO for SolicitantesWC built on DaoBaseWC; listing and counting delegate to consultarTodos, and
 * consultarPor fetches one record by crm or nome.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.SolicitantesWC;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class SolicitantesDAO extends DaoBaseWC<SolicitantesWC> {

    public SolicitantesDAO() {
        super(SolicitantesWC.class);
    }

    @Override
    public List<SolicitantesWC> consultar(int start, int maxResults, SolicitantesWC obj) {
        return consultarTodos();
    }

    @Override
    public Long consultarQuant(SolicitantesWC obj) {
        // Adding 0l widens the int list size to long before it is boxed to Long.
        return consultarTodos().size() + 0l;
    }

    public SolicitantesWC consultarPor(SolicitantesWC obj) {
        // A non-null crm wins; otherwise nome is matched, even when nome is also null, and a null
        // obj throws NullPointerException.
        return consultarUnicoPorRestricoes(obj.getCrm() != null ? Restrictions.eq("crm", obj.getCrm()) : Restrictions.eq("nome", obj.getNome()));
    }

}
