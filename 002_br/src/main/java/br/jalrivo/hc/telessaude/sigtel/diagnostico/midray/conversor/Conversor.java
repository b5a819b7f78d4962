/*
 * Renders an exam's ECG recordings into a landscape A4 PDF, one page per record, by drawing with
 * Graphics2D onto iText PdfTemplates. exportarPdfTracado opens the document and, for each selected
 * record, calls imprimirTracado. That method unpacks, filters and trims each lead's
 * semicolon-separated samples, computes a mean for each lead, then draws the millimetre grid, the
 * channel dividers, the traces, the lead labels and a patient footer. Every drawing helper reads
 * the mutable fields HEIGTH_RET and Zoom, which exportarPdfTracado sets before any drawing, so the
 * helpers are only meaningful after that call. The exam and output directory come through the
 * setters; seg must be assigned by a subclass or same-package code.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor;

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
 * The constructor is package-private, so only classes in this package can extend this abstract
 * class.
 */
public abstract class Conversor {


    /**
     * Both formatters are per-instance, and SimpleDateFormat keeps mutable state, so one instance
     * should not format footers from several threads at once.
     */
    private SimpleDateFormat sdfDataNascimento;
    private SimpleDateFormat sdfData;

    Conversor() {
        this.sdfDataNascimento = new SimpleDateFormat("dd/MM/yyyy");
        this.sdfData = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    }

    private static final String DI = "DI";
    private static final String DII = "DII";
    private static final String DIII = "DIII";
    private static final String V1  = "V1";
    private static final String V2  = "V2";
    private static final String V3  = "V3";
    private static final String V4  = "V4";
    private static final String V5  = "V5";
    private static final String V6  = "V6";
    private static final String AVR = "AVR";
    private static final String AVF = "AVF";
    private static final String AVL = "AVL";

    /**
     * Row-major order of the 3×4 label grid drawn by criarLabelsCanal (DI, AVR, V1, V4 on the
     * first row). It is also the index space of the media array in imprimirTracado; a lead
     * description not in this list yields index -1.
     */
    private static final String[] DERIVACOES = {DI, AVR, V1, V4, DII, AVL, V2, V5, DIII, AVF, V3, V6};
    /**
     * Drawing units per millimetre at Zoom 1; the factor 0.74 used elsewhere is this value divided
     * by 4, so WIDTH_RET and HEIGTH_RET are measured in quarter millimetres.
     */
    private static final double ppi_to_mm_print = 2.96;
    /**
     * Global scale for grid, frame, traces and labels: 1.01 by default, and set to 0.74 by
     * exportarPdfTracado when a single record is requested.
     */
    private float Zoom = 1.01f;
    
    /**
     * 1001 quarter millimetres is about 250 mm; at Zoom 1.01 this gives 1001 × 0.74 × 1.01 ≈ 748
     * units, the width of 250 grid squares of about 2.99 units.
     */
    private static final int WIDTH_RET = 1001;
    /**
     * This field is reassigned on every export: reduced when a single record is exported, full
     * otherwise.
     */
    private int HEIGTH_RET = 702;
    /**
     * HEIGTH_RET is split into four bands (three short-lead rows plus the long DII strip) and
     * WIDTH_RET into four columns.
     */
    private static final int n_divisao_vertical = 4;
    private static final int n_divisao_horizontal = 4;

    /**
     * Must be set before export; each entry of its conteudosExame list becomes one page.
     */
    private Exame exameDiag;

    protected String LINK_QRCODE = "http://laudos.example/pdf/";

    protected final String TITLE_DOCUMENTO = "Laudo de Eletrocardiograma";
    protected final String TELESSAUDE = "Servico Diagnostico Modelo";
    protected final String SITE_TELESSAUDE = "www.laudos.example";
    protected final String TELEFONE_TELESSAUDE = "(00)0000-0000";
    protected final String EMAIL_TELESSAUDE = "contato@laudos.example";
    protected final String PADRAO_PAGINA = "Pag. %1$s/%2$s";

    protected static String PATH_IMAGEM_LOGO = "imagens/ELSA.png";

    //Totalizador de páginas
    protected int totalPaginas;

    //Permite a exibir o qrcode com a url do laudo
    protected boolean exibirQRCode = true;

