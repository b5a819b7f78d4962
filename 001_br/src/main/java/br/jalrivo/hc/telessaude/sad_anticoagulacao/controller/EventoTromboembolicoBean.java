/*
 * Feeds a paged table of EventoTromboembolico records for one patient through a PrimeFaces
 * LazyDataModel, which fetches each page from the DAO only when the table asks for it.
 * listaEventosTromboembolicosLazy first reads the patient's total count and then builds the model.
 * The model's load callback queries one page at a time and writes the bean's start and maxResult
 * fields on every call. The bean is session scoped, and init resets the edit and query objects
 * once per session.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("eventoTromboembolicoBean")
@ELBeanName("eventoTromboembolicoBean")
public class EventoTromboembolicoBean extends BaseBean<EventoTromboembolico, EventoTromboembolicoDAO> {

    /**
     * Keeps the DAO with its concrete type so the lazy model can call consultaQuantPorPaciente and
     * consultarListaPorPaciente. The same instance is also handed to BaseBean.
     */
    EventoTromboembolicoDAO baseDao;
    private List<EventoTromboembolico> listaEventoTromboembolico;
    
    @Autowired
    public EventoTromboembolicoBean(EventoTromboembolicoDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();  
    }//fim do init
    
    @Override
    public void salvar() {

    }
    
    public void remover(String id) {
 
    }
     
    @Override
    public void pesquisar() {

    }
    
    @Override
    protected void iniciarObj() {
        this.objeto = new EventoTromboembolico();
        this.objetoConsulta = new EventoTromboembolico();
        this.idBusca= null;
  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public EventoTromboembolico getObjeto() {
        return objeto;
    }

    public void setObjeto(EventoTromboembolico objeto) {
        this.objeto = objeto;
    }

    public EventoTromboembolico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(EventoTromboembolico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<EventoTromboembolico> getListaEventoTromboembolico() {
        return listaEventoTromboembolico;
    }

    public void setListaEventoTromboembolico(List<EventoTromboembolico> listaEventoTromboembolico) {
        this.listaEventoTromboembolico = listaEventoTromboembolico;
    }

    //LazyDataModel
    public LazyDataModel<EventoTromboembolico> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<EventoTromboembolico> model) {
        this.model = model;
    }
    
    /**
     * Call this before the table renders. It replaces model with a new one bound to pacienteId,
     * whose row count is fixed at this moment from the DAO count. If the count query throws, the
     * error is logged and model is set to null, so the getter then returns null.
     */
    public void listaEventosTromboembolicosLazy(UUID pacienteId) throws DAOException {
        
        try {

            // Total rows for the patient, which the paginator later uses through setRowCount to
            // know how many pages exist.
            count = baseDao.consultaQuantPorPaciente(pacienteId);

            model = new LazyDataModel<EventoTromboembolico>() {

                @Override
                public List<EventoTromboembolico> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    
                    // PrimeFaces calls load for each page request, and first is the zero-based
                    // index of the page's first row.
                    start = first;
                    
                    // A pageSize of zero or less falls back to 10 rows. For example, first=20 and
                    // pageSize=0 give start=20 and maxResult=10.
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10 ;
                    }

                    List<EventoTromboembolico> objs = null;

                    try {

                        // Only SortOrder.ASCENDING passes true, so DESCENDING and UNSORTED both
                        // pass false. sortField is forwarded unchanged.
                        objs = baseDao.consultarListaPorPaciente(pacienteId, start, maxResult, sortField, sortOrder.equals(SortOrder.ASCENDING));
                        
                    } catch (DAOException ex) {
                        // If the DAO throws, the error is logged and objs stays null, so load
                        // returns null for that page.
                        log.error(ex.getMessage(), ex);
                    }

                    return objs;
                }
            };

            // count is narrowed to int before it becomes the model's row count.
            model.setRowCount((int) count);
            model.setPageSize(maxResult);

        } catch (DAOException ex) {
            CustomLogger.getLogger(EventoTromboembolicoBean.class.getName()).error(ex.getMessage(), ex);
            model = null;
        }

    }
    
}
