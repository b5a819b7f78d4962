package br.jalrivo.hc.telessaude.sigtel.diagnostico.pdf;

import br.jalrivo.hc.telessaude.sigtel.qrcode.QRCodeFactory;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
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

/**
 * Objeto auxiliar para gerar PDF dos laudos.
 * 
 */
public abstract class PDFBase  implements Serializable{

	/**
	 * URL de acesso.
	 */
	protected static String LINK_QRCODE = "http://laudos.example/SigtelWeb/pdf/";
	
	protected static final String TITLE_DOCUMENTO = "Laudo de Eletrocardiograma";

	/**
	 * Nome do centro.
	 */
	protected static final String TELESSAUDE = "Clinica Exemplo";
	
	/**
	 * Site do centro.
	 */
	protected static final String SITE_TELESSAUDE = "www.laudos.example";

	/**
	 * Telefone do centro.
	 */
	protected static final String TELEFONE_TELESSAUDE = "(00)0000-0000";
	
	/**
	 * E-mail do Centro.
	 */
	protected static final String EMAIL_TELESSAUDE = "contato@laudos.example";
	
	/**
	 * Format with page and total, for example "Pag. 2/5".
	 */
	protected static final String PADRAO_PAGINA = "Pag. %1$s/%2$s";
	
	/**
	 * Path da imagem.
	 */
	protected static String PATH_IMAGEM_LOGO = "logo.png";
	
	
	/**
	 * Total de páginas a ser impresso.
	 */
	protected int totalPaginas;
	
	/**
	 * Logo a ser exibida.
	 */
	protected Image logo;
	
	/**
	 * The directory passed to abrirDocumentoPDF. QR code image files are written here.
	 */
	protected String pdfPath;
	
	protected String nameFile;

	// Geração e manipulação dos arquivos.
	protected Document document = null;
	protected Font fonteLabel;
	protected Font fonteCabecalho;
	protected Font fonteCabecalho2;
	protected Font fonteConteudo;
	
	/**
	 * Created by abrirDocumentoPDF, and null before it runs.
	 */
	protected PdfWriter writer;
	
	/**
	 * gerarQRCode uses this, so it must be set before any QR code is generated.
	 */
	protected Seguranca seg;
	
	/**
	 * When false, onStartPage skips desenharCabecalho, but the footer is still drawn.
	 */
	protected boolean imprimirCabecalho = true;
	
	/**
	 * Desenhar o cabeçalho do pdf
	 * 
	 * @param writer 
	 * @param document
	 * @throws BadElementException
	 * @throws IOException
	 * @throws DocumentException 
	 */
	protected abstract void desenharCabecalho(PdfWriter writer, Document document) throws BadElementException, IOException, DocumentException;
	
	/**
	 * Desenha o rodapé do pdf.<br/>
	 * 
	 * @param writer
	 * @param document
	 * @throws IOException
	 * @throws DocumentException 
	 */
	protected abstract void desenharRodape(PdfWriter writer, Document document) throws IOException, DocumentException;
        
        protected abstract void calcularQuantidadePaginas() throws IOException;
	
	public PDFBase() {
	}
	
	public void atualizarHostLinkQRCode(String host){
		if ( !host.contains("31:9080") && !host.contains("24:9080")) {
			// LINK_QRCODE is static, so this changes the link for every instance. Once
			// "laudos.example" has been replaced, later calls find nothing to replace. host must
			// not be null.
			LINK_QRCODE = LINK_QRCODE.replace("laudos.example", host);
		}
	}
	
	/**
	 * Método para criar o nome do arquivo.
	 * 
	 * @param path
         * @param id
	 * @return
	 */
	public String formatarNomePdf(String path, Long id) {
		if (id != null) {
			// For example, path "/tmp" and id 42 give the absolute path of /tmp/Impressao42.pdf.
			return new File(path, "Impressao" + id + ".pdf").getAbsolutePath();
		}
		// Without an id the name is an empty string.
		return "";
	}	

