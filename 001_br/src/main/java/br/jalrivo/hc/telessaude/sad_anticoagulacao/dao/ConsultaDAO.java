package br.jalrivo.hc.telessaude.sad_anticoagulacao.dao;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hibernate.Criteria;

/**
 * DAO for Consulta. salvar and salvarSincronismo take the same four arguments: the consultation
 * plus its medications in use, thromboembolic events and hemorrhagic events. Several queries come
 * in list and count pairs: consultarListaPorPaciente with consultaQuantPorPaciente,
 * consultarPacientesSemRetorno with its Quant, and consultarPacientesAlvoTerapeutico with its
 * Quant. Each pair must apply the same filter, or the page contents and the reported total will
 * disagree. For the INR target, the documented rule counts a value as out of range when it is
 * below 2 or above 3. A value of exactly 2 or 3 is in range.
 */
public interface ConsultaDAO extends GenericDao<Consulta> {


    /**
     * Salva as informações passadas de uma consulta.
     *  @param consulta Consulta
     * @param medicamentos Medicamentos utilizando
     * @param eventosTrombo eventos Tromboembólicos
     * @param eventosHemorragicos Eventos Hemorrágicos
     * @return
     */
    public Consulta salvarSincronismo(final Consulta consulta, List<MedicamentoUso> medicamentos, List<EventoTromboembolico> eventosTrombo, List<EventoHemorragico> eventosHemorragicos) throws DAOException;

    /**
     * Salva as informações passadas de uma consulta.
     * @param consulta Consulta
     * @param medicamentos Medicamentos utilizando
     * @param eventosTrombo eventos Tromboembólicos
     * @param eventosHemorragicos Eventos Hemorrágicos
     * @return
     */
    public Consulta salvar(final Consulta consulta, List<MedicamentoUso> medicamentos, List<EventoTromboembolico> eventosTrombo, List<EventoHemorragico> eventosHemorragicos) throws DAOException;
    
    /**
     * Retorna uma lista de consultas do paciente passado por parâmetro.
     * @param idPaciente Paciente
     * @return 
     */
    public List<Consulta> listarConsultasPaciente(UUID idPaciente) throws DAOException;

    /**
     * Lista as consultas através do idPaciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public List<Consulta> listarUltimaConsulta(UUID idPaciente) throws DAOException;

    /**
     * Retorna uma lista de Pacientes com data de alta informada.
     * @param dataAltaInternacao
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarPorDataAltaInternacao(Date dataAltaInternacao) throws DAOException;
    
    /**
     * Retorna uma lista de Pacientes com data de prevista para a próxima consulta informada.
     * @param dataInicial
     * @param dataFinal
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarPorDataConsultaRetorno(Date dataInicial, Date dataFinal) throws DAOException;
    
    /**
     * Returns a Hibernate Criteria for one patient that has not been run yet. Callers can still
     * add restrictions, ordering or paging before listing. Each caller is responsible for
     * executing it.
     */
    public Criteria getCriteriaListaPorPaciente(UUID idPaciente) throws DAOException;
    
    /**
     * Retorna a quantidade de relatorios de consultas do paciente.
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public Long consultaQuantPorPaciente(UUID idPaciente) throws DAOException;
    
    /**
     * Retorna uma lista com relatorios de consulta de um paciente.
     * @param idPaciente
     * @param inicio
     * @param quantidade
     * @param ordenacao
     * @param ascendente
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarListaPorPaciente(UUID idPaciente, Integer inicio, Integer quantidade, String ordenacao, Boolean ascendente) throws DAOException;

     /**
     * Verifica se tem consulta do dia anterior até inicio da terapia e retorna o id da consulta, do contrario retorna null;
     * @param dataTerapia
     * @param paciente
     * @return
     * @throws DAOException
     */
    public Long verificarConsultaAnteriorPorData(Date dataTerapia, UUID paciente ) throws DAOException;

        /**
     * Retorna todas as consultas do periodo passado por parâmetro.
     * @param dataInicial
     * @param dataFinal
     * @param idPaciente
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarPorPeriodoRNI(Date dataInicial, Date dataFinal, UUID idPaciente ) throws DAOException;
    /**
     * Retorna de consultas com data_retorno ate a data atual e desvio conforme parâmetro passado.
     * @param inicio
     * @param quantidade
     * @param consultaFiltro Filtros como paciente e data cadastro
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarPacientesSemRetorno(int inicio, int quantidade, Consulta consultaFiltro) throws DAOException;

    /**
     * Retorna quantidade  de consultas com data_retorno ate data atual e  desvio conforme parâmetro passado.
     * @param consultaFiltro Filtros como paciente e data cadastro
     * @return
     * @throws DAOException
     */
    public Long consultarPacientesSemRetornoQuant(Consulta consultaFiltro) throws DAOException;

    /**
     * Retorna todos os pacientes que estão fora do índice terapêutico Medicamentos: Varfarina Intervalo: 2 - 3 Patente
     * precisa ter internação do tipo anticoagulação e estar em acompanhamento, ultimo INR na consulta mais recente,
     * menor que 2 ou maior que 3
     *
     * @param inicio
     * @param quantidade
     * @param consultaFiltro
     * @return
     * @throws DAOException
     */
    public List<Consulta> consultarPacientesAlvoTerapeutico(int inicio, int quantidade, Consulta consultaFiltro) throws DAOException;

    /**
     * Lists consultations still pending synchronization. The caller must handle an empty list.
     */
    public List<Consulta> listarConsultasNaoSincronizadas() throws DAOException;

    /**
     * Retorna quantidade de pacientes com INR fora do limite terapeutico. Medicamentos: Varfarina Intervalo: 2 - 3
     * Patente <br/> precisa ter internação do tipo anticoagulação e estar em acompanhamento, ultimo INR na consulta
     * mais recente, menor que 2 ou maior que 3
     * @param consultaFiltro
     * @return
     * @throws DAOException
     */
    public Long consultarPacientesAlvoTerapeuticoQuant(Consulta consultaFiltro) throws DAOException;
    
}
