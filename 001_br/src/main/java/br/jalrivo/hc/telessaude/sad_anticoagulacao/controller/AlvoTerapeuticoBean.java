/*
 * Backs a session-scoped JSF page that lists consultations through ConsultaDAO's alvo-terapeutico
 * queries and exports them as a PDF. The Consulta in objeto, with an empty Paciente attached, acts
 * as the search filter. pesquisar counts matches and installs a lazy model that fetches one page
 * per load call using that same filter. gerarPDFRelatorio renders a report from the filter,
 * exposes its web path in urlPdf and starts a background cleanup of old PDFs. The fields objeto,
 * model, count, start, maxResult and log are inherited from BaseBean and shared by these steps.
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
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.transaction.Transactional;

import org.dom4j.DocumentException;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component(value = "alvoTerapeuticoBean")
@ELBeanName(value = "alvoTerapeuticoBean")
public class AlvoTerapeuticoBean extends BaseBean<Consulta, ConsultaDAO> {

    /**
     * The same DAO handed to BaseBean, kept here typed as ConsultaDAO so the alvo-terapeutico
     * queries can be called.
     */
    final ConsultaDAO baseDao;

    /**
     * Web path of the most recently generated PDF, set by gerarPDFRelatorio.
     */
    private String urlPdf;

    
    @Autowired
    private PDFAnticoagulacaoService pdf ;

    @Autowired
    public AlvoTerapeuticoBean(ConsultaDAO baseDao) {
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
        // Resets the filter to an empty Consulta with an empty Paciente, so the patient part of
        // the filter is never null.
        objeto = new Consulta(); 
        objeto.setPaciente(new Paciente());
    }

    @Override
    @Transactional
    public void pesquisar() {
        try {
            // The total is counted once per search and fixed as the row count; later load calls
            // only fetch pages, so rows added after the search do not change it.
            count = baseDao.consultarPacientesAlvoTerapeuticoQuant(objeto);
            model = new LazyDataModel<Consulta>() {
                // PrimeFaces calls this once per page. first is the row offset, and the sort and
                // filter arguments are ignored in favour of objeto. For example, page 3 with size
                // 10 gives first=20 and maxResult=10.
                public List<Consulta> load(int first, int pageSize, String sortField, SortOrder sortOrder,
                        Map<String, Object> filters) {
                    start = first;
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        // A page size of zero or less falls back to 10 rows.
                        maxResult = 10;
                    }

                    List<Consulta> objs = null;
                    try {
                        objs = baseDao.consultarPacientesAlvoTerapeutico(start, maxResult, objeto);
                    } catch (DAOException ex) {
                        log.error(ex.getMessage(), ex);
                    }
                    // A DAO failure is only logged, and the page comes back as null.
                    return objs;
                }
            };
            model.setRowCount((int) count);
            // Uses maxResult as it stands before the first load call; each load may change it
            // afterwards.
            model.setPageSize(maxResult);
        } catch (DAOException ex) {
            log.error(ex.getMessage(), ex);
        }
    }

    public void gerarPDFRelatorio() throws DAOException, DocumentException, IOException, com.itextpdf.text.DocumentException {
        String arquivoPdf = pdf.gerarPDFRelatorioAlvoTerapeutico(getCaminhoRaizArquivos(),objeto, null, "Relatório_Alvo_terapeutico_RNI");
        // Strips the files root and turns backslashes into slashes. For example, root C:\r and
        // file C:\r\anticoagulacao\pdfs\a.pdf give /arquivos/anticoagulacao/pdfs/a.pdf.
        urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
        // Cleanup starts after the new file exists, so that file counts toward the limit and,
        // being the newest, is kept.
        limparArquivosPdf();
    }
    
    
    /**
     * The root path is read on the calling thread, and the scan and deletion run through
     * executeServiceThread, so the request does not wait for them.
     */
    public void limparArquivosPdf(){
        String caminhoRaiz = getCaminhoRaizArquivos();
       
        // Com mais de 50 PDFs na pasta, mantem apenas os 20 mais recentes
        Runnable run = new Runnable() {
            @Override
            public void run() {
                        String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                        File pastaPdf = new File(caminhoPastaPdf);
                        if(pastaPdf.exists()){
                            File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                                @Override
                                public boolean accept(File pathname) {
                                    return pathname !=null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                                }
                            });
                            if(arquivos.length>50){
                                // Sorts oldest first by modification time, so the lowest indices
                                // hold the files to drop.
                                Arrays.sort(arquivos, new Comparator<File>() {
                                    @Override
                                    public int compare(File f1, File f2) {
                                     return Long.compare(f1.lastModified(), f2.lastModified());
                                    }
                                });
                                // Deletes indices 0 through length minus 21. For example, with 53
                                // files, indices 0 to 32 go and the 20 newest remain.
                                for(int i =0; i<arquivos.length - 20; i++){
                                    arquivos[i].delete();
                                }
                            }
                        }
            }
        };
        executeServiceThread(run);
    }

    @Override
    protected boolean validarCampos() {
        throw new UnsupportedOperationException("Not supported yet.");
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
