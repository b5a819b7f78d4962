package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import org.hibernate.Criteria;

/**
 * DAO for EventoHemorragico. Events can be listed by consultation or by patient.
 * consultarListaPorPaciente and consultaQuantPorPaciente form a page and total pair and must
 * filter the same way. retornaCondutasEvento returns the event's condutas as a single String and
 * sets their ids as the event's listaCondutas.
 */
public interface EventoHemorragicoDAO extends GenericDao<EventoHemorragico>{
    
    /**
     * Retorna uma lista de Eventos hemorrágicos de uma determinada consulta.
     * @param idConsulta
     * @return
     * @throws DAOException
     */
    public List<EventoHemorragico> listarPorConsulta(UUID idConsulta) throws DAOException;

    /**
     * Retorna uma lista de Eventos hemorrágicos de um determinado paciente.
     * @param idPaciente Paciente
     * @return
     * @throws DAOException
     */
    public List<EventoHemorragico> listarPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Returns an unexecuted Hibernate Criteria restricted to one patient. The caller can still add
     * ordering or paging before running it.
     */
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna a quantidade de relatorios de eventos hemorragicos de um paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna uma lista de relatorio de eventos hemorragicos de um paciente.
     * @param idPaciente
     * @param inicio
     * @param quantidade
     * @param ordenacao
     * @param ascendente
     * @return
     * @throws DAOException
     */
    List<EventoHemorragico> consultarListaPorPaciente(UUID idPaciente, Integer inicio, Integer quantidade, String ordenacao, Boolean ascendente) throws DAOException;

    /**
     * Retorna uma string com as condutas informadas em um evento hemorrágico.
     * @param eventoHemorragico
     * @return
     * @throws DAOException
     */
    public String retornaCondutasEvento(EventoHemorragico eventoHemorragico) throws DAOException;
}
