package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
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

/*
 *
 * classe controladora #EventoHemorragicoBean
 *
 */
@Scope("session")
@Component("eventoHemorragicoBean")
@ELBeanName("eventoHemorragicoBean")
public class EventoHemorragicoBean extends BaseBean<EventoHemorragico, EventoHemorragicoDAO> {

    /**
     * Package-private copy of the DAO passed to super; the anonymous LazyDataModel below reads it
     * on every page load.
     */
    EventoHemorragicoDAO baseDao;

    private List<EventoHemorragico> listaEventoHemorragico;

    @Autowired
    public EventoHemorragicoBean(EventoHemorragicoDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    /**
     * No list is preloaded here; rows are fetched page by page once
     * listaEventosTromboembolicosLazy builds the model.
     */
    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        limparObjPesquisa();
    }

    @Override
    public void salvar() {
    }

    public void remover(String id) {
    }

    @Override
    public void pesquisar() {
    }

    /**
     * Resets the edit object and the search object and clears idBusca, so no record stays selected
     * after init.
     */
    @Override
    protected void iniciarObj() {
        objeto = new EventoHemorragico();
        objetoConsulta = new EventoHemorragico();
        idBusca = null;
    }

    @Override
    protected boolean validarCampos() {
        return true;
    }

    /**
     * Get the value of objeto
     *
     * @return the value of objeto
     */
    public EventoHemorragico getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(EventoHemorragico objeto) {
        this.objeto = objeto;
    }

    /**
     * Get the value of objetoConsulta
     *
     * @return the value of objetoConsulta
     */
    public EventoHemorragico getObjetoConsulta() {
        return objetoConsulta;
    }

    /**
     * Set the value of objetoConsulta
     *
     * @param objetoConsulta new value of objetoConsulta
     */
    public void setObjetoConsulta(EventoHemorragico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public List<EventoHemorragico> getListaEventoHemorragico() {
        return listaEventoHemorragico;
    }

    public void setListaEventoHemorragico(List<EventoHemorragico> listaEventoHemorragico) {
        this.listaEventoHemorragico = listaEventoHemorragico;
    }

    public LazyDataModel<EventoHemorragico> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<EventoHemorragico> model) {
        this.model = model;
    }

    /**
     * The row count is queried once, when the model is built; events added later are not counted
     * until this method runs again. A DAOException from the count is caught here and logged, and
     * the model is cleared.
     */
    public void listaEventosTromboembolicosLazy(UUID pacienteId) throws DAOException {
        try {
            count = baseDao.consultaQuantPorPaciente(pacienteId);

            model = new LazyDataModel<EventoHemorragico>() {

                @Override
                public List<EventoHemorragico> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    // The load writes into the bean's own start and maxResult fields, so those
                    // always hold the last page that was requested.
                    start = first;

                    // A page size of zero or less falls back to 10 rows. For example, first = 20
                    // with pageSize = 0 loads rows 20 to 29.
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10;
                    }

                    List<EventoHemorragico> objs = null;

                    try {
                        // Only ASCENDING yields true; DESCENDING and UNSORTED both pass false.
                        objs = baseDao.consultarListaPorPaciente(pacienteId, start, maxResult, sortField, sortOrder.equals(SortOrder.ASCENDING));
                    } catch (DAOException ex) {
                        log.error(ex.getMessage(), ex);
                    }
                    // Null is returned when the query fails.
                    return objs;
                }
            };
            // The paginator's total is fixed from the count taken before the model existed.
            model.setRowCount((int) count);
            // No load has run yet at this point, so maxResult still holds the bean's earlier
            // value; the first load then overwrites it with the real page size.
            model.setPageSize(maxResult);
        } catch (DAOException ex) {
            CustomLogger.getLogger(EventoHemorragicoBean.class.getName()).error(ex.getMessage(), ex);
            model = null;
        }
    }

}
