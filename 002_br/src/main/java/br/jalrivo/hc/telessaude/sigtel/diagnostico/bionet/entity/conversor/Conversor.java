/*
 * Renders the 12-lead ECG records of the exam held in exameDiag into a landscape A4 PDF.
 * exportarPdfTracado opens the document and gives each selected record one page, drawn through a
 * PdfTemplate graphics context. For each page, imprimirTracado decodes each derivation's
 * semicolon-separated samples, trims them to about ten seconds and computes a negated mean per
 * lead. It then draws, in order, the millimetre grid, the channel separators and frame, the
 * four-column traces with a long DII strip, the lead labels and the patient/exam text. The layout
 * fields HEIGTH_RET and Zoom are set per export and read by every drawing method.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.conversor;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.utils.HashUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must set exameDiag, pdfPath and seg before exporting; seg is needed only when a
 * derivation's samples are compressed.
 */
public abstract class Conversor {

	private SimpleDateFormat sdfDataNascimento;
	private SimpleDateFormat sdfData;

	private static final String DI = "DI", DII = "DII", DIII = "DIII", V1 = "V1", V2 = "V2", V3 = "V3", V4 = "V4",
			V5 = "V5", V6 = "V6", AVR = "AVR", AVF = "AVF", AVL = "AVL";

	/**
	 * The order is the row-major layout of the grid (row 1 DI, AVR, V1, V4; row 2 DII, AVL, V2,
	 * V5; row 3 DIII, AVF, V3, V6); the label loop walks it by position and media[] is indexed by
	 * position in it.
	 */
	private static final String[] DERIVACOES = new String[] { DI, AVR, V1, V4, DII, AVL, V2, V5, DIII, AVF, V3, V6 };

	/**
	 * Drawing units per millimetre. 0.74 used elsewhere equals 2.96 / 4, so one unit of WIDTH_RET
	 * or HEIGTH_RET is a quarter millimetre: 1001 units span about 250 mm.
	 */
	private static final double ppi_to_mm_print = 2.96;	
	/**
	 * Reset at the start of every export (0.988 full page, 0.74 single-record layout) and read by
	 * the grid, separators, plot and text positions.
	 */
	private float Zoom = 0.988f;
	private static final int WIDTH_RET = 1001;
	/**
	 * Height of the trace area in quarter-millimetre units; 702 for the full layout, 562 when one
	 * record is exported.
	 */
	private int HEIGTH_RET = 702; 
	private static final int n_divisao_vertical = 4;
	private static final int n_divisao_horizontal = 4;

	private Exame exameDiag;
	
	protected String LINK_QRCODE = "http://reports.example/viewer/pdf/";
	
		
	protected final String TITLE_DOCUMENTO = "Laudo de Eletrocardiograma";
	protected final String TELESSAUDE = "Clinica Exemplo";
	protected final String SITE_TELESSAUDE = "www.clinica.example";
	protected final String TELEFONE_TELESSAUDE = "(00)0000-0000";
	protected final String EMAIL_TELESSAUDE = "contato@clinica.example";
	protected final String PADRAO_PAGINA = "Pag. %1$s/%2$s";
	//ELSA nao é usado no laudo de tracado
	protected static String PATH_IMAGEM_LOGO = "imagens/ELSA.png";
	protected int totalPaginas;
	/*valor para definir se habilita ou inabilita a exibição do QrCode*/
	protected boolean exibirQRCode = true;
	private String pdfPath, nameFile;

	protected Document document = null;
	protected Font fonteLabel, fonteCabecalho, fonteCabecalho2, fonteConteudo;
	protected PdfWriter writer;
	protected Seguranca seg;
	protected HashUtils hashUtils = new HashUtils();
	

	/**
	 * Birth dates print as day/month/year, exam times also with hours, minutes and seconds.
	 */
	Conversor(){
		this.sdfDataNascimento = new SimpleDateFormat("dd/MM/yyyy");
		this.sdfData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");	
	}
	
