/*
 * Data access for EventoFatorTromboVenoso rows, adding two lookups by the id of the related
 * eventoTromboVenoso on top of the inherited DaoBase operations.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoFatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoFatorTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class EventoFatorTromboVenosoDAOImpl extends DaoBase<EventoFatorTromboVenoso> implements EventoFatorTromboVenosoDAO {

    public EventoFatorTromboVenosoDAOImpl() {
        super(EventoFatorTromboVenoso.class);
    }

    @Override
    public List<EventoFatorTromboVenoso> consultar(int start, int maxResults, EventoFatorTromboVenoso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(EventoFatorTromboVenoso obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<EventoFatorTromboVenoso> consultarPorIdEvento(UUID id) throws DAOException {
        // The null resolves to the Order parameter of the protected helper, so this is an
        // unordered, unpaged query returning the same rows as consultarPorIdEventoTrombo below.
        return consultarPorRestricoes(0,0,null,Restrictions.eq("eventoTromboVenoso.id", id));
    }

    @Override
    public List<EventoFatorTromboVenoso> consultarPorIdEventoTrombo(UUID id) throws DAOException {
        // Calls the varargs helper directly; both lookups filter on the id of the
        // eventoTromboVenoso association without an alias.
        return consultarPorRestricoes(Restrictions.eq("eventoTromboVenoso.id", id));
    }

}
