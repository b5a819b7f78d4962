/*
 * Contract for building the anticoagulation PDFs from patient, consultation, report-list, TTR-list
 * and clinical-history data. Each gerar method takes a target path as pathSave, the source data
 * and one more String (logo, or azul in gerarPDF), and returns a String. Every gerar method except
 * gerarPDF also declares DAOException. The remaining methods add a page-count step and factories
 * for iText PdfPCell objects built from Double values.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PacienteTtr;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public interface PDFAnticoagulacaoService {

  
  /**
   * The only generator whose third String parameter is named azul instead of logo, and it does not
   * declare DAOException.
   */
  public String gerarPDF(String pathSave, Paciente paciente, String azul)
    throws DocumentException, FileNotFoundException, IOException;

    public String gerarPDFConsulta(String pathSave, Consulta consulta, String logo)
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    /**
     * The date bounds are passed separately from the consultation list they accompany.
     */
    public String gerarPDFRelatorio(String pathSave, Date dataInicio, Date dataFim, List<Consulta> consultas, String logo)
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    /**
     * Takes a single consultaTemp alongside the consultation list, as
     * gerarPDFRelatorioAlvoTerapeutico does.
     */
    public String gerarPDFRelatorioRetornoAgendado(String pathSave, Consulta consultaTemp, List<Consulta> consultas, String logo) 
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    public String gerarPDFRelatorioAlvoTerapeutico(String pathSave, Consulta consultaTemp, List<Consulta> consultas, String logo) 
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    public String gerarPDFRelatorioTtr(String pathSave, List<PacienteTtr> pacientes, String logo) 
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    public String gerarPDFHistorico(String pathSave, HistoricoClinico historicoClinico, String logo)
            throws DocumentException, FileNotFoundException, IOException, DAOException;

    /**
     * Takes no arguments and returns nothing, so its page count has to come from, and go to, state
     * held by the implementation.
     */
    public void calcularQuantidadePaginas() throws IOException;

    /**
     * Builds one table cell from a numeric value and its description, with a scale and a boolean
     * flag h.
     */
    public PdfPCell criarCelulaDescricaoConteudo(Double valor, String descricao, int scale, boolean h);

    public PdfPCell criarCampoTexto(Double texto) throws DocumentException;

    /**
     * Overload of criarCampoTexto that adds a scale argument; the one-argument form above takes
     * only the Double.
     */
    public PdfPCell criarCampoTexto(Double texto, int scala) throws DocumentException;
}