    private String pdfPath;
    private String nameFile;

    /**
     * exportarPdfTracado builds its own local Document and PdfWriter, so this field and writer are
     * not assigned by it.
     */
    protected Document document = null;

    protected Font fonteLabel;
    protected Font fonteCabecalho;
    protected Font fonteCabecalho2;
    protected Font fonteConteudo;

    protected PdfWriter writer;
    
    /**
     * Used by imprimirTracado to unpack compressed samples; nothing in this class assigns it.
     */
    protected Seguranca seg;
    
    protected HashUtils hashUtils = new HashUtils();

    /**
     * Pass null to export every record, or a 1-based record number to export only that one.
     * Returns the absolute path of tracado_exame_<id>.pdf inside pdfPath, or null when the exam
     * has no contents or its first content has no derivations.
     */
    public String exportarPdfTracado(Integer amostra) throws Exception, DocumentException, IOException {
        String arquivoSaida = null;
        if (!objetoENull(exameDiag.getConteudosExame()) && !exameDiag.getConteudosExame().isEmpty()) {
            if (!objetoENull(exameDiag.getConteudosExame().get(0).getDerivacoes())) {
                // One map is shared by all records. Each lead of a record replaces its entry, so a
                // lead missing from a record keeps the array from an earlier record, or the
                // zero-filled initial array on the first page.
                Map<String, int[]> mapDerivacoes = new HashMap<>();
                int quantAmostras = this.getExameDiag().getConteudosExame().size();
                // The sampling rate of the first record is used for every record and defaults to
                // 300 Hz when absent.
                int Amostragem = this.getExameDiag().getConteudosExame().get(0).getTaxaAmostragem() != null ? this.getExameDiag().getConteudosExame().get(0).getTaxaAmostragem().intValue() : 300;//Hz 
                
                FiltrosECG filtrosECG = new FiltrosECG(Amostragem); 
                
                // Twenty seconds of zeros per lead (6000 at 300 Hz); imprimirTracado later
                // replaces each array with a ten-second one.
                int tamanhoVetorAmostras = Amostragem * 2 * 10;
                for(String key : DERIVACOES) {
                    mapDerivacoes.put(key, new int[tamanhoVetorAmostras]);
                }
                // Escala multiplies the vertical gain in plotarPontos and is printed as mm/mV in
                // the footer; Sensibilidade also comes only from the first record.
                float Escala = 10;
                Float Sensibilidade = this.getExameDiag().getConteudosExame().get(0).getSensibilidade();
                
                int w = 760;
                int h = 750;
                
                int x = 25;
                int y = 40; 
                // Single-record layout: the page offset moves, the frame shrinks to 562 quarter
                // millimetres and everything scales by 0.74, giving 28 large grid rows instead of
                // 35.
                if (amostra != null) {
                    x = 17;
                    y = 140;
                    HEIGTH_RET = 562;
                    Zoom = 0.74f;
                } else {
                    HEIGTH_RET = 702;
                }
                
                int Margin_X = 5;
                // imprimirTracado receives Margin_Y + 10, so traces start 210 units below the
                // template's top edge.
                int Margin_Y = 200;

                File img = new File(this.getPdfPath(), String.format("tracado_exame_%s.pdf", this.getExameDiag().getId()));
                arquivoSaida = img.getAbsolutePath();
                //---------------Iniciando o PDF------------------
                Document document = new Document(PageSize.A4.rotate());
                document.setMargins(20F, 20F, 20F, 20F);
                document.setMarginMirroring(true);
                // The stream is opened before the try. The nested finally closes the document
                // first, which writes the remaining PDF data, and then closes the stream even if
                // closing the document throws.
                FileOutputStream saida = new FileOutputStream(img);
                try {
                    PdfWriter writer = PdfWriter.getInstance(document, saida);
                    document.addAuthor(TELESSAUDE);
                    document.addTitle(TITLE_DOCUMENTO);
                    document.addCreator("Sigtel-Telediagnostico");
                    document.addCreationDate();
                    document.open();

                    for (int Reg_Sel = 0; Reg_Sel < quantAmostras; Reg_Sel++) {
                        // amostra is 1-based: a value of 2 selects Reg_Sel 1.
                        if (amostra == null || amostra.equals(Reg_Sel + 1)) {
                            PdfContentByte pdfContentByte = writer.getDirectContent();
                            // Each page gets a fresh template. imprimirTracado disposes the
                            // Graphics2D, which completes the template content before addTemplate
                            // places it at (x, y).
                            PdfTemplate pdfTemplate = pdfContentByte.createTemplate(w, h);
                            Graphics2D g2d2 = pdfTemplate.createGraphics(w, h);
                            
                            imprimirTracado(g2d2, Reg_Sel, Amostragem, Escala, filtrosECG, mapDerivacoes, Margin_X, Margin_Y + 10, Sensibilidade, quantAmostras, amostra);
                            
                            pdfContentByte.addTemplate(pdfTemplate, x, y);
        
                            // The last record gets no page break, so no trailing blank page is
                            // started.
                            if (Reg_Sel < (quantAmostras - 1)) {
                                document.newPage();
                            }
                        }
                    }

                    arquivoSaida = img.getAbsolutePath();
                    limparObjetos(mapDerivacoes, this.getExameDiag().getConteudosExame());
                } finally {
                    //---------------Fechando o PDF-------------------
                    try {
                        document.close();
                    } finally {
                        saida.close();
                    }
                }
            }
        }

        return arquivoSaida;
    }

