/*
 * Stand-alone main that uses iText to write a PDF with a single centered, bold, 20-point Times
 * Roman title paragraph to a fixed path on drive C.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

public class GeneratorPDF {
    
    public static void main(String[] args) throws DAOException {
        Document document = new Document();
        try {
            // The writer has to be bound to the document before open(), or the document has no
            // output to write to.
            PdfWriter.getInstance(document, new FileOutputStream("C:\\Teste.pdf"));
            document.open();
                        
            Font f = new Font(Font.FontFamily.TIMES_ROMAN, 20f, Font.BOLD);
            
            Paragraph p1 = new Paragraph("Aplicativo de Anticoagulação", f);
            p1.setAlignment(Paragraph.ALIGN_CENTER);
            p1.setSpacingAfter(20);
            document.add(p1);
            
        } catch (DocumentException de) {
            System.err.println(de.getMessage());
        } catch (IOException ioe) {
            System.err.println(ioe.getMessage());
        }

        // close() sits outside the try block, so it still runs after a DocumentException or
        // IOException has been caught and printed.
        document.close();
    }
}
