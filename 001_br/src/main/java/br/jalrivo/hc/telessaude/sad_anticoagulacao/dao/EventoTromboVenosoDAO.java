package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * DAO for EventoTromboVenoso. Both lookups take one UUID but are documented against different ids:
 * the tromboembolismo and the trombo. Passing the wrong one still compiles.
 */
public interface EventoTromboVenosoDAO extends GenericDao<EventoTromboVenoso> {

    /**
     * Retorna a lista de trombos de um tromboembolismo
     * @param idEventoTromboEmbolico
     * @return
     * @throws DAOException
     */
    public List<EventoTromboVenoso> consultarPorIdTromboembolismo(UUID idEventoTromboEmbolico) throws DAOException;

    /**
     * Retorna a lista de trombos de um evento de tromboembolismo
     * @param idTrombo
     * @return
     * @throws DAOException
     */
    public List<EventoTromboVenoso> consultarPorIdTrombo(UUID idTrombo) throws DAOException;

}
