/*
 * Builds a retinography report PDF from a transfer report by filling a page layout inherited from
 * PDF. The output path is the destination directory, the patient's name with its spaces removed,
 * and ".pdf". The header carries the exam, site and patient data. The constructor writes these
 * sections in a fixed order: specialist and report time, a two-column eye table, conclusion and
 * general observation, then optional images. It closes the document last. The fields are not read
 * by any method shown here.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.commons;

import br.jalrivo.hc.telessaude.diagnostico.dominio.commons.StringUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.DetalheOcularTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia;
import br.jalrivo.hc.telessaude.teletransferencia.exceptions.PDFException;

import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PDFUtilRetinografia extends PDF {

    private List historicos;
    private List conteudos;
    private List laudos;
    private Long modelo;
    
    public PDFUtilRetinografia(LaudoTransferencia laudo, String pathDest, File... imageFile) throws PDFException {

        // The separator is added only when missing, so "/tmp" and "/tmp/" both give
        // "/tmp/JoaoSilva.pdf" for the name "Joao Silva". The sex field maps 77 to MASCULINO, and
        // every other value gives FEMININO.
        super(
                (pathDest.endsWith(File.separator) ? pathDest : pathDest.concat(File.separator)).concat(
                        laudo.getExame().getPaciente().getNome().replace(" ", "")).concat(".pdf"),
                new Header(
                        laudo.getExame().getId().toString(),
                        laudo.getExame().getPontoRemoto().getMunicipio().getNome(),
                     StringUtils.format(
                                laudo.getExame().getDataRealizacao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm:ss"),
                        laudo.getExame().getPaciente().getNome(),
                        laudo.getExame().getPaciente().getSexo() == 77 ? "MASCULINO" : "FEMININO",
                       StringUtils.format(
                                laudo.getExame().getPaciente().getDataNascimento().toGregorianCalendar().getTime(), "dd/MM/yyyy"),
                        laudo.getExame().getPaciente().getMunicipio(),laudo.getExame().getPaciente().getProntuario())
        );

        // This cast throws ClassCastException for any report that is not a
        // LaudoRetinografiaTransferencia, before any body content is written.
        LaudoRetinografiaTransferencia transf = (LaudoRetinografiaTransferencia) laudo;

        DetalheOcularTransferencia olhoDireito = transf.getOlhoDireito();
        DetalheOcularTransferencia olhoEsquerdo = transf.getOlhoEsquedo();
        transf.getConclusao();

        // The first pass writes the specialist and the report time. The second pass, after the eye
        // table, writes the conclusion and the observation, so the calls must stay in this order.
        writeLaudo(laudo, false);
        writeObject(olhoDireito, olhoEsquerdo, "OLHO DIREITO", "OLHO ESQUERDO");
        writeLaudo(laudo, true);

        // Images are appended only when at least one file is passed. An IOException or
        // DocumentException is logged, and the document is still closed without the images.
        if (imageFile != null && imageFile.length > 0) {
            try {
                addImage("Imagens retinografia - Exame ".concat(laudo.getExame().getId().toString()), imageFile);
            } catch (IOException ex) {
                Logger.getLogger(PDFUtilRetinografia.class.getName()).log(Level.SEVERE, null, ex);
            } catch (DocumentException ex) {
                Logger.getLogger(PDFUtilRetinografia.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        closeDocument();

    }

    /**
     * The first object fills the first column under the first heading, and the second object fills
     * the second. The table is written only when both objects are non-null; otherwise only the
     * headings and the spacing appear.
     */
    private void writeObject(
            DetalheOcularTransferencia objectLeft, DetalheOcularTransferencia objectRight, String... content) {
        
        createContent(content);
        if (objectLeft!=null && objectRight!=null) {
            addLine("Qualidade imagem", objectLeft.getQualidadeImagem(), objectRight.getQualidadeImagem());
            addLine("Disco ótico:", formatBooelan(objectLeft.isDiscoOpticoAnormal()),
                    formatBooelan(objectRight.isDiscoOpticoAnormal()));
            // The decimal point is turned into a comma, so an excavation of 0.3 prints as
            // "Escavação 0,3".
            addLine("", "Escavação ".concat(String.valueOf(objectLeft.getDiscoOpticoEscavacao()).replace(".", ",")),
                    "Escavação ".concat(String.valueOf(objectRight.getDiscoOpticoEscavacao()).replace(".", ",")));
            addLine("Mácula:", formatBooelan(objectLeft.isMaculaAnormal()), formatBooelan(objectRight.isMaculaAnormal()));
            addLine("Rede vascular:", formatBooelan(objectLeft.isRedeVascularAnormal()),
                    formatBooelan(objectRight.isRedeVascularAnormal()));
            addLine("Periferia retiniana:", formatBooelan(objectLeft.isPeriferiaRetinianaAnormal()),
                    formatBooelan(objectRight.isPeriferiaRetinianaAnormal()));
            addLine("Alterações específicas:", "", "");

            List<String> olhoEsquerdo = new ArrayList<String>();
            List<String> olhoDireito = new ArrayList<String>();
            preencherAspectosOlho(objectLeft, olhoEsquerdo);
            preencherAspectosOlho(objectRight, olhoDireito);
            
            // The shorter findings list is padded with empty cells. With 3 findings in the first
            // column and 1 in the second, three rows are written, and rows 2 and 3 have an empty
            // second cell.
            int max = Math.max(olhoDireito.size(), olhoEsquerdo.size());
            for (int i = 0; i < max; i++) {
                String olhoEsq = "";
                String olhoDir = "";
                if (olhoEsquerdo.size() > i) {
                    olhoEsq = olhoEsquerdo.get(i);
                }
                if (olhoDireito.size() > i) {
                    olhoDir = olhoDireito.get(i);
                }
                addLine("", olhoEsq, olhoDir);
            }
            addLine("", "", "");

            // The conclusion row appears only when both eyes have one, so a single missing
            // conclusion hides both.
            if (objectLeft.getConclusao() != null && objectRight.getConclusao() != null) {
                addLine("Conclusão:", objectLeft.getConclusao().getConteudo(), objectRight.getConclusao().getConteudo());
            }
            addLine("", "", "");
            
            // Each column gets its label only if its own observation is non-blank, so one eye can
            // show an observation while the other cell stays empty.
            String[] obsLabel = {"", ""};
            String[] obs = {"", ""};
            
            if (objectLeft.getObservacao() != null && !objectLeft.getObservacao().trim().isEmpty()) {
                obsLabel[0] = "Observação:";
                obs[0] = objectLeft.getObservacao();
            }
            if (objectRight.getObservacao() != null && !objectRight.getObservacao().trim().isEmpty()) {
                obsLabel[1] = "Observação:";
                obs[1] = objectRight.getObservacao();
            }
            addLine(true, 2, obsLabel, obs);
        }
        // Two empty blocks separate this table from the next section, as writeLaudo also does.
        createContent("");
        createContent("");
    }

    private void preencherAspectosOlho(DetalheOcularTransferencia olho, List<String> lista) {
        // The list is cleared first, so a reused list never carries findings over. Findings are
        // appended in a fixed order, which sets the row order in the table.
        lista.clear();
        if (olho.isMicroaneurismas()) {
            lista.add("Microaneurismas");
        }
        if (olho.isHemorragiasRetinianas()) {
            lista.add("Hemorragias retinianas");
        }
        if (olho.isManchasAlgodonosas()) {
            lista.add("Manchas algodonosas");
        }
        if (olho.isExsudatosDuros()) {
            lista.add("Exsudatos duros");
        }
        if (olho.isEmcs()) {
            lista.add("EMCS");
        }
        if (olho.isNeovascularizacaoDisco()) {
            lista.add("Neovascularização-Disco");
        }
        if (olho.isNeovascularizacaoRetina()) {
            lista.add("Neovascularização-Retina");
        }
        if (olho.isHemorragiaPreretiniana()) {
            lista.add("Hemorragia preretiniana");
        }
        if (olho.isDescolamentoTradicional()) {
            lista.add("Descolamento tracional de retina");
        }
        if (olho.isHemorragiaVitrea()) {
            lista.add("Hemorragia vítrea");
        }
        if (olho.isIrma()) {
            lista.add("IRMA");
        }
    }

    private void addLine(String label, Boolean valueL, Boolean valueR) {
        // The row is skipped when both values are false. A null value throws NullPointerException
        // on unboxing.
        if (valueL || valueR)
        addLine(true, 2, new String[]{label, label}, new String[]{formatBooelan(valueL), formatBooelan(valueR)});
    }
    
    private void addLine(String label, String valueL, String valueR) {
        addLine(true, 2, new String[]{label, label}, new String[]{valueL, valueR});
    }
    
    private String formatBooelan(Boolean field) {
        // A true value gives "Anormal" and a false value gives "Normal". A null value throws
        // NullPointerException on unboxing.
        return field ? "Anormal" : "Normal";
    }

    private String formatBooelan(Field field, Object obj) throws IllegalArgumentException, IllegalAccessException {
        // The replacements work on the whole text, so true gives "Sim", false gives "Não" and null
        // gives an empty string. Any text containing those words is changed too.
        return String.valueOf(field.get(obj)).replace("false", "Não").replace("true", "Sim").replace("null", "");
    }

    // Turns a camelCase name into capitalized words followed by ":"
    public String addSpace(String label) {
        // For example, "dataNascimento" gives "Data Nascimento:". An empty label gives just ":".
        String text = "";
        char[] characters = label.toCharArray();
        for (int i = 0; i < characters.length; i++) {
            char c = characters[i];
            if (i == 0) {
                text = text + Character.toUpperCase(c);
            } else if (Character.isUpperCase(c)) {
                text = text + " " + c;
            } else {
                text = text + c;
            }
        }
        return text.trim() + ":";
    }

    private void writeLaudo(LaudoTransferencia laudo, boolean mostrarObs) {

        // A null report prints "Em processamento." in place of the report data.
        if (laudo == null) {
            addText("Resultado", "Em processamento.");
        } else {
            if (!mostrarObs) {
                addLine(true, new String[]{"Especialista:", laudo.getEspecialista().getNome()});
                // The report time is printed to the minute, while the header date includes
                // seconds.
                addLine(true, new String[]{"Data / Hora Laudo:", StringUtils.format(laudo.getDataRealizacao().toGregorianCalendar().getTime(), "dd/MM/yyyy - HH:mm")});
            } else {
                // The cast is only reached on the second pass, where the conclusion is printed
                // trimmed and only when present.
                LaudoRetinografiaTransferencia laudoRet = (LaudoRetinografiaTransferencia) laudo;
                if (laudoRet.getConclusao() != null) {
                    addLine(true, new String[]{"Conclusão:", laudoRet.getConclusao().getConteudo().trim()});
                }
                addText("Observação geral:", laudo.getConteudo().trim());
            }
        }

        // The two empty blocks add spacing after either pass.
        createContent("");
        createContent("");
    }
    
}