    /**
     * Draws one record and disposes g2d. As side effects it writes unpacked samples back into the
     * exam's DerivacaoEcg objects and stores a ten-second int array per lead in mapDerivacoes,
     * keyed by the upper-cased description.
     */
    public void imprimirTracado(Graphics2D g2d, int Reg_Sel, int Amostragem, float Escala, FiltrosECG filtrosECG, Map mapDerivacoes, int Margin_X, int Margin_Y, Float Sensibilidade, int quantAmostras, Integer amostra) throws Exception {

        Float velocidade = this.getExameDiag().getConteudosExame().get(Reg_Sel).getVelocidade();
        List<DerivacaoEcg> derivacoesEcgSelecionado = this.getExameDiag().getConteudosExame().get(Reg_Sel).getDerivacoes();

        String ganho = String.valueOf(derivacoesEcgSelecionado.get(0).getGanho());

        // Indexed like DERIVACOES; each slot first holds the sum of a lead's kept samples and then
        // the negated integer mean.
        int media[] = new int[12];
        
        Boolean utilizarAmostrasVxInicial = false;

        //Normalizacao para imprimir as derivacoes na ordem certa
        for (int i = 0; i < derivacoesEcgSelecionado.size(); i++) {
            
            // The unpacked string replaces the compressed one in the entity, so a later render of
            // the same exam skips unpacking.
            if(derivacoesEcgSelecionado.get(i).amostraCompactada())
                derivacoesEcgSelecionado.get(i).setAmostra(seg.desempacotar(derivacoesEcgSelecionado.get(i).getAmostra()));
            
            // The filter returns semicolon-separated integers; Integer.parseInt below throws on
            // any token that is not an integer.
            String amostraFiltrada = filtrosECG.aplicarFiltroBidirecional(derivacoesEcgSelecionado.get(i).getAmostra());

            String[] pontos = amostraFiltrada.split(";");
            // pontos.length/100 is integer division, so Math.round gets a whole number and bloco
            // is the length rounded down to hundreds: 2250 points give 2200. The flag is
            // overwritten for each lead, so the last lead in the list decides whether V4–V6 start
            // at the beginning.
            int bloco = Math.round(pontos.length/100) * 100;
            utilizarAmostrasVxInicial = (bloco == 2200 || bloco == 4400);
            
            // A description outside DERIVACOES gives -1, and the media update below then throws
            // ArrayIndexOutOfBoundsException.
            int derivacaoIdx = Arrays.asList(DERIVACOES).indexOf(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase());
            int[] pontosInteiro = new int[pontos.length];
            
            // pontosInteiro still has pontos.length elements here, so ptIni is always 0 and the
            // short-record branch reads from the first point.
            int ptIni = pontos.length - pontosInteiro.length;
            if (ptIni < 0) ptIni = 0;
            
            
            // Example at 300 Hz: 4490 points give 15, so the last 3001 are kept. 3600 points give
            // 12, so the first and last 300 are dropped, leaving 3000, zero-padded to 3001. Shorter records take the
            // first 3001, zero-padded.
            int segundos = (pontos.length + 10) / Amostragem;
            
            if (segundos > 14) {
                pontosInteiro = new int[Amostragem * 10 + 1];
                int pos = 0;
                for (int p = pontos.length - pontosInteiro.length; p < pontos.length; p++) {
                    pontosInteiro[pos] = Integer.parseInt(pontos[p]);
                    media[derivacaoIdx] += pontosInteiro[pos]; 
                    pos++;
                }
            } else if (segundos > 11) {
                // Math.max guarantees at least 3001 slots for plotarPontos. Longer records keep
                // more: 4000 points at 300 Hz give 13 seconds, so points 300 to 3699 are kept
                // (3400), and only the first 3001 are drawn.
                pontosInteiro = new int[Math.max(pontos.length - Amostragem*2, Amostragem * 10 + 1)];
                
                int pos = 0;
                for (int p = Amostragem; p < (pontos.length - Amostragem); p++) {
                    pontosInteiro[pos] = Integer.parseInt(pontos[p]);
                    media[derivacaoIdx] += pontosInteiro[pos]; 
                    pos++;
                }
            } else {
                pontosInteiro = new int[Amostragem * 10 + 1];
                
                // Copying stops when pontos runs out, and the trailing zeros still count in the
                // mean's divisor. For example, 2000 points at 300 Hz give a sum over 2000 samples
                // divided by 3001.
                for(int p=0; p<pontosInteiro.length && ptIni < pontos.length; p++) {
                    pontosInteiro[p] = Integer.parseInt(pontos[ptIni++]);
                    media[derivacaoIdx] += pontosInteiro[p]; 
                }
            }
            // Integer division truncates, and the result is negated so that plotarPontos's -sample
            // - media equals mean - sample. A mean of 120 and a sample of 150 give -30, which is
            // drawn 30 gain units above the row baseline because y grows downward.
            media[derivacaoIdx] = (media[derivacaoIdx] / pontosInteiro.length) * -1;
            
            // Replaces the array allocated in exportarPdfTracado for this key.
            mapDerivacoes.put(derivacoesEcgSelecionado.get(i).getDescricao().toUpperCase(), pontosInteiro);
        }

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        g2d.setStroke(new BasicStroke((float)0.5));
        // Draw order matters: the grid first, then the black dividers and traces over it, and the
        // labels last so they stay readable.
        this.criarGridPadrao(Margin_X, Margin_Y, g2d, amostra != null);
        
        g2d.setColor(Color.BLACK);
        this.criarDivisaoCanal(Margin_X, Margin_Y, g2d);
        this.plotarPontos(Margin_X, Margin_Y, g2d, Amostragem, velocidade, Sensibilidade, Escala, mapDerivacoes, media, amostra != null, utilizarAmostrasVxInicial);
        this.criarLabelsCanal(Margin_X, Margin_Y, g2d, ganho);

        //---------------------------------------------------------------------------------------
        //Informacoes sobre o paciente
        g2d.setFont(new java.awt.Font(Font.FontFamily.HELVETICA.name(), Font.NORMAL, 8));
        // The footer sits 12 and 24 units below the frame bottom, which is computed like the
        // rectangle height in criarDivisaoCanal (702 × 0.74 × 1.01 ≈ 524 at full size).
        g2d.drawString(String.format("Paciente: %s", this.getExameDiag().getPaciente().getNome()), Margin_X, Margin_Y + (int) (HEIGTH_RET * 0.74 * Zoom) + 12);
        g2d.drawString(String.format("Data de nascimento: %s", sdfDataNascimento.format(this.getExameDiag().getPaciente().getNascimento())), Margin_X + 500, Margin_Y + (int) (HEIGTH_RET * 0.74 * Zoom) + 12);
        //Informacoes tecnicas sobre exame
        String identificacao = "Exame: %s      Registro: %d de %d        Escala: %.1fmm/s %.0fmm/mv %s Amostras por segundo";
        // velocidade is printed as mm/s with one decimal, Escala as mm/mV, and Amostragem through
        // %s.
        g2d.drawString(String.format(identificacao, this.getExameDiag().getId(), Reg_Sel + 1, quantAmostras, velocidade, Escala, Amostragem), Margin_X, Margin_Y + (int) (HEIGTH_RET * 0.74 * Zoom) + 24);
        g2d.drawString(String.format("Data da realiza\u00e7\u00e3o: %s", sdfData.format(this.getExameDiag().getRealizacao())), Margin_X + 500, Margin_Y + (int) (HEIGTH_RET * 0.74 * Zoom) + 24);

        //Libera os recursos do contexto grafico
        g2d.dispose();
        limparObjetos(derivacoesEcgSelecionado);
    }

