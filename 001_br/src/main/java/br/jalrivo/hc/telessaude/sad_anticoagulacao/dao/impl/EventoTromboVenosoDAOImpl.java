package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;

/**
 * Implementação da interface EventoTromboVenosoDAO responsável pela criação do
 * objeto DAO e todos os seus métodos. Herda as características de DaoBase. A
 * classe é anotada como @Service para significar que a mesma é uma classe de
 * serviço disponível via injeção de dependência
 *
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso
 * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO
 */
@Service
public class EventoTromboVenosoDAOImpl extends DaoBase<EventoTromboVenoso> implements EventoTromboVenosoDAO {

    /**
     * Construtor padrão
     */
    public EventoTromboVenosoDAOImpl() {
        // Binds the inherited DaoBase helpers to the EventoTromboVenoso entity.
        super(EventoTromboVenoso.class);
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param start
     * @param maxResults
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO
     */
    @Override
    public List<EventoTromboVenoso> consultar(int start, int maxResults, EventoTromboVenoso obj) throws DAOException {
        // Always throws an unchecked UnsupportedOperationException, which a catch for DAOException
        // does not intercept.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Operação não suportada nesta implementação; lança
     * UnsupportedOperationException.
     * 
     * @param obj
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO
     */
    @Override
    public Long consultarQuant(EventoTromboVenoso obj) throws DAOException {
        // Like consultar, this always throws an unchecked exception.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Método responsável por consultar os eventos do tromboembolismo venoso por
     * id TEV
     * 
     * @param id 
     * @return lista de eventos do tromboembolismo venoso informado
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException 
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso
     */
    @Override
    public List<EventoTromboVenoso> consultarPorIdTromboembolismo(UUID id) throws DAOException {
        // Filters only on the owning tromboembolismoVenoso id and adds no ativo restriction of its
        // own.
        return consultarPorRestricoes(
                0,
                0,
                null,
                new Criterion[]{Restrictions.eq("tromboembolismoVenoso.id", id)});
    }

    /**
     * Método responsável por consultar os eventos do tromboembolismo venoso por
     * id TE
     * 
     * @param id 
     * @return lista de eventos do tromboembolismo venoso informado
     * @throws br.jalrivo.hc.telessaude.sigtel.exception.DAOException 
     * @see br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso
     */
    @Override
    public List<EventoTromboVenoso> consultarPorIdTrombo(UUID id) throws DAOException {
        // Uses the same restriction as consultarPorIdTromboembolismo, but through the
        // single-criterion overload instead of passing start, max and alias arguments.
        return consultarPorRestricoes(
                Restrictions.eq("tromboembolismoVenoso.id", id));
    }
}
