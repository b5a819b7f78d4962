/*
 * Builds the PDF report for an ECG exam from the Exame held in exameDiag, writing through the
 * writer, document, page-count and file-name state inherited from PDFBase. imprimirLaudo sets the
 * exam, counts pages, opens the file, and draws the clinical sections in portrait. It then draws
 * the report text, a QR code when a laudo exists, and finally one landscape page per recorded
 * trace before closing. imprimirLaudoSimplificado draws a single chosen trace at reduced size,
 * with the report below it on the same page. To render a trace, desenharTracado turns each lead's
 * sample string into an int array keyed by lead name. The grid, channel dividers, curves and
 * labels are then painted with Graphics2D onto a PdfTemplate, and all of these read the shared
 * Zoom and HEIGTH_RET fields. Every drawing method reads exameDiag, so setExameDiag must come
 * first, and the page breaks the drawing methods make must agree with calcularQuantidadePaginas.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.pdf;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CaracterizacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcgFraseDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LocalizacaoIrradiacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.StringUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.telediagnostico.teb.FiltrosECG;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Realiza a criação do ecg em arquivo de PDF.
 */
public class PDFExame extends PDFBase{

	/** Constantes. */
	private static final String DI = "DI";
	private static final String DII = "DII";
	private static final String DIII = "DIII";
	private static final String V1 = "V1";
	private static final String V2 = "V2";
	private static final String V3 = "V3";
	private static final String V4 = "V4";
	private static final String V5 = "V5";
	private static final String V6 = "V6";
	private static final String AVR = "AVR";
	private static final String AVF = "AVF";
	private static final String AVL = "AVL";
	/**
	 * Read in groups of four, this order is the on-page layout: row one DI, AVR, V1, V4; row two
	 * DII, AVL, V2, V5; row three DIII, AVF, V3, V6. criarLabelsCanal walks it in this order,
	 * index 4 (DII) names the long strip, and desenharTracado and plotarPontos use positions in
	 * this array to index the per-lead offsets in media.
	 */
	private static final String[] DERIVACOES = { DI, AVR, V1, V4, DII, AVL, V2, V5, DIII, AVF, V3, V6 };

	/** ppi_to_mm_print = pixels per inch to millimeters (mm) -> equivalencia entre pixel = 1/300polegada -> 1mm = 2.96 pixel */
	private static final double ppi_to_mm_print = 2.96;
	/** Zoom impressao. */
	private float Zoom = 0.988F;
	/** Dimensoes da janela de exibicao. */
	private static final int WIDTH_RET = 1001;
	/**
	 * Mutable together with Zoom: desenharTracado sets 702 and 0.988 for full landscape pages, and
	 * 562 and 0.74 for the single-trace layout. criarDivisaoCanal, criarLabelsCanal, plotarPontos,
	 * criarGridPadrao and the caption position all read these fields, so they must be set before
	 * any of them runs.
	 */
	private int HEIGTH_RET = 702;

	/** Numero de linhas. */
	private static final int n_divisao_vertical = 4;
	/** Numero de colunas. */
	private static final int n_divisao_horizontal = 4;

	/** Objetos de modelo */
	private Exame exameDiag;

	/** Formatadores de informacao. */
	private SimpleDateFormat sdfDataNascimento;
	/**
	 * Used for the exam date in the header, the report emission date and the caption under each
	 * trace; sdfDataNascimento covers the birth date alone.
	 */
	private SimpleDateFormat sdfData;

	/**
	 * Construtor padrão.
	 * 
	 * @param host - Caminho do host.
	 */
	public PDFExame(final String host) {
		super();
		sdfDataNascimento = new SimpleDateFormat("dd/MM/yyyy");
		sdfData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Starts at one page; imprimirLaudo recomputes it through calcularQuantidadePaginas and
		// imprimirLaudoSimplificado sets it to one again.
		totalPaginas = 1;
		atualizarHostLinkQRCode(host);
		// Appends the ECG path segment only when it is not already there, so a host that ends in
		// it is not doubled.
		if (!LINK_QRCODE.endsWith("ecg/")) {
			LINK_QRCODE = LINK_QRCODE.concat("ecg/");
		}
		// desenharTracado uses seg to unpack sample strings that contain letters before they are
		// filtered.
		seg = new Seguranca();
	}
	
	/**
	 * Metodo responsavel por iniciar e criar o documento PDF para o exame
	 * 
	 * @param ex - Exame a ser impresso.
	 * @param path - Caminho onde será salvo o arquivo.
	 * @return Caminho completo do arquivo gerado.
	 * @throws Exception - Falha na requisicao.
	 */
	public String imprimirLaudo(final Exame ex, final String path) throws Exception {
		// Becomes true only on the chest-pain path, which makes desenharHipoteseDiagnostica start
		// a new page after the pain tables.
		boolean mudarPagina = false;
		setExameDiag(ex);
		// Pages are counted before the document opens because the footer prints "Pag. n/total"
		// from totalPaginas.
		calcularQuantidadePaginas();
		abrirDocumentoPDF(path);

		desenharDadosClinicos();/** especifico Exame * */
		desenharMotivoRealizacao();// especifico exame

		// The same chest-pain test appears in calcularQuantidadePaginas and, negated, in
		// desenharLaudoCompleto; all three must change together to keep the page total right.
		if (!objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getMotivoRealizacao()) && !objetoENull(exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica()) && exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica()) {
			desenharDorMomentoExame();
			desenharSintomasAssociados();
			final PdfPTable pdfPTable1 = desenharLocalizacaoDor();
			final PdfPTable pdfPTable2 = desenharCaracterizacaoDorToracica();
			// The localization table takes one third of the row and the characterization table two
			// thirds; either builder returns null when its data is missing.
			desenharConjuntoTabela(pdfPTable1, pdfPTable2);
			mudarPagina = true;
		}

		desenharMedicamentosEmUso();
		desenharComorbidades();
		// Without chest pain, mudarPagina stays false and the hypothesis block continues on the
		// current page.
		desenharHipoteseDiagnostica(mudarPagina);
		// This overload decides its own page break: it breaks when a historico exists and chest
		// pain is not flagged, because on the chest-pain path the hypothesis block has already
		// started a new page.
		desenharLaudoCompleto();
		// The QR code that opens the report on the web goes on the report's page.
		if (exameDiag.getLaudo() != null) {
			addQRCode(writer, document, exameDiag.getId());
		}
		// Traces come last because each full trace calls newPage after switching the page size to
		// landscape A4.
		desenharTracado();
		fecharDocumentoPDF();
		
