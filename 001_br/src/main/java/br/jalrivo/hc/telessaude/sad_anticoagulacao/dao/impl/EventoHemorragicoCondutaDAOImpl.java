/*
 * Data access for EventoHemorragicoConduta rows, adding a lookup of the rows linked to one
 * EventoHemorragico on top of the inherited DaoBase operations.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoCondutaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragicoConduta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

import javax.transaction.Transactional;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

@Service
public class EventoHemorragicoCondutaDAOImpl extends DaoBase<EventoHemorragicoConduta> implements EventoHemorragicoCondutaDAO {

    public EventoHemorragicoCondutaDAOImpl() {
        super(EventoHemorragicoConduta.class);
    }

    @Override
    public List<EventoHemorragicoConduta> consultar(int start, int maxResults, EventoHemorragicoConduta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long consultarQuant(EventoHemorragicoConduta obj) throws DAOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The annotation here is javax.transaction.Transactional rather than the Spring one used in
     * DaoBase.
     */
    @Transactional
    @Override
    public List<EventoHemorragicoConduta> consultarCondutaPorEvento(EventoHemorragico idEvento) throws DAOException {
        // Equality against an entity compares the eventoHemorragico association by that instance's
        // identifier, so idEvento needs its id set; results are unordered and unpaged.
        return consultarPorRestricoes(Restrictions.eq("eventoHemorragico", idEvento));
    }

   
}