	/**
	 * amostra is a 1-based record number; null exports every record, one page each. Returns the
	 * absolute output path, or null when the exam has no contents or the first record has no
	 * derivations.
	 */
	public String exportarPdfTracado(Integer amostra) throws Exception, DocumentException, IOException {
		String arquivoSaida = null;
		// mapDerivacoes => ID DAS DERIVACOES ("DI","AVR","V1","V4","DII",...) VETOR
		// COM VALOR DOS TENSOES Exemplo : "DI" => [27,23,86,45,...]
		
		if(objetoENull(getExameDiag().getConteudosExame())) return arquivoSaida;
		if (getExameDiag().getConteudosExame().isEmpty())return arquivoSaida;
		if(objetoENull(getExameDiag().getConteudosExame().get(0).getDerivacoes())) return arquivoSaida;
		// Shared across all pages; imprimirTracado replaces the array of each lead it finds, and
		// leads absent from a record keep the array left by an earlier page or the zero-filled
		// default.
		Map<String, int[]> mapDerivacoes = new HashMap<String, int[]>();
		// QUANTIDADE TOTAL DE TRACADOS DO EXAME
		int quantAmostras = getExameDiag().getConteudosExame().size();
		// AMOSTRAGEM EH A TAXAS DE AMOSTRA DO EXAME
		int Amostragem = ((getExameDiag().getConteudosExame().get(0).getTaxaAmostragem() != null
				? getExameDiag().getConteudosExame().get(0).getTaxaAmostragem().intValue() : 300));
		
		FiltrosECG filtrosECG = new FiltrosECG(Amostragem);
		// TAMANHO DO VETOR QUE GUARDA A FAIXA DE DURAÇÃO DA DERIVACAO
		// ENTAO O VETOR TEM O TAMANHO DA AMOSTRAGEM * 2 * 10
		int tamanhoVetorAmostras = Amostragem * 2 * 10;
		// POPULACAO DO MAPA DE DERIVACOES
		for (String key : DERIVACOES) {
			mapDerivacoes.put(key, new int[tamanhoVetorAmostras]);
		}
		// ESCALA => FATOR DE EXIBICAO EM MM POR MV
		float Escala = 10;
		// Sensitivity comes from the first record only and is unboxed to float when passed to
		// plotarPontos, so a null value fails there.
		Float Sensibilidade = getExameDiag().getConteudosExame().get(0).getSensibilidade();
		int w = 760;
		int h = 750;
		int x = 25;
		int y = 40;
		// Both layout fields are restored here because a previous single-record call on the same
		// instance may have shrunk them.
		HEIGTH_RET = 702;
		Zoom = 0.988f;
		// SE FOR AMOSTRA ALTERA TAMANHO E POSIÇÃO DO TEMPLATE NO PDF.
		if(amostra != null) {
			x = 17;
			y = 140;
			HEIGTH_RET=562;
			Zoom = 0.74f;			
		}
		
		// MARGEM QUE SERA ADICIONADA NA x E y EM RELACAO DAS BORDAS FISICAS DO PAPEL
		int Margin_X = 5;
		int Margin_Y = 200;

		// The file is named after the exam id inside pdfPath, so a later export of the same exam
		// overwrites it.
		File img = new File(getPdfPath(), String.format("tracado_exame_%s.pdf", getExameDiag().getId()));
		arquivoSaida = img.getAbsolutePath();
		Document document = new Document(PageSize.A4.rotate());
		document.setMargins(20, 20, 20, 20);
		document.setMarginMirroring(true);

		FileOutputStream fos = new FileOutputStream(img);
		try {
		PdfWriter writer = PdfWriter.getInstance(document, fos);
		document.addAuthor(TELESSAUDE);
		document.addTitle(TITLE_DOCUMENTO);
		document.addCreator("Sigtel-Telediagnostico");
		document.addCreationDate();
		document.open();
		// UMA PAGINA POR REGISTRO (OU APENAS A AMOSTRA PEDIDA)
		for (int Reg_Sel = 0; Reg_Sel < quantAmostras; Reg_Sel++) {
			// amostra.equals(Reg_Sel + 1) matches the 1-based record number; other records are
			// skipped without a page.
			if (amostra == null || amostra.equals(Reg_Sel + 1)) {
				
				PdfContentByte pdfContentByte = writer.getDirectContent();
				// The 760 by 750 template receives the Graphics2D drawing and is then stamped on
				// the page at (x, y).
				PdfTemplate pdfTemplate = pdfContentByte.createTemplate(w,h);
				Graphics2D g2d2 = pdfTemplate.createGraphics(w,h); 

				// DESENHA O TRACADO NO TEMPLATE
				this.imprimirTracado(g2d2, Reg_Sel, Amostragem, Escala, filtrosECG, mapDerivacoes, Margin_X,
						Margin_Y + 10, Sensibilidade, quantAmostras, amostra);
				pdfContentByte.addTemplate(pdfTemplate, x, y);
				
				// No page break after the last record index.
				if (Reg_Sel < quantAmostras -1) {
					document.newPage();
				}
			}
		}
		arquivoSaida = img.getAbsolutePath();
		limparObjetos(mapDerivacoes, getExameDiag().getConteudosExame());
		document.close();
		} catch (Exception e) {
			fos.close();
			img.delete();
			throw e;
		}
		return arquivoSaida;
	}