    protected boolean objetoENull(Object object) throws IOException {
        return (object == null);
    }

    protected void limparObjetos(Object... objetos) {
        for (Object ob : objetos) {
            ob = null;
        }
    }

    private void criarGridPadrao(int Margin_X, int Margin_Y, Graphics2D g2d, boolean reduzido) {

        Color c1 = new Color(255, 204, 204); //light red
        Color c2 = new Color(255, 128, 128); //darker red
        float n_quadros_vertical = 35f;
        float n_quadros_horizontal = 50f;
        int destinoFixoHorizontal = 250;
        int destinoFixoVertival = 175;
        double ppi_zoom = ppi_to_mm_print * Zoom;
        if (reduzido) {
            n_quadros_vertical = 28f;

            destinoFixoVertival = 140;

        }

        g2d.setColor(c1);
        // The orientation 1 calls draw horizontal lines and the orientation 2 calls draw vertical
        // ones. Lines are drawn at steps 0 to count-1, so the closing bottom and right edges come
        // from the frame rectangle in criarDivisaoCanal.
        this.criarQuadrado(0, n_quadros_vertical * 5, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 1, 1);
        this.criarQuadrado(0, n_quadros_horizontal * 5, ppi_zoom, Margin_X, Margin_Y, destinoFixoVertival, g2d, 1, 2);
        g2d.setColor(c2);
        this.criarQuadrado(0, n_quadros_vertical, ppi_zoom, Margin_X, Margin_Y, destinoFixoHorizontal, g2d, 5, 1);
        this.criarQuadrado(0, n_quadros_horizontal, ppi_zoom, Margin_X, Margin_Y, destinoFixoVertival, g2d, 5, 2);

    }

