/*
 * Checks PDFUtilEcg.print, which turns an exam whose content holds ECG leads as XML into a PDF in
 * the given folder and returns the file's path. Each test builds the exam with exame() from the
 * 12-lead record of ecg12Derivacoes, sometimes edited by string replacement. It then reads the PDF
 * back with iText to count pages, extract page text and count drawn line segments. The tracing
 * pages come last, one per record: one record puts its tracing on page 4, and a second record adds
 * page 5.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Cidade;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ConteudoExame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Endereco;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Exame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.HistoricoClinico;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Laudo;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ModeloConteudoExame;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ModeloHistoricoClinico;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.Paciente;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PontoRemoto;

import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PDFUtilEcgTest {

    /**
     * The twelve lead names in acquisition order. registroInvertido walks the array backwards, and
     * ecg12Derivacoes uses the index d to scale each lead's amplitude.
     */
    private static final String[] LEADS = { "DI", "DII", "DIII", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6" };

    /**
     * JUnit creates and removes a temporary folder for each test; the PDFs are written there.
     */
    @TempDir
    Path dir;

    @Test
    void printWritesTheReportAndOneTracingPagePerRecord() throws Exception {
        // The file name comes from the exam id: exame() sets id 10, which gives Impressao10.pdf.
        String nome = new File(PDFUtilEcg.print(exame(), dir.toString() + File.separator)).getName();
        assertEquals("Impressao10.pdf", nome);

        PdfReader reader = new PdfReader(dir.resolve(nome).toString());
        try {
            // Three pages come before the tracing page of the single record.
            assertEquals(4, reader.getNumberOfPages());
            assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("Município: CIDADE EXEMPLO"));
            String tracing = PdfTextExtractor.getTextFromPage(reader, 4);
            // The tracing header shows the patient name and numbers each record as index "de"
            // count, here 1 de 1.
            assertTrue(tracing.contains("Identificação: MARIA DA SILVA - Registro N: 1 de 1"), tracing);
            // Each label is the lead name followed by the text of its GANHO; the long DII strip
            // gets its own label.
            assertTrue(tracing.contains("V6 N") && tracing.contains("DII Longo N"), tracing);
            // 12 leads of 1080 steps and the long DII strip, besides the grid
            assertTrue(segmentos(reader, 4) > 12 * 1080, "tracing not drawn");
        } finally {
            reader.close();
        }
    }

    @Test
    void printReadsEveryRecordAndLabelsEachLeadWithItsOwnGain() throws Exception {
        // the count says 1 but there are 2 records; the sample rate has a decimal part; the second
        // record lists its leads from V6 to DI, DI with gain 2N
        String conteudo = ecg12Derivacoes().replace("<TAXAAMOSTRAGEM>300</TAXAAMOSTRAGEM>", "<TAXAAMOSTRAGEM>300.0</TAXAAMOSTRAGEM>")
                .replace("</CONTEUDOEXAME>", registroInvertido() + "</CONTEUDOEXAME>");
        // QUANTIDADE still says 1 but there are two REGISTRO elements. The extra page shows that
        // every record present is drawn when the count is lower.
        String nome = new File(PDFUtilEcg.print(exame(conteudo), dir.toString() + File.separator)).getName();

        PdfReader reader = new PdfReader(dir.resolve(nome).toString());
        try {
            assertEquals(5, reader.getNumberOfPages());
            String tracing = PdfTextExtractor.getTextFromPage(reader, 5);
            // Labels follow each lead's own name and gain, not its position: DI comes last in this
            // record yet shows 2N.
            assertTrue(tracing.contains("DI 2N") && tracing.contains("V6 N"), tracing);
        } finally {
            reader.close();
        }
    }

    @Test
    void printFailsWhenTheExamContentCannotBeRead() {
        // the count says 2 but there is 1 record; a second record whose speed has two decimal points
        String caminho = dir.toString() + File.separator;
        // QUANTIDADE 2 against a single record must raise IllegalArgumentException with exactly
        // this message.
        Exception erro = assertThrows(IllegalArgumentException.class, () -> PDFUtilEcg.print(
                exame(ecg12Derivacoes().replace("<QUANTIDADE>1<", "<QUANTIDADE>2<")), caminho));
        assertEquals("QUANTIDADE maior que o numero de registros", erro.getMessage());
        // ">25<" appears only in VELOCIDADE, since the samples are 40 or 0 and the date and time
        // contain no 25. The value 2.5.0 then fails number parsing with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> PDFUtilEcg.print(exame(ecg12Derivacoes()
                .replace("</CONTEUDOEXAME>", registroInvertido().replace(">25<", ">2.5.0<") + "</CONTEUDOEXAME>")), caminho));
    }

    /**
     * Builds a second REGISTRO with the leads in reverse order, DI with gain 2N and the others N.
     * Each lead has 900 samples, 40 for the first 8 of every 300 and 0 elsewhere, so there is one
     * beat per second at 300 samples per second.
     */
    private static String registroInvertido() {
        StringBuilder xml = new StringBuilder("<REGISTRO><DATA>15/01/2020</DATA><HORA>10:31</HORA><VELOCIDADE>25</VELOCIDADE><DERIVACOES>");
        for (int d = LEADS.length - 1; d >= 0; d--) {
            xml.append("<DERIVACAO><NOME>").append(LEADS[d]).append("</NOME><GANHO>").append(d == 0 ? "2N" : "N").append("</GANHO><AMOSTRAS>");
            for (int i = 0; i < 900; i++) {
                xml.append(i % 300 < 8 ? 40 : 0).append(';');
            }
            xml.append("</AMOSTRAS></DERIVACAO>");
        }
        return xml.append("</DERIVACOES></REGISTRO>").toString();
    }

    /**
     * Counts line-to operators across all XObjects on the page. Each " l\n" in a content stream is
     * one drawn segment, and split with limit -1 keeps trailing empty pieces, so the count is
     * pieces minus one: "a l\nb l\n" splits into 3 pieces, giving 2.
     */
    private static int segmentos(PdfReader reader, int page) throws Exception {
        PdfDictionary xobjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        int count = 0;
        for (PdfName name : xobjects.getKeys()) {
            // Each XObject entry is cast to a stream and decoded byte for byte with ISO-8859-1, so
            // the operators read exactly as written.
            String ops = new String(PdfReader.getStreamBytes((PRStream) PdfReader.getPdfObject(xobjects.get(name))),
                    StandardCharsets.ISO_8859_1);
            count += ops.split(" l\n", -1).length - 1;
        }
        return count;
    }

    private static Exame exame() throws Exception {
        // The default case: the unmodified 12-lead content.
        return exame(ecg12Derivacoes());
    }

    /**
     * Builds a complete exam around the given ECG content: patient, remote point with address and
     * city, one content of model 1, one clinical history naming the requester, and one report.
     * Each object gets a distinct id, and the exam id 10 fixes the output file name.
     */
    private static Exame exame(String ecg) throws Exception {
        DatatypeFactory datas = DatatypeFactory.newInstance();
        Exame exame = new Exame();
        exame.setId(10);
        exame.setDatarealizacao(datas.newXMLGregorianCalendar("2020-01-15T10:30:00"));

        Paciente paciente = new Paciente();
        paciente.setId(1);
        paciente.setNome("MARIA DA SILVA");
        paciente.setSexo("F");
        paciente.setDatanascimento(datas.newXMLGregorianCalendar("1980-01-15T00:00:00"));
        exame.setPaciente(paciente);

        Cidade cidade = new Cidade();
        cidade.setId(3);
        // Page 1 shows this city name after "Município:".
        cidade.setNome("CIDADE EXEMPLO");
        Endereco endereco = new Endereco();
        endereco.setId(2);
        endereco.setCidade(cidade);
        PontoRemoto ponto = new PontoRemoto();
        ponto.setId(881);
        ponto.setNome("PONTO EXEMPLO");
        ponto.setEndereco(endereco);
        exame.setPontoRemoto(ponto);

        ConteudoExame conteudo = new ConteudoExame();
        conteudo.setId(4);
        conteudo.setConteudo(ecg);
        ModeloConteudoExame modeloConteudo = new ModeloConteudoExame();
        modeloConteudo.setId(1);
        conteudo.setModeloConteudoExame(modeloConteudo);
        exame.getConteudosExames().add(conteudo);

        HistoricoClinico historico = new HistoricoClinico();
        historico.setId(5);
        historico.setConteudo("<HISTORICOCLINICO><SOLICITANTE><NOME>JOSE SOUZA</NOME><CRM>1234</CRM>"
                + "<FUNCAO>MEDICO</FUNCAO></SOLICITANTE></HISTORICOCLINICO>");
        ModeloHistoricoClinico modeloHistorico = new ModeloHistoricoClinico();
        modeloHistorico.setId(1);
        historico.setModeloHistoricoClinico(modeloHistorico);
        exame.getHistoricosClinicos().add(historico);

        Laudo laudo = new Laudo();
        laudo.setId(6);
        // The report text and end time are also stored as XML inside conteudo, alongside the
        // datainicio and datafim fields.
        laudo.setConteudo("<LAUDO><CONTEUDO>Ritmo sinusal.</CONTEUDO><DATAFIM>15/01/2020 11:00</DATAFIM></LAUDO>");
        laudo.setDatainicio(datas.newXMLGregorianCalendar("2020-01-15T10:50:00"));
        laudo.setDatafim(datas.newXMLGregorianCalendar("2020-01-15T11:00:00"));
        laudo.setEspecialista(6);
        exame.getLaudos().add(laudo);
        return exame;
    }

    /**
     * One record of 12 leads, 3 s at 300 samples per second, a beat every second.
     */
    private static String ecg12Derivacoes() {
        // Amplitude grows with the lead index: d = 0 peaks at 40 and d = 11 at 480, so each lead
        // draws a different trace. 900 samples at 300 per second is 3 s, with peaks at samples 0
        // to 7, 300 to 307 and 600 to 607.
        StringBuilder xml = new StringBuilder("<CONTEUDOEXAME><QUANTIDADE>1</QUANTIDADE><TAXAAMOSTRAGEM>300</TAXAAMOSTRAGEM>"
                + "<SENSIBILIDADE>3.9</SENSIBILIDADE><REGISTRO><DATA>15/01/2020</DATA><HORA>10:30</HORA>"
                + "<VELOCIDADE>25</VELOCIDADE><DERIVACOES>");
        for (int d = 0; d < LEADS.length; d++) {
            xml.append("<DERIVACAO><NOME>").append(LEADS[d]).append("</NOME><GANHO>N</GANHO><AMOSTRAS>");
            for (int i = 0; i < 900; i++) {
                xml.append(i % 300 < 8 ? 40 * (d + 1) : 0).append(';');
            }
            xml.append("</AMOSTRAS></DERIVACAO>");
        }
        return xml.append("</DERIVACOES></REGISTRO></CONTEUDOEXAME>").toString();
    }
}