	/**
	 * Draws one record onto g2d and disposes it at the end. The record's derivation entities are
	 * changed in place when compressed samples are unpacked.
	 */
	public void imprimirTracado(Graphics2D g2d, int Reg_Sel, int Amostragem, float Escala, FiltrosECG filtrosECG, Map mapDerivacoes, int Margin_X, int  Margin_Y, Float Sensibilidade, int quantAmostras, Integer amostra) throws Exception {
		// Velocidade
		Float velocidade = getExameDiag().getConteudosExame().get(Reg_Sel).getVelocidade();
		List<DerivacaoEcg> derivacoesEcgSelecionado = getExameDiag().getConteudosExame().get(Reg_Sel).getDerivacoes();
        String ganho = String.valueOf(derivacoesEcgSelecionado.get(0).getGanho());
        int[] media = new int[12];
        Boolean utilizarAmostrasVxInicial = false;
        for (int i = 0; i < derivacoesEcgSelecionado.size(); i++) {
			// Compressed samples are unpacked once and written back to the entity, so later calls
			// see plain text.
			if(derivacoesEcgSelecionado.get(i).amostraCompactada()) {
				derivacoesEcgSelecionado.get(i).setAmostra(seg.desempacotar(derivacoesEcgSelecionado.get(i).getAmostra()));
			}
            String amostraFiltrada = derivacoesEcgSelecionado.get(i).getAmostra();
            String[] pontos = amostraFiltrada.split(";");
			
            // BLOCOS DE 2200 OU 4400 PONTOS EXIBEM V4, V5 E V6 DESDE O INICIO
            int bloco = Math.round(pontos.length/100)*100;
            utilizarAmostrasVxInicial = (bloco == 2200 || bloco == 4400);
			
            // INDICE QUE RELACIONA A DERIVACAO COM O NOME
            // CRIADO NO MAPA
            int derivacaoIdx = Arrays.asList(DERIVACOES).indexOf(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase());
            // VETOR DE PONTOS DE UMA DERIVACAO
            int pontosInteiro[] = new int[pontos.length];
			int ptIni = pontos.length - pontosInteiro.length;
			ptIni = (ptIni < 0 ? 0 : ptIni);
			
            // DURACAO APROXIMADA DO REGISTRO EM SEGUNDOS
			int segundos = (pontos.length + 10)/ Amostragem;
			// Example at 300 per second with 5000 points: 5010 / 300 = 16, so the last 3001 points
			// (indices 1999 to 4999) are kept.
			if(segundos > 14) {
				// Usa apenas as ultimas Amostragem * 10 + 1 amostras.
				pontosInteiro = new int[(Amostragem * 10) + 1];
				int pos = 0;
				//Percorremos os ultimos 10s
				for (int p = pontos.length - pontosInteiro.length; p < pontos.length; p++) {
					pontosInteiro[pos] = Integer.parseInt(pontos[p]);
					media[derivacaoIdx] += pontosInteiro[pos];
					pos++;
				}
			} else if(segundos > 11){
				// Descarta um segundo do inicio e um do fim.
				pontosInteiro = new int[Math.max(pontos.length - Amostragem * 2, (Amostragem * 10) + 1)];				
				int pos = 0;
				for (int p = Amostragem ; p < pontos.length - Amostragem; p++) {
					pontosInteiro[pos] = Integer.parseInt(pontos[p]);
					media[derivacaoIdx] += pontosInteiro[pos];
					pos++;					
				}
			}else {
				// Copia ate 10s de amostras desde o inicio; o que faltar fica zerado.
				pontosInteiro = new int[(Amostragem * 10) + 1];
				
				for(int p = 0; p < pontosInteiro.length && ptIni < pontos.length; p++) {
					pontosInteiro[p] = Integer.parseInt(pontos[ptIni++]);
					media[derivacaoIdx] += pontosInteiro[p];
				}
			}
			// Integer division truncates the mean; the negation lets the plot compute -sample -
			// media, i.e. the sample minus its mean with the sign flipped so positive voltage
			// rises on screen.
			media[derivacaoIdx] = (media[derivacaoIdx] / pontosInteiro.length) * -1;
			// INSERE VALORES DENTRO DO MAPA COM CHAVE EXISTENTE
			mapDerivacoes.put(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase(), pontosInteiro);
		}
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Define Largura da Linha
		g2d.setStroke(new BasicStroke(0.5f));
		// Constroi padrao
		criarGridPadrao(Margin_X, Margin_Y, g2d, (amostra != null));
		// Setar a cor da pincel para imprimir texto e quadro
		g2d.setColor(Color.BLACK);
		// Cria Separadores
		criarDivisaoCanal(Margin_X, Margin_Y, g2d);
		// Plotar Cada derivacao 
		plotarPontos(Margin_X, Margin_Y, g2d, Amostragem, velocidade, Sensibilidade, Escala, mapDerivacoes, media, (amostra != null), utilizarAmostrasVxInicial);
		// Cria label de cada trecho
		criarLabelsCanal(Margin_X, Margin_Y, g2d, ganho);
		// Escreve Texto
		g2d.setFont(new java.awt.Font(Font.FontFamily.HELVETICA.name(), java.awt.Font.PLAIN, 8));
		// 702 * 0.74 * 0.988 is about 513, so the text sits 12 and 24 units below the bottom of
		// the trace frame.
		g2d.drawString(String.format("Paciente: %s", getExameDiag().getPaciente().getNome()), Margin_X, Margin_Y + (int) ((HEIGTH_RET * 0.74*Zoom) + 12));
		g2d.drawString(String.format("Data de nascimento: %s", sdfDataNascimento.format(getExameDiag().getPaciente().getNascimento())), Margin_X + 500,	Margin_Y + (int) ((HEIGTH_RET * 0.74*Zoom) + 12));
		String identificacao = "Exame: %s      Registro: %d de %d        Escala: %.1fmm/s %.0fmm/mv %s Amostras por segundo";
		g2d.drawString(String.format(identificacao, getExameDiag().getId(),(Reg_Sel + 1), quantAmostras, velocidade,	Escala, Amostragem), Margin_X, Margin_Y + (int) ((HEIGTH_RET * 0.74*Zoom) + 24));
		g2d.drawString(String.format("Data da realização: %s", sdfData.format(getExameDiag().getRealizacao())),	Margin_X + 500, Margin_Y + (int) ((HEIGTH_RET * 0.74*Zoom) + 24));
		// Limpa tudo;
		g2d.dispose();
		limparObjetos(derivacoesEcgSelecionado);
	}
	protected boolean objetoENull(Object object) throws IOException {
		return (object == null);
	}

