package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import org.junit.jupiter.api.Test;

class GeneratorPDFTest {

    @Test
    void mainWritesThePdfWithItsTitle() throws Exception {
        // the path the program names; on this system it is a file of that name in the working folder
        File pdf = new File("C:\\Teste.pdf");
        pdf.delete();
        GeneratorPDF.main(new String[0]);
        PdfReader reader = new PdfReader(pdf.getPath());
        try {
            assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("Aplicativo de Anticoagulação"));
        } finally {
            reader.close();
            pdf.delete();
        }
    }
}
