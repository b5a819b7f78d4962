/*
 * Lists, for the filter held in objeto, the consultations returned by the DAO's
 * consultarPacientesSemRetorno, paged in memory through a PrimeFaces LazyDataModel, and renders
 * them into a scheduled-return report PDF whose path becomes a URL under "/arquivos". pesquisar
 * sets the row count and builds the model, and every page the table requests re-runs the same full
 * query and slices it. After each PDF, old files in the shared PDF folder are pruned through a
 * Runnable passed to the inherited executeServiceThread, by the same rule RelatorioConsultasBean
 * uses.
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
@Component("retornoAgendadoBean")
@ELBeanName("retornoAgendadoBean")
public class RetornoAgendadoBean extends BaseBean<Consulta, ConsultaDAO> {

    final ConsultaDAO baseDao;
    private String urlPdf;
    @Autowired
    private PDFAnticoagulacaoService pdf;

    @Autowired
    public RetornoAgendadoBean(ConsultaDAO baseDao) {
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
        // Attaching an empty Paciente lets view expressions through objeto.getPaciente() bind
        // without meeting null.
        objeto.setPaciente(new Paciente());
    }

    @Override
    protected boolean validarCampos() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    @Transactional
    public void pesquisar() {
        try {
            // The row count is the size of the full result for objeto; load below calls the same
            // query with the same arguments, so count and pages agree as long as the data doesn't
            // change between calls.
            count = baseDao.consultarPacientesSemRetorno(0, 0, objeto).size();
            model = new LazyDataModel<Consulta>() {

                // Every load re-runs the query for the current objeto and returns the page from
                // first; sortField, sortOrder and filters are not used.
                public List<Consulta> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    // start and maxResult are inherited fields, overwritten on each load with the
                    // page the table asked for.
                    start = first;
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        // A pageSize of zero or less falls back to 10 rows.
                        maxResult = 10;
                    }
                    List<Consulta> objs = null;
                    try {
                        objs = baseDao.consultarPacientesSemRetorno(0, 0, objeto);
                    } catch (DAOException ex) {
                        BaseBean.log.error(ex.getMessage(), ex);
                    }
                    // Pages are cut from the full list and clamped to its size: with 25 rows,
                    // first = 20 and pageSize = 10 gives rows 20 to 24, and first = 30 gives an
                    // empty list; if the query failed, null is returned.
                    return objs == null ? null : objs.subList(Math.min(start, objs.size()), Math.min(start + maxResult, objs.size()));
                }
            };
            model.setRowCount((int) count);
            // The page size uses the current maxResult, which before any load has run is whatever
            // value BaseBean holds.
            model.setPageSize(maxResult);
        } catch (DAOException ex) {
            // If the count query fails, model and count keep their previous values.
            log.error(ex.getMessage(), ex);
        }
    }

    public void gerarPDFRelatorio() throws DAOException, DocumentException, IOException, com.itextpdf.text.DocumentException {
        // The whole objeto is passed to the service as the report filter.
        String arquivoPdf = pdf.gerarPDFRelatorioRetornoAgendado(getCaminhoRaizArquivos(), objeto, null, "Relatório_Retorno_Agendado");
        // The file root is removed from the returned path, backslashes become slashes, and
        // "/arquivos" is put in front to form the URL.
        urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
        limparArquivosPdf();
    }

    /**
     * Implanta regra de limpar da pasta de arquivos, quando o numero de arquivos for maior que 50,
     * irá manter apenas os mais novos e apagar os mais antigos deixando no máximo 20 arquivos da pasta.
     */
    public void limparArquivosPdf() {
        final String caminhoRaiz = getCaminhoRaizArquivos();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if (pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                        public boolean accept(File pathname) {
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                        }
                    });
                    // With 60 PDFs the oldest 40, indexes 0 to 39 after sorting by modification
                    // time, are deleted and the 20 newest stay; 50 or fewer are left alone.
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