	/**
	 * Anula as referências recebidas
	 * **/
	
	protected void limparObjetos(Object... objetos) {
		for (Object ob : objetos) {
			ob = null;
		}
	}

	/**
	 * Constrói estrutura padrão com valores fixos
	 * 
	 * @param Margin_X
	 * @param Margin_Y
	 * @param g2d
	 */
	
	private void criarGridPadrao(int Margin_X, int Margin_Y, Graphics2D g2d, boolean reduzido) {

		// Light pink for 1 mm lines, darker pink for 5 mm lines. The grid is 250 mm wide and 175
		// mm high, or 140 mm in the reduced layout.
		Color c1 = new Color(255, 204, 204);
		Color c2 = new Color(255, 128, 128);
		// Desenha Grid
		// Parâmetros para Quadros vermelhos
		float n_quadros_vertical = 35, n_quadros_horizontal = 50;
		int destinoFixoHorizontal = 250;
		int destinoFixoVertival = 175;
		
		//Fator de conversão de mm para ppi com zoom
		double ppi_zoom = (ppi_to_mm_print * Zoom);
		if(reduzido) {
			n_quadros_vertical = 28;
			destinoFixoVertival = 140;
		}
		// Linhas finas a cada 1 mm
		g2d.setColor(c1);
		// Horizontal lines: 175 at 1 mm steps (140 reduced), each 250 mm long; the loop stops
		// before the last index, so the bottom edge comes from the frame drawn later.
		this.criarQuadrado(0, n_quadros_vertical * 5, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 1, 1);
		this.criarQuadrado(0, (n_quadros_horizontal * 5), ppi_zoom, Margin_X, Margin_Y, destinoFixoVertival, g2d, 1, 2);

		// Linhas mais fortes a cada 5 mm
		g2d.setColor(c2);
		// The same pass again with a 5 mm step: 35 horizontal lines (28 reduced) and 50 vertical
		// ones.
		this.criarQuadrado(0, n_quadros_vertical, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 5, 1);
		this.criarQuadrado(0, (n_quadros_horizontal) , ppi_zoom, Margin_X, Margin_Y, destinoFixoVertival, g2d, 5, 2);
	}

