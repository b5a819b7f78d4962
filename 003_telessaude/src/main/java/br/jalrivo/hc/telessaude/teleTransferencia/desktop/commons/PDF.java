/*
 * Builds an A4 PDF report with iText and acts as its own page event handler, so every page gets a
 * patient header table on start and a two-cell contact footer on end. Callers queue rows in the
 * lines buffer through the addLine, addText, addSubtitle and addLinebreak methods. They then flush
 * the buffer as one titled section with createContent or createContent1, both of which empty the
 * buffer afterwards. The document must first be opened by the two-argument constructor or setPDF,
 * and content calls only write while it is open. Image pages come from the addImage overloads, and
 * closeDocument ends the file.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.logs.CustomLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDF extends PdfPageEventHelper{
	
	/**
	 * Read by onStartPage on every page. Both setup paths assign it before document.open, so the
	 * header can use it from the first page.
	 */
	private Header headerData;
	protected final String NAO_INFORMADO = "Não Informado";
	
	// Files
	private FileOutputStream file;
	private Document document;
	private PdfWriter writer;
	
	/**
	 * Counts pages finished by onEndPage, so it is 0 until the first page ends and equals the
	 * total page count after closing.
	 */
	private int pageNumber;
	private String nameFile;
	
	// Configuracoes do parser de objeto pdf
	private String space = " ";
	/**
	 * Suffix for an inline addLine pair, so the next label continues on the same text line;
	 * linebreak instead moves the next pair to a new line.
	 */
	private String tab = "      ";
	private String linebreak = "\n";
	
	//Padroes para fontes do documento
	private static Font[] SUBTITLE = new Font[2];
	/**
	 * Each font pair holds the bold label font at index 0 and the regular value font at index 1,
	 * matching getFont()[0] and getFont()[1] in the content builders.
	 */
	private static Font[] UNDEFINED  = new Font[2];
	/**
	 * Used for section titles, image captions and the first-page report title.
	 */
	protected final Font fontTitle = new Font(Font.FontFamily.UNDEFINED, 13, Font.BOLD);
	
    //Init font values
	static{
		SUBTITLE[0] = new Font(Font.FontFamily.UNDEFINED, 11, Font.BOLD);
		SUBTITLE[1] = new Font(Font.FontFamily.UNDEFINED, 9);
		UNDEFINED[0] = new Font(Font.FontFamily.UNDEFINED, 9, Font.BOLD);
		UNDEFINED[1] = new Font(Font.FontFamily.UNDEFINED, 9);
	}
	
	/**
	 * Queue of rows for the next section: the add methods fill it, and createContent or
	 * createContent1 render it and then clear it.
	 */
	private List<Line> lines = new ArrayList<>();
	
	private int sampling = 600; 
		
	public PDF() {}
	
	/**
	 * Replaces any existing file at path and creates missing parent folders. If opening fails the
	 * exception is logged, so document stays null or unopened and later createContent calls only
	 * print a message.
	 */
	public PDF(String path, Header header) {
		try {
			
			// The 50-point margins define the area addImage scales into and the baseline where
			// onEndPage places the footer.
			document = new Document(PageSize.A4, 50, 50, 50, 50);
			nameFile = path;

			File fileOut = new File(path);
			
			if (fileOut.exists()) {
				fileOut.delete();
			} else {
				if (fileOut.getParentFile() != null && !fileOut.getParentFile().exists()) {
					fileOut.getParentFile().mkdirs();
				}
			}

			file = new FileOutputStream(fileOut);

			headerData = header;
			writer = PdfWriter.getInstance(document, file);
			// Registering this object makes iText call onStartPage and onEndPage for each page,
			// which draw the header and footer.
			writer.setPageEvent(this);
			document.open();
			clearLines();
		} catch (FileNotFoundException | DocumentException e) {
			CustomLogger.getLogger(getClass()).error(e.getMessage(), e);
		}
	}
	
	/**
	 * Same setup as the two-argument constructor for instances made with the no-argument one, but
	 * it does not delete an old file or create parent folders, and a failure only prints the stack
	 * trace.
	 */
	protected void setPDF(String path, Header header) {
		try {
			
			document = new Document(PageSize.A4, 50, 50, 50, 50);
			
			nameFile = path;
			file = new FileOutputStream(nameFile);
			
			writer = PdfWriter.getInstance(document, file);
			writer.setPageEvent(this);
			
			
			headerData = header;
			
		
			document.open();
			clearLines();
		} catch (FileNotFoundException | DocumentException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Renders the title as a paragraph and every queued row into one indented paragraph, ignoring
	 * column layouts. A text row is drawn as a full-width bordered box and ends the loop, so rows
	 * queued after it are cleared without being drawn.
	 */
	protected void createContent1(String title){
		
		if(document != null && document.isOpen()){
			try {
				//add title
				Paragraph header = new Paragraph(title, fontTitle);
				header.setSpacingAfter(3f);
				document.add(header);
	
				Paragraph content = new Paragraph();
				content.setIndentationLeft(10);
				content.setSpacingAfter(5f);
				
				//A intenção fica em dividir o campo: Exemplo: MOTIVO DO ENCAMINHAMENTO: ??????????	
				for(Line line : lines) {
					Phrase phrase = new Phrase(line.getLabel(), line.getFont()[0]);
					content.add(phrase);
	
					if(!line.isText()) {
						phrase = new Phrase(line.getContent(), line.getFont()[1]);
						content.add(phrase);
					} else {
						PdfPTable box = new PdfPTable(1);
						PdfPCell cell = new PdfPCell(new Phrase(line.getContent(), line.getFont()[1]));
						cell.setPadding(10);
						box.addCell(cell);
						box.setWidthPercentage(100);
						
						content.add(box);
						// Stops at the first text row; clearLines below discards any remaining
						// rows.
						break;
					}	
				}
				document.add(content);
				clearLines();
			} catch (DocumentException e) {
			}
		}else{
			System.out.println("Documento nao foi aberto.");
		}
	}
	
	/**
	 * With two or more titles, draws them as one borderless row of centered cells, one per title;
	 * with a single title, draws a plain paragraph. At least one title is needed, because title[0]
	 * is read.
	 */
	protected void createContent(String... title){
		
		if(document != null && document.isOpen()){
			try {
				//add title
				if(title.length > 1) {
					PdfPTable boxHeader = new PdfPTable(title.length);
					boxHeader.setWidthPercentage(100);
					
					for(String string : title) {
						Paragraph header = new Paragraph(string, fontTitle);
						PdfPCell cell = new PdfPCell(header);
						cell.setBorder(Rectangle.NO_BORDER);
						cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						boxHeader.addCell(cell);
						boxHeader.setWidthPercentage(100);
					}
					document.add(boxHeader);
				} else {
					Paragraph header = new Paragraph(title[0], fontTitle);
					header.setSpacingAfter(3f);
					document.add(header);
				}
				
	
				Paragraph content = new Paragraph();
				
				//Add Indentation
				if(lines.size()>0 && (lines.get(0).isIndentation() == null || lines.get(0).isIndentation()))
					content.setIndentationLeft(10);
				
				//Add spacing
				content.setSpacingAfter(5f);
				
				//A intenção fica em dividir o campo: Exemplo: MOTIVO DO ENCAMINHAMENTO: ??????????	
				for(Line line : lines) {
					
					// A row with columns set lays its label/value pairs side by side; labels and
					// contents must each hold at least that many entries.
					if(line.getColumns() >= 1) {
						PdfPTable box = new PdfPTable(line.getColumns());
						box.setWidthPercentage(100);
						
						for(int i = 0; i < line.getColumns(); i++) {
							
							// Each column is a nested borderless two-cell table, label then value,
							// placed inside one outer cell.
							PdfPTable boxItem = new PdfPTable(2);
							boxItem.setWidthPercentage(100);
							
							PdfPCell cell = new PdfPCell(new Phrase(line.getLabels()[i], line.getFont()[0]));
							cell.setBorder(Rectangle.NO_BORDER);
							cell.setHorizontalAlignment(Element.ALIGN_LEFT);
							boxItem.addCell(cell);
							
							cell = new PdfPCell(new Phrase(line.getContents()[i], line.getFont()[1]));
							cell.setBorder(Rectangle.NO_BORDER);
							cell.setHorizontalAlignment(Element.ALIGN_LEFT);
							boxItem.addCell(cell);
							
							PdfPCell boxCell = new PdfPCell(boxItem);
							
							// Even-indexed columns get a right border as a divider. With 3
							// columns, indices 0 and 2 get it, so the last column also shows a
							// right edge.
							if(i%2==0) {
								boxCell.setBorder(Rectangle.RIGHT);
							} else {
								boxCell.setBorder(Rectangle.NO_BORDER);
							}
							
							boxCell.setPaddingLeft(10);
							box.addCell(boxCell);
							
						}
						content.add(box);
						
					} else {
						Phrase phrase = new Phrase(line.getLabel(), line.getFont()[0]);
						content.add(phrase);
		
						if(!line.isText()) {
							phrase = new Phrase(line.getContent(), line.getFont()[1]);
							content.add(phrase);
						} else {
							PdfPTable box = new PdfPTable(1);
							PdfPCell cell = new PdfPCell(new Phrase(line.getContent(), line.getFont()[1]));
							cell.setPadding(10);
							box.addCell(cell);
							box.setWidthPercentage(100);
							
							content.add(box);
							// As in createContent1, a text row closes the section, and later rows
							// are dropped by clearLines.
							break;
						}
					}
					
				}
				document.add(content);
				clearLines();
			} catch (DocumentException e) {
			}
		}else{
			System.out.println("Documento nao foi aberto.");
		}
	}
	
	/**
	 * args[0] is the label and args[1] the value, and a null value becomes "". For example,
	 * addLine(false, "Sexo:", "F") queues label "Sexo: " and value "F" plus six spaces, so the
	 * next pair stays on the same line.
	 */
	protected void addLine(boolean nextLine, String... args) {
		if(nextLine) {
			lines.add(new Line(args[0]+space, (args[1]==null?"":args[1])+linebreak, UNDEFINED, false));
		} else {
			lines.add(new Line(args[0]+space, (args[1]==null?"":args[1])+tab, UNDEFINED, false));
		}
	}
	
	/**
	 * nextLine is not used here; the row is rendered through the column branch of createContent
	 * only, since createContent1 reads getLabel and getContent instead.
	 */
	protected void addLine(boolean nextLine, int columns, String[] labels, String[] contents) {
		lines.add(new Line(false, false, UNDEFINED, columns, labels, contents));
	}
	
	//Add imags into report
	protected void addImage(File imageFile) throws BadElementException, IOException, DocumentException {
		// Delegates with a fixed caption, putting the caption and image on a new page.
		addImage(imageFile,"IMAGEM DA RETINOGRAFIA");
	}
	
	/**
	 * Starts a new page, then puts the title and every image in one single-column table. Each image
	 * is scaled to fit the page area inside the margins.
	 */
	protected void addImage(String texto, File... imageFile) throws BadElementException, IOException, DocumentException {
		PdfPTable header = new PdfPTable(1);
		PdfPCell colunm = new PdfPCell(new Phrase(texto, fontTitle));
		colunm.setHorizontalAlignment(Element.ALIGN_CENTER);
		colunm.setBorder(Rectangle.NO_BORDER);
		colunm.setPaddingTop(10);
		header.addCell(colunm);
		
		// The page break comes before the table is added, so the caption and images start at the
		// top of the new page.
		document.newPage();
		for (File img : imageFile) {
			Image image = Image.getInstance(img.getAbsolutePath());
			// The maximum box is the page minus the margins: on A4 (595 by 842 points) that is 495
			// by 742, and aspect ratio is kept.
			image.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(),
					document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
			
			header.addCell(image);
			
		}
		document.add(header);
	}
	
	/**
	 * Puts a caption spanning all three columns on a new page, then adds the image directly below
	 * it without scaling.
	 */
	protected void addImage(File imageFile, String texto) throws BadElementException, IOException, DocumentException {
		Image image = Image.getInstance(imageFile.getAbsolutePath());
		PdfPTable header = new PdfPTable(3);
		PdfPCell colunm = new PdfPCell(new Phrase(texto, fontTitle));
		colunm.setColspan(3);
		colunm.setHorizontalAlignment(Element.ALIGN_CENTER);
		colunm.setBorder(Rectangle.NO_BORDER);
		colunm.setPaddingTop(10);
		
		header.addCell(colunm);
		document.newPage();
		document.add(header);
		document.add(image);
	}
	
	protected void addText(String label, String content) {
		// A text row makes the content builders draw its value in a bordered box and stop reading
		// further rows.
		lines.add(new Line(label, content, UNDEFINED, true));
	}
	
	protected void addSubtitle(String label) {
		// The label is followed only by a newline, so it stands alone on its line.
		lines.add(new Line(label, linebreak, UNDEFINED, false));
	}
	
	protected void addLinebreak() {
		// An empty label with a newline adds one blank line to the section paragraph.
		lines.add(new Line("",linebreak, UNDEFINED, false));
	}
	
	private void clearLines() {
		lines.clear();
	}
	
	protected void closeDocument(){
		// Skipped when setup failed or the document is already closed, so calling it twice is
		// harmless.
		if(document != null && document.isOpen()){
			document.close();
		}	
	}
		
	public String getNameFile(){
		return nameFile;
	}
	
	public int getPageNumber() {
		return pageNumber;
	}
	
	@Override
    public void onStartPage(PdfWriter writer, Document document) {		
		try {
			// Three columns: the logo spans six rows in the first column, and the text cells fill
			// the other two. Four rows use colspan-2 cells and two rows hold two single cells
			// each, which fills exactly the six rows of the logo.
			PdfPTable header = new PdfPTable(3);
			Image logo = Image.getInstance(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/logo.png"));			
			logo.scaleAbsolute(145, 60);
			logo.setBorder(Rectangle.NO_BORDER);
			
			PdfPCell headerLogo = new PdfPCell(logo);
			headerLogo.setRowspan(6);
			headerLogo.setHorizontalAlignment(Element.ALIGN_CENTER);
			headerLogo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			header.addCell(headerLogo);
			
			PdfPCell colunm = new PdfPCell(new Phrase("Instituto Modelo - Unidade Exemplo", new Font(Font.FontFamily.UNDEFINED, 12, Font.BOLD)));
			colunm.setColspan(2);
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			colunm = new PdfPCell(new Phrase("Estabelecimento:  " + headerData.getPontoRemoto(), UNDEFINED[1]));
			colunm.setColspan(2);
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			// A value containing 00:00:00 loses that time and the surrounding spaces, so a
			// midnight timestamp prints as a bare date.
			String dataRealizacao = (headerData.getDataRealizacao().contains("00:00:00")) ? headerData.getDataRealizacao().replace("00:00:00", "").trim() : headerData.getDataRealizacao(); 			
			colunm = new PdfPCell(new Phrase("Data da Realização do Exame:  " + dataRealizacao, UNDEFINED[1]));
			colunm.setColspan(2);
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			colunm = new PdfPCell(new Phrase("Nome do Paciente:  " + headerData.getNomePaciente(), UNDEFINED[1]));
			colunm.setColspan(2);
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			colunm = new PdfPCell(new Phrase("Gênero:  " + headerData.getGenero(), UNDEFINED[1]));
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			colunm = new PdfPCell(new Phrase("Nascimento:  " + headerData.getDataNascimento(), UNDEFINED[1]));
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);

			colunm = new PdfPCell(new Phrase("Local de residência:  " + headerData.getMunicipioPaciente(), UNDEFINED[1]));
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);

			colunm = new PdfPCell(new Phrase("Nº prontuário:  " + headerData.getProntuario(), UNDEFINED[1]));
			colunm.setHorizontalAlignment(Element.ALIGN_LEFT);
			header.addCell(colunm);
			
			
			// Only the first page gets the report title row, spanning all three columns, with the
			// exam id appended when present.
			if (document.getPageNumber() == 1) {
				colunm = new PdfPCell(new Phrase("LAUDO DE RETINOGRAFIA" + (headerData.getIdExame() != null ? " - Exame "+headerData.getIdExame() : ""), fontTitle));
				colunm.setColspan(3);
				colunm.setHorizontalAlignment(Element.ALIGN_CENTER);
				colunm.setBorder(Rectangle.NO_BORDER);
				colunm.setPaddingTop(10);
				header.addCell(colunm);
			}
			
			header.setSpacingAfter(10f);
			header.setHorizontalAlignment(Element.ALIGN_MIDDLE);
			header.setWidthPercentage(100);
			document.add(header);
			
		} catch (DocumentException | IOException ex) {
			CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
		}
	}
	
	/*
	 * Montar o padrão para o rodapé da página
	 */
	@Override
    public void onEndPage(PdfWriter writer, Document document) {		
		try{
			// Incremented before drawing, so the first page footer reads 1.
			pageNumber++;
			PdfPTable footer = new PdfPTable(2);
			PdfPCell cell = new PdfPCell();
			
			cell.setPhrase(new Phrase("Site: http://www.clinic.example\r\n\nTel: (00) 0000-0000"));
			cell.setBorder(Rectangle.TOP);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			footer.addCell(cell);
			
			cell = new PdfPCell();
			cell.setPhrase(new Phrase("E-mail: contato@clinic.example\r\n\nPágina " + pageNumber));
			cell.setBorder(Rectangle.TOP);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_TOP);
			footer.addCell(cell);
			
			// On A4 the width is 595 - 50 - 50 = 495 points. writeSelectedRows takes the table top
			// as its y position, so the footer starts at the bottom margin and extends down into
			// it, below the body text.
			float widthFooter = document.getPageSize().getWidth() - document.leftMargin()- document.rightMargin();
			footer.setTotalWidth(widthFooter);
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin(), writer.getDirectContent());		
		} catch (Exception ex) {
			// Any failure is logged so that a broken footer does not interrupt page output.
			CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
		}
	}
	
}