    /**
     * Orientation 1 draws horizontal lines spaced avanco·ppi_zoom downward from Margin_Y, each
     * destino_fixo·ppi_zoom long; orientation 2 draws vertical lines the same way; any other value
     * draws nothing. A single Line2D is reused for every line.
     */
    private void criarQuadrado(float inicio, float parada, double ppi_zoom, int Margin_X, int Margin_Y, double destino_fixo, Graphics2D g2d, double avanco, int orientacao) {
        double avanco_ppi_zoom = avanco * ppi_zoom;
        Line2D.Double line = new Line2D.Double();
        if (orientacao == 1) {
            double destinoFixoX = Margin_X + (destino_fixo * ppi_zoom);
            for (float i = inicio; i < parada; i += 1) {
                line.setLine(Margin_X, Margin_Y + (i) * avanco_ppi_zoom, destinoFixoX, Margin_Y + (i) * avanco_ppi_zoom);
                g2d.draw(line);
            }
        } else if (orientacao == 2) {
            double destinoFixoY = Margin_Y + (destino_fixo * ppi_zoom);
            for (float i = inicio; i < parada; i += 1) {
                line.setLine(Margin_X + (i) * avanco_ppi_zoom, Margin_Y, Margin_X + (i) * avanco_ppi_zoom, destinoFixoY);
                g2d.draw(line);
            }
        }
    }

