/*
 * Checks the text of each report PDF that PDFAnticoagulacao writes. A Mockito ConsultaDAO is put
 * into its consultaDAO field, and each query is stubbed with the exact arguments the generator
 * passes. gerar checks the folder the file was written to and returns the text of the first page
 * for the row assertions. Each expected line is a row number, the prontuario, the name and the
 * report's own columns.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CalculoTTR;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PacienteTtr;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Each report's PDF as the report beans ask for it (no list: the rows come from ConsultaDAO; the
 * TTR report hands its list over), written under the root and read back.
 */
class PDFAnticoagulacaoRelatoriosTest {

    /**
     * A fresh temporary folder for each test, passed as the root the generators write under.
     */
    @TempDir
    Path raiz;

    /**
     * A query the tests did not stub returns an empty list. A generator that passes different
     * arguments would produce a report without rows, and the contains assertions would fail.
     */
    private final ConsultaDAO consultaDAO = mock(ConsultaDAO.class);
    private final PDFAnticoagulacao pdf = new PDFAnticoagulacao();

    @BeforeEach
    void ligarDao() {
        // Set by field name because the generator is built with new here, not by Spring, so
        // nothing injects its DAO.
        ReflectionTestUtils.setField(pdf, "consultaDAO", consultaDAO);
    }

    @Test
    void relatorioDeConsultasDoDia() throws Exception {
        Date retorno = data("21/11/2026");
        // Stubbed with the return date and null, which are the arguments the test passes to
        // gerarPDFRelatorio.
        when(consultaDAO.consultarPorDataConsultaRetorno(retorno, null)).thenReturn(List.of(
                consulta("Ana Souza", 1001L, "11/11/2026", "21/11/2026", 3.5, 2.0, 3.0),
                consulta("Bruno Lima", 1002L, "01/11/2026", "21/11/2026", 2.0, 2.5, 3.5)));

        String texto = gerar(pdf.gerarPDFRelatorio(raiz.toString(), retorno, null, null, "Relatório_Consultas_Dia"));

        assertTrue(texto.contains("1 1001 Ana Souza 11/11/2026 21/11/2026"), texto);
        assertTrue(texto.contains("2 1002 Bruno Lima 01/11/2026 21/11/2026"), texto);
    }

    @Test
    void relatorioDeRetornoAgendado() throws Exception {
        Consulta filtro = new Consulta();
        when(consultaDAO.consultarPacientesSemRetorno(0, 0, filtro)).thenReturn(List.of(
                consulta("Ana Souza", 1001L, "11/11/2026", "21/11/2026", null, null, null),
                consulta("Bruno Lima", null, "01/11/2026", "11/11/2026", null, null, null)));

        String texto = gerar(pdf.gerarPDFRelatorioRetornoAgendado(raiz.toString(), filtro, null, "Relatório_Retorno_Agendado"));

        assertTrue(texto.contains("1 1001 Ana Souza 11/11/2026 21/11/2026"), texto);
        // Bruno has no prontuario or CNS, so his row goes straight from the row number to the
        // name.
        assertTrue(texto.contains("2 Bruno Lima 01/11/2026 11/11/2026"), texto);
    }

    @Test
    void relatorioDeAlvoTerapeutico() throws Exception {
        Consulta filtro = new Consulta();
        when(consultaDAO.consultarPacientesAlvoTerapeutico(0, 0, filtro)).thenReturn(List.of(
                consulta("Ana Souza", 1001L, "11/11/2026", null, 3.5, 2.0, 3.0),
                consulta("Bruno Lima", 1002L, "01/11/2026", null, 2.0, 2.5, 3.5)));

        String texto = gerar(pdf.gerarPDFRelatorioAlvoTerapeutico(raiz.toString(), filtro, null, "Relatório_Alvo_terapeutico_RNI"));

        // RNI, maximum, minimum
        assertTrue(texto.contains("1 1001 Ana Souza 11/11/2026 3.5 3.0 2.0"), texto);
        assertTrue(texto.contains("2 1002 Bruno Lima 01/11/2026 2.0 3.5 2.5"), texto);
    }

    @Test
    void relatorioDeTtr() throws Exception {
        PacienteTtr ana = new PacienteTtr();
        ana.setPaciente(consulta("Ana Souza", 1001L, "11/11/2026", null, null, null, null).getPaciente());
        ana.setTtr(new CalculoTTR());
        // 10/34 is about 0.2941, which the report prints as 29.41 followed by "%". The expected
        // text is built with String.format so that the decimal separator follows the default
        // locale, as the report's own does.
        ana.getTtr().setPorcTotalDiasDentro(10.0 / 34.0);
        // A patient whose CalculoTTR has no percentage still gets a row; only the name part of
        // that row is checked.
        PacienteTtr semTtr = new PacienteTtr();
        semTtr.setPaciente(consulta("Bruno Lima", 1002L, "01/11/2026", null, null, null, null).getPaciente());
        semTtr.setTtr(new CalculoTTR());

        String texto = gerar(pdf.gerarPDFRelatorioTtr(raiz.toString(), List.of(ana, semTtr), "Relatório_TTR"));

        assertTrue(texto.contains("1 1001 Ana Souza " + String.format("%.2f", 29.41) + "%"), texto);
        assertTrue(texto.contains("2 1002 Bruno Lima"), texto);
    }

    /** The file is under the root's PDF folder; returns the text of its first page. */
    private String gerar(String arquivo) throws Exception {
        // The file must sit directly in anticoagulacao/pdfs under the temporary root.
        assertTrue(new File(arquivo).getParentFile().equals(raiz.resolve("anticoagulacao/pdfs").toFile()), arquivo);
        PdfReader reader = new PdfReader(arquivo);
        try {
            return PdfTextExtractor.getTextFromPage(reader, 1);
        } finally {
            reader.close();
        }
    }

    private Consulta consulta(String nome, Long prontuario, String dataConsulta, String dataRetorno, Double rni, Double min, Double max) throws Exception {
        Consulta c = new Consulta();
        c.setPaciente(new Paciente());
        c.getPaciente().setNome(nome);
        c.getPaciente().setProntuario(prontuario);
        // Derived from the prontuario (1001 gives 7001001), and null when the prontuario is null.
        c.getPaciente().setCns(prontuario == null ? null : 7000000L + prontuario);
        c.setDataConsulta(data(dataConsulta));
        c.setDataRetorno(dataRetorno == null ? null : data(dataRetorno));
        c.setValorRNI(rni);
        c.setAlvoTerapeuticoMin(min);
        c.setAlvoTerapeuticoMax(max);
        return c;
    }

    /**
     * Parses in the default time zone, which is the same zone the dates are formatted in when the
     * reports print them.
     */
    private static Date data(String texto) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(texto);
    }
}
