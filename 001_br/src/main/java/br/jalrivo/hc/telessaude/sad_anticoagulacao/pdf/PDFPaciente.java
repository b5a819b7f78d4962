/*
 * Writes a single-page PDF to a fixed Windows file path, holding only a centered bold 20-point
 * title. Document and iText I/O failures are printed and rethrown as IllegalStateException.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;

public class PDFPaciente {
     @Autowired
    private PacienteDAO pacienteDAO;
    
     public void GerarPDFPaciente() throws DAOException {
 
        Document document = new Document();
        
 
        try {
            
            // The file is overwritten on every call, so concurrent calls write to the same file.
            PdfWriter.getInstance(document, new FileOutputStream("C:\\Teste.pdf"));
 
            document.open();
            Font f = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD);
            Paragraph p1 = new Paragraph("Aplicativo de Anticoagulação",f);
                  
           
            p1.setAlignment(Element.ALIGN_CENTER);
            // Leaves 20 points below the title.
            p1.setSpacingAfter(20);
            document.add(p1);
            
 
        } catch (DocumentException de) {
 
            System.err.println(de.getMessage());
            throw new IllegalStateException(de);
 
        } catch (IOException ioe) {
 
            System.err.println(ioe.getMessage());
            throw new IllegalStateException(ioe);
 
        } finally {
 
        // Runs after both success and failure, so the document is always closed, even after an
        // exception.
        document.close();
        }
    }
   
}
