/*
 * Session-scoped Spring component, published to EL as medicamentoControleBean, that edits
 * MedicamentoControle records and exposes the active ones ordered by ordem. init resets objeto,
 * runs limparObjPesquisa and loads the list once through the DAO given to the constructor.
 * formatarJSon serializes any list with the project's Gson setup that writes dates as strings.
 * Saving, searching and deleting are inherited, and validation accepts any record.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoControleDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoControle;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("medicamentoControleBean")
@ELBeanName(value = "medicamentoControleBean")
public class MedicamentoControleBean extends BaseBean<MedicamentoControle, MedicamentoControleDAO> {

    /**
     * Set by init. It keeps its last value or null if a load fails.
     */
    private List<MedicamentoControle> listaMedicamentoControle;

    @Autowired
    public MedicamentoControleBean(MedicamentoControleDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarMedicamentoControle();
    }

    @Override
    protected void iniciarObj() {
        // Only objeto is replaced, and the query object and idBusca keep their values.
        objeto = new MedicamentoControle();
    }

    @Override
    protected boolean validarCampos() {
        // No field is required before the inherited save.
        return true;
    }

    public MedicamentoControle getObjeto() {
        return objeto;
    }

    public void setObjeto(MedicamentoControle objeto) {
        this.objeto = objeto;
    }

    public List<MedicamentoControle> getListaMedicamentoControle() {
        return listaMedicamentoControle;
    }

    public void setListaMedicamento(List<MedicamentoControle> listaMedicamentoControle) {
        this.listaMedicamentoControle = listaMedicamentoControle;
    }

    public void carregarMedicamentoControle() {
        try {
            // Active rows only, sorted by the ordem column rather than by description.
            listaMedicamentoControle = getBaseDao().consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            // A DAOException is logged, and the page keeps the previous list.
            CustomLogger.getLogger(MedicamentoControleBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // Any collection can be passed, and dates come out as strings through the adapter.
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
