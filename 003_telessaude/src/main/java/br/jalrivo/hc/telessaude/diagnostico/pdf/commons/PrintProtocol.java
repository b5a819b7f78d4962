package br.jalrivo.hc.telessaude.diagnostico.pdf.commons;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfTemplate;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws the tracing of one ECG record on a PDF template: the millimetre grid, the twelve leads in
 * four rows of three (DI DII DIII / aVR aVL aVF / V1 V2 V3 / V4 V5 V6), 90 mm each, and a long DII
 * strip under them. Coordinates are in points; 1 mm is 72/25.4 points.
 */
public class PrintProtocol {

	private static final double MM = 72 / 25.4;
	private static final String[] LEADS = { "DI", "DII", "DIII", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6" };
	private static final int MARGIN_X = 0;
	private static final int MARGIN_Y = 40;
	private static final int WIDTH_MM = 270;
	private static final int HEIGHT_MM = 175;

	private Color c1 = new Color(255, 204, 204);
	private Color c2 = new Color(255, 128, 128);
	private String identification = "";
	private EcgXml.ConteudoExameECG12 trace;

	public void setIdentification(String identification) {
		this.identification = identification;
	}

	public void addTraceData(EcgXml ecg) {
		trace = ecg.getConteudoExame();
	}

	public int getRegisters() {
		return trace == null ? 0 : trace.getN_Registros();
	}

	/**
	 * Draws record traceIndex at amplitude mm/mV and velocidade mm/s, amostragem samples per
	 * second, and returns the graphics still open so the caller can add to the page.
	 */
	public Graphics2D print(PdfTemplate template, Rectangle pageSize, int traceIndex, String dataPosicionamento, int amplitude,
			float velocidade, int amostragem) {
		Graphics2D g2d = template.createGraphics(pageSize.getWidth(), pageSize.getHeight());
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(0.5f));
		double right = MARGIN_X + WIDTH_MM * MM;
		double bottom = MARGIN_Y + HEIGHT_MM * MM;

		// 1 mm grid, then the 5 mm grid on top of it
		g2d.setColor(c1);
		for (int i = 0; i <= WIDTH_MM; i++) g2d.draw(new Line2D.Double(MARGIN_X + i * MM, MARGIN_Y, MARGIN_X + i * MM, bottom));
		for (int i = 0; i <= HEIGHT_MM; i++) g2d.draw(new Line2D.Double(MARGIN_X, MARGIN_Y + i * MM, right, MARGIN_Y + i * MM));
		g2d.setColor(c2);
		for (int i = 0; i <= WIDTH_MM; i += 5) g2d.draw(new Line2D.Double(MARGIN_X + i * MM, MARGIN_Y, MARGIN_X + i * MM, bottom));
		for (int i = 0; i <= HEIGHT_MM; i += 5) g2d.draw(new Line2D.Double(MARGIN_X, MARGIN_Y + i * MM, right, MARGIN_Y + i * MM));

		// frame, row separators every 35 mm, column separators at 90 and 180 mm above the long strip
		g2d.setColor(Color.BLACK);
		g2d.draw(new Rectangle2D.Double(MARGIN_X, MARGIN_Y, right - MARGIN_X, bottom - MARGIN_Y));
		for (int r = 1; r <= 4; r++) g2d.draw(new Line2D.Double(MARGIN_X, MARGIN_Y + r * 35 * MM, right, MARGIN_Y + r * 35 * MM));
		for (int c = 1; c <= 2; c++) g2d.draw(new Line2D.Double(MARGIN_X + c * 90 * MM, MARGIN_Y, MARGIN_X + c * 90 * MM, MARGIN_Y + 140 * MM));

		g2d.setStroke(new BasicStroke(0.8f));
		g2d.setFont(new Font("ARIAL", Font.PLAIN, 9));
		double step = velocidade * MM / amostragem;
		for (int k = 0; k < LEADS.length; k++) {
			int canal = canal(LEADS[k], traceIndex, k);
			double x0 = MARGIN_X + (k % 3) * 90 * MM;
			double y0 = MARGIN_Y + ((k / 3) * 35 + 17.5) * MM;
			drawLead(g2d, canal, traceIndex, x0, y0, (int) (90 * amostragem / velocidade), step, amplitude);
			drawLabel(g2d, LEADS[k] + " " + valor(trace.getGanho(), canal, traceIndex), x0 + 4, y0 - 14 * MM);
		}
		int dii = canal("DII", traceIndex, 1);
		drawLead(g2d, dii, traceIndex, MARGIN_X, MARGIN_Y + 157.5 * MM, (int) (WIDTH_MM * amostragem / velocidade), step, amplitude);
		drawLabel(g2d, "DII Longo " + valor(trace.getGanho(), dii, traceIndex), MARGIN_X + 4, MARGIN_Y + 143 * MM);

		g2d.setColor(Color.BLACK);
		g2d.drawString("Identificação: " + identification + " - Registro N: " + (traceIndex + 1) + " de " + getRegisters(), MARGIN_X,
				(float) bottom + 12);
		g2d.drawString("Escala: " + velocidade + "mm/s  " + amplitude + "mm/mv       " + amostragem
				+ " Amostras por segundo       Data da realização: " + dataPosicionamento, MARGIN_X, (float) bottom + 24);
		return g2d;
	}

	/**
	 * The row of the samples whose lead name matches, ignoring case; the default row otherwise.
	 */
	private int canal(String nome, int traceIndex, int padrao) {
		String[][] nomes = trace.getNomesDerivacao();
		if (nomes != null) {
			for (int i = 0; i < nomes.length; i++) {
				if (nome.equalsIgnoreCase(nomes[i][traceIndex])) {
					return i;
				}
			}
		}
		return padrao;
	}

	/**
	 * Draws up to n samples of one lead around baseline y0, its mean taken as zero.
	 */
	private void drawLead(Graphics2D g2d, int canal, int traceIndex, double x0, double y0, int n, double step, int amplitude) {
		String[] amostras = trace.getAmostras()[canal][traceIndex];
		if (amostras == null || amostras.length == 0) {
			return;
		}
		long soma = 0;
		for (String a : amostras) soma += parseInt(a);
		double media = (double) soma / amostras.length;
		double mmPorUnidade = trace.getSensibilidade() * amplitude / 1000;
		Path2D.Double path = new Path2D.Double();
		for (int i = 0; i < amostras.length && i <= n; i++) {
			double y = y0 - (parseInt(amostras[i]) - media) * mmPorUnidade * MM;
			if (i == 0) {
				path.moveTo(x0, y);
			} else {
				path.lineTo(x0 + i * step, y);
			}
		}
		g2d.setColor(Color.BLACK);
		g2d.draw(path);
	}

	private void drawLabel(Graphics2D g2d, String texto, double x, double y) {
		int w = g2d.getFontMetrics().stringWidth(texto) + 8;
		g2d.setColor(Color.WHITE);
		g2d.fillRect((int) x - 4, (int) y - 10, w, 13);
		g2d.setColor(Color.BLACK);
		g2d.drawRect((int) x - 4, (int) y - 10, w, 13);
		g2d.drawString(texto, (float) x, (float) y);
	}

	private String valor(String[][] valores, int canal, int traceIndex) {
		return valores == null || valores[canal][traceIndex] == null ? "" : valores[canal][traceIndex];
	}

	private int parseInt(String str) {
		try {
			return Integer.parseInt(str.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
