package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.List;
import java.util.UUID;

import org.hibernate.Criteria;

/**
 * DAO for EventoTromboembolico. Events can be listed by consultation or by patient.
 * consultarListaPorPaciente and consultaQuantPorPaciente form a page and total pair and must apply
 * the same filter.
 */
public interface EventoTromboembolicoDAO extends GenericDao<EventoTromboembolico> {

    /**
     * Retorna uma lista de Eventos tromboembólicos de uma determinada consulta.
     * @param idConsulta Consulta
     * @return
     * @throws DAOException
     */
    public List<EventoTromboembolico> listarPorConsulta(UUID idConsulta) throws DAOException;
    /**
     * Retorna uma lista de Eventos tromboembólicos de um determinado paciente.
     * @param idPaciente Paciente
     * @return
     * @throws DAOException
     */
    public List<EventoTromboembolico> listarPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Returns an unexecuted Hibernate Criteria for one patient. The caller can still add
     * restrictions, ordering or paging.
     */
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna quantidade de relatorios de eventos Tromboembólicos do paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna lista com relatórios eventos Tromboembólicos do paciente.
     * @param idPaciente
     * @param inicio
     * @param quantidade
     * @param ordenacao
     * @param ascendente
     * @return
     * @throws DAOException
     */
    public List<EventoTromboembolico> consultarListaPorPaciente(UUID idPaciente, Integer inicio, Integer quantidade, String ordenacao, Boolean ascendente) throws DAOException;
}