	/**
	 * Método que abre o documento para impressão.
	 * 
	 * @param path
     * @param id
	 * @throws DocumentException
	 * @throws FileNotFoundException
	 */
	protected void abrirDocumentoPDF(String path, Long id) throws DocumentException, FileNotFoundException {
		File dir = new File(path);

		this.pdfPath = path;
		
		// Verifica se o diretório existe.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// Criando o documento.
		document = new Document(PageSize.A4);

		// Definir as bordas do documento.
		document.setMargins(20, 20, 20, 20);
		// With all four margins at 20, mirroring changes nothing until the left and right margins
		// differ.
		document.setMarginMirroring(true);

		// Formatando o nome do arquivo para a escrita do pdf dinâmico.
		// se o id não existir.
		if (nameFile == null && path != null) {
			nameFile = formatarNomePdf(path, id);
		}

		// Define algumas propriedades que serão utilizadas no cabeçalho do 
		// documento.
		writer = PdfWriter.getInstance(document, new FileOutputStream(nameFile));
		HeaderFooter headerFooter = new HeaderFooter();
		// The page event is registered before open() so header and footer drawing cover the first
		// page as well.
		writer.setPageEvent(headerFooter);
		document.addAuthor(TELESSAUDE);
		document.addTitle(TITLE_DOCUMENTO);
		document.addCreator("Sigtel-Telediagnostico");
		document.addCreationDate();
		document.open();
	}

	/**
	 * Método que salva as alterações no documento PDF.
	 * @param objeto objeto a ser liberado.
	 * @throws IOException
	 * @throws DocumentException
	 */
	protected void fecharDocumentoPDF(Object objeto) throws IOException, DocumentException {
		if (document != null){
			// close() triggers onCloseDocument, which writes the total page count.
			document.close();
		}

		limparObjetos(objeto);
	}

	/**
	 * Gerar QRCode para visualização.
	 * 
	 * @param id Id a ser formatado na URL.
	 * @return {@link Image}
	 * @throws Exception
	 */
	protected Image gerarQRCode(Long id) throws Exception {
		
		// id must not be null, and seg must be set before this call.
		String referencia = seg.empacotar(id.toString());
		
		File qrCode  = QRCodeFactory.gerarQRCode(new File(this.pdfPath).getAbsoluteFile(), 
				LINK_QRCODE.concat(referencia.replace("/", "_"))); 
		
		// When no file was produced this returns null, and addQRCode then draws nothing. The file
		// is only scheduled for deletion when the JVM exits.
		if (qrCode.exists()) {
			qrCode.deleteOnExit();
			return getNewImage(qrCode.getAbsolutePath(), 60, 60, 0, false);
		}
		return null;
	}

	/**
	 * Dimensionar a posição do QRCode e INSERE-LA no documento.
	 * 
	 * @param writerLocal
	 * @param documentLocal
	 * @param id
	 * @throws Exception
	 */
	protected void addQRCode(PdfWriter writerLocal, Document documentLocal, Long id) throws Exception {
		
	
		// Verifica se o documento existe.
		if (documentLocal != null && documentLocal.isOpen()) {
			
			// Cria a imagem QR se ela existir.
			Image qrImg = gerarQRCode(id);

			// Verifica o qrCode não é nulo.
			if (qrImg != null) {
				
				// Tamanho, posição, etc.
				Rectangle rect = documentLocal.getPageSize();
				PdfPTable table = new PdfPTable(1);
				
				table.getDefaultCell().setBorder(0);
				
				PdfPCell cel = criarCelulaLogo(qrImg, 0, 0, 0, 0, 1, 1);
				cel.setHorizontalAlignment(Element.ALIGN_CENTER);
				table.addCell(cel);
				
				cel = criarCellPhrase("Visualizar laudo", getFontLabel(), Element.ALIGN_CENTER);
				cel.setBorderWidthTop(0);
				table.addCell(cel);
				
				table.setTotalWidth(100);
				// Rows 0 to -1 write every row. The total width must be set before this call. On
				// A4 the 100-point table starts at x = 595 - 110 = 485, with its top at y = 115.
				table.writeSelectedRows(0, -1, rect.getWidth() - 110, 115, writerLocal.getDirectContent());
			}
		}
	}

