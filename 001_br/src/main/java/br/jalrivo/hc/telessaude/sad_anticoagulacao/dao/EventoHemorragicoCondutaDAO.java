package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragicoConduta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;

/**
 * DAO for the links between a hemorrhagic event and its condutas. The lookup takes the
 * EventoHemorragico entity rather than its UUID.
 */
public interface EventoHemorragicoCondutaDAO extends GenericDao<EventoHemorragicoConduta> {

    /**
     * Retorna uma lista de Condutas de um evento hemorrágico.
     * @param eventoHemorragico
     * @return
     * @throws DAOException
     */
    public List<EventoHemorragicoConduta> consultarCondutaPorEvento(EventoHemorragico eventoHemorragico) throws DAOException;
}
