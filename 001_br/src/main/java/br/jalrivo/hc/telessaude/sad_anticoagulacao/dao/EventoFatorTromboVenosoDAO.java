package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoFatorTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * Both lookups take a single UUID but are documented against differently named event ids. Check
 * which id the caller holds before choosing one, since a wrong UUID still compiles.
 */
public interface EventoFatorTromboVenosoDAO extends GenericDao<EventoFatorTromboVenoso> {

    /**
     * Retorna a lista de Fator Tromboembólico de um evento Tromboembólico.
     * @param idEventoTromboEmbolico
     * @return
     * @throws DAOException
     */
    public List<EventoFatorTromboVenoso> consultarPorIdEvento(UUID idEventoTromboEmbolico) throws DAOException;

    /**
     * Lista fatores de um evento tromboembolismo
     * @param idEventoTrombo
     * @return
     * @throws DAOException
     */
    public List<EventoFatorTromboVenoso> consultarPorIdEventoTrombo(UUID idEventoTrombo) throws DAOException;
}
