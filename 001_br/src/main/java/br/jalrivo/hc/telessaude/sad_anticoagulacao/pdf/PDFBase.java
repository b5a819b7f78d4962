/*
 * Provides the shared machinery for building A4 PDF reports with iText: opening a file-backed
 * document, drawing per-page headers, footers and page numbers, and building table cells for
 * labels, text fields, check boxes, images and a QR code. Subclasses supply the header and footer
 * drawing. abrirDocumentoPDF must run first, because it sets document, writer and pdfPath, and
 * criarCheckBox, gerarQRCode and addQRCode use them. The nested HeaderFooter page listener calls
 * back into the subclass on every page, and fecharDocumentoPDF's close is what writes the final
 * page total into each footer.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import br.jalrivo.hc.telessaude.sigtel.qrcode.QRCodeFactory;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.logs.CustomLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

public abstract class PDFBase implements Serializable {

    /**
     * Static and not final, so atualizarHostLinkQRCode changes it for every instance in the JVM,
     * not just the caller's.
     */
    protected static String LINK_QRCODE = "http://sistema.example/SigtelWeb/pdf/";
    protected static final String TITLE_DOCUMENTO = "Aplicativo de Anticoagulação";
    protected static final String TELESSAUDE = "Organizacao Exemplo";
    protected static final String SITE_TELESSAUDE = "www.sistema.example";
    protected static final String TELEFONE_TELESSAUDE = "(00)0000-0000";
    protected static final String EMAIL_TELESSAUDE = "contato@sistema.example";
    protected static final String PADRAO_PAGINA = "Pag. %1$s/%2$s";

    protected static final String PATH_IMAGEM_LOGO = "/logo_hc.png";

    protected int totalPaginas;
    protected Image logo;

    protected String pdfPath;
    protected String nameFile;

    protected Document document = null;

    protected Font fonteLabel, fonteCabecalho, fonteCabecalho2, fonteRodape, fonteConteudo;
    protected PdfWriter writer;
    protected Seguranca seg;
    protected boolean imprimirCabecalho = true;

    /**
     * The host is substituted only when it contains neither of the two fixed substrings. After a
     * successful replace, the default host text is gone from the link, so later calls change
     * nothing unless the new host itself contains that text.
     */
    public void atualizarHostLinkQRCode(String host) {
        if (!host.contains("31:9080") && !host.contains("24:9080")) {
            LINK_QRCODE = LINK_QRCODE.replace("sistema.example", host);
        }
    }

    /**
     * The path is prefixed as given, with no separator added, so it must already end with one. For
     * example, "/tmp/", "abc" and "laudo" give "/tmp/laudo_abc.pdf". A null id yields an empty
     * name.
     */
    public String formatarNomePdf(String path, String id, String nomeArquivo) {
        if (id != null) {
            return path + nomeArquivo + "_" + id + ".pdf";
        } else {
            return "";
        }
    }

    protected void abrirDocumentoPDF(String path, UUID id,String nomeArquivo)
            throws DocumentException, FileNotFoundException {
        try {
            File dir = new File(path);
            pdfPath = path;

            if (!dir.exists()) {
                dir.mkdirs();
            }

            document = new Document(PageSize.A4);

            // Left 40, right 20, top 20, bottom 40. With mirroring, left and right swap on
            // alternate pages, but their sum stays 60, which the footer offsets rely on.
            document.setMargins(40, 20, 20, 40);
            document.setMarginMirroring(true);
            // The name is computed only once per instance, so reusing the object writes to the
            // same file. A null id here throws NullPointerException.
            if ((nameFile == null) && (path != null)) {
                nameFile = formatarNomePdf(path, id.toString(),nomeArquivo);
            }

            writer = PdfWriter.getInstance(document, new FileOutputStream(nameFile));
            // The page listener is registered before open() so that the first page also gets its
            // header and footer template.
            writer.setPageEvent(new HeaderFooter());
            document.open();

            document.addAuthor(TELESSAUDE);
            document.addTitle(TITLE_DOCUMENTO);
            document.addCreator("Sigtel-Anticoagulação");

            document.addCreationDate();

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Closing fires HeaderFooter.onCloseDocument, which stamps the total page count into the
     * shared footer template. Closing is skipped if the document was never opened.
     */
    protected void fecharDocumentoPDF(Object objeto) throws IOException, DocumentException {
        try {
            if (document != null && document.isOpen()) {
                document.close();
            }
        } catch (Exception e) {
            System.out.println(PDFBase.class.getName() + ".fecharDocumentoPDF()");
            throw e;
        }

        limparObjetos(objeto);
    }

    /**
     * Called by HeaderFooter.onStartPage on each new page while imprimirCabecalho is true.
     */
    protected abstract void desenharCabecalho(PdfWriter writer, Document document) throws BadElementException, IOException, DocumentException;

    /**
     * Called by HeaderFooter.onEndPage before the page number is drawn.
     */
    protected abstract void desenharRodape(PdfWriter writer, Document document) throws IOException, DocumentException;

    protected abstract void calcularQuantidadePaginas() throws IOException;

    /**
     * Requires seg to be assigned and pdfPath to be set by abrirDocumentoPDF. Slashes in the
     * packed reference become underscores so that it forms a single segment of the link. Returns
     * null when no image file was produced, and the image is scaled to 60 by 60.
     */
    protected Image gerarQRCode(Long id) throws Exception {

        String referencia = seg.empacotar(id.toString());

        // The QR image file is written in the report's directory, read into memory and then
        // removed.
        File qrCodeFile = QRCodeFactory.gerarQRCode(new File(pdfPath).getAbsoluteFile(),
                LINK_QRCODE.concat(referencia.replace("/", "_")));

        if (qrCodeFile.exists()) {
            try {
                return getNewImage(qrCodeFile.getAbsolutePath(), 60, 60, Image.LEFT, false);
            } finally {
                qrCodeFile.delete();
            }
        } else {
            return null;
        }
    }

    /**
     * Nothing is drawn unless the document is open and a QR image was produced.
     */
    protected void addQRCode(PdfWriter writerLocal, Document documentLocal, Long id)
            throws Exception {

        if (documentLocal != null && documentLocal.isOpen()) {
            Image qrImg = gerarQRCode(id);

            if (qrImg != null) {
                Rectangle rect = documentLocal.getPageSize();
                PdfPTable table = new PdfPTable(1);

                table.getDefaultCell().setBorder(0);

                PdfPCell cel = criarCelulaLogo(qrImg, 0, 0, 0, 0, 1, 1);
                cel.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cel);

                cel = criarCelulaFrase("Visualizar laudo", fonteLabel, Element.ALIGN_CENTER);

                // Overrides the top border of 1 set by criarCelulaFrase, so the caption has no
                // rule.
                cel.setBorderWidthTop(0);
                table.addCell(cel);

                table.setTotalWidth(100);

                // Written at absolute coordinates rather than in the flow. The x position is the
                // page width minus 110, which is 485 on A4's 595-point width. The y position is
                // 115 points from the bottom, and the table is 100 wide, ending 10 short of the
                // right edge.
                table.writeSelectedRows(
                        0,
                        -1,
                        rect.getWidth() - 110,
                        115,
                        writerLocal.getDirectContent());
            }
        }
    }

    protected Font getFontBold8() {

        if (fonteLabel == null) {
            fonteLabel = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        }

        return fonteLabel;
    }

    /**
     * fonteCabecalho is shared with getFontBold14. Alternating calls replace the cached Font each
     * time, while a Font already handed out keeps its own size.
     */
    protected Font getFontBold12() {

        if (fonteCabecalho == null || fonteCabecalho.getSize() != 12) {
            fonteCabecalho = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);
        }

        return fonteCabecalho;
    }

    protected Font getFontBold14() {

        if (fonteCabecalho == null || fonteCabecalho.getSize() != 14) {
            fonteCabecalho = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD);
        }

        return fonteCabecalho;
    }

    protected Font getFontBold10() {

        if (fonteCabecalho2 == null) {
            fonteCabecalho2 = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);
        }

        return fonteCabecalho2;
    }

    /**
     * fonteRodape is shared with getFontItalic7 in the same way, so it is rebuilt whenever the
     * requested size differs.
     */
    protected Font getFontItalic9() {

        if (fonteRodape == null || fonteRodape.getSize() != 9) {
            fonteRodape = new Font(Font.FontFamily.HELVETICA, 9, Font.ITALIC);
        }

        return fonteRodape;
    }

    protected Font getFontItalic7() {

        if (fonteRodape == null || fonteRodape.getSize() != 7) {
            fonteRodape = new Font(Font.FontFamily.HELVETICA, 7, Font.ITALIC);
        }

        return fonteRodape;
    }

    protected Font getFontPlain8() {

        if (fonteConteudo == null) {
            fonteConteudo = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
        }

        return fonteConteudo;
    }

    protected int ALINHAMENTO_ESQUERDA() {
        return Element.ALIGN_LEFT;
    }

    protected int ALINHAMENTO_DIREITA() {
        return Element.ALIGN_RIGHT;
    }

    /**
     * With carregarDaClasse true, the path is resolved as a classpath resource, and a leading
     * slash makes it relative to the classpath root. Otherwise it is read from the file system.
     * scaleAbsolute sets both dimensions, so the aspect ratio is not preserved.
     */
    protected Image getNewImage(String imgPath, int width, int height, int align, boolean carregarDaClasse) throws BadElementException, IOException {
        Image imgLogo = null;

        if (carregarDaClasse) {
            imgLogo = Image.getInstance(getClass().getResource(imgPath));
        } else {
            imgLogo = Image.getInstance(imgPath);
        }

        imgLogo.scaleAbsolute(width, height);
        imgLogo.setAlignment(align);

        return imgLogo;
    }

    protected Image getImageLogo() throws BadElementException, IOException {
        logo = getNewImage(PATH_IMAGEM_LOGO, 100, 70, Element.ALIGN_CENTER, true);
        return logo;
    }

    protected PdfPCell criarCelulaLogo(Image imagem, Integer borderLeft, Integer borderTop, Integer borderRight, Integer borderBottom,
            Integer rowspan, Integer colspan) {

        // With fit set to false, the image keeps its own scaled size instead of being stretched to
        // the cell.
        PdfPCell pdfPCell = new PdfPCell(imagem, false);
        pdfPCell.setBorderWidthBottom(borderBottom);
        pdfPCell.setBorderWidthLeft(borderLeft);
        pdfPCell.setBorderWidthTop(borderTop);
        pdfPCell.setBorderWidthRight(borderRight);
        pdfPCell.setRowspan(rowspan);
        pdfPCell.setColspan(colspan);

        return pdfPCell;
    }

    protected PdfPCell criarCelulaCabecalho(String titulo, Integer colspan) {
        return criarCelulaTitulo(titulo, getFontBold12(), ALINHAMENTO_ESQUERDA(), colspan);
    }

    /**
     * Null colspan or alignment leaves iText's defaults in place. All borders are cleared.
     */
    protected PdfPCell criarCelulaTitulo(String titulo, Font font, Integer alinhamento, Integer colspan) {

        PdfPCell pdfPCell = new PdfPCell(new Phrase(titulo, font));
        if (colspan != null) {
            pdfPCell.setColspan(colspan);
        }
        if (alinhamento != null) {
            pdfPCell.setHorizontalAlignment(alinhamento);
        }
        setBorders(pdfPCell, 0, 0, 0, 0);
        return pdfPCell;
    }

    protected PdfPCell criarCelulaDescricaoConteudo(String conteudo, String label, int colspan) {
        return criarCelulaDescricaoConteudo(conteudo, label, colspan, true);
    }

    /**
     * The label is bold 8 and the content plain 8, combined in one phrase. With usarDoisPontos,
     * the label "Nome" becomes "Nome: ". A null label throws NullPointerException.
     */
    protected PdfPCell criarCelulaDescricaoConteudo(String conteudo, String label, int colspan, boolean usarDoisPontos) {

        Phrase phraseLabel = new Phrase(usarDoisPontos ? label.concat(": ") : label, getFontBold8());
        Phrase phraseConteudo = new Phrase(conteudo, getFontPlain8());

        Phrase phraseTotal = new Phrase();
        phraseTotal.add(phraseLabel);
        phraseTotal.add(phraseConteudo);

        PdfPCell pdfPCell = new PdfPCell(phraseTotal);
        pdfPCell.setColspan(colspan);
        pdfPCell.setPadding(4F);
        setBorders(pdfPCell, 0, 0, 0, 0);

        return pdfPCell;
    }

    /**
     * Requires writer, so it can only be used after abrirDocumentoPDF. It draws a 20 by 20 square
     * with a 2-point stroke, plus a centered "X" at (10, 3) when checked, then wraps the template
     * as an image in a one-column table locked to 12 wide.
     */
    protected PdfPCell criarCheckBox(boolean check) throws DocumentException, IOException {

        PdfPTable pdfPTable = new PdfPTable(1);

        pdfPTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        pdfPTable.setTotalWidth(12);
        pdfPTable.setLockedWidth(true);

        PdfTemplate template = writer.getDirectContent().createTemplate(20, 20);
        if (check) {
            template.setFontAndSize(BaseFont.createFont(), 20);
            template.beginText();
            template.showTextAligned(Element.ALIGN_CENTER, "X", 10, 3, 0);
            template.endText();
        }
        template.setLineWidth(2);
        template.rectangle(0, 0, 20, 20);
        template.stroke();

        pdfPTable.addCell(Image.getInstance(template));

        PdfPCell cellOut = new PdfPCell(pdfPTable);
        setBorders(cellOut, 0, 0, 0, 0);
        return cellOut;
    }

    /**
     * A null checkBoolean is drawn unchecked. The box and label columns get 12 and 100 of a locked
     * 112-point width.
     */
    protected PdfPCell criarCheckBox(Boolean checkBoolean, String label, int colspan) throws IOException, BadElementException, DocumentException {
        PdfPTable pdfPTable = new PdfPTable(2);

        pdfPTable.addCell(criarCheckBox((!objetoENull(checkBoolean) ? checkBoolean : false)));
        pdfPTable.addCell(criarCelulaTitulo(label, getFontBold8(), null, null));

        pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPTable.setWidthPercentage(100);

        PdfPCell cellOut = new PdfPCell(pdfPTable);

        pdfPTable.setTotalWidth(112);
        pdfPTable.setWidths(new float[]{12f, 100f});
        pdfPTable.setLockedWidth(true);

        setBorders(cellOut, 0, 0, 0, 0);
        cellOut.setColspan(colspan);
        cellOut.setPadding(3);
        return cellOut;
    }

    protected PdfPCell criarCampoTexto(String conteudo) throws DocumentException {
        return criarComponente(100, 12, conteudo, true, ALINHAMENTO_ESQUERDA());
    }

    protected PdfPCell criarCampoTexto(String conteudo, int totalWidth) throws DocumentException {
        return criarComponente(totalWidth, 12, conteudo, true, ALINHAMENTO_ESQUERDA());
    }

    /**
     * With usarWidthPorcentage true, totalWidth is a percentage, so 100 means the full available
     * width. Otherwise it is an absolute width in points, locked. The returned cell wraps the
     * one-cell table, so its border is the iText default unless the caller clears it.
     */
    protected PdfPCell criarComponente(int totalWidth, int fixedHeight, String conteudo, Boolean usarWidthPorcentage, int horizontalAlign) throws DocumentException {

        PdfPTable pdfPTable = new PdfPTable(1);

        pdfPTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        if (usarWidthPorcentage) {
            pdfPTable.setWidthPercentage(totalWidth);
        } else {
            pdfPTable.setTotalWidth(totalWidth);
            pdfPTable.setLockedWidth(true);
        }

        pdfPTable.setHorizontalAlignment(horizontalAlign);

        PdfPCell cell = new PdfPCell(new Phrase(conteudo, getFontPlain8()));
        cell.setHorizontalAlignment(horizontalAlign);
        cell.setNoWrap(false);

        setBorders(cell, 0, 0, 0, 0);

        pdfPTable.addCell(cell);

        return new PdfPCell(pdfPTable);
    }

    /**
     * Without a label, the table has one column holding only the content. With a label, it is
     * rebuilt with two columns in a 50 to 300 ratio, so the label gets one seventh of the width.
     */
    protected PdfPCell criarCelulaCampoLivre(String conteudo, String label, int colspan) throws IOException, BadElementException, DocumentException {
        PdfPTable pdfPTable = new PdfPTable(1);
        pdfPTable.setWidths(new float[]{300f});

        if (label != null && !label.isEmpty()) {
            pdfPTable = new PdfPTable(2);
            pdfPTable.addCell(criarCelulaTitulo(label, getFontBold8(), null, null));
            pdfPTable.setWidths(new float[]{50f, 300f});
        }

        pdfPTable.getDefaultCell().setBorder(0);

        pdfPTable.addCell(setBorders(criarComponente(100, 12, conteudo, true, ALINHAMENTO_ESQUERDA()), 0, 0, 0, 0));

        pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        pdfPTable.setWidthPercentage(100);

        PdfPCell cellOut = new PdfPCell(pdfPTable);

        pdfPTable.setTotalWidth(112);
        cellOut.setColspan(colspan);
        cellOut.setPadding(4F);

        return setBorders(cellOut, 0, 0, 0, 0);
    }

    protected void limparObjetos(Object... objetos) {
        for (Object ob : objetos) {
            ob = null;
        }
    }

    protected PdfPCell setBorders(PdfPCell pdfPCell, Double borderLeft, Double borderTop, Double borderRight, Double borderBottom) {
        pdfPCell.setBorderWidthBottom(borderBottom.floatValue());
        pdfPCell.setBorderWidthLeft(borderLeft.floatValue());
        pdfPCell.setBorderWidthTop(borderTop.floatValue());
        pdfPCell.setBorderWidthRight(borderRight.floatValue());

        return pdfPCell;
    }

    /**
     * Converts to Double and delegates. A null argument throws NullPointerException. The same cell
     * is returned so calls can be chained.
     */
    protected PdfPCell setBorders(PdfPCell pdfPCell, Integer borderLeft, Integer borderTop, Integer borderRight, Integer borderBottom) {
        return setBorders(pdfPCell, new Double(borderLeft), new Double(borderTop), new Double(borderRight), new Double(borderBottom));
    }

    /**
     * Never returns false: a missing or unopened document is reported as an IOException instead.
     */
    protected boolean documentoEstaAberto() throws IOException {
        boolean saida = document != null && document.isOpen();

        if (!saida) {
            throw new IOException("O documento não existe ou não foi aberto.");
        }

        return saida;
    }

    protected boolean objetoENull(Object object) throws IOException {
        return (object == null);
    }

    /**
     * Null cells are skipped. Each added cell has its alignment overwritten. The default-cell
     * border affects only content added without an explicit PdfPCell.
     */
    protected void adicionarCelulasNaTabela(PdfPTable table, int horizontalAlinhamento, PdfPCell... cells) {

        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        for (PdfPCell pdfPCell : cells) {
            if (pdfPCell != null) {
                pdfPCell.setHorizontalAlignment(horizontalAlinhamento);
                table.addCell(pdfPCell);
            }
        }
    }

    /**
     * Produces a bold 12 title row above the given table, boxed with 0.5-point borders, followed
     * by 6 points of spacing.
     */
    protected PdfPTable adicionarTabelaExterna(PdfPTable table, String titulo, float widthPercentage) {
        PdfPTable tableExtern = new PdfPTable(1);
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        PdfPCell cell = new PdfPCell(table);
        tableExtern.addCell(criarCelulaCabecalho(titulo, 1));
        tableExtern.addCell(setBorders(cell, 0.5D, 0.5D, 0.5D, 0.5D));

        tableExtern.setHorizontalAlignment(Element.ALIGN_LEFT);
        tableExtern.setWidthPercentage(widthPercentage);
        tableExtern.setSpacingAfter(6);

        return tableExtern;
    }

    /**
     * Only the top border is set, to 1, which draws a rule above the text.
     */
    protected PdfPCell criarCelulaFrase(String conteudo, Font font, int align) {
        PdfPCell cell = new PdfPCell(new Phrase(conteudo, font));
        cell.setHorizontalAlignment(align);
        setBorders(cell, 0, 1, 0, 0);

        return cell;
    }

    protected PdfPCell criarCelulaFraseSemBorda(String conteudo, Font font, int align) {
        PdfPCell cell = new PdfPCell(new Phrase(conteudo, font));
        cell.setHorizontalAlignment(align);
        setBorders(cell, 0, 0, 0, 0);

        return cell;
    }

    /**
     * Page listener shared by every report. Exceptions in the page callbacks are logged and
     * swallowed, so a failing header or footer does not abort the document.
     */
    protected class HeaderFooter extends PdfPageEventHelper {

        /**
         * Created once on the first page and placed on every page. It is filled only at close, so
         * each page shows the final total.
         */
        PdfTemplate templateFooter;

        public HeaderFooter() {
        }

        public BaseFont fonteNumeroPag() {
            Font font = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.ITALIC);
            font.setStyle(Font.BOLDITALIC);

            return font.getBaseFont();
        }

        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            try {
                // Lazily created here because the writer's direct content is only available inside
                // the callback.
                if (templateFooter == null) {
                    templateFooter = writer.getDirectContent().createTemplate(50, 50);
                }

                if (document.isOpen() && imprimirCabecalho) {
                    desenharCabecalho(writer, document);
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(PDFBase.class).error(ex.getMessage(), ex);
            }
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                if (document.isOpen()) {
                    desenharRodape(writer, document);

                    // Current page number; the total is written into templateFooter when the document closes
                    PdfTemplate templateNum = writer.getDirectContent().createTemplate(50, 50);
                    templateNum.setFontAndSize(fonteNumeroPag(), 10);
                    templateNum.beginText();
                    templateNum.showTextAligned(Element.ALIGN_CENTER, String.valueOf(writer.getPageNumber()).concat(" /"), 20, 35, 0);
                    templateNum.endText();

                    // The number sits at page width minus the 60 points of margins, minus 21: that
                    // is 514 on A4, with the total at 525. At y = -12 plus the text's 35 inside
                    // the template, the baseline lands 23 points above the bottom edge.
                    writer.getDirectContent().addTemplate(templateNum, document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin()) - 21, -12);
                    writer.getDirectContent().addTemplate(templateFooter, document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin()) - 10, -12);
                }
            } catch (Exception ex) {
                CustomLogger.getLogger(PDFBase.class).error(ex.getMessage(), ex);
            }
        }

        @Override
        public void onCloseDocument(PdfWriter writer, Document document) {

            // The page count at close. This local value is used only for the footer text.
            int totalPaginas = writer.getPageNumber();

            if (document.isOpen()) {
                templateFooter.setFontAndSize(fonteNumeroPag(), 10);
                templateFooter.beginText();
                templateFooter.showTextAligned(Element.ALIGN_CENTER, String.valueOf(totalPaginas), 20, 35, 0);
                templateFooter.endText();

                writer.getDirectContent().stroke();
            }
        }

    }

}
