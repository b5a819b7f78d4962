/*
 * Session-scoped controller that puts a blank CategoriaRiscoTromboembolico in the inherited objeto
 * field and loads the category list when Spring calls init after construction. The list stays in
 * the session until carregarCategoriaRiscoTromboembolico runs again, because the getter never
 * reloads it. Views read the list through its getter, and formatarJSon can turn it into a JSON
 * string for client-side script. A failed query is only logged, so the list keeps its earlier
 * value.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/*
 *
 * classe controladora #CategoriaRiscoTromboembolicoBean
 *
 */
@Scope("session")
@Component("categoriaRiscoTromboembolicoBean")
@ELBeanName("categoriaRiscoTromboembolicoBean")
public class CategoriaRiscoTromboembolicoBean extends BaseBean<CategoriaRiscoTromboembolico, CategoriaRiscoTromboembolicoDAO> {
    /**
     * Holds null until the first successful load, and keeps the last good result if a later load
     * fails.
     */
    public List<CategoriaRiscoTromboembolico> listaCategoriaRiscoTromboembolico;

    @Autowired
    public CategoriaRiscoTromboembolicoBean(CategoriaRiscoTromboembolicoDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        // Resets objeto before the query, so the new object is in place even if the load fails.
        iniciarObj();
        carregarCategoriaRiscoTromboembolico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CategoriaRiscoTromboembolico();
    }

    @Override
    protected boolean validarCampos() {
        // Returns true every time, so no object is rejected by this hook.
        return true;
    }

    /**
     * Get the value of objeto
     *
     * @return the value of objeto
     */
    public CategoriaRiscoTromboembolico getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(CategoriaRiscoTromboembolico objeto) {
        this.objeto = objeto;
    }

    public List<CategoriaRiscoTromboembolico> getListaCategoriaRiscoTromboembolico() {
        return listaCategoriaRiscoTromboembolico;
    }

    public void setListaCategoriaRiscoTromboembolico(List<CategoriaRiscoTromboembolico> listaCategoriaRiscoTromboembolico) {
        this.listaCategoriaRiscoTromboembolico = listaCategoriaRiscoTromboembolico;
    }

    public void carregarCategoriaRiscoTromboembolico() {
        try {
            // Passes the property name "ordem" to the DAO. On DAOException nothing is assigned, so
            // the field keeps its old value, which is null on the first load.
            listaCategoriaRiscoTromboembolico = getBaseDao().consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CategoriaRiscoTromboembolicoBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // Takes a raw List, so any list can be serialized, not only this bean's. An empty list
        // gives "[]" and a null list gives "null".
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
