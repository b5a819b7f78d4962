/*
 * Builds a printable exam PDF with iText: patient and clinical-history pages are drawn with Java2D
 * onto PdfTemplates placed on A4 pages, followed by a report page and, in the constructor that
 * takes a url, one landscape ECG page per register. All the work happens inside the constructors,
 * which write the file and leave its path in nameFile, or null when generation fails. While the
 * traces are drawn, the twelve lead buffers, the IDX_* lead positions and the scaling fields are
 * shared state: carregarIndicesDerivacoes rewrites the positions before each register's samples
 * are centered into the buffers and plotted. The helpers calc, printIdentification and parseInt
 * handle unit conversion, the trace caption and tolerant sample parsing.
 */
package br.jalrivo.hc.telessaude.diagnostico.pdf.commons;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Exame;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Laudo;
import br.jalrivo.hc.telessaude.diagnostico.dominio.entity.Paciente;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Holds the output path plus the ECG drawing state. Callers construct it and then read
 * getNameFile; there is no separate build step.
 */
public class PDFUtil {

	/**
	 * Path of the PDF written by the constructor. It is set to null if an exception listed in the
	 * catch clause interrupts generation, so callers can detect failure.
	 */
	private String nameFile;
	/**
	 * Colour of the fine 1 mm grid lines behind the ECG traces, lighter than c2.
	 */
	private Color c1 = new Color(255, 204, 204);
	/**
	 * Colour of the coarse grid lines drawn every 5 mm over the fine grid.
	 */
	private Color c2 = new Color(255, 128, 128);
	/**
	 * Baseline-centered samples of one lead for the register being drawn. Like the other eleven
	 * buffers it holds up to 50000 values and is reused for every register, so indices past the
	 * current register's sample count keep whatever an earlier register or the initial zeros left
	 * there.
	 */
	private int DI[] = new int[50000];
	private int DII[] = new int[50000];
	private int DIII[] = new int[50000];
	private int aVR[] = new int[50000];
	private int aVL[] = new int[50000];
	private int aVF[] = new int[50000];
	/**
	 * The V1 to V6 buffers follow the same layout as DI: one centered sample per index, refilled
	 * for each register.
	 */
	private int V1_10[] = new int[50000];
	private int V2_10[] = new int[50000];
	private int V3_10[] = new int[50000];
	private int V4_10[] = new int[50000];
	private int V5_10[] = new int[50000];
	private int V6_10[] = new int[50000];
	
	/**
	 * Row of amostras, ganho and the lead-name table that holds lead DI. The twelve defaults
	 * assume leads are stored in the order DI, DII, DIII, aVR, aVL, aVF, V1 to V6;
	 * carregarIndicesDerivacoes overwrites them for each register from the names stored with the
	 * exam.
	 */
	int IDX_DI = 0;
	int IDX_DII = 1;
	int IDX_DIII = 2;
	int IDX_aVR = 3;
	int IDX_aVL = 4;
	int IDX_aVF = 5;
	int IDX_V1 =  6;
	int IDX_V2 =  7;
	int IDX_V3 =  8;
	int IDX_V4 =  9;
	int IDX_V5 =  10;
	int IDX_V6 =  11;

	/**
	 * Number of ECG registers in the exam. It sets how many landscape pages follow the three text
	 * pages and bounds the register loop.
	 */
	private int N_Registros;
	/**
	 * Index of the register currently being drawn. It doubles as the loop variable of the trace
	 * loop, which starts it at 0.
	 */
	private int Reg_Sel = 1;
	/**
	 * Drawing magnification applied to every trace, grid and layout coordinate. At 1 the layout
	 * values below are in plain points.
	 */
	private int Zoom = 1;
	/**
	 * Amplitude scale in mm/mV. It multiplies each sample's vertical offset and is printed in the
	 * caption as the mm/mv figure.
	 */
	private float Escala = 10;
	/**
	 * Amplitude factor per sample unit. The constructor replaces this default with the exam's own
	 * value before any trace is drawn.
	 */
	private float Sensibilidade = 3.9f;
	/**
	 * Raw samples as strings, indexed [lead row][register][sample], as shown by the averaging
	 * loops.
	 */
	private String[][][] amostras;
	/**
	 * Samples per second. It divides the horizontal step so a faster rate packs more samples into
	 * each millimetre, and it appears in the caption as "Amostras por segundo".
	 */
	private int Amostragem = 300;
	/**
	 * Gain text per lead and register, indexed [lead row][register], appended to each lead label.
	 */
	private String[][] ganho;
	private static final double ppi_to_mm_print = 72/25.4;    // 72 points per inch; 1 inch = 25.4 mm
	/**
	 * Paper speed in mm/s for the current register. It is replaced per register from
	 * getVelocidade()[Reg_Sel] and sets both the horizontal step and how many samples fit in a
	 * panel.
	 */
	private double velocidade = 25;
	/**
	 * Text shown after "Identificação:" in each ECG page caption. The first constructor sets it to
	 * the patient's name.
	 */
	private String identificacao = "";
	/**
	 * Left footer cell text. The embedded CRLF splits it into two lines inside the cell.
	 */
	private String contato_site =  "Site: http://www.clinica.example\r\n" 
								+ "Tel: (00) 0000-0000";
	private String contato_email =  "E-mail: contato@clinica.example";
	/**
	 * Classpath location of the header logo that is placed at the top of every text page.
	 */
	private String logo_img = "/br/jalrivo/hc/telessaude/diagnostico/dominio/images/logo.png";

	/**
	 * Writes the full PDF: three A4 text pages (request and clinical data, pain investigation and
	 * medication, report) and then one rotated page per ECG register. When url is not null it is
	 * used as a plain prefix for "Impressao<examId>.pdf"; otherwise the file is named from the
	 * patient's name. Reading the exam graph happens without null checks, so a missing nested
	 * object raises NullPointerException, which the catch clause does not list.
	 */
	public PDFUtil(Exame exame, EcgXml conteudo, Paciente paciente, String url) {

		N_Registros = conteudo.getConteudoExame().getN_Registros();
		Document document = null;
		PdfWriter writer = null;
		Font[] font = null;
		int page = 1;
		// Page total printed on every page footer: the three text pages plus one per register. For
		// example, with 2 registers the pages read "Página 1 de 5" through "Página 5 de 5".
		int totalPage = 3 + N_Registros;

		// Size of each drawing template in points. The text pages use y coordinates up to 730,
		// which stays inside this 750-point height.
		int w = 780;
		int h = 750;

		// Page position where every template is placed. iText measures from the bottom-left
		// corner, so the template's top edge lands at 40 + 750 = 790.
		int x = 15;
		int y = 40;

		try {

			font = new Font[2];
			// Base font at size 1. Every use goes through deriveFont with an explicit style and
			// size, so the size here never reaches the page.
			font[0] = new Font("ARIAL", Font.PLAIN, 1);
			font[1] = new Font("ARIAL ITALIC", page, 14);
			document = new Document();
			document.setPageSize(PageSize.A4);
			if (url != null) {
				nameFile = url + "Impressao" + exame.getId() + ".pdf";
				// getInstance binds the writer to the document before open, which iText requires
				// before any content is written.
				writer = PdfWriter.getInstance(document, new FileOutputStream(nameFile));
			} else {
				nameFile = nomeArquivoPaciente(paciente.getNome());
				writer = PdfWriter.getInstance(document, new FileOutputStream(nameFile));
			}

	        document.open();
			// Direct content is the raw page layer. Templates and the footer are drawn there at
			// absolute positions, outside the document's flowing layout.
			PdfContentByte cb = writer.getDirectContent();
			PdfTemplate tp = cb.createTemplate(w, h);
			// The Graphics2D draws into the template with y growing downward from the template's
			// top, unlike the PDF's upward coordinates. That is why the text rows below increase
			// in y as they move down the page.
			Graphics2D g2d = tp.createGraphics(w, h);
	        // The logo resource is loaded once and added again on every text page. getResource
	        // returns null when the path is not on the classpath.
	        Image logo = Image.getInstance(getClass().getResource(logo_img));
			logo.scaleAbsolute(188, 62);
			logo.setAbsolutePosition(220f, 770);

			// Two-cell footer with the site text on the left and the e-mail on the right. It is
			// written at an absolute position on each page, so the code repeats it after every
			// newPage.
			PdfPTable footer = new PdfPTable(2);
			PdfPCell cell = new PdfPCell(new Phrase(contato_site));
			cell.setBorder(1);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			footer.addCell(cell);
			cell = new PdfPCell(new Phrase(contato_email));
			cell.setBorder(1);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_TOP);
			footer.addCell(cell);
			Rectangle rect = document.getPageSize(); 
			// writeSelectedRows needs a total width on the table. Here it is set to the usable
			// width between the margins.
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			// Rows 0 to -1 mean all rows, and the table's top edge is placed 20 points above the
			// bottom margin.
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin()+20, writer.getDirectContent());

