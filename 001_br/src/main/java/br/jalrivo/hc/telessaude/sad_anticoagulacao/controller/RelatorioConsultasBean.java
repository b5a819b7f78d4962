/*
 * Generates a daily consultations report as a PDF from the two dates held in a Consulta used as a
 * filter, turns the returned file path into a URL under "/arquivos" for the view, and then prunes
 * old PDFs from the shared folder through a Runnable passed to the inherited executeServiceThread.
 * init and iniciarObj reset the filter, and getUrlPdf stays null until gerarPDFRelatorio has run
 * in the session. The filter objeto, the lazy model and the file root all come from BaseBean.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf.PDFAnticoagulacaoService;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.PostConstruct;

import org.dom4j.DocumentException;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("relatorioConsultasBean")
@ELBeanName("relatorioConsultasBean")
public class RelatorioConsultasBean extends BaseBean<Consulta, ConsultaDAO> {

    final ConsultaDAO baseDao;
    private String urlPdf;
    @Autowired
    private PDFAnticoagulacaoService pdf;

    @Autowired
    public RelatorioConsultasBean(ConsultaDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
    }

    @Override
    protected void iniciarObj() {
        objeto = new Consulta();
        // A fresh Paciente is attached so that view expressions reaching through
        // objeto.getPaciente() find an object, not null.
        objeto.setPaciente(new Paciente());
    }

    @Override
    protected boolean validarCampos() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void gerarPDFRelatorio() throws DAOException, DocumentException, IOException, com.itextpdf.text.DocumentException {
        String arquivoPdf = pdf.gerarPDFRelatorio(getCaminhoRaizArquivos(),
                objeto.getDataRetorno(), objeto.getDataConsulta(), null, "Relatório_Consultas_Dia");
        // The file root is cut out of the returned path and backslashes become slashes: with root
        // C:\dados and file C:\dados\anticoagulacao\pdfs\r.pdf the URL is
        // /arquivos/anticoagulacao/pdfs/r.pdf. If the returned path doesn't contain the root
        // string, the whole path is appended after "/arquivos".
        urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
        // Pruning runs after every generation, so the new file is counted, and as the newest it is
        // kept.
        limparArquivosPdf();
    }

    /**
     * Implanta regra de limpar da pasta de arquivos, quando o numero de arquivos for maior que 50,
     * irá manter apenas os mais novos e apagar os mais antigos deixando no máximo 20 arquivos da pasta.
     */
    public void limparArquivosPdf() {
        // The root is read on the calling thread and captured as a final local so the Runnable can
        // use it.
        final String caminhoRaiz = getCaminhoRaizArquivos();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if (pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                        public boolean accept(File pathname) {
                            // Only regular files whose name ends in .pdf, in any letter case, are
                            // counted or deleted.
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                        }
                    });
                    // With 51 PDFs the array is sorted oldest first by modification time and
                    // indexes 0 to 30 are deleted, leaving the 20 newest; at 50 or fewer nothing
                    // is removed, and a file that delete can't remove simply stays.
                    if (arquivos.length > 50) {
                        Arrays.sort(arquivos, new Comparator<File>() {
                            public int compare(File f1, File f2) {
                                return Long.compare(f1.lastModified(), f2.lastModified());
                            }
                        });

                        for (int i = 0; i < (arquivos.length - 20); i++) {
                            arquivos[i].delete();
                        }
                    }
                }
            }
        };
        executeServiceThread(run);
    }

    public LazyDataModel<Consulta> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<Consulta> model) {
        this.model = model;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }

    public Consulta getObjeto() {
        return objeto;
    }

    public void setObjeto(Consulta objeto) {
        this.objeto = objeto;
    }
}
