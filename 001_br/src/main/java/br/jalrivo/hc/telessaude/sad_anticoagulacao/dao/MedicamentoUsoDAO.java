package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hibernate.Criteria;

/**
 * DAO for MedicamentoUso. The two listarMedicamentosPorConsulta overloads take different UUIDs:
 * the two-argument form takes a Medicamento id, and the three-argument form takes a MedicamentoUso
 * id. Both are UUIDs, so a mix-up compiles. listarPorPacienteMedicamento returns only ids, and its
 * documented use is validation while a medication is being registered. consultarListaPorPaciente
 * and consultaQuantPorPaciente form a page and total pair and must filter the same way.
 */
public interface MedicamentoUsoDAO extends GenericDao<MedicamentoUso> {

    /**
     * Lista todos os medicamentos em uso-feitos em uma determinada consulta.
     * @param idConsulta
     * @return
     * @throws DAOException
     */
    public List<MedicamentoUso> listarPorConsulta(UUID idConsulta) throws DAOException;

    /**
     * Lista todos os medicamentos em uso-feitos em uma determinada consulta.
     * @param idConsulta
     * @param idMedicamento
     * @return
     * @throws DAOException
     */
    public List<MedicamentoUso> listarMedicamentosPorConsulta(UUID idConsulta, UUID idMedicamento) throws DAOException;

    /**
     * Retorna os medicamentos cadastrados e ativos de um paciente na data atual ou maior que data atual, para a validação durante o cadastro do medicamento 
     * @param idPaciente
     * @param idMedicamento
     * @param dataAtual
     * @return
     * @throws DAOException
     */
    public List<UUID> listarPorPacienteMedicamento(UUID idPaciente, UUID idMedicamento, Date dataAtual) throws DAOException;

    /**
     * Retorna uma lista de medicamentos usados em uma consulta e ativo editando.
     * @param idConsulta
     * @param checarAtivo
     * @param idMedicamentoUso
     * @return
     * @throws DAOException
     */
    List<MedicamentoUso> listarMedicamentosPorConsulta(UUID idConsulta, Boolean checarAtivo, UUID idMedicamentoUso) throws DAOException;

    /**
     * Retorna uma lista de medicamentos em uso vigentes de um paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    List<MedicamentoUso> listarMedicamentosPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna o criteria de medicamentos em uso de um paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna a quantidade de medicamentos em uso de um paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException;

    /**
     * Retorna Medicamentos em uso de um paciente.
     * @param idPaciente
     * @param inicio
     * @param quantidade
     * @param ordenacao
     * @param ascendente
     * @return
     * @throws DAOException
     */
    public List<MedicamentoUso> consultarListaPorPaciente(UUID idPaciente, Integer inicio, Integer quantidade, String ordenacao, Boolean ascendente) throws DAOException;

}