	/**
	 * orientacao 1 draws horizontal lines from Margin_X to destino_fixo millimetres across, 2
	 * draws vertical lines down to destino_fixo millimetres; any other value draws nothing. Line i
	 * lies i * avanco millimetres from the margin.
	 */
	private void criarQuadrado(float inicio, float parada, double ppi_zoom, int Margin_X, int Margin_Y,
			double destino_fixo, Graphics2D g2d, double avanco, int orientacao) {
		double avanco_ppi_zoom = avanco * ppi_zoom;
		Line2D.Double line = new Line2D.Double();
		if (orientacao == 1) {
			double destinoFixoX = Margin_X + (destino_fixo * ppi_zoom);
			for (float i = inicio; i < parada; i += 1) {
				line.setLine(Margin_X, Margin_Y + (i * avanco_ppi_zoom), destinoFixoX, Margin_Y + (i * avanco_ppi_zoom));
				g2d.draw(line);
			}
		} else if (orientacao == 2) {
			double destinoFixoY = Margin_Y + (destino_fixo * ppi_zoom);
			for (float i = inicio; i < parada; i += 1) {
				line.setLine(Margin_X + (i * avanco_ppi_zoom), Margin_Y, Margin_X + (i * avanco_ppi_zoom), destinoFixoY);
				g2d.draw(line);
			}
		}
	}

