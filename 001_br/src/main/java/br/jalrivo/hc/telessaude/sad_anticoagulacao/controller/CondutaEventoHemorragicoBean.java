/*
 * Session-scoped controller for CondutaEventoHemorragico that puts a blank object in the inherited
 * objeto field and loads the list of conducts once per session, when Spring calls init after
 * construction. Views read the stored list through its getter, which does not query again, and
 * formatarJSon turns a list into a JSON string for client-side script. Query failures are logged
 * and swallowed, so the list keeps whatever it held before.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoHemorragico;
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
 * classe controladora #CondutaEventoHemorragicoBean
 *
 */
@Scope("session")
@Component("condutaEventoHemorragicoBean")
@ELBeanName("condutaEventoHemorragicoBean")
public class CondutaEventoHemorragicoBean extends BaseBean<CondutaEventoHemorragico, CondutaEventoHemorragicoDAO> {

    /**
     * Null until the first successful load. Only carregarCondutaEventoHemorragico or the setter
     * change it after that.
     */
    private List<CondutaEventoHemorragico> listaCondutaEventoHemorragico;

    @Autowired
    public CondutaEventoHemorragicoBean(CondutaEventoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        // Runs after objeto is reset, so a failing query still leaves a fresh object for the form.
        carregarCondutaEventoHemorragico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CondutaEventoHemorragico();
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
    public CondutaEventoHemorragico getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(CondutaEventoHemorragico objeto) {
        this.objeto = objeto;
    }

    /**
     * Get the value of listaCondutaEventoHemorragico
     *
     * @return the value of listaCondutaEventoHemorragico
     */
    public List<CondutaEventoHemorragico> getListaCondutaEventoHemorragico() {
        return listaCondutaEventoHemorragico;
    }

    /**
     * Set the value of listaCondutaEventoHemorragico
     *
     * @param listaCondutaEventoHemorragico new value of listaCondutaEventoHemorragico
     */
    public void setListaCondutaEventoHemorragico(List<CondutaEventoHemorragico> listaCondutaEventoHemorragico) {
        this.listaCondutaEventoHemorragico = listaCondutaEventoHemorragico;
    }

    public void carregarCondutaEventoHemorragico() {
        try {
            // Passes the property name "descricao" to the DAO. On DAOException nothing is
            // assigned, so a first-load failure leaves the field null.
            listaCondutaEventoHemorragico = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CondutaEventoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // Takes a raw List, so any list can be serialized, not only this bean's. An empty list
        // gives "[]" and a null list gives "null".
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
