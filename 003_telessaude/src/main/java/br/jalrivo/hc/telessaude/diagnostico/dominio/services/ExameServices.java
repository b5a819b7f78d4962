/*
 * Remote EJB contract covering Exame queries and state changes: lookups by paciente, by id, by
 * especialista, by parameter map and for PDF generation; the plantao queue selected by status
 * text; counts and statistics; and updates to priority, the visualised flag, cancellation and
 * release from the queue. Every method declares ServicesException as its only checked exception.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.services;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.DadoEstatistico;
import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.TotalExame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Especialista;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.ExameCorrompido;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Paciente;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.PontoRemoto;
import br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions.ServicesException;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

@Remote
public interface ExameServices {

    List<Exame> consultarExamesSemLaudo() throws ServicesException;

    List<Exame> consultarExamesPorPaciente(Paciente p) throws ServicesException;

    List<Exame> consultarParaGerarPDF(Map<String, Object> params) throws ServicesException;

    List<Exame> consultar(Map<String, Object> params) throws ServicesException;

    /**
     * Returns ExameCorrompido entities, a separate type from Exame, filtered by the same kind of
     * parameter map.
     */
    List<ExameCorrompido> consultarExamesCorrompidos(Map<String, Object> params) throws ServicesException;

    List<Exame> consultarExamesParaFilaPlantao(String status, String encerrado) throws ServicesException;

    /**
     * Aggregates over an interval given by two java.util.Date bounds and returns TotalExame
     * summaries instead of Exame entities.
     */
    List<TotalExame> consultarTotalDeExamesLaudados(Date ini, Date fin) throws ServicesException;

    void liberarExameDaFilaPlantao(List<Exame> listaIds) throws ServicesException;

    void cancelarExame(Exame exame) throws ServicesException;

    Exame consultarPorId(long l) throws ServicesException;

    void alterarPrioridade(List<Exame> lstExame) throws ServicesException;

    void alterarVisualizado(Exame exame) throws ServicesException;
    
    /**
     * Returns a single Exame rather than a list for the given Especialista.
     */
    Exame consultarExamePeloEspecialista(Especialista e) throws ServicesException;

    List<DadoEstatistico> consultarDadosEstatisticos() throws ServicesException;

    /**
     * Narrowed by a PontoRemoto plus an int primeiro; consultarHistoricoExames below takes the
     * same pair of arguments.
     */
    List<Exame> consultarExamesNaoVisualizados(PontoRemoto ponto, int primeiro) throws ServicesException ;

    List<Exame> consultarHistoricoExames(PontoRemoto ponto, int primeiro) throws ServicesException ;

}
