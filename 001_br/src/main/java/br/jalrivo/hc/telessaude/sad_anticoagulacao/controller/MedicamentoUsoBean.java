/*
 * Backs pages about medication records and lives for the whole session. At creation it installs an
 * empty record, resets search state and loads every row ordered by id. On request it builds a
 * paged table model for a single patient. Reads go through the DAO injected into its field, while
 * the constructor hands its own DAO to BaseBean. The paged model's load callback writes the page
 * offset and size into inherited fields, so after any load those fields hold the last page the
 * table asked for.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.ArrayList;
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
@Component("medicamentoUsoBean")
@ELBeanName("medicamentoUsoBean")
public class MedicamentoUsoBean extends BaseBean<MedicamentoUso, MedicamentoUsoDAO> {

    @Autowired
    MedicamentoUsoDAO medicamentoUsoDAO;
    
    private List<MedicamentoUso> listaMedicamentoUso;

    @Autowired
    public MedicamentoUsoBean(MedicamentoUsoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarMedicamentoUso();
    }

    @Override
    protected void iniciarObj() {
        objeto = new MedicamentoUso();
    }

    @Override
    protected boolean validarCampos() {
        // Always returns true, so this bean adds no field validation of its own.
        return true;
    }

    /**
     * @return the objeto
     */
    public MedicamentoUso getObjeto() {
        return objeto;
    }

    /**
     * @param objeto the objeto to set
     */
    public void setObjeto(MedicamentoUso objeto) {
        this.objeto = objeto;
    }

    /**
     * @return the listaMedicamentoUso
     */
    public List<MedicamentoUso> getListaMedicamentoUso() {
        return listaMedicamentoUso;
    }

    /**
     * @param listaMedicamentoUso the listaMedicamentoUso to set
     */
    public void setListaMedicamentoUso(List<MedicamentoUso> listaMedicamentoUso) {
        this.listaMedicamentoUso = listaMedicamentoUso;
    }
    
    public void carregarMedicamentoUso() {
        try {
            // On a DAOException the error is logged and the list keeps its previous value, which
            // is null on the first call from init.
            listaMedicamentoUso = medicamentoUsoDAO.consultarTodosOrdenados("id");
        } catch (DAOException ex) {
            CustomLogger.getLogger(MedicamentoUsoBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * @return the model
     */
    public LazyDataModel<MedicamentoUso> getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(LazyDataModel<MedicamentoUso> model) {
        this.model = model;
    }

    /**
     * Builds a paged model of one patient's medication rows. The total is counted once here, and
     * each page request then queries only its slice. If counting fails, the error is logged and
     * the model is cleared.
     */
    public void listaMedicamentosLazy(final UUID pacienteId) throws DAOException {
        try {
            // The row count is read before the model is created; if it throws, the catch below
            // skips building the model and sets it to null.
            count = medicamentoUsoDAO.consultaQuantPorPaciente(pacienteId);

            model = new LazyDataModel<MedicamentoUso>() {
                @Override
                public List<MedicamentoUso> load(int first, int pageSize, String sortField,
                        SortOrder sortOrder, Map<String, Object> filters) {
                    // Example: the table asks for first=20 and pageSize=10, so rows 20 to 29 of
                    // the patient are fetched; a pageSize of 0 or less falls back to 10.
                    start = first;
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10;
                    }
                    
                    List<MedicamentoUso> objs = new ArrayList<MedicamentoUso>();
                    try {
                        // Ascending only when the table passes ASCENDING; any other order is sent
                        // as descending. A failed query is logged and the empty list is returned,
                        // so the table shows no rows instead of failing.
                        objs = medicamentoUsoDAO.consultarListaPorPaciente(pacienteId, start, maxResult, sortField, sortOrder.equals(SortOrder.ASCENDING));
                    } catch (DAOException ex) {
                        log.error(ex.getMessage(), ex);
                    }
                    return objs;
                }
            };
            model.setRowCount((int) count);
            // Load has not run yet at this point, so this uses whatever maxResult already held;
            // the count is cast to int for the model.
            model.setPageSize(maxResult);

        } catch (DAOException ex) {
            CustomLogger.getLogger(MedicamentoUso.class.getName()).error(ex.getMessage(), ex);
            model = null;
        }
    }
}