		return nameFile;
	}


	/**
	 * Draws only the trace whose 1-based position in getConteudosExame equals registro, at reduced
	 * size on the first page, then the report on the same page with no break.
	 * calcularQuantidadePaginas is not called, so the footer reads page 1 of 1.
	 */
	public String imprimirLaudoSimplificado(final Exame ex, final Integer registro, final String path) throws Exception {
		boolean mudarPagina = false;
		setExameDiag(ex);
		totalPaginas = 1;
		abrirDocumentoPDF(path);

		desenharTracado(registro);
		desenharLaudoCompleto(false);
		fecharDocumentoPDF();
		
		return nameFile;
	}

	/**
	 * Formata o nome do arquivo PDF a partir do codigo do exame ou, sem codigo, da data de inclusao.
	 * 
	 * @param path - Caminho onde será salvo o arquivo.
	 * @return Retorna o nome do arquivo criado, caso consiga criar.
	 */
	public String formatarNomePdf(final String path) {
		// Without an id, the inclusion date formatted as yyyyMMddHHmmss gives a 14-digit number,
		// which fits in a long; either form is then passed to the base as the file code.
		final String cod = exameDiag.getId() != null ? exameDiag.getId().toString() : StringUtils.format(exameDiag.getInclusao(), "yyyyMMddHHmmss");
		return formatarNomePdf(path, Long.valueOf(cod));
	}

	/**
	 * Método responsável por abrir o documento PDF, para inserir dados.
	 * 
	 * @param path - Caminho onde será salvo o arquivo.
	 * @throws DocumentException
	 * @throws FileNotFoundException
	 */
	protected void abrirDocumentoPDF(final String path) throws DocumentException, FileNotFoundException {
		// Derives the code the same way as formatarNomePdf, so the opened file and a separately
		// formatted name agree.
		final String cod = exameDiag.getId() != null ? exameDiag.getId().toString() : StringUtils.format(exameDiag.getInclusao(), "yyyyMMddHHmmss");
		super.abrirDocumentoPDF(path, Long.valueOf(cod));
	}

	/**
	 * Método responsável por adicionar criptografia ao pdf criado.
	 * 
	 * @throws DocumentException
	 */
	private void adicionarCriptografia() throws DocumentException {
		writer.setEncryption("USER_PASSWORD".getBytes(), "OWNER_PASSWORD".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
		writer.createXmpMetadata();
	}
	
	/**
	 * Método responsável por fechar o documento PDF, finalizando o mesmo.
	 * 
	 * @throws IOException
	 * @throws DocumentException
	 */
	protected void fecharDocumentoPDF() throws IOException, DocumentException {
		// Delegates to the base with the current exam, which must still be the one set by
		// setExameDiag.
		fecharDocumentoPDF(exameDiag);
	}
	
	/**
	 * Método responsável por calcular a quantidade de paginas que o laudo terá.
	 * 
	 * ATENCAO, SE HOUVER ALTERACAO DA ESTRUTURA DOS IFS, ALTERAR O MEMSO NOS DESENHOS, PARA CONTROLA A TOTALPAGINA CORRETA.
	 * 
	 * @throws IOException
	 */
	@Override
	protected void calcularQuantidadePaginas() throws IOException {
		// Reset to 1 so repeated calls do not accumulate onto a previous total; with no exam set
		// the report stays at one page.
		totalPaginas = 1;
		if (exameDiag != null) {
			// One first page, one more when there is a historico and chest pain is flagged or a
			// laudo exists, plus one landscape page per trace. Example: chest pain, a laudo and 3
			// traces give 1 + 1 + 3 = 5.
			if (!objetoENull(exameDiag.getHistorico()) && ((!objetoENull(exameDiag.getHistorico().getMotivoRealizacao()) && !objetoENull(exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica()) && exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica()) || exameDiag.getLaudo() != null)) {
				totalPaginas++;
			}
			// One page per trace, matching the newPage that desenharTracado issues for each trace
			// in full mode.
			totalPaginas += exameDiag.getConteudosExame().size();
		}
	}
	
	/**
	 * Método responsável por criar a celula com a escala de intensidade da dor, utilizada na desenharCaracterizacaoDorToracica.
	 * 
	 * @throws DocumentException
	 */
	private PdfPCell criarEscalaIntensidade(final Integer intensidade) throws DocumentException, IOException {
		// Builds a 0 to 10 scale as a 310 by 20 template: a 280-wide line starts at x 8 and the
		// ticks are 28 apart (280/10). For intensity 3 the digit sits at x 6+3*28 = 90, and the
		// brackets sit at 7+84-5 = 86 and 7+84+1.8 = 92.8. A null intensity matches no tick, so no
		// brackets are drawn.
		final float templateWidth = 310;
		final float scaleWidth = 280;
		final PdfPTable pdfPTable = new PdfPTable(6);
		pdfPTable.setWidthPercentage(100.0f);

		final PdfPCell labelCell = new PdfPCell(new Phrase("Intensidade", getFontLabel()));
		labelCell.setColspan(1);
		pdfPTable.addCell(setBorders(labelCell, 0, 0, 0, 0));

		final PdfTemplate template = writer.getDirectContent().createTemplate(templateWidth, 20);
		template.setLineWidth(0.7f);
		template.rectangle(8, 13, scaleWidth, 0.5f);
		template.beginText(); // Start adding text
		float nSpace = 6;
		float indicatorSpace = 7;
		// Integer.equals compares values, so the selected tick is found even though i is boxed.
		for (Integer i = 0; i < 11; i++) {
			if (i.equals(intensidade)) {
				template.setFontAndSize(BaseFont.createFont(), 20);
				template.showTextAligned(PdfContentByte.ALIGN_LEFT, "[", indicatorSpace - 5, 4, 0);
				// For 10 the right bracket moves 6.2 instead of 1.8 to clear the two-digit label.
				template.showTextAligned(PdfContentByte.ALIGN_LEFT, "]", i != 10 ? indicatorSpace + 1.8f : indicatorSpace + 6.2f, 4, 0);
			}
			template.setFontAndSize(BaseFont.createFont(), 8);
			template.showTextAligned(PdfContentByte.ALIGN_LEFT, i.toString(), nSpace, 4, 0);
			nSpace += scaleWidth / 10;
			indicatorSpace += scaleWidth / 10;
		}
		template.endText();
		// stroke paints the rectangle path set before the text block, which forms the horizontal
		// scale line.
		template.stroke();
		// Wrapping the template in an Image lets it sit in a table cell; it takes 5 of the 6
		// columns, next to the one-column label.
		final PdfPCell scaleCell = new PdfPCell(Image.getInstance(template));
		scaleCell.setColspan(5);
		pdfPTable.addCell(setBorders(scaleCell, 0, 0, 0, 0));

		pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT);
		// The outer cell spans all 6 columns, so in desenharCaracterizacaoDorToracica the scale
		// fills a full row below the six checkbox units.
		final PdfPCell cellOut = new PdfPCell(pdfPTable);
		cellOut.setColspan(6);
		cellOut.setPadding(5f);
		cellOut.setPaddingTop(10f);
		
		setBorders(cellOut, 0, 0, 0, 0);

		return cellOut;
	}

	/**
	 * Método responsável por calcular o IMC de acordo com os dados de altura e peso.
	 * 
	 * @return O IMC calculado.
	 * @throws IOException
	 */
	private Float calcularImc() throws IOException {
		// Height is stored in centimetres and converted to metres. For example, 70 kg and 175 cm
		// give 70 / (1.75 * 1.75) = 22.86. A missing weight, a missing height or a height of zero
		// or less returns 0, which prints as "0.00". The caller must already have checked that
		// historico is not null.
		if (!objetoENull(exameDiag.getHistorico().getPeso()) && !objetoENull(exameDiag.getHistorico().getAltura())) {
			// PESO( KG) / ALTURA X ALTURA (METROS)
			final Float altura = ((float) exameDiag.getHistorico().getAltura() / 100);
			if (altura > 0) {
				return (exameDiag.getHistorico().getPeso() / (altura * altura));
			}
		}
		return 0f;
	}

	/**
	 * Shortcut that draws the header with this instance's own writer and document.
	 */
	protected void desenharCabecalho() throws BadElementException, IOException, DocumentException {
		desenharCabecalho(writer, document);
	}

	/**
	 * Método responsável por desenhar o cabecalho do documento PDF (logo e dados do exame), seguido dos dados do paciente.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	@Override
	protected void desenharCabecalho(final PdfWriter writerLocal, final Document documentLocal) throws BadElementException, IOException, DocumentException {
		// Does nothing unless the document is open. The inner four-column table fills the
		// remaining 4 of the 6 main columns with rowspan 4; each field is a unit spanning two
		// columns, so the eight fields form four rows of two.
		if (documentLocal != null && documentLocal.isOpen()) {
			logo = getImageLogo();
			
			/** Cria tabela principal. */
			final PdfPTable table = new PdfPTable(6);
			table.addCell(criarCelulaLogo(logo, 0, 0, 0, 0, 4, 2));
			
			/** Cria tabela interna. */
			final PdfPTable tableIntern = new PdfPTable(4);
			
			adicionarCelularNaTabela(tableIntern, 0, 
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getId()) ? exameDiag.getId().toString() : ""), "Código", 2),
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getPrioridadeExame()) ? exameDiag.getPrioridadeExame().getDescricao(): ""), "Prioridade", 2),
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getEstabelecimento()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco().getMunicipio()) ? exameDiag.getEstabelecimento().getEndereco().getMunicipio().getDescricao() : ""), "Municipio", 2),
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getEstabelecimento()) ? exameDiag.getEstabelecimento().getDescricao() : ""), "Estabelecimento", 2),
				criarCelulaUnidadeInformacional(sdfData.format(exameDiag.getRealizacao()), "Realização", 2),
				criarCelulaUnidadeInformacional("", "Unidade", 2),
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getSolicitante()) ? exameDiag.getSolicitante().getNome() : ""), "Solicitante", 2),
				criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getSolicitante()) && !objetoENull(exameDiag.getSolicitante().getFuncao()) ? exameDiag.getSolicitante().getFuncao().getDescricao() : ""), "Função", 2)
			);

			tableIntern.setHorizontalAlignment(Element.ALIGN_LEFT);
			tableIntern.setWidthPercentage(100f);
			
			final PdfPCell cell1 = new PdfPCell(tableIntern);
			cell1.setColspan(4);
			cell1.setRowspan(4);
			
			table.addCell(setBorders(cell1, 1, 1, 1, 1));
			
			table.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.setWidthPercentage(100f);
	
			documentLocal.add(table);
			// Each header call also adds the patient block, so the two always appear together.
			desenharPaciente();
		}
	}
	
	@Override
	protected void desenharRodape(final PdfWriter writerLocal, final Document documentLocal) throws IOException, DocumentException{
		if (documentLocal != null && documentLocal.isOpen()) {
			// For the second page of a five-page report this gives "Pag. 2/5".
			final String text = String.format("Pag. %1$s/%2$s", writerLocal.getPageNumber(), totalPaginas);
			final Rectangle rect = documentLocal.getPageSize();
			
			final PdfPTable footer = new PdfPTable(4);
			
			footer.getDefaultCell().setBorder(0);
			footer.addCell(criarCellPhrase("www.telessaude.example", getFontConteudo(), Element.ALIGN_LEFT));
			footer.addCell(criarCellPhrase("contato@telessaude.example", getFontConteudo(), Element.ALIGN_CENTER));
			footer.addCell(criarCellPhrase("(00)0000-0000", getFontConteudo(), Element.ALIGN_CENTER));
			footer.addCell(criarCellPhrase("", getFontConteudo(), Element.ALIGN_RIGHT));

			footer.setWidthPercentage(100f);
			// The total width must be fixed before writeSelectedRows, since an absolutely
			// positioned table has no page flow to size it.
			footer.setTotalWidth(rect.getWidth() - (documentLocal.leftMargin() + documentLocal.rightMargin()));
			// Writes every row (0 to -1) at x 20, y 40 measured from the bottom of the page,
			// directly on the page content, outside the document flow.
			footer.writeSelectedRows(0, -1, 20, 40, writerLocal.getDirectContent());
		}
	}
	
	protected void desenharPaciente() throws BadElementException, IOException, DocumentException {
		desenharPaciente(writer, document);
	}
	
	/**
	 * Método responsável por desenhar os dados pessoais do paciente no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharPaciente(final PdfWriter writerLocal, final Document documentLocal) throws BadElementException, IOException, DocumentException {
		// Requires both patient and establishment. A sex of 'M' prints Masculino; any other
		// character prints Feminino; a null sex prints nothing.
		if (documentLocal != null && documentLocal.isOpen() && !objetoENull(exameDiag.getPaciente()) && !objetoENull(exameDiag.getEstabelecimento())){
			final PdfPTable table = new PdfPTable(6);

			adicionarCelularNaTabela(table, 0, 
			criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getPaciente()) ? exameDiag.getPaciente().getNome() : ""), "Nome", 2),
			criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getPaciente()) && !objetoENull(exameDiag.getPaciente().getSexo()) ? (exameDiag.getPaciente().getSexo() == 'M' ? "Masculino" : "Feminino" ) : ""), "Sexo", 2),
			criarCelulaUnidadeInformacional(sdfDataNascimento.format(exameDiag.getPaciente().getNascimento()), "Nascimento", 2),
			criarCelulaUnidadeInformacional("", "Endereço", 2),
			criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getEstabelecimento()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco().getMunicipio()) ? exameDiag.getEstabelecimento().getEndereco().getMunicipio().getDescricao() : ""), "Cidade", 2),
			criarCelulaUnidadeInformacional((!objetoENull(exameDiag.getEstabelecimento()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco().getMunicipio()) && !objetoENull(exameDiag.getEstabelecimento().getEndereco().getMunicipio().getUf()) ? exameDiag.getEstabelecimento().getEndereco().getMunicipio().getUf().getDescricao() : ""), "UF", 2),
			criarCelulaUnidadeInformacional("", "Telefone", 2),
			criarCelulaUnidadeInformacional("", "Email", 2),
			criarCelulaUnidadeInformacional("", "CEP", 2)
			);

			table.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.setWidthPercentage(100f);

			documentLocal.add(adicionarTabelaExterna(table, "Paciente", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar os dados clinicos do paciente no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharDadosClinicos() throws BadElementException, IOException, DocumentException {
		// Eight columns with four units spanning two each make one row. A missing systolic or
		// diastolic pressure shows as "--" in its place, for example "120 / -- mmHg".
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico())) {
			final HistoricoClinico hist = exameDiag.getHistorico();
			final PdfPTable table = new PdfPTable(8);

			final Float imc = calcularImc();
			
			adicionarCelularNaTabela(table, 0,  
			criarCelulaUnidadeInformacional(String.format("%s / %s mmHg", objetoENull(hist.getPressaoArterialSistolica()) ? "--" : hist.getPressaoArterialSistolica(), objetoENull(hist.getPressaoArterialDiastolica()) ? "--" : hist.getPressaoArterialDiastolica()), "Pressão Arterial", 2),
			criarCelulaUnidadeInformacional(String.format("%.0f cm", hist.getAltura()), "Altura", 2),
			criarCelulaUnidadeInformacional(String.format("%.1f kg", hist.getPeso()), "Peso", 2),
			criarCelulaUnidadeInformacional(String.format("%.2f", imc), "IMC", 2)
			);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.setWidthPercentage(100f);
			
			document.add(adicionarTabelaExterna(table, "Dados Clínicos", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar o laudo do exame. Se necessário pular página ou nao passa o parâmetro adequadamente.
	 * 
	 */
	protected void desenharLaudoCompleto() throws IOException, DocumentException {
		// True when a historico exists and chest pain is not flagged: the motivo is null, its flag
		// is null, or the flag is false. For example, a historico with no motivo starts a new
		// page. With no historico at all the report follows on the current page.
		desenharLaudoCompleto(!objetoENull(exameDiag.getHistorico()) && ((objetoENull(exameDiag.getHistorico().getMotivoRealizacao()) || objetoENull(exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica()) || exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica() == false)));
	}

	/**
	 * Método responsável por desenhar o laudo do exame. Se necessário pular página ou nao passa o parâmetro adequadamente.
	 * 
	 */
	protected void desenharLaudoCompleto(final Boolean novaPagina) throws IOException, DocumentException {
		// The Boolean is unboxed, so callers pass a definite true or false.
		if (novaPagina) {
			document.newPage();
		}

		desenharLaudoConteudo();
		desenharLaudoEspecialista();
		desenharLaudoDataEmissao();
	}

	/**
	 * Método responsável por desenhar a data de emissao do laudo do exame.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharLaudoDataEmissao() throws BadElementException, IOException, DocumentException {
		// Only drawn when a laudo exists; the emission date is the laudo's end time.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getLaudo())) {
			final PdfPTable tableExt = new PdfPTable(1);
			tableExt.setWidthPercentage(100);
			tableExt.addCell(criarCelulaUnidadeInformacional(sdfData.format(exameDiag.getLaudo().getFim()), "Data de emissão", 2));
			
			document.add(tableExt);
		}
	}


	/**
	 * Método responsável por desenhar o conteudo do laudo do exame.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharLaudoConteudo() throws BadElementException, IOException, DocumentException {
		if (documentoEstaAberto() && !objetoENull(exameDiag.getLaudo())) {
			// The cast assumes every laudo of an exam handled here is an ECG laudo.
			final LaudoEcg laudo = (LaudoEcg)exameDiag.getLaudo();
			final PdfPTable table = new PdfPTable(1);
			final Font font = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);

			// Tabs become four spaces so indentation typed with tabs still shows as spaces in the
			// cell.
			final PdfPCell cellConteudo = new PdfPCell(new Phrase(laudo.getConteudo().replace("\t", "    "), font));
			cellConteudo.setPadding(6f);
			setBorders(cellConteudo, 0, 0, 0, 0);
			
			final List<PdfPCell> cellFrases = new ArrayList<>();
			cellFrases.add(cellConteudo);
			
			// The "Conclusão" heading appears whenever the phrase list is present, even if it is
			// empty; each phrase then adds one unit labelled " - ".
			if (laudo.getFrasesDiagnostico() != null) {
				cellFrases.add(criarCelulaUnidadeInformacional("", "Conclusão", 2));
				
				for (LaudoEcgFraseDiagnostico laudoEcgFrase : laudo.getFrasesDiagnostico()) {
					cellFrases.add(criarCelulaUnidadeInformacional(laudoEcgFrase.getFraseDiagnostico().getConteudo(), " - ", 2, false));
				}
			}
			
			adicionarCelularNaTabela(table, 0, cellFrases.toArray(new PdfPCell[0]));
			
			document.add(adicionarTabelaExterna(table, "Laudo", 100.0f));

			
			final PdfPTable tableExt = new PdfPTable(1);
			tableExt.setWidthPercentage(100);
			
			// The trace count comes from the number of conteudos, the same count that adds pages
			// in calcularQuantidadePaginas.
			PdfPCell cel = criarCellPhrase("*Este exame consiste de "+exameDiag.getConteudosExame().size()+" traçado(s) de 10 segundos de duração. O laudo acima reflete a análise de todos os registros disponíveis."
					, fonteLabel
					, Element.ALIGN_CENTER);
			
			setBorders(cel, 0, 0, 0, 0);
			tableExt.addCell(cel);

			
			// Two borderless blank cells add vertical space after the note, before the specialist
			// and date blocks.
			tableExt.addCell(setBorders(criarCellPhrase(" ", fonteLabel, Element.ALIGN_CENTER), 0, 0, 0, 0));
			tableExt.addCell(setBorders(criarCellPhrase(" ", fonteLabel, Element.ALIGN_CENTER), 0, 0, 0, 0));
			
			
			document.add(tableExt);
		}
	}
	
	/**
	 * Merges the given phrases into one borderless cell; a null colspan or alignment leaves the
	 * cell's default.
	 */
	private PdfPCell criarParagrafo(final Integer alinhamento, final Integer colspan, final Phrase... textos) {
		final Phrase frase = new Phrase();
		
		for (Phrase phrase : textos) {
			frase.add(phrase);
		}
		
		final PdfPCell pdfPCell = new PdfPCell(frase);
		
		if (colspan != null) {
			pdfPCell.setColspan(colspan);
		}
		
		if (alinhamento != null) {
			pdfPCell.setHorizontalAlignment(alinhamento);
		}
		
		setBorders(pdfPCell, 0, 0, 0, 0);
		
		return pdfPCell;
	}


	/**
	 * Método responsável por desenhar o especialista do laudo do exame.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharLaudoEspecialista() throws BadElementException, IOException, DocumentException {
		// Needs a laudo with a professional; the three units of two columns fill one row of the
		// six-column table.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getLaudo()) && !objetoENull(exameDiag.getLaudo().getProfissional())) {
			final PdfPTable table = new PdfPTable(6);
			
			adicionarCelularNaTabela(table, 0, 
				criarCelulaUnidadeInformacional(exameDiag.getLaudo().getProfissional().getNome(), "Nome", 2),
				criarCelulaUnidadeInformacional(exameDiag.getLaudo().getProfissional().getFuncao().getDescricao(), "Funcao", 2),
				criarCelulaUnidadeInformacional(exameDiag.getLaudo().getProfissional().getDocClasse(), "CRM", 2)	
			);
			
			document.add(adicionarTabelaExterna(table, "Especialista", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar o motivo da realização do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharMotivoRealizacao() throws BadElementException, IOException, DocumentException {
		// Only flags that are true yield a cell, because the overridden criarUnidadeCheckBox
		// returns null otherwise; the free-text Outros field spans the whole eight-column row.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getMotivoRealizacao())) {
			final PdfPTable table = new PdfPTable(8);
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBox(exameDiag.getHistorico().getMotivoRealizacao().getRotina(), "Rotina", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMotivoRealizacao().isDispineia(), "Dispneia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMotivoRealizacao().isDorToraxica(), "Dor Torácica", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMotivoRealizacao().isPalpitacoes(), "Palpitações", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMotivoRealizacao().isRiscoCirurgico(), "Risco Cirúrgico", 2),
				criarOutros(exameDiag.getHistorico().getMotivoRealizacao().getOutros(), "Outros", 8)
			);

			document.add(adicionarTabelaExterna(table, "Motivo da Realização do Exame", 100.0f));
		}
	}
	
	/**
	 * Método responsável por desenhar uma celula de escala de dor no momento do exame no PdfPCell, utilizada no desenharDorMomentoExame.
	 * 
	 * @throws DocumentException
	 */
	private PdfPCell criarEscalaDorNoMomentoExame(final String valorSelecionado) throws BadElementException, DocumentException{
		// Each label maps to a stored value by upper-casing and rewriting: "< 20MIN" becomes
		// "ATE_20MIN" and "> 12H" becomes "12H_MAIS". The comparison ignores case, so "ate_2h"
		// selects "< 2H". The first three columns get relative width 15 and the rest 7, a total of
		// 94, so each minute column takes about 16% of the row.
		final String[] labels = { "< 20MIN", "< 40MIN", "< 60MIN", "< 2H", "< 4H", "< 6H", "< 8H", "< 10H", "< 12H", "> 12H" };
		final PdfPTable pdfPTable = new PdfPTable(10);
		final float[] widths = new float[pdfPTable.getNumberOfColumns()];
		for (int i = 0; i < pdfPTable.getNumberOfColumns(); i++) {
			if(i < 3) {
				final PdfPCell cell = new PdfPCell(new Phrase(labels[i], getFontConteudo()));
				final String texto = labels[i].toUpperCase().replace("< ", "ATE_").replace("> 12H", "12H_MAIS");
				// valorSelecionado must not be null; desenharDorMomentoExame checks this before
				// calling.
				if(valorSelecionado.equalsIgnoreCase(texto)) {
					cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
				}
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				pdfPTable.addCell(cell); widths[i] = 15.0f;
			}else {
				final PdfPCell cell = new PdfPCell(new Phrase(labels[i], getFontConteudo()));
				final String texto = labels[i].toUpperCase().replace("< ", "ATE_").replace("> 12H", "12H_MAIS");
				if(valorSelecionado.equalsIgnoreCase(texto)) {
					cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
				}
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				pdfPTable.addCell(cell);
				widths[i] = 7.0f;
			}
		}
		pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
		pdfPTable.setWidths(widths);
		
		final PdfPCell pdfPCell = new PdfPCell(pdfPTable);
		pdfPCell.setBorder(0);
		pdfPCell.setPadding(10);
		return pdfPCell;
	}
	
	/**
	 * Método responsável por desenhar a dor no momento do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharDorMomentoExame() throws BadElementException, IOException, DocumentException {
		// Called only from the chest-pain branch of imprimirLaudo, where historico is already
		// known to be non-null, so only dor and its value are checked here.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico().getDor()) && !objetoENull(exameDiag.getHistorico().getDor().getDorMomentoExame())) {
			final PdfPTable table = new PdfPTable(1);
			table.addCell(criarEscalaDorNoMomentoExame(exameDiag.getHistorico().getDor().getDorMomentoExame()));
			document.add(adicionarTabelaExterna(table, "Dor no momento do exame", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar os sintomas associados do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharSintomasAssociados() throws BadElementException, IOException, DocumentException {
		// Eight units of two columns fill two rows of the eight-column table; symptoms that are
		// not true produce null cells.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getDor()) && !objetoENull(exameDiag.getHistorico().getDor().getSintomasDor())) {
			final PdfPTable table = new PdfPTable(8);
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getDispineia(), "Dispneia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getNauseas(), "Náusea ou vômito", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getOrtopneia(), "Ortopneia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getPalpitacao(), "Palpitação", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getSincope(), "Síncope", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getSudorese(), "Sudorese", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getTonteira(), "Tonteira", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getSintomasDor().getNenhum(), "Nenhum", 2)
			);

			document.add(adicionarTabelaExterna(table, "Sintomas Associados", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar a localizacao da dor do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected PdfPTable desenharLocalizacaoDor() throws BadElementException, IOException, DocumentException {
		// Unlike the symptom lists, every location is drawn checked or unchecked through the
		// TrueFalse variant. Four columns with units of two give two per row, four rows in all;
		// the "\n" in labels forces a line break inside the narrow cells. Returns null when any
		// link is missing.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getDor()) && !objetoENull(exameDiag.getHistorico().getDor().getLocalizacaoIrradiacaoDor())) {
			final PdfPTable table = new PdfPTable(4);
			final LocalizacaoIrradiacaoDor localDor = exameDiag.getHistorico().getDor().getLocalizacaoIrradiacaoDor();
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBoxTrueFalse(localDor.getMembroSuperiorDir(), "Membro superior \ndireito", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getMembroSuperiorEsq(), "Membro superior esquerdo", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getPescoco(), "Pescoço", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getDorso(), "Dorso", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getRegiaoPrecordial(), "Região precordial", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getRegiaoToraxicaDireita(), "Região torácica \ndireita", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getEpigastrio(), "Epigástrico", 2),
				criarUnidadeCheckBoxTrueFalse(localDor.getMandibula(), "Mandíbula", 2)
			);

			return adicionarTabelaExterna(table, "Localização/irradiação da dor", 100.0f);
		}
		return null;
	}

	/**
	 * Método responsável por desenhar a caracterizacao da dor toracica do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected PdfPTable desenharCaracterizacaoDorToracica() throws BadElementException, IOException, DocumentException {
		// Six TrueFalse units of two columns form two rows of three, followed by the intensity
		// scale spanning all six; returns null when any link in the chain is missing.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getDor()) && !objetoENull(exameDiag.getHistorico().getDor().getCaracterizacaoDor())) {
			final PdfPTable table = new PdfPTable(6);
			final CaracterizacaoDor caracterizacaoDor = exameDiag.getHistorico().getDor().getCaracterizacaoDor();
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getAliviadaRepousoNitrato(), "Aliviada por repouso ou nitrato", 2),
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getDorQueimacaoAperto(), "Dor em queimação ou aperta", 2),
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getDorVentilatorioDependente(), "Dor ventilatorio-dependente", 2),
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getPioraPalpitacao(), "Piora a palpitação", 2),
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getProvocadaEsforcoEmocao(), "Provocada Por Esforço/Emoção", 2),
				criarUnidadeCheckBoxTrueFalse(caracterizacaoDor.getNenhum(), "Nenhum", 2),
				criarEscalaIntensidade(caracterizacaoDor.getIntensidade())
			);
			return adicionarTabelaExterna(table, "Caracterização da dor Torácica", 100.0f);
		}
		return null;
	}

	/**
	 * Método responsável por desenhar a localização da dor e a caracterizacao da dor toracica do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 * @throws DocumentException 
	 */
	protected void desenharConjuntoTabela(final PdfPTable table1, final PdfPTable table2) throws DocumentException, IOException {
		// A three-column wrapper puts the localization table in one column and the
		// characterization table across two, with 5 points of left padding between them.
		if (documentoEstaAberto()) {
			final PdfPTable tabelaTodo = new PdfPTable(3);
			final PdfPCell pdfPCell1 = new PdfPCell(table1);
			final PdfPCell pdfPCell2 = new PdfPCell(table2);

			pdfPCell2.setColspan(2);

			setBorders(pdfPCell1, 0, 0, 0, 0);
			setBorders(pdfPCell2, 0, 0, 0, 0);

			pdfPCell2.setPaddingLeft(5F);

			tabelaTodo.addCell(pdfPCell1);
			tabelaTodo.addCell(pdfPCell2);

			tabelaTodo.setWidthPercentage(100F);

			document.add(tabelaTodo);
		}
	}

	/**
	 * Método responsável por criar uma celula de checkbox de acordo com o valor passado, com o label ao lado. As unidades de checkboxes são criadas com o
	 * objetivo de ser inseridas em tabelas. Apenas se o checkBoolean for true; caso contrario retorna null.
	 */
	@Override
	protected PdfPCell criarUnidadeCheckBox(final Boolean checkBoolean, final String label, final int colspan) throws IOException, BadElementException, DocumentException {
		// Returns a cell only for Boolean.TRUE; false and null both give null, so the lists drawn
		// with this method show only the items that apply.
		if(checkBoolean != null && checkBoolean){
			return super.criarUnidadeCheckBox(checkBoolean, label, colspan);
		}
		return null;
	}
	
	/**
	 * Método responsável por criar uma celula de checkbox de acordo com o valor passado, com o label ao lado, qualquer que seja o valor. As unidades de checkboxes são criadas com o
	 * objetivo de ser inseridas em tabelas.
	 */
	protected PdfPCell criarUnidadeCheckBoxTrueFalse(final Boolean checkBoolean, final String label, final int colspan) throws IOException, BadElementException, DocumentException {
		// Always delegates, so false and null values still get a box.
		return super.criarUnidadeCheckBox(checkBoolean, label, colspan);
	}

	/**
	 * Método responsável por desenhar o diagnostico do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharHipoteseDiagnostica(boolean novaPagina) throws BadElementException, IOException, DocumentException {
		// The requested page break happens inside the dor check, so an exam without pain data gets
		// neither the break nor the block. Each pain category present adds a heading row spanning
		// all eight columns, followed by its units.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getDor())) {
			
			if (novaPagina) {
				document.newPage();
			}
			
			final PdfPTable table = new PdfPTable(8);
			
			if (!objetoENull(exameDiag.getHistorico().getDor().getNaoCardiaca())) {
				table.addCell(criarCelulaCabecalho("Dor Tipo Não Cardiaca", getFontLabelCabecalho2(), 8));
				
				adicionarCelularNaTabela(table, 0, 
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getCutanea(), "Cutânea", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getDoencaUlcerosa(), "Doença Ulcerosa", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getDissecacaoAorta(), "Dissecção da Aorta", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getEmboliaPulmonar(), "Embolia Pulmonar", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getMusculoEsqueletico(), "Músculo Esquelético", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getPneumonia(), "Pneumonia", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getPneumotorax(), "Pneumotorax", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getNaoCardiaca().getRefluxo(), "Refluxo", 2),
					criarOutros(exameDiag.getHistorico().getDor().getNaoCardiaca().getOutro(), "Outra", 8)
				);
			}

			if (!objetoENull(exameDiag.getHistorico().getDor().getCardiacaNaoIsquemica())) {

				table.addCell(criarCelulaCabecalho("Dor Tipo Cardiaca Não Isquemica", getFontLabelCabecalho2(), 8));
				
				// Miocardite spans 2 and the following unit spans 6, filling the eight-column row
				// before the free-text field.
				adicionarCelularNaTabela(table, 0, 
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getCardiacaNaoIsquemica().getMiocardite(), "Miocardite", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getCardiacaNaoIsquemica().getPeriocardite(), "Periocardite", 6),
					criarOutros(exameDiag.getHistorico().getDor().getCardiacaNaoIsquemica().getOutros(), "Outra", 8)
				);
			}

			if (!objetoENull(exameDiag.getHistorico().getDor().getCardiacaIsquemica())) {
				table.addCell(criarCelulaCabecalho("Dor tipo cardiaca isquemica", getFontLabelCabecalho2(), 8));
				
				// Columns of 2, 2 and 4 complete one eight-column row.
				adicionarCelularNaTabela(table, 0, 
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getCardiacaIsquemica().getAnginaEstavel(), "Angina estável", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getCardiacaIsquemica().getAnginaInstavel(), "Angina instável", 2),
					criarUnidadeCheckBox(exameDiag.getHistorico().getDor().getCardiacaIsquemica().getInfarto(), "Infarto", 4)
				);
			}

			document.add(adicionarTabelaExterna(table, "Hipotese diagnóstica", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar os medicamentos em uso do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharMedicamentosEmUso() throws BadElementException, IOException, DocumentException {
		// Twelve units of two columns make three rows of four, followed by the free-text field
		// across the full row.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico()) && !objetoENull(exameDiag.getHistorico().getMedicamento())) {
			final PdfPTable table = new PdfPTable(8);
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getAAS(), "AAS", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getAmiodarona(), "Amiodorona", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getBetabloquador(), "Betabloqueador", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getBloqueadorCalcio(), "Bloqueador de canal de cálcio", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getClopidogel(), "Clopidogrel", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getDigoxina(), "Digoxina", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getDiuretico(), "Diurético", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getEstatina(), "Estatina", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getHipoglicemianteOral(), "Hipoglicemiante", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getInibidorECA(), "Inibidor de ECA ou BRA", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getInsulina(), "Insulina", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getMedicamento().getNenhum(), "Nenhum", 2),
				criarOutros(exameDiag.getHistorico().getMedicamento().getOutros(), "Outros", 8)
			);

			document.add(adicionarTabelaExterna(table, "Medicamentos em uso", 100.0f));
		}
	}

	/**
	 * Método responsável por desenhar as comorbidades do exame no laudo.
	 * 
	 * @throws IOException
	 * @throws BadElementException
	 */
	protected void desenharComorbidades() throws BadElementException, IOException, DocumentException {
		// Fifteen units of two columns make five rows of three in the six-column table, followed
		// by an "Observações" label row and a free-text row, each six columns wide.
		if (documentoEstaAberto() && !objetoENull(exameDiag.getHistorico())
				&& !objetoENull(exameDiag.getHistorico().getComorbidade())) {
			final PdfPTable table = new PdfPTable(6);
			
			adicionarCelularNaTabela(table, 0, 
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getAngioplastiaPrevia(), "Angioplastia prévia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getAvcPrevio(), "AVC prévio", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getDoencaChagas(), "Doença de Chagas", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getDiabeteMelitus(), "Diabétes mellitus", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getDisplidemia(), "Displidemia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getDoencaPulmonarCronica(), "Doença pulmonar obstrutiva crônica", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getDoencaRenalCronica(), "Doença renal cronica", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getHas(), "HAS", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getHistoriaFamiliarDoencaCoronariana(), "Historia familiar de doença coronariana", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getInfartoPrevio(), "Infarto prévio", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getObesidade(), "Obesidade", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getRevascularizacaoMiocardiaPrevio(), "Revascularização miocárdia prévia", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getTabagismo(), "Tabagismo", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getUsoMarcapasso(), "Uso de marcapasso", 2),
				criarUnidadeCheckBox(exameDiag.getHistorico().getComorbidade().getNenhum(), "Nenhum", 2),
				criarCelulaUnidadeInformacional("", "Observações", 6),
				criarUnidadeCampoLivre(exameDiag.getHistorico().getObservacao(), "", 6)
			);

			document.add(adicionarTabelaExterna(table, "Comorbidades, Fatores de risco e história pregressa", 100.0f));
		}
	}
	
	/**
	 * A null sample means every trace is drawn, each on its own landscape page.
	 */
	protected void desenharTracado() throws DocumentException, Exception {
		desenharTracado(null);
	}
	
	/**
	 * The first conteudo must carry derivations; its sampling rate and sensitivity are used for
	 * every trace. imprimirCabecalho is cleared while trace pages are produced and restored at the
	 * end.
	 */
	protected void desenharTracado(Integer amostra) throws DocumentException, IOException, Exception{
		// Imprime as 12 derivacoes em 4 colunas e 3 linhas, mais a DII longa
		if (documentoEstaAberto() && !objetoENull(exameDiag.getConteudosExame()) && !exameDiag.getConteudosExame().isEmpty() && !objetoENull(exameDiag.getConteudosExame().get(0).getDerivacoes())){
			imprimirCabecalho = false;
			final Map<String, int[]> mapDerivacoes = new HashMap<String, int[]>();
			final int quantAmostras = exameDiag.getConteudosExame().size();
			// A null sampling rate falls back to 300 samples per second.
			final int Amostragem = (exameDiag.getConteudosExame().get(0).getTaxaAmostragem() != null ? exameDiag.getConteudosExame().get(0).getTaxaAmostragem().intValue() : 300);
			FiltrosECG filtrosECG = new FiltrosECG(Amostragem);			
			// Every lead starts as a zero-filled array of rate*2*10 entries (6000 at 300 Hz), so a
			// lead missing from a trace still plots as a flat line; the leads a trace carries
			// replace these arrays.
			int tamanhoVetorAmostras = Amostragem * 2 * 10;
			for (String key : DERIVACOES) {
				mapDerivacoes.put(key,  new int[tamanhoVetorAmostras]);
			}
			// Amplitude scale in mm/mV, used in the vertical factor and printed in the caption.
			float Escala = 10;
			final Float Sensibilidade = exameDiag.getConteudosExame().get(0).getSensibilidade();
			
			// Template size and page position for the full layout; the single-trace branch below
			// moves the position.
			int w = 760;
			int h = 750;
			int x = 25;
			int y = 40;
			
	        final PdfContentByte pdfContentByte = writer.getDirectContent();
	    	
	        if (amostra == null) {
	        	// The landscape size is set before the loop's newPage, so each trace page opens in
	        	// landscape A4.
	        	HEIGTH_RET = 702; Zoom = 0.988F;
	        	/** Define o tamanho da pagina para A4 paisagem. */
	         	document.setPageSize(new Rectangle(PageSize.A4.rotate()));	         	
	        } else {
	        	// The single-trace layout uses a smaller zoom and height and sits higher on the
	        	// page. A 330-point empty borderless cell is added to the content flow so that the
	        	// report added afterwards starts below the picture.
	        	x = 17; y = 140; HEIGTH_RET = 562; Zoom = 0.74f; 
	        	
		        // Tratamento para a amostra unica
	        	final PdfPTable table = new PdfPTable(1);
	        	
				table.setWidthPercentage(100);
				final PdfPCell cell = new PdfPCell();
				cell.setFixedHeight(330F);
				table.addCell(setBorders(cell, 0, 0, 0, 0));
				
				table.getDefaultCell().setBorder(0);
				
				document.add(table);
	        }
	        
			// posicao em pixel
			int Margin_X = 5;
			// Offsets inside the template where the grid's top-left corner goes; the caption is
			// placed relative to them.
			int Margin_Y = 200;
			// In single mode every trace except registro is skipped; registro 2, for example,
			// draws only Reg_Sel 1.
			for (int Reg_Sel = 0; Reg_Sel < quantAmostras; Reg_Sel++) {
				if (amostra == null) {
					 document.newPage();
				}else if(!amostra.equals(Reg_Sel + 1)){
					continue;
				}
				
				final Float velocidade = exameDiag.getConteudosExame().get(Reg_Sel).getVelocidade();

				final PdfTemplate pdfTemplate = pdfContentByte.createTemplate(w,h);
				final Graphics2D g2d = pdfTemplate.createGraphics(w,h);
				
				final List<DerivacaoEcg> derivacoesEcgSelecionado = exameDiag.getConteudosExame().get(Reg_Sel).getDerivacoes();
				
				// The first lead's gain is passed on to criarLabelsCanal.
				final String ganho = String.valueOf(derivacoesEcgSelecionado.get(0).getGanho());
				
				// Sized by the number of leads yet indexed by position in DERIVACOES (0 to 11), so
				// a trace is expected to carry all twelve leads.
				int[] media = new int[derivacoesEcgSelecionado.size()];
				for (int i = 0; i < derivacoesEcgSelecionado.size(); i++) {
					String aux = derivacoesEcgSelecionado.get(i).getAmostra();
					// Sample strings containing a letter 'a' are unpacked through seg; purely
					// numeric ones go straight to the filter.
					if (aux.contains("a") || aux.contains("A")) {
						aux = seg.desempacotar(aux);
					}
					String amostraFiltrada = filtrosECG.aplicarFiltroBidirecional(aux);
					String[] pontos = amostraFiltrada.split(";");
					// The description is upper-cased to match the constants, so "aVR" maps to
					// index 1.
					int derivacaoIdx = java.util.Arrays.asList(DERIVACOES).indexOf(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase());
					int[] pontosInteiro = new int[pontos.length];
					// Both lengths are equal here, so ptIni starts at 0 and the short-record
					// branch reads from the first point.
					int ptIni = pontos.length - pontosInteiro.length;
					if (ptIni < 0)
						ptIni = 0;

					// Keeps exactly ten seconds plus one point where possible. At 300 Hz, 4500
					// points give (4510)/300 = 15, above 14, so the last 3001 points are kept.
					// 3600 points give 12, so the first and last second are dropped: 3000 values
					// go into a 3001 slot array. 3000 points give 10, so the points are copied
					// from the start into 3001 slots, leaving the last one zero.
					int segundos = (pontos.length + 10) / Amostragem;
					if (segundos > 14) {
						pontosInteiro = new int[Amostragem * 10 + 1];
						int pos = 0;
						for (int p = (pontos.length  - pontosInteiro.length) ; p < pontos.length; p++) {
							pontosInteiro[pos] = Integer.parseInt(pontos[p]);
							media[derivacaoIdx] += pontosInteiro[pos];
							pos++;
						}
					} else if (segundos > 11) {
						pontosInteiro = new int[Math.max(pontos.length - Amostragem * 2, Amostragem * 10 + 1)];
						int pos = 0;
						for (int p = Amostragem; p < pontos.length - Amostragem; p++) {
							pontosInteiro[pos] = Integer.parseInt(pontos[p]);
							media[derivacaoIdx] += pontosInteiro[pos];
							pos++;
						}
					} else {
						pontosInteiro = new int[Amostragem * 10 + 1];
						for (int p = 0; p < pontosInteiro.length && p < pontos.length;) {
							pontosInteiro[p] = Integer.parseInt(pontos[ptIni++]);
							media[derivacaoIdx] += pontosInteiro[p++];
						}
					}

					// Integer mean of the kept points, negated. With a mean of 120 it becomes
					// -120, and plotting -v - media = -(v - 120) centres the lead on its mean
					// while flipping it, because Graphics2D y grows downward.
					media[derivacaoIdx] = (media[derivacaoIdx] / pontosInteiro.length) * -1;
					mapDerivacoes.put(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase(), pontosInteiro);
				}

				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2d.setStroke(new BasicStroke(0.5f));
				// Drawing order matters: grid first, then the dividers, curves and labels, so
				// later strokes paint over the pink grid.
				criarGridPadrao(Margin_X, Margin_Y, g2d, amostra != null);
	
				g2d.setColor(Color.BLACK);
				criarDivisaoCanal(Margin_X, Margin_Y, g2d);
	
				plotarPontos(Margin_X, Margin_Y, g2d, Amostragem, velocidade, Sensibilidade, Escala, mapDerivacoes,
						media, amostra != null);
	
				criarLabelsCanal(Margin_X, Margin_Y, g2d, ganho);
				
				g2d.setFont(new java.awt.Font(Font.FontFamily.HELVETICA.name(), Font.NORMAL, 8));
				final String identificacao = "Exame: %s      Registro: %d de %d        Escala: %.1fmm/s %.0fmm/mv %s Amostras por segundo       Data da realização: %s";
				// The caption sits 12 units below the grid. In full mode this is 200 +
				// (int)(702*0.74*0.988) + 12 = 200 + 513 + 12 = 725; in single mode it is 200 +
				// 307 + 12 = 519.
				g2d.drawString(String.format(identificacao, exameDiag.getId(), Reg_Sel + 1, quantAmostras, velocidade, Escala,  Amostragem, sdfData.format(exameDiag.getRealizacao())) , Margin_X,
						Margin_Y + (int) ((HEIGTH_RET * 0.74) * Zoom) + 12);

				// The Graphics2D must be disposed before the template is placed, so its drawing is
				// complete.
				g2d.dispose();

				pdfContentByte.addTemplate(pdfTemplate, x, y);
				limparObjetos(derivacoesEcgSelecionado);
			}
			limparObjetos(mapDerivacoes, exameDiag.getConteudosExame());
			// Restored once every trace has been placed, so pages added later follow the normal
			// header behaviour.
			imprimirCabecalho = true;
		}
	}

	/**
	 * Returns the integer mean of vetor from start up to the smaller of end and the array length,
	 * always divided by end - start. For example, {2,4,6,8} with 1 and 3 gives (4+6)/2 = 5. An
	 * empty range (end equal to start) throws ArithmeticException.
	 */
	private Integer calcMedian(final int[] vetor, final int start, final int end) {
		int sum = 0;
		for (int i = start; i < vetor.length; i++) {
			if (i < end)
				sum += vetor[i];
		}
		return sum / (end - start);
	}

	/**
	 * Returns the most frequent value in the first eighth of the samples; with 16 samples only
	 * indexes 0 and 1 are counted. amostras[0] is seeded with 1 and counted again at i 0, so it
	 * starts one ahead. With fewer than 8 samples the loop does not run and amostras[0] is
	 * returned. Ties go to whichever entry the HashMap yields first.
	 */
	private Integer verificarValorBase(final String[] amostras) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put(amostras[0], 1);
		for (int i = 0; i < amostras.length / 8; i++) {
			Integer valor = map.get(amostras[i]);
			if (valor != null && valor > 0) {
				map.put(amostras[i], ++valor);
			} else {
				map.put(amostras[i], 1);
			}
		}

		Integer aux = -999999999;
		String maisRepete = "0";
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			String chave = entry.getKey();
			Integer valor = entry.getValue();
			if (aux < valor) {
				aux = valor;
				maisRepete = chave;
			}
		}
		return Integer.parseInt(maisRepete);
	}

	/**
	 * Horizontal factor at 25 mm/s and 300 Hz: 0.988*25*2.96/300 ≈ 0.2437 units per sample, so one
	 * second spans 73.1 units (25 mm at 2.96 units per mm, zoomed). The vertical factor turns raw
	 * units into mm through Sensibilidade and Escala, then into template units.
	 */
	private void plotarPontos(final int Margin_X, final int Margin_Y, final Graphics2D g2d, final int Amostragem,
			final float velocidade, final float Sensibilidade, final float Escala,
			final Map<String, int[]> mapDerivacoes, final int[] media, boolean amostraUnica) {

		// pixels por amostra no eixo x, de acordo com a velocidade e a amostragem
		double zoom_veloc_ppi = Zoom * velocidade * ppi_to_mm_print / Amostragem;
		
		// pixels por unidade de amplitude no eixo y
		double sensib_ppi_zoom_escala = Sensibilidade * ppi_to_mm_print * Zoom * Escala / 1000;
		double ppi_4_zoom = 0.74 * Zoom;

		float xColunaUm = Margin_X;
		// Column x positions are fixed template offsets scaled by Zoom; the single-trace layout
		// nudges them by one or two units to line up with its smaller grid.
		float xColunaDois = 190.0F * Zoom;
		float xColunaTres = 376.0F * Zoom;
		float xColunaQuatro = 559.0F * Zoom;
		
		float fatorAmostaUnica = 1;
		if (amostraUnica) {
			fatorAmostaUnica = 0.78f;
			xColunaDois += 1F;
			xColunaTres -= 1F;
			xColunaQuatro += 1.5F;
		}
		
		// Row baselines at 90, 220 and 330, with the long strip at 460, all multiplied by 0.78 in
		// single mode. In full mode the first row sits at 200 + 90*0.988 ≈ 288.9.
		double linha_1 = 90 * fatorAmostaUnica;
		Double yD1 = Margin_Y + (linha_1 * Zoom);
		Double yAVR = Margin_Y + (linha_1 * Zoom);
		Double yV1 = Margin_Y + (linha_1 * Zoom);
		Double yV4 = Margin_Y + (linha_1 * Zoom);
		double linha_2 = 220 * fatorAmostaUnica;
		Double yD2 = Margin_Y + (linha_2 * Zoom);
		Double yAVL = Margin_Y + (linha_2 * Zoom);
		Double yV2 = Margin_Y + (linha_2 * Zoom);
		Double yV5 = Margin_Y + (linha_2 * Zoom);
		double linha_3 = 330 * fatorAmostaUnica;
		Double yD3 = Margin_Y + (linha_3 * Zoom);
		Double yAVf = Margin_Y + (linha_3 * Zoom);
		Double yV3 = Margin_Y + (linha_3 * Zoom);
		Double yV6 = Margin_Y + (linha_3 * Zoom);
		float yDII_LONG = Margin_Y + (460 * fatorAmostaUnica * Zoom);

		// Converts a trace length into samples. At 300 Hz and 25 mm/s it is 0.74*300/(25*2.96) =
		// 3.0, so the column offsets j, l and m become 750, 1500 and 2250 samples. The columns
		// therefore start at 0, 2.5, 5 and 7.5 seconds.
		final Double constanteDeImpressao = 0.74 * (Amostragem / (velocidade * ppi_to_mm_print));
		double inicio_divisor = HEIGTH_RET / n_divisao_vertical;
		int j = (int) (250 * constanteDeImpressao);
		int l = (int) (500 * constanteDeImpressao);
		int m = (int) (750 * constanteDeImpressao);

		// SÓ PRA PODER CONSULTAR POR ÍNDICE AO EXTRAIR A DERIVACAO PELA descricao
		List<String> derivacoes = Arrays.asList(DERIVACOES);
		int idxDI = derivacoes.indexOf(DI);
		int idxDII = derivacoes.indexOf(DII);
		int idxDIII = derivacoes.indexOf(DIII);
		int idxAVF = derivacoes.indexOf(AVF);
		int idxAVL = derivacoes.indexOf(AVL);
		int idxAVR = derivacoes.indexOf(AVR);
		int idxV1 = derivacoes.indexOf(V1);
		int idxV2 = derivacoes.indexOf(V2);
		int idxV3 = derivacoes.indexOf(V3);
		int idxV4 = derivacoes.indexOf(V4);
		int idxV5 = derivacoes.indexOf(V5);
		int idxV6 = derivacoes.indexOf(V6);

		int i;
		/** 4 colunas x 3 linhas */
		for (i = 0; i < (250 * constanteDeImpressao) ; i++) {
			// Coluna 1
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get("DI")[i] - media[idxDI])	* sensib_ppi_zoom_escala + yD1, (i + 1) * zoom_veloc_ppi + xColunaUm,	(-mapDerivacoes.get("DI")[(i + 1)] - media[idxDI]) * sensib_ppi_zoom_escala + yD1));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get("DII")[i] - media[idxDII])* sensib_ppi_zoom_escala + yD2,	(i + 1) * zoom_veloc_ppi + xColunaUm,	(-mapDerivacoes.get("DII")[(i + 1)] - media[idxDII]) * sensib_ppi_zoom_escala + yD2));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get("DIII")[i] - media[idxDIII])* sensib_ppi_zoom_escala + yD3,	(i + 1) * zoom_veloc_ppi + xColunaUm,  (-mapDerivacoes.get("DIII")[(i + 1)] - media[idxDIII]) * sensib_ppi_zoom_escala + yD3));
			
			//Coluna 2
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVR")[i + j] - media[idxAVR]) * sensib_ppi_zoom_escala + yAVR, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVR")[i + 1 + j] - media[idxAVR]) * sensib_ppi_zoom_escala + yAVR));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVL")[i + j] - media[idxAVL]) * sensib_ppi_zoom_escala + yAVL, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVL")[i + 1 + j] - media[idxAVL]) * sensib_ppi_zoom_escala + yAVL));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVF")[i + j] - media[idxAVF]) * sensib_ppi_zoom_escala + yAVf, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get("AVF")[i + 1 + j] - media[idxAVF]) * sensib_ppi_zoom_escala + yAVf));

			//Coluna 3
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get("V1")[i + l] - media[idxV1]) * sensib_ppi_zoom_escala + yV1, (i + 1) * zoom_veloc_ppi + xColunaTres,	(-mapDerivacoes.get("V1")[i + 1 + l] - media[idxV1]) * sensib_ppi_zoom_escala + yV1));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get("V2")[i + l] - media[idxV2]) * sensib_ppi_zoom_escala + yV2, (i + 1) * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get("V2")[i + 1 + l] - media[idxV2]) * sensib_ppi_zoom_escala + yV2));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get("V3")[i + l] - media[idxV3]) * sensib_ppi_zoom_escala + yV3, (i + 1) * zoom_veloc_ppi + xColunaTres,	(-mapDerivacoes.get("V3")[i + 1 + l] - media[idxV3]) * sensib_ppi_zoom_escala + yV3));
			
			//Coluna 4
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get("V4")[i + m] - media[idxV4]) * sensib_ppi_zoom_escala + yV4, (i + 1) * zoom_veloc_ppi + xColunaQuatro,	(-mapDerivacoes.get("V4")[i + 1 + m] - media[idxV4]) * sensib_ppi_zoom_escala + yV4));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get("V5")[i + m] - media[idxV5]) * sensib_ppi_zoom_escala + yV5, (i + 1) * zoom_veloc_ppi + xColunaQuatro,	(-mapDerivacoes.get("V5")[i + 1 + m] - media[idxV5]) * sensib_ppi_zoom_escala + yV5));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get("V6")[i + m] - media[idxV6]) * sensib_ppi_zoom_escala + yV6, (i + 1) * zoom_veloc_ppi + xColunaQuatro,	(-mapDerivacoes.get("V6")[i + 1 + m] - media[idxV6]) * sensib_ppi_zoom_escala + yV6));
		}
		
		/** Desenhando o II em LONGO */
		for (i = 0; i < (1000 * constanteDeImpressao); i++) {
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get("DII")[i] - media[idxDII])
					* sensib_ppi_zoom_escala + yDII_LONG, (i + 1) * zoom_veloc_ppi + xColunaUm,
					(-mapDerivacoes.get("DII")[(i + 1)] - media[idxDII]) * sensib_ppi_zoom_escala + yDII_LONG));
		}

	}

	/**
	 * Labels follow a 250-unit column step (1001/4) and a row step of HEIGTH_RET/4. In full mode
	 * the rows sit at 0, 175 and 350 (the last is 702-2*175 = 352), and the columns sit at 0, 250,
	 * 500 and 750. That gives 3 by 4 = 12 labels in DERIVACOES order, each offset by 20 and 30
	 * units before scaling.
	 */
	private void criarLabelsCanal(final int Margin_X, final int Margin_Y, final Graphics2D g2d, final String ganho) {
		int intervalo_divisor_vert = (WIDTH_RET / n_divisao_horizontal);
		int ultima_linha_vertical = WIDTH_RET - intervalo_divisor_vert;
		int intervalo_divisor_hori = (HEIGTH_RET / n_divisao_vertical);
		int ultima_linha_hori = HEIGTH_RET - intervalo_divisor_hori * 2;

		double ppi_to_mm_print_4_Zoom = 0.74 * Zoom;
		int pos_label = 0;
		for (int i = 0; i <= ultima_linha_hori; i = i + intervalo_divisor_hori) {
			int i_30_ppi_zoom = (int) ((i + 30) * ppi_to_mm_print_4_Zoom);
			for (int j = 0; j <= (ultima_linha_vertical); j = j + intervalo_divisor_vert) {
				int j_20_ppi_zoom = (int) ((j + 20) * ppi_to_mm_print_4_Zoom);
				g2d.setColor(Color.BLACK);
				g2d.drawString(DERIVACOES[pos_label++], Margin_X + j_20_ppi_zoom, Margin_Y + i_30_ppi_zoom);
			}
		}

		// Label da DII longa
		int ultima_linha_hori_longo = HEIGTH_RET - intervalo_divisor_hori;
		g2d.setColor(Color.BLACK);
		g2d.drawString(DERIVACOES[4] + " Longo ", Margin_X + (int) (20 * ppi_to_mm_print_4_Zoom),
				Margin_Y + (int) ((ultima_linha_hori_longo + 30) * ppi_to_mm_print_4_Zoom));
	}

	/**
	 * Integer division gives 175 in full mode, so horizontal lines fall at 175, 350 and 525,
	 * splitting three lead rows from the long strip. Vertical lines fall at 250, 500 and 750 and
	 * stop at 523, so they do not cross the long strip. The original stroke is saved and restored
	 * so later drawing keeps the 0.5 width.
	 */
	private void criarDivisaoCanal(final int Margin_X, final int Margin_Y, final Graphics2D g2d) {
		g2d.setColor(Color.BLACK);
		Stroke stroke = g2d.getStroke(); // Salva o stroke atual
		g2d.setStroke(new BasicStroke(0.8f));
		// Divisoes entre as linhas (eixo Y)
		double inicio_divisor = HEIGTH_RET / n_divisao_vertical;
		double parada = HEIGTH_RET - inicio_divisor;
		double ultima_linha_horizontal = parada;
		double ppi_to_mm_print_4_Zoom = 0.74 * Zoom;
		Line2D.Double line = new Line2D.Double();
		for (double i = inicio_divisor; i <= parada; i += inicio_divisor) {
			line.setLine(Margin_X, Margin_Y + i * ppi_to_mm_print_4_Zoom,
					Margin_X + WIDTH_RET * ppi_to_mm_print_4_Zoom, Margin_Y + i * ppi_to_mm_print_4_Zoom);
			g2d.draw(line);
		}

		// Divisoes entre as colunas (eixo X)
		inicio_divisor = WIDTH_RET / n_divisao_horizontal;
		parada = WIDTH_RET - inicio_divisor;
		for (double i = inicio_divisor; i <= parada - 1; i += inicio_divisor) {
			line.setLine(Margin_X + i * ppi_to_mm_print_4_Zoom, Margin_Y,
					Margin_X + i * ppi_to_mm_print_4_Zoom, Margin_Y + (ultima_linha_horizontal - 2) * ppi_to_mm_print_4_Zoom);
			g2d.draw(line);
		}

		g2d.setStroke(new BasicStroke(1.5f));
		// Thick outer border: calc(1001, 0.988)+1 = 732 wide and calc(702, 0.988) = 513 high in
		// full mode.
		g2d.drawRect(Margin_X, Margin_Y, calc(WIDTH_RET, Zoom) + 1, calc(HEIGTH_RET, Zoom));
		g2d.setStroke(stroke); 
	}

	/**
	 * Desenha as linhas paralelas de uma grade.
	 * 
	 * @param inicio       - valor inicial do contador de linhas
	 * @param parada       - valor final do contador de linhas
	 * @param ppi_zoom     - fator de conversao para pixel com zoom
	 * @param Margin_X     - Margin_X no plano 2d
	 * @param Margin_Y     - Margin_Y no plano 2d
	 * @param destino_fixo - comprimento das linhas
	 * @param g2d          - instancia do Graphics2D
	 * @param avanco       - distancia entre as linhas
	 * @param orientacao   - 1 para linhas horizontais, 2 para linhas verticais
	 */
	private void criarQuadrado(final float inicio, final float parada, final double ppi_zoom, final int Margin_X, final int Margin_Y,
			final double destino_fixo, final Graphics2D g2d, final double avanco, final int orientacao) {
		// Line i is drawn at i*avanco millimetres converted by ppi_zoom; lines run from inicio up
		// to, but not including, parada.
		double avanco_ppi_zoom = avanco * ppi_zoom; //define o tamanho da grid
		Line2D.Double line = new Line2D.Double();
		if (orientacao == 1) { //Gera grid em sentido horizontal
			double destinoFixoX = Margin_X + (destino_fixo * ppi_zoom); // Pre-calcula o valor fixo
			for (float i = inicio; i < parada; i += 1) {
				line.setLine(Margin_X, Margin_Y + (i * avanco_ppi_zoom), destinoFixoX,  // usa o valor fixo
						Margin_Y + (i * avanco_ppi_zoom));
				g2d.draw(line);
			}
		} else if (orientacao == 2) { //Gera grid em sentido vertical
			double destinoFixoY = Margin_Y + (destino_fixo * ppi_zoom);
			for (float i = inicio; i < parada; i+=1) {
				line.setLine(Margin_X + (i * avanco_ppi_zoom), Margin_Y,
					Margin_X + (i * avanco_ppi_zoom), destinoFixoY); // usa o valor fixo
				g2d.draw(line);
			}
		}   
	}

	private void criarGridPadrao(final int Margin_X, final int Margin_Y, final Graphics2D g2d, boolean reduzido) {

		final Color c1 = new Color(255, 204, 204);
		final Color c2 = new Color(255, 128, 128);

		// Papel milimetrado padrao
		float n_quadros_vertical = 35; // eixo y numero de quadro observaveis
		float n_quadros_horizontal = 50; // eixo x numero de quadro observaveis

		int destinoFixoHorizontal = 250;

		int destinoFixoVertival = 175;

		double ppi_zoom = Zoom * ppi_to_mm_print;
		if (reduzido) {
			n_quadros_vertical = 28;
			destinoFixoVertival = 140;
		}

		g2d.setColor(c1);
		criarQuadrado(0, n_quadros_vertical * 5, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 1, 1);
		criarQuadrado(0, n_quadros_horizontal * 5, ppi_zoom, Margin_X, Margin_Y,
				destinoFixoVertival, g2d, 1, 2);

		g2d.setColor(c2);
		criarQuadrado(0, n_quadros_vertical, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 5, 1);
		criarQuadrado(0, n_quadros_horizontal, ppi_zoom, Margin_X, Margin_Y,
				destinoFixoVertival, g2d, 5, 2);

	}

	// Calcula o tamanho do zoom convertido para pixel
	private int calc(final int value, final float zoom) {
		// With 1001 and 0.988 this gives (int)731.8 = 731.
		return (int) (value * 0.74 * zoom);
	}

	/**
	 * Returns the exact, case-sensitive match's points in a fixed 5000-slot array, with unused
	 * slots left at 0, or null when no lead matches. A lead with more than 5000 points does not
	 * fit.
	 */
	private int[] recuperarPontosDerivacaoPorCanal(final List<DerivacaoEcg> listDerivacoesEcgSelecionado,
			final String descricao) {
		for (DerivacaoEcg derivacaoEcg : listDerivacoesEcgSelecionado) {
			if (derivacaoEcg.getDescricao().equals(descricao)) {
				int[] pontosInteiro = new int[5000];
				String[] pontos = derivacaoEcg.getAmostra().split(";");

				for (int i = 0; i < pontos.length; i++) {
					pontosInteiro[i] = Integer.parseInt(pontos[i]);
				}
				return pontosInteiro;
			}
		}
		return null;
	}

	public Exame getExameDiag() {
		return exameDiag;
	}

	/**
	 * Must be called before any drawing or page counting, since every one of those methods reads
	 * exameDiag.
	 */
	public void setExameDiag(final Exame exameDiag) {
		this.exameDiag = exameDiag;
	}

	@Override
	public String getNameFile() {
		return nameFile;
	}

	@Override
	public void setNameFile(final String nameFile) {
		this.nameFile = nameFile;
	}
}