    private void criarDivisaoCanal(int Margin_X, int Margin_Y, Graphics2D g2d) {

        //Preto
        g2d.setColor(Color.BLACK);
        
        //Preserva o estilo original 
        Stroke stroke = g2d.getStroke();
        g2d.setStroke(new BasicStroke((float)0.8));
        //Espaçamento das linhas
        double inicio_divisor = HEIGTH_RET / n_divisao_vertical;
        double parada = HEIGTH_RET - inicio_divisor;
        // After subtracting 2 below, this equals the third horizontal line (527 - 2 = 525, or 422
        // - 2 = 420), so the column dividers stop where the long DII strip begins.
        double ultima_linha_horizontal = parada;
        double ppi_to_mm_print_4_Zoom = 0.74 * Zoom;
        Line2D.Double line = new Line2D.Double();
        double i = inicio_divisor;

        //linhas horizontais
        for (i = inicio_divisor; i <= parada; i += inicio_divisor) {
            line.setLine(Margin_X, Margin_Y + i * ppi_to_mm_print_4_Zoom, Margin_X + WIDTH_RET * ppi_to_mm_print_4_Zoom, Margin_Y + i * ppi_to_mm_print_4_Zoom);
            g2d.draw(line);
        }

        //linhas verticais
        inicio_divisor = WIDTH_RET / n_divisao_horizontal;
        parada = WIDTH_RET - inicio_divisor;
        //y2 levemente reduzido em relacao a ultima linha horizontal
        for (i = inicio_divisor; i <= (parada - 1); i += inicio_divisor) {
            line.setLine(Margin_X + i * ppi_to_mm_print_4_Zoom, Margin_Y, Margin_X + i * ppi_to_mm_print_4_Zoom, Margin_Y + (ultima_linha_horizontal - 2) * ppi_to_mm_print_4_Zoom);
            g2d.draw(line);
        }
        
        g2d.setStroke(new BasicStroke((float)1.5));
        // The frame is about 749 × 524 units at Zoom 1.01 and 549 × 307 at Zoom 0.74, matching the
        // grid extent.
        g2d.drawRect(Margin_X, Margin_Y, this.calc(WIDTH_RET, Zoom) + 1, this.calc(HEIGTH_RET, Zoom));

        // Restores the stroke saved above, so later drawing keeps the 0.5 width set by
        // imprimirTracado.
        g2d.setStroke(stroke);
    }

    /**
     * Converts quarter millimetres to drawing units, truncated; for example, calc(702, 1.01) =
     * 524.
     */
    private int calc(int value, float zoom) {
        return (int) (value * 0.74 * zoom);
    }