	/* Inicio dos gets e sets  */
	
	public String getNameFile() {
		return nameFile;
	}

	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}
	
	/* Fim dos gets e sets  */
	
	protected Font getFontLabel() {
		// Each font accessor creates its font on first use and returns the same instance
		// afterwards.
		if ( fonteLabel == null ) {
			fonteLabel = new Font(FontFamily.HELVETICA, 8, Font.BOLD);
		}
		return fonteLabel;
	}

	protected Font getFontLabelCabecalho() {
		if ( fonteCabecalho == null ) {
			fonteCabecalho = new Font(FontFamily.HELVETICA, 12, Font.BOLD);
		}
		return fonteCabecalho;
	}
	
	protected Font getFontLabelCabecalho2() {
		if ( fonteCabecalho2 == null ) {
			fonteCabecalho2 = new Font(FontFamily.HELVETICA, 10, Font.BOLD);
		}
		return fonteCabecalho2;
	}
	
	protected Font getFontConteudo() {
		if ( fonteConteudo == null ) {
			fonteConteudo = new Font(FontFamily.HELVETICA, 8, Font.NORMAL);
		}
		return fonteConteudo;
	}
	
	/**
	 * Obtem uma nova imagem.
	 * 
	 * @param imgPath caminho da imagem
	 * @param width width
	 * @param height height
	 * 
	 * @return
	 * @throws BadElementException
	 * @throws IOException
	 */
	protected Image getNewImage( String imgPath, int width, int height, int align, 
			boolean useResouce) throws BadElementException, IOException {

		Image imgLogo = null;
		
		if (useResouce) {
			// The resource is resolved relative to the runtime class, meaning the subclass's
			// package for relative paths.
			imgLogo = Image.getInstance(getClass().getResource(imgPath));
		} else {
			imgLogo = Image.getInstance(imgPath);
		}
		// Scales to exactly width x height without keeping the aspect ratio.
		imgLogo.scaleAbsolute(width, height);
	    imgLogo.setAlignment(align);
		
		return imgLogo;
	}
	
	/**
	 * Obtem a logo da mesma.
	 * 
	 * @return
	 * @throws BadElementException
	 * @throws IOException
	 */
	protected Image getImageLogo() throws BadElementException, IOException {
		// The logo is read from the classpath and scaled to 160x60.
		logo = getNewImage(PATH_IMAGEM_LOGO, 160, 60, Element.ALIGN_CENTER, true);
		return logo;
	}
	
	/**
	 * Obtem uma celula contendo uma imagem.
	 * 
	 * @param imagem a ser exibida.
	 * @param borderLeft
	 * @param borderTop
	 * @param borderRight
	 * @param borderBottom
	 * @param rowspan
	 * @param colspan
	 * @return {@link PdfPCell}
	 */
	protected PdfPCell criarCelulaLogo( Image imagem, Integer borderLeft, Integer borderTop, 
			Integer borderRight, Integer borderBottom, Integer rowspan, Integer colspan) {
		
		PdfPCell pdfPCell = new PdfPCell(imagem, false);
		pdfPCell.setBorderWidthBottom(borderBottom);
		pdfPCell.setBorderWidthLeft(borderLeft);
		pdfPCell.setBorderWidthTop(borderTop);
		pdfPCell.setBorderWidthRight(borderRight);
		pdfPCell.setRowspan(rowspan);
		pdfPCell.setColspan(colspan);

		return pdfPCell;

	}
	
	/**
	 * Criar célula de cabeçalho com a fonte de cabeçalho.
	 * 
	 * @param titulo
	 * @param colspan
	 * @return
	 */
	protected PdfPCell criarCelulaCabecalho(String titulo, Integer colspan) {
		return criarCelulaCabecalho(titulo, getFontLabelCabecalho(), colspan);
	}
	
	/**
	 * Criar célula de cabeçalho.
	 * 
	 * @param titulo
	 * @param font
	 * @param colspan
	 * @return
	 */
	protected PdfPCell criarCelulaCabecalho(String titulo, Font font, Integer colspan) {
		return criarCelulaTexto(titulo, font, Element.ALIGN_LEFT, colspan);
	}
	
	/**
	 * Criar célula de texto.
	 * 
	 * @param titulo
	 * @param font
	 * @param alinhamento
	 * @param colspan
	 * @return
	 */
	protected PdfPCell criarCelulaTexto(String titulo, Font font, Integer alinhamento, Integer colspan) {
		PdfPCell pdfPCell = new PdfPCell(new Phrase(titulo, font));
		
		if ( colspan != null ) {
			pdfPCell.setColspan(colspan);
		}
		
		if ( alinhamento != null ) { 
			pdfPCell.setHorizontalAlignment(alinhamento);
		}
		
		setBorders(pdfPCell, 0, 0, 0, 0);
		
		return pdfPCell;
	}
	
	/**
	 * Cria celula de conteudo com label e conteudo com fontes diferentes.
	 * 
	 * @param conteudo
	 * @param label
	 * @param colspan
	 * @return
	 */
	protected PdfPCell criarCelulaUnidadeInformacional(String conteudo, String label, int colspan) {
		return criarCelulaUnidadeInformacional(conteudo, label, colspan, true);
	}
	
	/**
	 * Cria celula de conteudo com label e conteudo com fontes diferentes.
	 * 
	 * @param conteudo
	 * @param label
	 * @param colspan
	 * @param usarDoisPontos (boolean) True para exibir os (:) dois pontos, 
	 * 						 false senao.
	 * 
	 * @return
	 */
	protected PdfPCell criarCelulaUnidadeInformacional(String conteudo, String label, 
			int colspan, boolean usarDoisPontos) {
		
		Phrase phraseLabel = new Phrase( usarDoisPontos ? label.concat(": ") : label, 
								getFontLabel());
		Phrase phraseConteudo = new Phrase(conteudo, getFontConteudo());
		Phrase phraseTotal = new Phrase();
		
		phraseTotal.add(phraseLabel);
		phraseTotal.add(phraseConteudo);
		
		PdfPCell pdfPCell = new PdfPCell(phraseTotal);
		pdfPCell.setColspan(colspan);
		pdfPCell.setPadding(4);
		setBorders(pdfPCell, 0, 0, 0, 0);
		
		return pdfPCell;
	}
	
	/**
	 * Criar checkbox para inserir no formulario posteriormente.
	 * 
	 * @param check
	 * @return
	 * @throws DocumentException
	 * @throws IOException
	 */
	protected PdfPCell criarCheckBox(boolean check) throws DocumentException, IOException {
		PdfPTable pdfPTable = new PdfPTable(1);
		
		pdfPTable.getDefaultCell().setBorder( 0 );
		pdfPTable.setTotalWidth(12f);
		pdfPTable.setLockedWidth(true);
		
		// writer is only set by abrirDocumentoPDF, so the document must be opened first. The 20x20
		// template is scaled down into the 12-point locked column.
		PdfTemplate template = writer.getDirectContent().createTemplate(20, 20);
		
		if (check) {
			template.setFontAndSize(BaseFont.createFont(), 20);
			template.beginText();
			template.showTextAligned(Element.ALIGN_CENTER, "X", 10, 3, 0);
			template.endText();
		}
		
		// The box is stroked after the optional "X", so the border is drawn over the mark.
		template.setLineWidth( 2 );
		template.rectangle( 0, 0, 20, 20 );
		template.stroke();
		
		pdfPTable.addCell(Image.getInstance(template));

		PdfPCell cellOut = new PdfPCell(pdfPTable);
		
		setBorders(cellOut, 0, 0, 0, 0); // borda
		
		return cellOut;
	}
	
	/**
	 * Criar conteudo livre para inserir no formulario posteriormente.
	 * 
	 * @param conteudo
	 * @return
	 * @throws DocumentException
	 */
	protected PdfPCell criarConteudoLivre(String conteudo) throws DocumentException {
		return criarComponente(100, 12, conteudo, true, 0);
	}
	
	/**
	 * Criar componentes.
	 * 
	 * @param totalWidth
	 * @param fixedHeight
	 * @param conteudo
	 * @param usarWidthPorcentage
	 * @param horizontalAlign
	 * @return
	 * @throws DocumentException
	 */
	protected PdfPCell criarComponente(
			int totalWidth, int fixedHeight, String conteudo, 
			Boolean usarWidthPorcentage, int horizontalAlign) 
			throws DocumentException {
		PdfPTable pdfPTable = new PdfPTable(1);
		
		pdfPTable.getDefaultCell().setBorder( 0 );
		// usarWidthPorcentage is unboxed here, so it must not be null. true treats totalWidth as a
		// percentage; false makes it a locked absolute width in points.
		if ( usarWidthPorcentage ) {
			pdfPTable.setWidthPercentage(totalWidth);
		} else {
			pdfPTable.setTotalWidth(totalWidth);
			pdfPTable.setLockedWidth(true);
		}
		pdfPTable.setHorizontalAlignment(horizontalAlign);
		
		PdfPCell cell = new PdfPCell(new Phrase(conteudo, getFontConteudo()));
		cell.setHorizontalAlignment(horizontalAlign);
		cell.setFixedHeight(fixedHeight);
		setBorders(cell, 0, 0, 0, 0);
		
		pdfPTable.addCell(cell);
		
		PdfPCell cellOut = new PdfPCell(pdfPTable);
		
		return cellOut;
	}
	
	/**
	 * Criado texto de label
	 * 
	 * @param texto texto a ser exibido.
	 * @param usarBordas Verificar se ira utilizar as bordas.
	 * @return {@link PdfPCell}
	 */
	protected PdfPCell criarTexto( String texto, boolean usarBordas ) {
		
		PdfPCell cell = criarCelulaTexto(texto, getFontLabel(), null, null);
		
		if ( !usarBordas) {
			setBorders(cell, 0, 0, 0, 0);
		}
		return cell;
	}
	
	/**
	 * Criado checkbox acompanhado de label
	 * 
	 * @param checkBoolean
	 * @param colspan
	 * @param label
	 * @return {@link PdfPCell}
	 * @throws IOException 
	 * @throws BadElementException 
	 * @throws DocumentException 
	 */
	protected PdfPCell criarUnidadeCheckBox( 
			Boolean checkBoolean, String label, int colspan) throws IOException, 
			BadElementException, DocumentException {
		
		PdfPTable pdfPTable = new PdfPTable(2);
		
		// A null flag is drawn as an unchecked box.
		pdfPTable.addCell(criarCheckBox(!objetoENull(checkBoolean) ? checkBoolean : false));
		pdfPTable.addCell(criarTexto(label, false));
		pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		pdfPTable.setWidthPercentage(100);
		// Relative widths: the box column gets 12/112 of the width and the label gets 100/112.
		pdfPTable.setWidths(new float[] { 12, 100 });
		
		PdfPCell cellOut = new PdfPCell( pdfPTable );
		
		setBorders(cellOut, 0, 0, 0, 0); // borda
		
		cellOut.setColspan(colspan);
		cellOut.setPadding(3);
		
		return cellOut;
	}
	
	/**
	 * Criado campo livre acompanhado de label
	 * 
	 * @param conteudo
	 * @param label
	 * @param colspan
	 * @return {@link PdfPCell}
	 * @throws IOException 
	 * @throws BadElementException 
	 * @throws DocumentException 
	 */
	protected PdfPCell criarUnidadeCampoLivre( 
			String conteudo, String label, int colspan) throws IOException, 
			BadElementException, DocumentException {
		
		PdfPTable pdfPTable = new PdfPTable(1);
		pdfPTable.setWidths(new float[] { 300 });
		
		if ( label != null && !label.isEmpty() ) {
			// With a label the single-column table is replaced by two columns in a 50:300 ratio.
			// Without one, the content takes the whole row.
			pdfPTable = new PdfPTable(2);
			pdfPTable.addCell(criarTexto(label, false));
			pdfPTable.setWidths(new float[] { 50, 300 });
		}

		pdfPTable.getDefaultCell().setBorder(0);
		pdfPTable.addCell(	
			setBorders(criarConteudoLivre(conteudo), 0, 0, 0, 0));
		
		pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		pdfPTable.setWidthPercentage(100);
		
		PdfPCell cellOut = new PdfPCell(pdfPTable);
		pdfPTable.setTotalWidth(112);
		cellOut.setColspan(colspan);
		cellOut.setPadding(4);
		
		return setBorders(cellOut, 0, 0, 0, 0);
	}
	
	/**
	 * Limpar objetos instaciados.
	 * 
	 * @param objetos
	 */
	protected void limparObjetos(Object... objetos) {
		for (Object ob : objetos) {
			ob = null;
		}
	}
	
	/**
	 * Setar as bordas do objeto.
	 * @param pdfPCell
	 * @param borderLeft
	 * @param borderTop
	 * @param borderRight
	 * @param borderBottom
	 */
	protected PdfPCell setBorders(PdfPCell pdfPCell, Integer borderLeft, Integer borderTop, 
			Integer borderRight, Integer borderBottom){
		
		pdfPCell.setBorderWidthBottom(borderBottom);
		pdfPCell.setBorderWidthLeft(borderLeft);
		pdfPCell.setBorderWidthTop(borderTop);
		pdfPCell.setBorderWidthRight(borderRight);
		
		return pdfPCell;
	}
	 
	/**
	 * Verifica se o documento está aberto.
	 * 
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean documentoEstaAberto() throws IOException {
		
		// Returns true or throws an exception; it never returns false.
		boolean saida = (document != null && document.isOpen());
		
		if (!saida) {
			throw new IOException("O documento nÃ£o existe"
					+ " ou nÃ£o foi aberto.");
		}
		
		return saida;
	}

	/**
	 * Verifica se o objeto é nulo.
	 * 
	 * @param object
	 * @return
	 * @throws IOException 
	 */
	protected boolean objetoENull(Object object) throws IOException {
		return (object == null);
	}
	
	/**
	 * Adiciona uma celula na tabela..
	 *
	 * @param table
	 * @param cells 
	 * @param horizontalAlinhamento
	 */
	protected void adicionarCelularNaTabela(PdfPTable table, 
			int horizontalAlinhamento, PdfPCell... cells) {
		
		table.getDefaultCell().setBorder(0);
		
		for (PdfPCell pdfPCell : cells) {
			if (pdfPCell != null) {
				pdfPCell.setHorizontalAlignment(horizontalAlinhamento);
				table.addCell(pdfPCell);
			}	
		}
		
		// Pads the unfinished row with default cells, whose border was set to 0 above. Null cells
		// are skipped, which lets criarOutros return null for empty fields.
		table.completeRow();
	}
	
	/**
	 * Adicionar tabela externa.
	 * 
	 * Tabela anterior contendo os dados.
	 * 
	 * @param table
	 * @param titulo
	 * @param widthPercentage
	 * @return
	 */
	protected PdfPTable adicionarTabelaExterna(PdfPTable table, 
			String titulo, float widthPercentage) {
		
		PdfPTable tableExtern = new PdfPTable(1);
		
		table.getDefaultCell().setBorder(0);
		PdfPCell cell = new PdfPCell(table);
		
		tableExtern.addCell(criarCelulaCabecalho(titulo, 1));
		tableExtern.addCell(setBorders(cell, 0, 0, 0, 0));
		
		tableExtern.setHorizontalAlignment(Element.ALIGN_LEFT);
		tableExtern.setWidthPercentage(widthPercentage);
		
		// Leaves 6 points below the block before the next element.
		tableExtern.setSpacingAfter(6f);
		
		tableExtern.completeRow();
		
		return tableExtern;
	}
	
	/**
	 * Criar campo Outros.
	 * 
	 * @param conteudo
	 * @param label
	 * @param colspan
	 * @return
	 */
	protected PdfPCell criarOutros(String conteudo, String label, int colspan) {
		// Returns null when the content is null or empty, so the field is left out.
		PdfPCell pdfPCell = null;
		
		if (conteudo != null && !conteudo.isEmpty()) {
			pdfPCell = criarCelulaUnidadeInformacional(conteudo, label, colspan);
		}
		
		return pdfPCell;
	}
        /**
         * Cria celula
         * @param conteudo
         * @param font
         * @param align
         * @return 
         */
	protected PdfPCell criarCellPhrase(String conteudo, Font font, int align) {
		PdfPCell cell = new PdfPCell(new Phrase(conteudo, font));
		cell.setHorizontalAlignment(align);
		// Only the top border is drawn, 1 point wide.
		setBorders(cell, 0, 1, 0, 0);
		return cell;					
	}
	
	/**
	 * Classe para trabalhar o cabeçalho e o rodapé da página.
	 */
	protected class HeaderFooter extends PdfPageEventHelper {

		PdfTemplate templateFooter;

		public HeaderFooter() {
		}

		
		/**
		 * Fonte negrito e itálica.
		 */
		public BaseFont fonteNumeroPag() {
			// Helvetica at size 8, changed to bold italic, is used for both the page number and
			// the total.
			Font font = FontFactory.getFont("Helvetica", 8, Font.NORMAL);
			font.setStyle(Font.BOLDITALIC);
			return font.getBaseFont();
		}

		@Override
		public void onStartPage(PdfWriter writer, Document document) {
			try {
				
				// One template is created for the first page and reused for all pages, because
				// onCloseDocument writes the total into this single object. It must exist before
				// onEndPage adds it.
				if (templateFooter == null) {
					templateFooter = writer.getDirectContent().createTemplate(50, 50);
				}
			
				// Só desenhar se o documento estiver aberto
				if (document.isOpen() && imprimirCabecalho) {
					
					desenharCabecalho(writer, document);
				}

			} catch (IOException | DocumentException ex) {
				CustomLogger.getLogger(PDFBase.class).error(ex.getMessage(), ex);
			}
		}

		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			try {
				
				// Só desenhar se o documento estiver aberto.
				if (document.isOpen()) {
					
					desenharRodape(writer, document);
					PdfTemplate templateNum = writer.getDirectContent().createTemplate(50, 50);
					
					templateNum.setFontAndSize(fonteNumeroPag(), 8);
					templateNum.beginText();
					templateNum.showTextAligned(Element.ALIGN_CENTER, 
							"Pag. " + String.valueOf(writer.getPageNumber()).concat("/"), 20, 43, 0);
					templateNum.endText();
					
					// The template sits at the page width minus both margins, shifted left by 21
					// points.
					writer.getDirectContent().addTemplate(templateNum, 
							(document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin())) - 21.0f,
							-12);
					
					// The total-pages template goes 11 points right of the page-number template.
					// On A4 (width 595, margins 20 + 20), the number template sits at x = 555 - 21
					// = 534 and this one at x = 555 - 10 = 545, both at y = -12. The text inside
					// each template is drawn at y = 43, so the baseline ends up at y = 31.
					writer.getDirectContent().addTemplate(templateFooter,
							(document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin())) - 10.0f, -12);
					
				}
			} catch (IOException | DocumentException ex) {
				CustomLogger.getLogger(PDFBase.class).error(ex.getMessage(), ex);
			}
		}

		@Override
		public void onCloseDocument(PdfWriter writer, Document document) {
			
			// The total is written into templateFooter only when the document closes, but
			// onEndPage has already placed that same template on every page, so each page shows
			// the final count. Calling document.close() is what fills it in. This reads
			// writer.getPageNumber() at close time.
			int totalPaginas = writer.getPageNumber();
			
			if (document.isOpen()) {
				
				templateFooter.setFontAndSize(fonteNumeroPag(), 8);
				templateFooter.beginText();
				templateFooter.showTextAligned(Element.ALIGN_CENTER, String.valueOf(totalPaginas), 26, 43, 0);
				templateFooter.endText();

				writer.getDirectContent().stroke();
			}
		}
	}
}