	private void criarDivisaoCanal(int Margin_X, int Margin_Y, Graphics2D g2d) {
		// CRIA SEPARADORES DOS CANAIS
		/* SEMPRE EXIBE 4 CANAIS DE LARGURA FIXA */
		g2d.setColor(Color.BLACK);
		Stroke stroke = g2d.getStroke();
		g2d.setStroke(new BasicStroke(0.8f));
		// Integer division: 702 / 4 = 175, so lines at 175, 350 and 525 (parada 527) give three
		// separators and four bands; 562 / 4 = 140 gives 140, 280 and 420.
		double inicio_divisor = (HEIGTH_RET / n_divisao_vertical);
		double parada = HEIGTH_RET - inicio_divisor;
		double ultima_linha_horizontal = parada;
		Line2D.Double line = new Line2D.Double();
		double ppi_to_mm_print_4_Zoom = (0.74 * Zoom);
		for (double i = inicio_divisor; i <= parada; i += inicio_divisor) {
			line.setLine(Margin_X, Margin_Y + (i * ppi_to_mm_print_4_Zoom), Margin_X + (WIDTH_RET * ppi_to_mm_print_4_Zoom),
					Margin_Y + (i * ppi_to_mm_print_4_Zoom));
			g2d.draw(line);
		}
		// Fixo 250 CORDENADA X
		inicio_divisor = 250;
		parada = WIDTH_RET - inicio_divisor;
		for (double i = inicio_divisor; i <= parada - 1; i += inicio_divisor) {
			line.setLine(Margin_X + (i * ppi_to_mm_print_4_Zoom), Margin_Y, Margin_X + (i * ppi_to_mm_print_4_Zoom),
					Margin_Y + ((ultima_linha_horizontal - 2) * ppi_to_mm_print_4_Zoom));
			g2d.draw(line);
		}
		// The frame is drawn with a heavier stroke, and the caller's stroke is restored afterwards
		// so later drawing keeps the 0.5 width.
		g2d.setStroke(new BasicStroke(1.5f));
		g2d.drawRect(Margin_X, Margin_Y, this.calc(WIDTH_RET, Zoom)+ 1, this.calc(HEIGTH_RET, Zoom));
		g2d.setStroke(stroke);
	}

	/**
	 * Converts quarter-millimetre units to drawing units with the current zoom, truncating to int.
	 */
	private int calc(int value, float zoom) {
		return (int) (value * 0.74 * zoom);
	}
	