    /**
     * velocidade and Sensibilidade arrive as Float and are unboxed in the call, so a null value
     * throws before drawing. mapDerivacoes must hold all twelve DERIVACOES keys.
     */
    private void plotarPontos(int Margin_X, int Margin_Y, Graphics2D g2d, int Amostragem, float velocidade, float Sensibilidade, float Escala, Map<String, int[]> mapDerivacoes, int[] media, boolean amostraUnica, boolean exibirV456Inicial) {
        //Deslocamento horizontal por ponto: velocidade (mm/s) convertida para a unidade do g2d e dividida pela amostragem
        double zoom_veloc_ppi = (this.Zoom * velocidade * ppi_to_mm_print) / Amostragem;
        //Deslocamento vertical por unidade de amostra: sensibilidade (mm/mv) convertida para a unidade do g2d,
        //uso o parametro escala para eventuais zoom ou reducao
        double sensib_ppi_zoom_escala = (Sensibilidade * ppi_to_mm_print * Zoom * Escala) / 1000; //O valor retornado já está em ppi 
        double ppi_4_zoom = 0.74 * Zoom;
        //Distancia horizontal em pixels de onde será impresso cada canal
        float xColunaUm = Margin_X;
        // Column origins are at 190, 376 and 559 × Zoom. In the example, 750 samples × 0.249 ≈ 187
        // units, so each column ends just before the next begins.
        float xColunaDois = 190 * Zoom;
        float xColunaTres = 376 * Zoom;
        float xColunaQuatro = 559 * Zoom;
        
        float fatorAmostaUnica = 1f;
        
        // The reduced layout compresses the row baselines by 0.78 and nudges the column origins by
        // about one unit.
        if (amostraUnica) {
            fatorAmostaUnica = 0.78f;
            xColunaDois += 1f;
            xColunaTres -= 1f;
            xColunaQuatro += 1.5f;
        }
        
        
        //Para cada derivação, a mesma posição horizontal, mas muda o eixo vertical
        double linha_1 = 90f * fatorAmostaUnica;
        // Each row shares one baseline for its four leads: 90, 220 and 330 scaled units, and 460
        // for the long strip.
        Double yD1 = Margin_Y + linha_1 * Zoom;
        Double yAVR = Margin_Y + linha_1 * Zoom;
        Double yV1 = Margin_Y + linha_1 * Zoom;
        Double yV4 = Margin_Y + linha_1 * Zoom;

        double linha_2 = 220 * fatorAmostaUnica;
        Double yD2 = Margin_Y + linha_2 * Zoom;
        Double yAVL = Margin_Y + linha_2 * Zoom;
        Double yV2 = Margin_Y + linha_2 * Zoom;
        Double yV5 = Margin_Y + linha_2 * Zoom;

        double linha_3 = 330 * fatorAmostaUnica; 
        Double yD3 = Margin_Y + linha_3 * Zoom;
        Double yAVf = Margin_Y + linha_3 * Zoom;
        Double yV3 = Margin_Y + linha_3 * Zoom;
        Double yV6 = Margin_Y + linha_3 * Zoom;

        //A derivação longa, localizada logo abaixo, é impressa em mais uma linha
        float yDII_LONG = Margin_Y + 460f * fatorAmostaUnica * Zoom;

        //Cada linha impressa terá 1/4 da amostra, então preciso imprimir "i + j" ja que a posição "j" se refere ao VETOR correspondente a aquele intervalo.
        Double constanteDeImpressao = 0.74 * (Amostragem / (velocidade * ppi_to_mm_print));
        double inicio_divisor = HEIGTH_RET / n_divisao_vertical;
        int j = (int) (250 * constanteDeImpressao);
        int l = (int) (500 * constanteDeImpressao);
        int m = (int) (750 * constanteDeImpressao);

        // With the flag set, V4–V6 show the first 2.5 s instead of the last quarter.
        if (exibirV456Inicial)
            m = 0;
        
        //Obtem o indice através do nome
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
        //Plota cada canal ao longo de 250 unidades base (não pixels)
        for (i = 0; i < 250 * constanteDeImpressao; i++) {
            // The negated sample minus media is the deviation from the lead mean with its sign
            // flipped, because y grows downward.
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DI)[i] - media[idxDI]) * sensib_ppi_zoom_escala + yD1, (i + 1) * zoom_veloc_ppi + xColunaUm, (-(mapDerivacoes.get(DI)[i + 1]) - media[idxDI]) * sensib_ppi_zoom_escala + yD1));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DII)[i] - media[idxDII]) * sensib_ppi_zoom_escala + yD2, (i + 1) * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DII)[i + 1] - media[idxDII]) * sensib_ppi_zoom_escala + yD2));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DIII)[i] - media[idxDIII]) * sensib_ppi_zoom_escala + yD3, (i + 1) * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DIII)[i + 1] - media[idxDIII]) * sensib_ppi_zoom_escala + yD3));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVR)[i + j] - media[idxAVR]) * sensib_ppi_zoom_escala + yAVR, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVR)[i + j + 1] - media[idxAVR]) * sensib_ppi_zoom_escala + yAVR));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVL)[i + j] - media[idxAVL]) * sensib_ppi_zoom_escala + yAVL, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVL)[i + j + 1] - media[idxAVL]) * sensib_ppi_zoom_escala + yAVL));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVF)[i + j] - media[idxAVF]) * sensib_ppi_zoom_escala + yAVf, (i + 1) * zoom_veloc_ppi + xColunaDois, (-mapDerivacoes.get(AVF)[i + j + 1] - media[idxAVF]) * sensib_ppi_zoom_escala + yAVf));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get(V1)[i + l] - media[idxV1]) * sensib_ppi_zoom_escala + yV1, (i + 1) * zoom_veloc_ppi + xColunaTres, (-(mapDerivacoes.get(V1)[i + l + 1]) - media[idxV1]) * sensib_ppi_zoom_escala + yV1));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get(V2)[i + l] - media[idxV2]) * sensib_ppi_zoom_escala + yV2, (i + 1) * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get(V2)[i + l + 1] - media[idxV2]) * sensib_ppi_zoom_escala + yV2));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get(V3)[i + l] - media[idxV3]) * sensib_ppi_zoom_escala + yV3, (i + 1) * zoom_veloc_ppi + xColunaTres, (-mapDerivacoes.get(V3)[i + l + 1] - media[idxV3]) * sensib_ppi_zoom_escala + yV3));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V4)[i + m] - media[idxV4]) * sensib_ppi_zoom_escala + yV4, (i + 1) * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V4)[i + m + 1] - media[idxV4]) * sensib_ppi_zoom_escala + yV4));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V5)[i + m] - media[idxV5]) * sensib_ppi_zoom_escala + yV5, (i + 1) * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V5)[i + m + 1] - media[idxV5]) * sensib_ppi_zoom_escala + yV5));
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V6)[i + m] - media[idxV6]) * sensib_ppi_zoom_escala + yV6, (i + 1) * zoom_veloc_ppi + xColunaQuatro, (-mapDerivacoes.get(V6)[i + m + 1] - media[idxV6]) * sensib_ppi_zoom_escala + yV6));
        }

        //Derivação longa (DII)
        for (i = 0; i < 1000 * constanteDeImpressao; i++) {
            // 1000 quarter millimetres is the full 250 mm width, 10 s at 25 mm/s, and reads
            // indexes up to 1000 × constanteDeImpressao.
            g2d.draw(new Line2D.Double(i * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DII)[i] - media[idxDII]) * sensib_ppi_zoom_escala + yDII_LONG, (i + 1) * zoom_veloc_ppi + xColunaUm, (-mapDerivacoes.get(DII)[i + 1] - media[idxDII]) * sensib_ppi_zoom_escala + yDII_LONG));
        }
    }

    /* Cria as informações das Derivações */
    private void criarLabelsCanal(int Margin_X, int Margin_Y, Graphics2D g2d, String ganho) {
        // Columns fall at 0, 250, 500 and 750, and rows at 0, 175 and 350 (or 0, 140 and 280 when
        // reduced). This gives exactly twelve positions, consuming DERIVACOES in row-major order
        // to match the rows used in plotarPontos.
        int intervalo_divisor_vert = 250; //fixo, pois a largura é sempre a mesma
        int ultima_linha_vertical = WIDTH_RET - intervalo_divisor_vert;

        int intervalo_divisor_hori = HEIGTH_RET / n_divisao_vertical;
        int ultima_linha_hori = HEIGTH_RET - (2 * intervalo_divisor_hori);

        double ppi_to_mm_print_4_Zoom = 0.74 * Zoom;

        int pos_label = 0;
        for (int i = 0; i <= ultima_linha_hori; i += intervalo_divisor_hori) {
            int i_30_ppi_zoom = (int) ((i + 30) * ppi_to_mm_print_4_Zoom);
            for (int j = 0; j <= ultima_linha_vertical; j += intervalo_divisor_vert) {
                int j_20_ppi_zoom = (int) ((j + 20) * ppi_to_mm_print_4_Zoom);
                g2d.setColor(Color.BLACK);
                g2d.drawString(DERIVACOES[pos_label++], Margin_X + j_20_ppi_zoom, Margin_Y + i_30_ppi_zoom);
            }
        }

        //Label para derivacao longa (dII)
        int ultima_linha_hori_longo = HEIGTH_RET - intervalo_divisor_hori;
        g2d.setColor(Color.BLACK);
        // DERIVACOES[4] is DII, labelled in the fourth band 30 quarter millimetres below the last
        // divider.
        g2d.drawString(DERIVACOES[4] + " Longo ", Margin_X + (int) (20 * ppi_to_mm_print_4_Zoom), Margin_Y + (int) ((ultima_linha_hori_longo + 30) * ppi_to_mm_print_4_Zoom));
    }

    /**
     * @return the pdfPath
     */
    public String getPdfPath() {
        return pdfPath;
    }

    /**
     * @param pdfPath the pdfPath to set
     */
    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    /**
     * @return the exameDiag
     */
    public Exame getExameDiag() {
        return exameDiag;
    }

    /**
     * @param exameDiag the exameDiag to set
     */
    public void setExameDiag(Exame exameDiag) {
        this.exameDiag = exameDiag;
    }

    /**
     * @return the nameFile
     */
    public String getNameFile() {
        return nameFile;
    }

    /**
     * @param nameFile the nameFile to set
     */
    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    /**
     * Exports every record (null selection) to the fixed directory "A:\\" and then prints the
     * current nameFile value.
     */
    public void imprimir(Exame exameImpressao) throws Exception {
        this.setExameDiag(exameImpressao);
        this.setPdfPath("A:\\");
        this.exportarPdfTracado(null);
        System.out.println(this.getNameFile());
    }
}
