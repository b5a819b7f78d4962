/*
 * Pages and counts doctor records whose status is Ativo, optionally filtered by CRM and name, and
 * lists the active ones whose modification matches a given instant.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MedicosPbhDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MedicosPbh;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class MedicosPbhDAOImpl extends DaoBase<MedicosPbh> implements MedicosPbhDAO{

	public MedicosPbhDAOImpl() {
		super(MedicosPbh.class);
	}
        
        /**
         * Sorted by crm ascending. crm and nome are matched case-insensitively anywhere in the
         * value, each only when validarString accepts it. t must be non-null.
         */
        @Override
        public List<MedicosPbh> consultar(int start, int maxResults, MedicosPbh t) throws DAOException {
            return consultarPorRestricoes(start, maxResults, Order.asc("crm"),
                    validarString(t.getCrm()) ? Restrictions.ilike("crm", t.getCrm(), MatchMode.ANYWHERE) : null,
                    validarString(t.getNome()) ? Restrictions.ilike("nome", t.getNome(), MatchMode.ANYWHERE) : null,
                    Restrictions.eq("status", "Ativo"));
        }
        
        /**
         * Uses the same three filters as consultar, so the count matches the pages it lists.
         */
        @Override
        public Long consultarQuant(MedicosPbh t) throws DAOException {
            return consultarQuantPorRestricoes(
                    validarString(t.getCrm()) ? Restrictions.ilike("crm", t.getCrm(), MatchMode.ANYWHERE) : null,
                    validarString(t.getNome()) ? Restrictions.ilike("nome", t.getNome(), MatchMode.ANYWHERE) : null,
                    Restrictions.eq("status", "Ativo")).longValue();
        }
        
        /**
         * Requests rows with start and maximum both 0 and matches modificacao by exact equality. A
         * null dataRef drops that filter, leaving only the Ativo status condition.
         */
        @Override
        public List<MedicosPbh> consultarUltimosModificados(Date dataRef) throws DAOException {
            return consultarPorRestricoes(0, 0, Order.asc("crm"), 
                    dataRef != null ? Restrictions.eq("modificacao", dataRef) : null,
                    Restrictions.eq("status", "Ativo"));
        }
        
}