	/**
	 * Plota as derivações sobre o grid, em quatro colunas e o canal longo de DII.
	 */
	private void plotarPontos(int Margin_X, int Margin_Y, Graphics2D g2d, int Amostragem, float velocidade,
			float Sensibilidade, float Escala, Map<String, int[]> mapDerivacoes, int[] media, boolean amostraUnica, boolean exibirV456Inicial) {
		// FATOR DE ESCALA DO INTERVALO DE TEMPO E POTENCIAL PARA TRANSFORMAR OS PONTOS EM COORDENADAS.
		double zoom_veloc_ppi = (Zoom * velocidade * ppi_to_mm_print / (double) Amostragem);
		// Drawing units per raw sample unit along y, scaled by sensitivity, zoom and the Escala of
		// 10.
		double sensib_ppi_zoom_escala = ((Sensibilidade * ppi_to_mm_print * Zoom)
				* (double) Escala / 1000.0);
		double ppi_4_zoom = (0.74 * Zoom);
		// Columns two to four start about 62.5 mm apart, matching the vertical separators; the
		// single-record layout nudges them by a unit or so.
		float xColunaUm = Margin_X, xColunaDois = 190 * Zoom, xColunaTres = 376 * Zoom, xColunaQuatro = 559 * Zoom;
		float fatorAmostaUnica = 1;
		// Iniciando com derivacao 1, derivacao AVR, derivacao V1 e derivacao V4
		// em 90 pontos altura
		if (amostraUnica) { //Ajustes de x para o layout reduzido
			fatorAmostaUnica = 0.78f;
			xColunaDois = xColunaDois + 1;
			xColunaTres = xColunaTres - 1;
			xColunaQuatro = xColunaQuatro + 1.5f;
		}
		// Baselines for the three rows; 0.78 pulls them up to fit the shorter reduced frame.
		double linha_1 = 90 * fatorAmostaUnica;
		Double yD1 = Margin_Y + (linha_1 * Zoom);
		Double yAVR = Margin_Y + (linha_1 * Zoom);
		Double yV1 = Margin_Y + (linha_1 * Zoom);
		Double yV4 = Margin_Y + (linha_1 * Zoom);
		// Derivacao 2, derivacao AVL, derivacao V2 e derivacao V5 em 220 pontos altura
		double linha_2 = 220 * fatorAmostaUnica;
		Double yD2 = Margin_Y + (linha_2 * Zoom);
		Double yAVL = Margin_Y + (linha_2 * Zoom);
		Double yV2 = Margin_Y + (linha_2 * Zoom);
		Double yV5 = Margin_Y + (linha_2 * Zoom);
		// Derivacao 3, derivacao AVF, derivacao V3 e derivacao V6
		double linha_3 = 330 * fatorAmostaUnica;
		Double yD3 = Margin_Y + (linha_3 * Zoom);
		Double yAVf = Margin_Y + (linha_3 * Zoom); 
		Double yV3 = Margin_Y + (linha_3 * Zoom);
		Double yV6 = Margin_Y + (linha_3 * Zoom);
		
		float yDII_LONG = Margin_Y + (460f * fatorAmostaUnica * Zoom);

		// Quantidade de amostras por unidade de largura impressa
		Double constanteDeImpressao = 0.74 * (Amostragem / (velocidade * ppi_to_mm_print));

		double inicio_divisor = (HEIGTH_RET / n_divisao_horizontal);
		// Constante deslocamento das imagens parciais de derivacoes
		int j = (int) (250 * constanteDeImpressao);
		int l = (int) (500 * constanteDeImpressao);
		int m = (int) (750 * constanteDeImpressao);
		// With m = 0 the fourth column shows V4 to V6 from the first sample instead of the last
		// window.
		if(exibirV456Inicial){
			// V4, V5 e V6 a partir do tempo 0
			m=0;
		}
		
		//derivacao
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
		int i = 0;
		
		// Coluna 1
		for (i = 0; i < 250 * constanteDeImpressao; i++) {
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DI)[i] - media[idxDI]) * sensib_ppi_zoom_escala + yD1,
					(i + 1) * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DI)[i + 1] - media[idxDI]) * sensib_ppi_zoom_escala + yD1));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DII)[i] - media[idxDII]) * sensib_ppi_zoom_escala + yD2,
					(i + 1) * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DII)[i + 1] - media[idxDII]) * sensib_ppi_zoom_escala + yD2));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DIII)[i] - media[idxDIII]) * sensib_ppi_zoom_escala + yD3,
					(i + 1) * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DIII)[i + 1] - media[idxDIII]) * sensib_ppi_zoom_escala + yD3));
			// Coluna 2
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVR)[i + j] - media[idxAVR]) * sensib_ppi_zoom_escala
							+ yAVR,
					(i + 1) * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVR)[i + j + 1] - media[idxAVR])
							* sensib_ppi_zoom_escala + yAVR));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVL)[i + j] - media[idxAVL]) * sensib_ppi_zoom_escala + yAVL,
					(i + 1) * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVL)[i + j + 1] - media[idxAVL])* sensib_ppi_zoom_escala + yAVL));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVF)[i + j] - media[idxAVF]) * sensib_ppi_zoom_escala + yAVf,
					(i + 1) * zoom_veloc_ppi + xColunaDois,
					(double) (-mapDerivacoes.get(AVF)[i + j + 1] - media[idxAVF])* sensib_ppi_zoom_escala + yAVf));
			// Coluna 3
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V1)[i + l] - media[idxV1]) * sensib_ppi_zoom_escala
							+ yV1,
					(i + 1) * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V1)[i + l + 1] - media[idxV1]) * sensib_ppi_zoom_escala
							+ yV1));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V2)[i + l] - media[idxV2]) * sensib_ppi_zoom_escala + yV2,
					(i + 1) * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V2)[i + l + 1] - media[idxV2]) * sensib_ppi_zoom_escala + yV2));

			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V3)[i + l] - media[idxV3]) * sensib_ppi_zoom_escala + yV3,
					(i + 1) * zoom_veloc_ppi + xColunaTres,
					(double) (-mapDerivacoes.get(V3)[i + l + 1] - media[idxV3])* sensib_ppi_zoom_escala + yV3));
			// Coluna 4
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V4)[i + m] - media[idxV4]) * sensib_ppi_zoom_escala + yV4,
					(i + 1) * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V4)[i + m + 1] - media[idxV4]) * sensib_ppi_zoom_escala + yV4));
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V5)[i + m] - media[idxV5])* sensib_ppi_zoom_escala + yV5,
					(i + 1) * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V5)[i + m + 1] - media[idxV5]) * sensib_ppi_zoom_escala + yV5));

			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V6)[i + m] - media[idxV6]) * sensib_ppi_zoom_escala + yV6,
					(i + 1) * zoom_veloc_ppi + xColunaQuatro,
					(double) (-mapDerivacoes.get(V6)[i + m + 1] - media[idxV6])* sensib_ppi_zoom_escala + yV6));
		}
		// CANAL LONGO
		// DII ao longo de toda a largura
		for (i = 0; i < 1000 * constanteDeImpressao; i++) {
			g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DII)[i] - media[idxDII]) * sensib_ppi_zoom_escala + yDII_LONG,
					(i + 1) * zoom_veloc_ppi + xColunaUm,
					(double) (-mapDerivacoes.get(DII)[i + 1] - media[idxDII]) * sensib_ppi_zoom_escala + yDII_LONG));
		}
	}

	/**
	 * Writes the 12 lead names top-left in each cell plus the long-strip label. The ganho argument
	 * is not used in the drawing.
	 */
	private void criarLabelsCanal(int Margin_X, int Margin_Y, Graphics2D g2d, String ganho) {
		// Label de Texto para cada área
		/* SEMPRE EXIBE 4 CANAIS DE LARGURA FIXA */
		int intervalo_divisor_vert = 250;
		int ultima_linha_vertical = WIDTH_RET - intervalo_divisor_vert;
		int intervalo_divisor_hori = HEIGTH_RET / n_divisao_horizontal ;
		int ultima_linha_hori = HEIGTH_RET - (2 * intervalo_divisor_hori);
		int j_20_ppi_zoom = 0, i_30_ppi_zoom = 0;
		double ppi_to_mm_print_4_Zoom = (0.74 * Zoom);
		int pos_label = 0;
		// Rows at 0, 175 and 350 units (0, 140 and 280 reduced) and columns at 0, 250, 500 and
		// 750, so exactly 12 labels are drawn and pos_label ends at 12.
		for (int i = 0; i <= ultima_linha_hori; i += intervalo_divisor_hori) {
			i_30_ppi_zoom = (int) ((i + 30) * ppi_to_mm_print_4_Zoom);
			for (int j = 0; j <= ultima_linha_vertical; j += intervalo_divisor_vert) {
				j_20_ppi_zoom = (int) ((j + 20) * ppi_to_mm_print_4_Zoom);

				// Legenda de cada canal, independente do exame.
				g2d.setColor(Color.BLACK);
				g2d.drawString(DERIVACOES[pos_label++], Margin_X + j_20_ppi_zoom, Margin_Y + i_30_ppi_zoom);
			}
		}
		int ultima_linha_hori_longo = HEIGTH_RET - intervalo_divisor_hori;
		g2d.setColor(Color.BLACK);
		// Index 4 is DII; the label sits in the fourth band, 30 units below its top.
		g2d.drawString(DERIVACOES[4] + " Longo ", Margin_X + (int) (20 * ppi_to_mm_print_4_Zoom),
				Margin_Y + (int) ((ultima_linha_hori_longo + 30) * ppi_to_mm_print_4_Zoom));

	}

	public String getPdfPath() {
		return pdfPath;
	}

	public void setPdfPath(String pdfPath) {
		this.pdfPath = pdfPath;
	}


	public Exame getExameDiag() {
		return exameDiag;
	}

	public void setExameDiag(Exame exameDiag) {
		this.exameDiag = exameDiag;
	}

	public String getNameFile() {
		return nameFile;
	}

	public void setNameFile(String nameFile) {
		this.nameFile = nameFile;
	}
	
	/**
	 * Exports every record of the given exam and then prints the nameFile field to standard
	 * output; the path returned by the export is not kept.
	 */
	public void imprimir(Exame exameImpressao) throws Exception {
		setExameDiag(exameImpressao);
		exportarPdfTracado(null);
		System.out.println(getNameFile());
	}



}