			// The logo carries an absolute position, so adding it draws it at (220, 770) rather
			// than in the text flow.
			document.add(logo);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			// Only the exact codes "F" and "M" produce a label. Any other value, including
			// lowercase or null, leaves "Sexo:" blank.
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: FEMININO ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: MASCULINO ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			// Birth date is rendered as day/month/year by the shared StringUtils formatter. The
			// exam date above also includes hours and minutes.
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			// Each optional patient field prints its label even when the value is null, so the
			// layout stays identical for incomplete records.
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			g2d.setFont(new Font("ARIAL BOLD", page, 14));
			g2d.drawString("HISTÓRICO CLÍNICO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Solicitante", 15, 220);
			g2d.drawLine(10, 222, 550, 222);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			// The requester and clinical sections below concatenate getter results directly. A
			// null value prints as the text "null", while a null section object throws.
			g2d.drawString("Nome: " + conteudo.getSolicitante().getNome(), 25, 240);
			g2d.drawString("CRM: " + conteudo.getSolicitante().getCrm(), 25, 255);
			g2d.drawString("Função: " + conteudo.getSolicitante().getFuncao(), 260, 255);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Dados Clínicos", 15, 270);
			g2d.drawLine(10, 272, 550, 272);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Pressão Arterial: " + conteudo.getDadosClinicos().getPressaoArterial(), 25, 290);
			g2d.drawString("Altura: " + conteudo.getDadosClinicos().getAltura(), 260, 290);
			g2d.drawString("Peso: " + conteudo.getDadosClinicos().getPeso(), 25, 305);
			g2d.drawString("IMC: " + conteudo.getDadosClinicos().getImc(), 260, 305);
			g2d.drawString("Observação: " + conteudo.getDadosClinicos().getObservacao(), 25, 320);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Comorbidades e Fatores de Risco", 15, 335);
			g2d.drawLine(10, 337, 550, 337);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Obesidade: " + conteudo.getComorbidadesFatoresDeRisco().getObesidade(), 25, 355);
			g2d.drawString("Tabagismo: " + conteudo.getComorbidadesFatoresDeRisco().getTabagismo(), 260, 355);
			g2d.drawString("Hipertensão Arterial: " + conteudo.getComorbidadesFatoresDeRisco().getHipertensaoArterial(), 25, 370);
			g2d.drawString("Doença Pulmonar Crônica: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaPulmonarCronica(), 260, 370);
			g2d.drawString("Infarto Miocárdio Prévio: " + conteudo.getComorbidadesFatoresDeRisco().getInfartoMiocardioPrevio(), 25, 385);
			g2d.drawString("Diabetes Mellitus: " + conteudo.getComorbidadesFatoresDeRisco().getDiabetesMellitus(), 260, 385);
			g2d.drawString("Doença Renal Crônica: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaRenalCronica(), 25, 400);
			g2d.drawString("Dislipidemia: " + conteudo.getComorbidadesFatoresDeRisco().getDislipidemia(), 260, 400);
			g2d.drawString("Doença de Chagas: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaDeChagas(), 25, 415);
			g2d.drawString("Histórico Familiar Doença Coronariana: " + conteudo.getComorbidadesFatoresDeRisco().getHistoricoFamiliaDoencaCoronariana(), 260, 415);
			g2d.drawString("Revascularização Miocárdica Prévia: " + conteudo.getComorbidadesFatoresDeRisco().getRevascularizacamiocardicaprevia(), 25, 430);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Hipótese Diagnostica", 15, 445);
			g2d.drawLine(10, 447, 550, 447);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Cardiaca Isquêmica", 20, 465);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Infarto: " + conteudo.getDorCardiacaIsquemica().getInfarto(), 25, 480);
			g2d.drawString("Angina Estável: " + conteudo.getDorCardiacaIsquemica().getAnginaEstavel(), 260, 480);
			g2d.drawString("Angina Instável: " + conteudo.getDorCardiacaIsquemica().getAnginaInstavel(), 25, 495);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Cardíaca Não Isquêmica", 20, 510);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Miocardite: " + conteudo.getDorCardiacaNaoIsquemica().getMiocardite(), 25, 525);
			g2d.drawString("Pericardite: " + conteudo.getDorCardiacaNaoIsquemica().getPericardite(), 260, 525);
			g2d.drawString("Doença Valvular: " + conteudo.getDorCardiacaNaoIsquemica().getDoencaValvular(), 25, 540);
			g2d.drawString("Outro: " + conteudo.getDorCardiacaNaoIsquemica().getOutro(), 260, 540);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Não Cardíaca", 20, 555);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Aorta: " + conteudo.getDorNaoCardiaca().getAorta(), 25, 570);
			g2d.drawString("Somatização: " + conteudo.getDorNaoCardiaca().getSomatizacao(), 260, 570);
			g2d.drawString("Gastro Intestinal: " + conteudo.getDorNaoCardiaca().getGastroIntestinal(), 25, 585);
			g2d.drawString("Medialino: " + conteudo.getDorNaoCardiaca().getMedialino(), 260, 585);
			g2d.drawString("Cutânea: " + conteudo.getDorNaoCardiaca().getCutanea(), 25, 600);
			g2d.drawString("Pulmonar: " + conteudo.getDorNaoCardiaca().getPulmonar(), 260, 600);
			g2d.drawString("Músculo Esquelético: " + conteudo.getDorNaoCardiaca().getMusculoEsqueletico(), 25, 615);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Motivos Exame Sem Dor", 20, 630);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Aorta: " + conteudo.getMotivoExameSemDor().getAorta(), 25, 645);
			g2d.drawString("Somatização: " + conteudo.getMotivoExameSemDor().getSomatizacao(), 260, 645);
			g2d.drawString("Gastro Intestinal: " + conteudo.getMotivoExameSemDor().getGastroIntestinal(), 25, 660);
			g2d.drawString("Medialino: " + conteudo.getMotivoExameSemDor().getMedialino(), 260, 660);
			g2d.drawString("Cutânea: " + conteudo.getMotivoExameSemDor().getCutanea(), 25, 675);
			g2d.drawString("Pulmonar: " + conteudo.getMotivoExameSemDor().getPulmonar(), 260, 675);
			g2d.drawString("Músculo Esquelético: " + conteudo.getMotivoExameSemDor().getMusculoEsqueletico(), 25, 690);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Observações", 20, 705);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Observação: " + conteudo.getObservacao().getObservacao(), 25, 720);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			// The page number uses the running counter against totalPage. This text page is always
			// page 1.
			g2d.drawString("Página " + page + " de " + totalPage, 400, 730);
			// Disposing the Graphics2D finishes iText's drawing into the template. It must happen
			// before the template is placed and before the next page starts.
			g2d.dispose();
			cb.addTemplate(tp, x, y);

			// Each page gets its own template and Graphics2D, because the previous Graphics2D is
			// already disposed and its template already placed.
			tp = cb.createTemplate(w, h);
			g2d = tp.createGraphics(w, h);

			// After newPage the logo and footer are redrawn. Neither element repeats
			// automatically, since both are absolute.
			document.newPage();
			document.add(logo);
			rect = document.getPageSize(); 
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin()+20, writer.getDirectContent());
			// Advances the counter that the footer text and the register loop's page check rely
			// on.
			page++;

			// The exam identification and patient block is repeated on every text page so each
			// printed sheet stands alone.
			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: FEMININO ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: MASCULINO ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("HISTÓRICO CLÍNICO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Investigação Da Dor", 15, 220);
			g2d.drawLine(10, 222, 550, 222);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor No Exame", 20, 240);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			// These three pain-episode fields are printed as labels without values.
			g2d.drawString("Data último Episódio: ", 25, 255);
			g2d.drawString("Duração último Episódio: ", 260, 255);
			g2d.drawString("Tempo Apresentando Sintomas: ", 25, 270);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Localização Irradiação Da Dor", 20, 285);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Membro Superior Direito: " + conteudo.getLocalizacaoIrradiacaoDaDor().getMembroSuperiorDireito(), 25, 300);
			g2d.drawString("Dorso: " + conteudo.getLocalizacaoIrradiacaoDaDor().getDorso(), 260, 300);
			g2d.drawString("Região Precordial: " + conteudo.getLocalizacaoIrradiacaoDaDor().getRegiaoPrecordial(), 25, 315);
			g2d.drawString("Membro Superior Esquerdo: " + conteudo.getLocalizacaoIrradiacaoDaDor().getMembroSuperioEsquerdo(), 260, 315);
			g2d.drawString("Pescoço: " + conteudo.getLocalizacaoIrradiacaoDaDor().getPescoco(), 25, 330);
			g2d.drawString("Epigástrio: " + conteudo.getLocalizacaoIrradiacaoDaDor().getEpigastrio(), 260, 330);
			g2d.drawString("Região Torácica Direita: " + conteudo.getLocalizacaoIrradiacaoDaDor().getRegiaoToracicaDireita(), 25, 345);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Sintomas Associados", 20, 360);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Dispneia: " + conteudo.getSintomasAssociados().getDispneia(), 25, 375);
			g2d.drawString("Tonteira: " + conteudo.getSintomasAssociados().getTonteira(), 260, 375);
			g2d.drawString("Palpitação: " + conteudo.getSintomasAssociados().getPalpitacao(), 25, 390);
			g2d.drawString("Sudorese: " + conteudo.getSintomasAssociados().getSudorese(), 260, 390);
			g2d.drawString("Sincope: " + conteudo.getSintomasAssociados().getSincope(), 25, 405);
			g2d.drawString("Náusea ou Vômitos: " + conteudo.getSintomasAssociados().getNauseaOuVomitos(), 260, 405);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Classificação Da Dor", 20, 420);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Nível: " + conteudo.getIntensidadeDaDor().getNivel(), 25, 435);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Caracterização Da Dor Torácica", 20, 450);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Provocada Por Esforço/Emoção: " + conteudo.getCaracterizacaoDaDorToracica().getProvocadaPorEsforcoEmocao(), 25, 465);
			g2d.drawString("Aliviada por Repouso/Unitrato: " + conteudo.getCaracterizacaoDaDorToracica().getAliviadaPorRepousoUnitrato(), 260, 465);
			g2d.drawString("Desconforto Retro Esternal: " + conteudo.getCaracterizacaoDaDorToracica().getDesconfortoRetroEsternal(), 25, 480);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Medicamentos Em Uso", 15, 495);
			g2d.drawLine(10, 497, 550, 497);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Diuréticos: " + conteudo.getMedicamentoEmUso().getDiureticos(), 25, 515);
			g2d.drawString("Inibidoras Da Enzima: " + conteudo.getMedicamentoEmUso().getInibidoresDaEnzimaConversora(), 260, 515);
			g2d.drawString("Amiodarona: " + conteudo.getMedicamentoEmUso().getAmiodarona(), 25, 530);
			g2d.drawString("Digital: " + conteudo.getMedicamentoEmUso().getDigital(), 260, 530);
			g2d.drawString("Betabloqueadores: " + conteudo.getMedicamentoEmUso().getBetabloqueadores(), 25, 545);
			g2d.drawString("Betabloqueadores de Cálcio: " + conteudo.getMedicamentoEmUso().getBloqueadoresDeCalcio(), 260, 545);
			g2d.drawString("Outros: " + conteudo.getMedicamentoEmUso().getOutros(), 25, 560);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Página " + page + " de " + totalPage, 400, 730);
			g2d.dispose();
			cb.addTemplate(tp, x, y);

			tp = cb.createTemplate(w, h);
			g2d = tp.createGraphics(w, h);

			document.newPage();
			document.add(logo);
			rect = document.getPageSize(); 
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin() + 20, writer.getDirectContent());
			page++;

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: FEMININO ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: MASCULINO ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			// The third page holds the written report. Its lines are wrapped and drawn here, and a
			// signature image may follow below them.
			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("LAUDO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			// A report with no content gets the "Laudo em Processamento" placeholder instead of
			// text, date and signature.
			if (conteudo.getLaudo().getConteudo() != null) {
				g2d.drawString("Data/Hora Laudo: " + conteudo.getLaudo().getDataFim(), 20, 220);
				// First pass builds a copy of the text with extra line breaks inserted. The second
				// pass then draws it one line per break.
				StringBuilder laudo = new StringBuilder();
				char[] caracter = conteudo.getLaudo().getConteudo().toCharArray();
				int cont = 0;

				// breaks the report text into lines of 80 characters
				for( int a = 0; a < caracter.length;a++ ){
					// After 80 characters without a break the line is cut. Since cont restarts at
					// 0 whenever a break is added, every output line holds at most about 80
					// characters plus the break.
					if (cont == 80) {
						if(caracter.length < a+1 && caracter[a+1] != ' ') { 
							for( int b = 1; b < caracter.length;b++){
								if(caracter[a-b] == ' ') {
									a = a-b;
									laudo.append("\n");
									laudo.deleteCharAt(a);
									cont = 0;
									break;
								} else {
									laudo.deleteCharAt(a-b);
								}
							}
						} else {
							laudo.append(caracter[a]);
							laudo.append("\n");
							cont = 0;
						}
					} else if (caracter[a] == '\n') {
						laudo.append("\n");
						cont = 0;
					} else {
						laudo.append(caracter[a]);
						cont++;
					}
				}

				// Second pass: every '\n' closes a line that is drawn 10 points below the previous
				// one, starting at y 235.
				caracter = laudo.toString().toCharArray();
				laudo = new StringBuilder();
				int floatY = 225;

				for(int i = 0; i < caracter.length; i++ ) {
					if (caracter[i] == '\n') {
						floatY += 10;
						laudo.append(caracter[i]);
						g2d.drawString(laudo.toString(), 30, floatY);
						laudo = new StringBuilder();
					} else {
						laudo.append(caracter[i]);
					}
				}
				// Draws whatever follows the last break. This final line always gets its own row,
				// even if it is empty.
				floatY += 10;
				g2d.drawString(laudo.toString(), 30, floatY);
				// Turns the downward template offset of the last line into an upward page
				// coordinate for the signature. Example: two breaks leave floatY at 255; adding 20
				// and subtracting from 740 gives 465. The 62-point image then spans 465 to 527,
				// below the last line, which sits at 790 - 255 = 535 on the page.
				floatY = floatY + 20;
				floatY = 740 - floatY;

				// A signature is attached only for the specialist id and remote-point ids tested
				// here. The test reads the first element of getLaudos, so that list must not be
				// empty.
				if (exame.getLaudos().get(0).getEspecialista() == 6 && (exame.getPontoRemoto().getId() == 881 || exame.getPontoRemoto().getId() == 882 || exame.getPontoRemoto().getId() == 959)) {
					// The image name is the specialist id plus ".png" in the images folder. If the
					// resource is missing, the report is printed without a signature.
					URL assinaturaImagem = getClass().getResource("/br/jalrivo/hc/telessaude/diagnostico/dominio/images/" + exame.getLaudos().get(0).getEspecialista() + ".png");
					if(assinaturaImagem != null) {

						Image assinatura = Image.getInstance(assinaturaImagem);
						assinatura.scaleAbsolute(188, 62);
						assinatura.setAbsolutePosition(220f, floatY);

						document.add(assinatura);
					}
				}

			} else {
				g2d.drawString("Laudo em Processamento", 30, 235);
			}
			g2d.drawString("Página " + page + " de " + totalPage, 400, 730);
			g2d.dispose();
			cb.addTemplate(tp, x, y);

			// iText applies a new page size at the next newPage, so from here on the pages are
			// landscape A4 while the three text pages stay portrait.
			document.setPageSize(new Rectangle(PageSize.A4.rotate()));

			// The exam's sensitivity, sampling rate, samples and gains replace the field defaults
			// before any trace is plotted.
			Sensibilidade = conteudo.getConteudoExame().getSensibilidade();
			Amostragem = conteudo.getConteudoExame().getAmostragem();
			amostras = conteudo.getConteudoExame().getAmostras();
			ganho = conteudo.getConteudoExame().getGanho();
			String[][] nomeDerivacoes = conteudo.getConteudoExame().getNomesDerivacao();
			identificacao = paciente.getNome();

			// One landscape page per register. Reg_Sel is a field, so it keeps its final value
			// after the loop.
			for (Reg_Sel = 0; Reg_Sel < N_Registros; Reg_Sel++) {

				// page is 3 when the loop starts and is incremented once per drawn register, so
				// this check holds for each register in turn and only fails if a register is
				// skipped.
				if(page == 3 + Reg_Sel) {

					// Speed is read per register, so different registers can be plotted at
					// different paper speeds.
					velocidade = conteudo.getConteudoExame().getVelocidade()[Reg_Sel];

					tp = cb.createTemplate(w, h);
					g2d = tp.createGraphics(w, h);

					document.newPage();
					document.add(new Paragraph(""));

					// One integer sum per lead, used to compute that lead's mean.
					int media[] = {0,0,0,0,0,0,0,0,0,0,0,0};
					// Lead rows can differ per register, so the IDX_* positions are reloaded
					// before any sample of this register is read. If a name is not recognised, the
					// position left by an earlier register, or the default, stays in effect.
					carregarIndicesDerivacoes(nomeDerivacoes, Reg_Sel);

					// The loop length comes from row 0 for all twelve leads, so each lead of the
					// register must have at least that many samples. Unparsable values count as 0
					// through parseInt.
					for (int i = 0; i < amostras[0][Reg_Sel].length; i++) {
						media[IDX_DI] += parseInt(amostras[IDX_DI][Reg_Sel][i]);
						media[IDX_DII] += parseInt(amostras[IDX_DII][Reg_Sel][i]);
						media[IDX_DIII] += parseInt(amostras[IDX_DIII][Reg_Sel][i]);
						media[IDX_aVR] += parseInt(amostras[IDX_aVR][Reg_Sel][i]);
						media[IDX_aVL] += parseInt(amostras[IDX_aVL][Reg_Sel][i]);
						media[IDX_aVF] += parseInt(amostras[IDX_aVF][Reg_Sel][i]);
						media[IDX_V1] += parseInt(amostras[IDX_V1][Reg_Sel][i]);
						media[IDX_V2] += parseInt(amostras[IDX_V2][Reg_Sel][i]);
						media[IDX_V3] += parseInt(amostras[IDX_V3][Reg_Sel][i]);
						media[IDX_V4] += parseInt(amostras[IDX_V4][Reg_Sel][i]);
						media[IDX_V5] += parseInt(amostras[IDX_V5][Reg_Sel][i]);
						media[IDX_V6] += parseInt(amostras[IDX_V6][Reg_Sel][i]);
					}

					// Integer division truncates toward zero. For example, a sum of 301 over 3
					// samples gives a mean of 100. A register with zero samples throws
					// ArithmeticException, which the catch clause does not list.
					media[IDX_DI] /= amostras[IDX_DI][Reg_Sel].length;
					media[IDX_DII] /= amostras[IDX_DII][Reg_Sel].length;
					media[IDX_DIII] /= amostras[IDX_DIII][Reg_Sel].length;
					media[IDX_aVR] /= amostras[IDX_aVR][Reg_Sel].length;
					media[IDX_aVL] /= amostras[IDX_aVL][Reg_Sel].length;
					media[IDX_aVF] /= amostras[IDX_aVF][Reg_Sel].length;
					media[IDX_V1] /= amostras[IDX_V1][Reg_Sel].length;
					media[IDX_V2] /= amostras[IDX_V2][Reg_Sel].length;
					media[IDX_V3] /= amostras[IDX_V3][Reg_Sel].length;
					media[IDX_V4] /= amostras[IDX_V4][Reg_Sel].length;
					media[IDX_V5] /= amostras[IDX_V5][Reg_Sel].length;
					media[IDX_V6] /= amostras[IDX_V6][Reg_Sel].length;


					// subtracts the mean so each lead is centered on its baseline
					for (int i = 0; i < amostras[0][Reg_Sel].length && i < DI.length; i++) {
						DI[i] = parseInt(amostras[IDX_DI][Reg_Sel][i])-media[IDX_DI];
						DII[i] = parseInt(amostras[IDX_DII][Reg_Sel][i])-media[IDX_DII];
						DIII[i] = parseInt(amostras[IDX_DIII][Reg_Sel][i])-media[IDX_DIII];
						aVR[i] = parseInt(amostras[IDX_aVR][Reg_Sel][i])-media[IDX_aVR];
						aVL[i] = parseInt(amostras[IDX_aVL][Reg_Sel][i])-media[IDX_aVL];
						aVF[i] = parseInt(amostras[IDX_aVF][Reg_Sel][i])-media[IDX_aVF];
						V1_10[i] = parseInt(amostras[IDX_V1][Reg_Sel][i])-media[IDX_V1];
						V2_10[i] = parseInt(amostras[IDX_V2][Reg_Sel][i])-media[IDX_V2];
						V3_10[i] = parseInt(amostras[IDX_V3][Reg_Sel][i])-media[IDX_V3];
						V4_10[i] = parseInt(amostras[IDX_V4][Reg_Sel][i])-media[IDX_V4];
						V5_10[i] = parseInt(amostras[IDX_V5][Reg_Sel][i])-media[IDX_V5];
						V6_10[i] = parseInt(amostras[IDX_V6][Reg_Sel][i])-media[IDX_V6];
					}

					// Antialiasing and a 0.5-point stroke keep the dense grid and trace segments
					// thin.
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setStroke(new BasicStroke(0.5f));
					// Top-left corner of the tracing area inside the landscape template. All
					// panel, label and caption positions are offsets from it.
					int Margin_X = 15;
					int Margin_Y = 220;
			        g2d.setColor(c1);
			        // Fine grid: 300 vertical lines at 1 mm spacing, since ppi_to_mm_print is
			        // points per mm, each 496.06 points tall, which is 175 × ppi_to_mm_print,
			        // matching the 175 horizontal lines that follow.
			        for (int i = 0; i < 300; i++) g2d.draw(new Line2D.Double(Margin_X+i*ppi_to_mm_print*Zoom,
	        					Margin_Y,
	        					Margin_X+i*ppi_to_mm_print*Zoom,
	        					Margin_Y+496.0629921259843*Zoom));
			        for (int i = 0; i < 175; i++) g2d.draw(new Line2D.Double(Margin_X,
	        					Margin_Y+i*ppi_to_mm_print*Zoom,
	        					Margin_X+3061.417322834646*Zoom,
	        					Margin_Y+i*ppi_to_mm_print*Zoom));
			        
			        g2d.setColor(c2);
			        for (int i = 0; i < 60; i++) g2d.draw(new Line2D.Double(Margin_X+i*5*ppi_to_mm_print*Zoom,
	        					Margin_Y,
	        					Margin_X+i*5*ppi_to_mm_print*Zoom,
	        					Margin_Y+496.0629921259843*Zoom));
			        for (int i = 0; i < 35; i++) g2d.draw(new Line2D.Double(Margin_X,
	        					Margin_Y+i*5*ppi_to_mm_print*Zoom,
	        					Margin_X+3061.417322834646*Zoom,
	        					Margin_Y+i*5*ppi_to_mm_print*Zoom));

					g2d.setColor(Color.BLACK);
					// Two rectangles one point apart give the border a double outline. calc(1080,
					// 1) is 765 and calc(700, 1) is 496 points.
					g2d.drawRect(Margin_X, Margin_Y, calc(1080, Zoom) - 1,
							calc(700, Zoom) - 1);
					g2d.drawRect(Margin_X - 1, Margin_Y - 1,
							calc(1080, Zoom) + 1, calc(700, Zoom) + 1);

					// Caption below the frame: exam id, identification and the 1-based register
					// number against the total.
					g2d.drawString("Exame: " + exame.getId() + "\t Identificação: "
							+ identificacao + " - Registro N: "
							+ (Reg_Sel + 1) + " de " + N_Registros, Margin_X,
							Margin_Y + calc(700, Zoom) + 12);

					// Horizontal separators at calc(140) = 99, 198, 297 and 396 points below the
					// top split the area into four 3-lead rows and one bottom strip.
					g2d.drawLine(Margin_X,               Margin_Y+calc(140,Zoom),Margin_X+calc(1080,Zoom),Margin_Y+calc(140,Zoom));
			        g2d.drawLine(Margin_X,               Margin_Y+calc(280,Zoom),Margin_X+calc(1080,Zoom),Margin_Y+calc(280,Zoom));
			        g2d.drawLine(Margin_X,               Margin_Y+calc(420,Zoom),Margin_X+calc(1080,Zoom),Margin_Y+calc(420,Zoom));
			        g2d.drawLine(Margin_X,               Margin_Y+calc(560,Zoom),Margin_X+calc(1080,Zoom),Margin_Y+calc(560,Zoom));
	        
					// Vertical separators at 255 and 510 points create three columns. They stop at
					// the fourth row line, so the bottom strip spans the full width.
					g2d.drawLine(Margin_X+calc(360,Zoom),Margin_Y,Margin_X+calc(360,Zoom),Margin_Y+calc(560,Zoom));
			        g2d.drawLine(Margin_X+calc(720,Zoom),Margin_Y,Margin_X+calc(720,Zoom),Margin_Y+calc(560,Zoom));
			        
			        
			        // Each separator is repeated one point lower or to the right, which makes it
			        // two strokes thick.
			        g2d.drawLine(Margin_X,               Margin_Y+calc(140,Zoom)+1,Margin_X+calc(1080,Zoom),Margin_Y+calc(140,Zoom)+1);
			        g2d.drawLine(Margin_X,               Margin_Y+calc(280,Zoom)+1,Margin_X+calc(1080,Zoom),Margin_Y+calc(280,Zoom)+1);
			        g2d.drawLine(Margin_X,               Margin_Y+calc(420,Zoom)+1,Margin_X+calc(1080,Zoom),Margin_Y+calc(420,Zoom)+1);
			        g2d.drawLine(Margin_X,               Margin_Y+calc(560,Zoom)+1,Margin_X+calc(1080,Zoom),Margin_Y+calc(560,Zoom)+1);
	        
					g2d.drawLine(Margin_X+calc(360,Zoom)+1,Margin_Y,Margin_X+calc(360,Zoom)+1,Margin_Y+calc(560,Zoom));
			        g2d.drawLine(Margin_X+calc(720,Zoom)+1,Margin_Y,Margin_X+calc(720,Zoom)+1,Margin_Y+calc(560,Zoom));

					// Plots DI in the top-left panel as line segments between consecutive samples.
					// The sample count is 255.118 × Amostragem / (velocidade × ppi_to_mm_print),
					// that is 90 mm of paper: at 300 samples/s and 25 mm/s that is 1080 samples,
					// each step being 25 × 2.8346 / 300 ≈ 0.236 points. Height is -sample ×
					// Sensibilidade × 2.8346 × Escala / 1000, negated because template y grows
					// downward. A centered value of 100 with Sensibilidade 3.9 and Escala 10 rises
					// about 11.06 points.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
	        
					g2d.draw(new Line2D.Double(
					        i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
					        -DI[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom,
					        (i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
					        -DI[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom));
					}
					
					// Same plot for DII, shifted right by 255.118 points (90 × ppi_to_mm_print)
					// into the middle column. Sample indices restart at 0, so every panel shows
					// the same time window of its lead.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-DII[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-DII[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom));
					}
					// DIII in the right column, offset by 510.236 points, twice the column width.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-DIII[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-DIII[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+49.60629921259843*Zoom));
					}
			        
					// Second row: aVR, aVL and aVF share the baseline 148.82 points below the top,
					// which is 99.21 points (35 × ppi_to_mm_print) under the first row's 49.61.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-aVR[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-aVR[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-aVL[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-aVL[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-aVF[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-aVF[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+148.8188976377953*Zoom));
					}
        
					// Third row: V1, V2 and V3 on the baseline at 248.03 points, again 99.21 below
					// the previous row.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-V1_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-V1_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-V2_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-V2_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-V3_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-V3_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+248.03149606299215*Zoom));
					}
        
					// Fourth row: V4, V5 and V6 on the baseline at 347.24 points.
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-V4_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
								-V4_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-V5_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+255.1181102362205*Zoom,
								-V5_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom));
					}
					for (int i = 0; i < 255.1181102362205 * (Amostragem / (velocidade*ppi_to_mm_print)); i++) {
						g2d.draw(new Line2D.Double(
								i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-V6_10[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom,
								(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X+510.236220472441*Zoom,
								-V6_10[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+347.24409448818903*Zoom));
					}
					// Bottom strip: a longer DII trace over 850.39 points, 300 × ppi_to_mm_print,
					// on the baseline at 439.37. At 300 samples/s and 25 mm/s this reads 3600
					// samples plus one, all within the 50000-slot buffer.
					for (int i = 0; i < 850.3937007874017 * (Amostragem/(velocidade*ppi_to_mm_print)); i++) { 
						g2d.draw( new Line2D.Double(
			        			i*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
			        			-DII[i]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+439.3700787401575*Zoom,
			        			(i+1)*Zoom*velocidade*ppi_to_mm_print/Amostragem+Margin_X,
			        			-DII[i+1]*Sensibilidade*ppi_to_mm_print*Zoom*Escala/1000+Margin_Y+439.3700787401575*Zoom)); 
					} 

			        // White boxes are painted over the traces and grid where each label goes, so
			        // the label text stays readable. Widths differ per label to fit its text.
			        g2d.setColor(Color.WHITE);
			        g2d.fillRect(Margin_X+calc(20,Zoom)-4,   Margin_Y + calc(20,Zoom)-11,      40, 13);
			        g2d.fillRect(Margin_X+calc(380,Zoom)-4,  Margin_Y + calc(20,Zoom)-11,      42, 13);
			        g2d.fillRect(Margin_X+calc(740,Zoom)-4,  Margin_Y + calc(20,Zoom)-11,      44, 13);
			        g2d.fillRect(Margin_X+calc(20,Zoom)-4,   Margin_Y + calc(160,Zoom)-11,     49, 13);
			        g2d.fillRect(Margin_X+calc(380,Zoom)-4,  Margin_Y + calc(160,Zoom)-11,     47, 13);
			        g2d.fillRect(Margin_X+calc(740,Zoom)-4,  Margin_Y + calc(160,Zoom)-11,     47, 13);
			        g2d.fillRect(Margin_X+calc(20,Zoom)-4,   Margin_Y + calc(300,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(380,Zoom)-4,  Margin_Y + calc(300,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(740,Zoom)-4,  Margin_Y + calc(300,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(20,Zoom)-4,   Margin_Y + calc(440,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(380,Zoom)-4,  Margin_Y + calc(440,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(740,Zoom)-4,  Margin_Y + calc(440,Zoom)-11,     40, 13);
			        g2d.fillRect(Margin_X+calc(20,Zoom)-4,   Margin_Y + calc(580,Zoom)-11,     80, 13);

			        // Each label box is outlined and filled with the lead name and its gain text
			        // for this register. The anchor points are calc(20) = 14, calc(380) = 269 and
			        // calc(740) = 524 across, and 14, 113, 212, 311 and 411 down.
			        g2d.setColor(Color.BLACK);
			        g2d.drawRect(Margin_X + calc(20,Zoom)-4, Margin_Y + calc(20,Zoom)-11, 40, 13);
					g2d.drawString("DI " + ganho[IDX_DI][Reg_Sel], Margin_X + calc(20,Zoom), Margin_Y + calc(20,Zoom));
					g2d.drawRect(Margin_X + calc(380,Zoom)-4, Margin_Y + calc(20,Zoom)-11, 42, 13);
					g2d.drawString("DII " + ganho[IDX_DII][Reg_Sel], Margin_X + calc(380,Zoom), Margin_Y + calc(20,Zoom));
					g2d.drawRect(Margin_X + calc(740,Zoom)-4, Margin_Y + calc(20,Zoom)-11, 44, 13);
					g2d.drawString("DIII " + ganho[IDX_DIII][Reg_Sel], Margin_X + calc(740,Zoom), Margin_Y + calc(20,Zoom));
					g2d.drawRect(Margin_X + calc(20,Zoom)-4, Margin_Y + calc(160,Zoom)-11, 49, 13);
					g2d.drawString("aVR " + ganho[IDX_aVR][Reg_Sel], Margin_X + calc(20,Zoom), Margin_Y + calc(160,Zoom));
					g2d.drawRect(Margin_X + calc(380,Zoom)-4, Margin_Y + calc(160,Zoom)-11, 47, 13);
					g2d.drawString("aVL " + ganho[IDX_aVL][Reg_Sel], Margin_X + calc(380,Zoom), Margin_Y + calc(160,Zoom));
					g2d.drawRect(Margin_X + calc(740,Zoom)-4, Margin_Y + calc(160,Zoom)-11, 47, 13);
					g2d.drawString("aVF " + ganho[IDX_aVF][Reg_Sel], Margin_X + calc(740,Zoom), Margin_Y + calc(160,Zoom));
					g2d.drawRect(Margin_X + calc(20,Zoom)-4, Margin_Y + calc(300,Zoom)-11, 40, 13);
					g2d.drawString("V1 " + ganho[IDX_V1][Reg_Sel], Margin_X + calc(20,Zoom), Margin_Y + calc(300,Zoom));
					g2d.drawRect(Margin_X + calc(380,Zoom)-4, Margin_Y + calc(300,Zoom)-11, 40, 13);
					g2d.drawString("V2 " + ganho[IDX_V2][Reg_Sel], Margin_X + calc(380,Zoom), Margin_Y + calc(300,Zoom));
					g2d.drawRect(Margin_X + calc(740,Zoom)-4, Margin_Y + calc(300,Zoom)-11, 40, 13);
					g2d.drawString("V3 " + ganho[IDX_V3][Reg_Sel], Margin_X + calc(740,Zoom), Margin_Y + calc(300,Zoom));
					g2d.drawRect(Margin_X + calc(20,Zoom)-4, Margin_Y + calc(440,Zoom)-11, 40, 13);
					g2d.drawString("V4 " + ganho[IDX_V4][Reg_Sel], Margin_X + calc(20,Zoom), Margin_Y + calc(440,Zoom));
					g2d.drawRect(Margin_X + calc(380,Zoom)-4, Margin_Y + calc(440,Zoom)-11, 40, 13);
					g2d.drawString("V5 " + ganho[IDX_V5][Reg_Sel], Margin_X + calc(380,Zoom), Margin_Y + calc(440,Zoom));
					g2d.drawRect(Margin_X + calc(740,Zoom)-4, Margin_Y + calc(440,Zoom)-11, 40, 13);
					g2d.drawString("V6 " + ganho[IDX_V6][Reg_Sel], Margin_X + calc(740,Zoom), Margin_Y + calc(440,Zoom));
					g2d.drawRect(Margin_X + calc(20,Zoom)-4, Margin_Y + calc(580,Zoom)-11, 80, 13);
					// The long strip is labelled with DII's gain because it plots the same DII
					// samples.
					g2d.drawString("DII Longo " + ganho[IDX_DII][Reg_Sel], Margin_X + calc(20,Zoom), Margin_Y + calc(580,Zoom));
					
			        // Incrementing before the number is printed makes the first ECG page read 4.
			        // It also keeps the loop's page check matching the next register.
			        page += 1;
			        g2d.drawString("Página "+page+" de "+totalPage, 640, Margin_Y+calc(700,Zoom)+12);
			        
			        // On landscape pages the footer sits right at the bottom margin, without the
			        // 20-point lift used on the text pages.
			        rect = document.getPageSize(); 
					footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
					footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin(), writer.getDirectContent());
	
					// The double border is redrawn and the scale caption is added. Escala and
					// velocidade are cast to int first, so a speed of 25.0 is printed as
					// "25.0mm/s" after widening back to float.
					printIdentification(g2d, (int) Escala,(int) velocidade, Margin_X, Margin_Y, Zoom, Amostragem + " Amostras por segundo",
							conteudo.getConteudoExame().getData());
					g2d.dispose();
					cb.addTemplate(tp, x, y);
				}
			}
		} catch (DocumentException | IOException | NumberFormatException ex) {
			// A listed failure is logged and nameFile is cleared, so getNameFile returns null even
			// though a partial file may exist on disk.
			System.err.println("Erro ao criar o PDF no Ambiente WEB : " + ex);
			ex.printStackTrace();
			nameFile = null;
		} finally {
			// Runs on every path once the Document exists: the writer is closed unless its stream
			// is flagged closed, then the document is closed, which ends the PDF.
			if (document != null) {
				if (writer != null && !writer.isCloseStream()) {
					writer.close();
				}
				document.close();
			}
		}
	}

	/**
	 * Alternative trace renderer that hands each register to PrintProtocol instead of plotting the
	 * buffers here. Each register gets one landscape page, numbered from numeroPaginaAtual + 1
	 * against numeroPaginaTotal.
	 */
	protected void printTracing(Document document, PdfWriter writer, EcgXml conteudo, String identificacao, String dataPosicionamento, int amplitude, float velocidade, int numeroPaginaAtual, int numeroPaginaTotal, float posicionamento) {
		// Landscape size and margins are set before the first newPage below, so every trace page
		// gets them.
		document.setPageSize(new Rectangle(PageSize.A4.rotate()));
		document.setMargins(50, 50, 20, 50);
		int amostragem = conteudo.getConteudoExame().getAmostragem();
		// A sampling rate of 0 is replaced by 300 before it reaches PrintProtocol.
		if(amostragem == 0){
			amostragem = 300;
		}
		
		// PrintProtocol receives the caption text and the whole exam content. getRegisters then
		// reports how many pages to emit.
		PrintProtocol print = new PrintProtocol();       	
		print.setIdentification(identificacao);
		print.addTraceData(conteudo);
		
		
		for (int traceIndex = 0; traceIndex < print.getRegisters(); traceIndex++) {
			document.newPage();
			PdfContentByte content = writer.getDirectContent();
			// saveState and restoreState bracket each page's template so graphics-state changes do
			// not carry over to the next page.
			content.saveState();
			// The template is the size of the rotated page, so PrintProtocol can draw across the
			// full sheet.
			PdfTemplate template = content.createTemplate(document.getPageSize().getWidth(), document.getPageSize().getHeight());
			Graphics2D graphics = print.print(template, document.getPageSize(), traceIndex, dataPosicionamento, amplitude,velocidade, amostragem);

			// The local page counter is advanced before printing. The caller's variable is not
			// changed, since ints are passed by value.
			numeroPaginaAtual += 1;
			// The page number is placed 12 points below the tracing frame: posicionamento plus
			// calc(700, Zoom), which is 496 at Zoom 1.
			graphics.drawString("Página "+numeroPaginaAtual+" de "+numeroPaginaTotal, 640, posicionamento+calc(700,Zoom)+12);

			// The template is shifted by the left margin and lowered by the top margin. The
			// graphics are disposed after placement.
			content.addTemplate(template, document.leftMargin(), -document.topMargin());
			graphics.dispose();
			content.restoreState();
		}
	}

	/**
	 * Draws the double frame around the tracing area and, under it, the caption with speed,
	 * amplitude scale, sampling rate and exam date. The caption sits at Margin_Y + calc(720, Zoom)
	 * + 12, which is 220 + 510 + 12 = 742 at Zoom 1, below the register caption.
	 */
	private void printIdentification(Graphics2D g2d, int Escala, float velocidade, int Margin_X, int Margin_Y, int Zoom, String Amostras, String data) {
		g2d.setColor(Color.BLACK);
		g2d.drawRect(Margin_X, Margin_Y, calc(1080, Zoom) - 1,
				calc(700, Zoom) - 1);
		g2d.drawRect(Margin_X - 1, Margin_Y - 1,
				calc(1080, Zoom) + 1, calc(700, Zoom) + 1);

		// The parameter names shadow the fields, so the values passed by the caller are printed,
		// not the field values.
		g2d.drawString("Escala: " + velocidade + "mm/s" + "  " + Escala + "mm/mv" + "       " + Amostras
						+ "       Data da realização: " + data, Margin_X, Margin_Y
						+ calc(720, Zoom) + 12);
	}

	/**
	 * Scales a layout value x by zoom y, using 0.70866… = ppi_to_mm_print / 4 and truncating to
	 * int. Example: calc(1080, 1) = (int) 765.35 = 765 and calc(140, 1) = (int) 99.21 = 99.
	 */
	private int calc( int x, int y ) {
	    return (int) (x * 0.7086614173228347 * y);
	}

	/**
	 * Maps each lead name stored for register x to its row, so plotting reads the right row
	 * whatever order the device stored. A null x falls back to register 0, and a null table leaves
	 * every IDX_* value unchanged.
	 */
	private void carregarIndicesDerivacoes(String[][] derivacoes, Integer x) {
	    if (x == null) {
	        x = 0;
	    }

	    if (derivacoes != null) {
	        // Exactly 12 rows are read, so the name table needs at least 12 rows, each with an
	        // entry for register x.
	        for (int i = 0; i < 12; i++) {
	            // Matching ignores case, so "avr" and "aVR" both set IDX_aVR. An unknown name
	            // matches no case and changes nothing.
	            switch (derivacoes[i][x].toUpperCase()) {
	                case "DI":
	                    IDX_DI = i;
	                    break;
	                case "DII":
	                    IDX_DII = i;
	                    break;
	                case "DIII":
	                    IDX_DIII = i;
	                    break;
	                case "AVR":
	                    IDX_aVR = i;
	                    break;
	                case "AVL":
	                    IDX_aVL = i;
	                    break;
	                case "AVF":
	                    IDX_aVF = i;
	                    break;
	                case "V1":
	                    IDX_V1 = i;
	                    break;
	                case "V2":
	                    IDX_V2 = i;
	                    break;
	                case "V3":
	                    IDX_V3 = i;
	                    break;
	                case "V4":
	                    IDX_V4 = i;
	                    break;
	                case "V5":
	                    IDX_V5 = i;
	                    break;
	                case "V6":
	                    IDX_V6 = i;
	                    break;
	            }
	        }
	    }
	}

	/**
	 * Writes only the three A4 text pages, always to a file named from the patient. It skips the
	 * ECG pages, so the page total is fixed at 3. Its report wrapping splits lines by spaces
	 * instead of by character count, and it catches any Exception, printing only its message
	 * before clearing nameFile.
	 */
	public PDFUtil(Exame exame, EcgXml conteudo, Paciente paciente) {

		N_Registros = conteudo.getConteudoExame().getN_Registros();
		Document document = null;
		PdfWriter writer = null;
		Font[] font = null;
		int page = 1;
		int totalPage = 3;

		int w = 780;
		int h = 750;

		int x = 15;
		int y = 40;

		try {

			font = new Font[2];
			font[0] = new Font("ARIAL", Font.PLAIN, 1);
			font[1] = new Font("ARIAL ITALIC", page, 14);
			document = new Document();
			document.setPageSize(PageSize.A4);
			// The name is turned into a bare file name, so the PDF is written relative to the
			// working directory.
			nameFile = nomeArquivoPaciente(paciente.getNome());
			writer = PdfWriter.getInstance(document, new FileOutputStream(nameFile));

	        document.open();
			PdfContentByte cb = writer.getDirectContent();
			PdfTemplate tp = cb.createTemplate(w, h);
			Graphics2D g2d = tp.createGraphics(w, h);
	        Image logo = Image.getInstance(getClass().getResource(logo_img));
			logo.scaleAbsolute(188, 62);
			logo.setAbsolutePosition(220f, 770);

			PdfPTable footer = new PdfPTable(2);
			PdfPCell cell = new PdfPCell(new Phrase(contato_site));
			cell.setBorder(1);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
			footer.addCell(cell);
			cell = new PdfPCell(new Phrase(contato_email));
			cell.setBorder(1);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_TOP);
			footer.addCell(cell);
			Rectangle rect = document.getPageSize(); 
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin()+20, writer.getDirectContent());

			document.add(logo);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Feminino ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Masculino ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			g2d.setFont(new Font("ARIAL BOLD", page, 14));
			g2d.drawString("HISTÓRICO CLÍNICO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Solicitante", 15, 220);
			g2d.drawLine(10, 222, 550, 222);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Nome: " + conteudo.getSolicitante().getNome(), 25, 240);
			g2d.drawString("CRM: " + conteudo.getSolicitante().getCrm(), 25, 255);
			g2d.drawString("Função: " + conteudo.getSolicitante().getFuncao(), 260, 255);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Dados Clínicos", 15, 270);
			g2d.drawLine(10, 272, 550, 272);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Pressão Arterial: " + conteudo.getDadosClinicos().getPressaoArterial(), 25, 290);
			g2d.drawString("Altura: " + conteudo.getDadosClinicos().getAltura(), 260, 290);
			g2d.drawString("Peso: " + conteudo.getDadosClinicos().getPeso(), 25, 305);
			g2d.drawString("IMC: " + conteudo.getDadosClinicos().getImc(), 260, 305);
			g2d.drawString("Observação: " + conteudo.getDadosClinicos().getObservacao(), 25, 320);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Comorbidades e Fatores de Risco", 15, 335);
			g2d.drawLine(10, 337, 550, 337);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Obesidade: " + conteudo.getComorbidadesFatoresDeRisco().getObesidade(), 25, 355);
			g2d.drawString("Tabagismo: " + conteudo.getComorbidadesFatoresDeRisco().getTabagismo(), 260, 355);
			g2d.drawString("Hipertensão Arterial: " + conteudo.getComorbidadesFatoresDeRisco().getHipertensaoArterial(), 25, 370);
			g2d.drawString("Doença Pulmonar Crônica: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaPulmonarCronica(), 260, 370);
			g2d.drawString("Infarto Miocárdio Prévio: " + conteudo.getComorbidadesFatoresDeRisco().getInfartoMiocardioPrevio(), 25, 385);
			g2d.drawString("Diabetes Mellitus: " + conteudo.getComorbidadesFatoresDeRisco().getDiabetesMellitus(), 260, 385);
			g2d.drawString("Doença Renal Crônica: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaRenalCronica(), 25, 400);
			g2d.drawString("Dislipidemia: " + conteudo.getComorbidadesFatoresDeRisco().getDislipidemia(), 260, 400);
			g2d.drawString("Doença de Chagas: " + conteudo.getComorbidadesFatoresDeRisco().getDoencaDeChagas(), 25, 415);
			g2d.drawString("Histórico Familiar Doença Coronariana: " + conteudo.getComorbidadesFatoresDeRisco().getHistoricoFamiliaDoencaCoronariana(), 260, 415);
			g2d.drawString("Revascularização Miocárdica Prévia: " + conteudo.getComorbidadesFatoresDeRisco().getRevascularizacamiocardicaprevia(), 25, 430);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Hipótese Diagnostica", 15, 445);
			g2d.drawLine(10, 447, 550, 447);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Cardiaca Isquêmica", 20, 465);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Infarto: " + conteudo.getDorCardiacaIsquemica().getInfarto(), 25, 480);
			g2d.drawString("Angina Estável: " + conteudo.getDorCardiacaIsquemica().getAnginaEstavel(), 260, 480);
			g2d.drawString("Angina Instável: " + conteudo.getDorCardiacaIsquemica().getAnginaInstavel(), 25, 495);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Cardíaca Não Isquêmica", 20, 510);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Miocardite: " + conteudo.getDorCardiacaNaoIsquemica().getMiocardite(), 25, 525);
			g2d.drawString("Pericardite: " + conteudo.getDorCardiacaNaoIsquemica().getPericardite(), 260, 525);
			g2d.drawString("Doença Valvular: " + conteudo.getDorCardiacaNaoIsquemica().getDoencaValvular(), 25, 540);
			g2d.drawString("Outro: " + conteudo.getDorCardiacaNaoIsquemica().getOutro(), 260, 540);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor Não Cardíaca", 20, 555);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Aorta: " + conteudo.getDorNaoCardiaca().getAorta(), 25, 570);
			g2d.drawString("Somatização: " + conteudo.getDorNaoCardiaca().getSomatizacao(), 260, 570);
			g2d.drawString("Gastro Intestinal: " + conteudo.getDorNaoCardiaca().getGastroIntestinal(), 25, 585);
			g2d.drawString("Medialino: " + conteudo.getDorNaoCardiaca().getMedialino(), 260, 585);
			g2d.drawString("Cutânea: " + conteudo.getDorNaoCardiaca().getCutanea(), 25, 600);
			g2d.drawString("Pulmonar: " + conteudo.getDorNaoCardiaca().getPulmonar(), 260, 600);
			g2d.drawString("Músculo Esquelético: " + conteudo.getDorNaoCardiaca().getMusculoEsqueletico(), 25, 615);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Motivos Exame Sem Dor", 20, 630);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Aorta: " + conteudo.getMotivoExameSemDor().getAorta(), 25, 645);
			g2d.drawString("Somatização: " + conteudo.getMotivoExameSemDor().getSomatizacao(), 260, 645);
			g2d.drawString("Gastro Intestinal: " + conteudo.getMotivoExameSemDor().getGastroIntestinal(), 25, 660);
			g2d.drawString("Medialino: " + conteudo.getMotivoExameSemDor().getMedialino(), 260, 660);
			g2d.drawString("Cutânea: " + conteudo.getMotivoExameSemDor().getCutanea(), 25, 675);
			g2d.drawString("Pulmonar: " + conteudo.getMotivoExameSemDor().getPulmonar(), 260, 675);
			g2d.drawString("Músculo Esquelético: " + conteudo.getMotivoExameSemDor().getMusculoEsqueletico(), 25, 690);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Observações", 20, 705);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Observação: " + conteudo.getObservacao().getObservacao(), 25, 720);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Página " + page + " de " + totalPage, 400, 730);
			g2d.dispose();
			cb.addTemplate(tp, x, y);

			tp = cb.createTemplate(w, h);
			g2d = tp.createGraphics(w, h);

			document.newPage();
			document.add(logo);
			rect = document.getPageSize(); 
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin()+20, writer.getDirectContent());
			page++;

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Feminino ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Masculino ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("HISTÓRICO CLÍNICO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Investigação Da Dor", 15, 220);
			g2d.drawLine(10, 222, 550, 222);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Dor No Exame", 20, 240);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Data último Episódio: ", 25, 255);
			g2d.drawString("Duração último Episódio: ", 260, 255);
			g2d.drawString("Tempo Apresentando Sintomas: ", 25, 270);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Localização Irradiação Da Dor", 20, 285);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Membro Superior Direito: " + conteudo.getLocalizacaoIrradiacaoDaDor().getMembroSuperiorDireito(), 25, 300);
			g2d.drawString("Dorso: " + conteudo.getLocalizacaoIrradiacaoDaDor().getDorso(), 260, 300);
			g2d.drawString("Região Precordial: " + conteudo.getLocalizacaoIrradiacaoDaDor().getRegiaoPrecordial(), 25, 315);
			g2d.drawString("Membro Superior Esquerdo: " + conteudo.getLocalizacaoIrradiacaoDaDor().getMembroSuperioEsquerdo(), 260, 315);
			g2d.drawString("Pescoço: " + conteudo.getLocalizacaoIrradiacaoDaDor().getPescoco(), 25, 330);
			g2d.drawString("Epigástrio: " + conteudo.getLocalizacaoIrradiacaoDaDor().getEpigastrio(), 260, 330);
			g2d.drawString("Região Torácica Direita: " + conteudo.getLocalizacaoIrradiacaoDaDor().getRegiaoToracicaDireita(), 25, 345);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Sintomas Associados", 20, 360);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Dispneia: " + conteudo.getSintomasAssociados().getDispneia(), 25, 375);
			g2d.drawString("Tonteira: " + conteudo.getSintomasAssociados().getTonteira(), 260, 375);
			g2d.drawString("Palpitação: " + conteudo.getSintomasAssociados().getPalpitacao(), 25, 390);
			g2d.drawString("Sudorese: " + conteudo.getSintomasAssociados().getSudorese(), 260, 390);
			g2d.drawString("Sincope: " + conteudo.getSintomasAssociados().getSincope(), 25, 405);
			g2d.drawString("Nausea ou Vômitos: " + conteudo.getSintomasAssociados().getNauseaOuVomitos(), 260, 405);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Classificação Da Dor", 20, 420);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Nível: " + conteudo.getIntensidadeDaDor().getNivel(), 25, 435);
			g2d.setFont(font[1].deriveFont(Font.ITALIC, 9));
			g2d.drawString("Caracterização Da Dor Torácica", 20, 450);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Provocada Por Esforço/Emoção: " + conteudo.getCaracterizacaoDaDorToracica().getProvocadaPorEsforcoEmocao(), 25, 465);
			g2d.drawString("Aliviada por Repouso/Unitrato: " + conteudo.getCaracterizacaoDaDorToracica().getAliviadaPorRepousoUnitrato(), 260, 465);
			g2d.drawString("Desconforto Retro Esternal: " + conteudo.getCaracterizacaoDaDorToracica().getDesconfortoRetroEsternal(), 25, 480);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 10));
			g2d.drawString("Medicamentos Em Uso", 15, 495);
			g2d.drawLine(10, 497, 550, 497);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			g2d.drawString("Diuréticos: " + conteudo.getMedicamentoEmUso().getDiureticos(), 25, 515);
			g2d.drawString("Inibidoras Da Enzima: " + conteudo.getMedicamentoEmUso().getInibidoresDaEnzimaConversora(), 260, 515);
			g2d.drawString("Amiodarona: " + conteudo.getMedicamentoEmUso().getAmiodarona(), 25, 530);
			g2d.drawString("Digital: " + conteudo.getMedicamentoEmUso().getDigital(), 260, 530);
			g2d.drawString("Betabloqueadores: " + conteudo.getMedicamentoEmUso().getBetabloqueadores(), 25, 545);
			g2d.drawString("Betabloqueadores de Cálcio: " + conteudo.getMedicamentoEmUso().getBloqueadoresDeCalcio(), 260, 545);
			g2d.drawString("Outros: " + conteudo.getMedicamentoEmUso().getOutros(), 25, 560);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 8));
			// Pages 2 and 3 here print their number at y 640, while page 1 uses 730.
			g2d.drawString("Página " + page + " de " + totalPage, 400, 640);
			g2d.dispose();
			cb.addTemplate(tp, x, y);

			tp = cb.createTemplate(w, h);
			g2d = tp.createGraphics(w, h);

			document.newPage();
			document.add(logo);
			rect = document.getPageSize(); 
			footer.setTotalWidth(rect.getWidth() - document.leftMargin() - document.rightMargin());
			footer.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin() + 20, writer.getDirectContent());
			page++;

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("IDENTIFICAÇÃO DO EXAME", 10, 30);
			g2d.drawLine(5, 32, 550, 32);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Ponto Remoto: " + exame.getPontoRemoto().getNome(), 25, 50);
			g2d.drawString("Município: " + exame.getPontoRemoto().getEndereco().getCidade().getNome(), 25, 65);
			g2d.drawString("Data / Hora da Realização do Exame: " + StringUtils.format(exame.getDatarealizacao(), "dd/MM/yyyy - HH:mm"), 25, 80);

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("DADOS DO PACIENTE", 10, 105);
			g2d.drawLine(5, 107, 550, 107);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			g2d.drawString("Nome: " + paciente.getNome(), 25, 125);
			if (paciente.getSexo() != null && "F".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Feminino ", 25, 140);
			} else if (paciente.getSexo() != null && "M".equals(paciente.getSexo())) {
				g2d.drawString("Sexo: Masculino ", 25, 140);
			} else {
				g2d.drawString("Sexo: ", 25, 140);
			}
			g2d.drawString("Data Nascimento: " + StringUtils.format(paciente.getDatanascimento(), "dd/MM/yyyy"), 260, 140);
			if (paciente.getEndereco() != null) {
				g2d.drawString("Endereço: " + paciente.getEndereco(), 25, 155);
			} else {
				g2d.drawString("Endereço: ", 25, 155);
			}
			if (paciente.getCep() != null) {
				g2d.drawString("CEP: " + paciente.getCep(), 260, 155);
			} else {
				g2d.drawString("CEP: ", 260, 155);
			}
			if (paciente.getCidade() != null) {
				g2d.drawString("Cidade: " + paciente.getCidade(), 25, 170);
			} else {
				g2d.drawString("Cidade: ", 25, 170);
			}
			if (paciente.getTelefone1() != null) {
				g2d.drawString("Telefone: " + paciente.getTelefone1(), 260, 185);
			} else {
				g2d.drawString("Telefone: ", 260, 185);
			}

			g2d.setFont(font[0].deriveFont(Font.BOLD, 14));
			g2d.drawString("LAUDO", 10, 200);
			g2d.drawLine(5, 202, 550, 202);
			g2d.setFont(font[0].deriveFont(Font.PLAIN, 9));
			// A null report body prints the processing placeholder. In that case no date line is
			// drawn.
			if (conteudo.getLaudo().getConteudo() != null) {
				g2d.drawString("Data/Hora Laudo: " + conteudo.getLaudo().getDataFim(), 20, 220);
				StringBuilder laudo = new StringBuilder();
				char[] caracter = conteudo.getLaudo().getConteudo().toCharArray();
				int cont = 90;
				// Report lines start at y 235 and step down 10 points each, one step per drawn
				// line.
				int floatY = 235;
				int espacos = 0;

				// starts a new line at each line break or after every 15 spaces
				for( int i = 0; i < caracter.length; i++ ) {
					// An explicit break draws the current line, including the break character, and
					// starts a new one.
					if (caracter[i] == '\n') {
						laudo.append(caracter[i]);
						g2d.drawString(laudo.toString(), 30, floatY);
						floatY += 10;
						cont += 90;
						laudo = new StringBuilder();
					} else {
						// Spaces are counted, and when the fifteenth arrives the line is drawn
						// ending with that space. Example: a run of 40 words separated by single
						// spaces gives lines of 15, 15 and 10 words.
						if (caracter[i] == ' ') espacos++;
						if (espacos == 15) {
							laudo.append(caracter[i]);
							g2d.drawString(laudo.toString(), 30, floatY);
							floatY += 10;
							cont += 90;
							laudo = new StringBuilder();
							espacos = 0;
						} else {
							laudo.append(caracter[i]);
						}
					}
				}
				// Draws the text left after the last break or fifteenth space. This can be an
				// empty string.
				g2d.drawString(laudo.toString(), 30, floatY);
			} else {
				g2d.drawString("Laudo em Processamento", 30, 235);
			}
			g2d.drawString("Página " + page + " de " + totalPage, 400, 640);
			g2d.dispose();
			cb.addTemplate(tp, x, y);
		} catch (Exception ex) {
			System.err.println("Erro ao criar o PDF no Ambiente WEB : " + ex);
			nameFile = null;
		} finally {
			if (document != null) {
				if (writer != null && !writer.isCloseStream()) {
					writer.close();
				}
				document.close();
			}
		}
	}

	/**
	 * Removes spaces and both slash kinds, then appends ".pdf". getName keeps only the last path
	 * element of what remains, so "A B/C" becomes "ABC.pdf". A null name throws before any file is
	 * opened.
	 */
	private String nomeArquivoPaciente(String nome) {
		String base = nome.replace(" ", "").replace("/", "").replace("\\", "");
		return new File(base + ".pdf").getName();
	}

	/**
	 * Path of the generated PDF, or null when the constructor hit one of its caught failures.
	 */
	public String getNameFile() {
		return nameFile;
	}

	/**
	 * Overrides the stored path. It does not move or rename the file.
	 */
	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}

	/**
	 * Converts a sample string to int, returning 0 for null or anything Integer.parseInt rejects.
	 * Surrounding spaces are not trimmed, so " 12" yields 0, while "-5" yields -5. Because
	 * failures become 0, bad samples are averaged and plotted as zero rather than aborting the
	 * page.
	 */
	private int parseInt(String str) {
		int val = 0;
		if(str == null) {
			return val;
		}
		try {
			val = Integer.parseInt(str);
			return val;
		} catch (NumberFormatException e) {
			return val;
		} catch (Throwable e) {
			return val;
		}
	}
}
