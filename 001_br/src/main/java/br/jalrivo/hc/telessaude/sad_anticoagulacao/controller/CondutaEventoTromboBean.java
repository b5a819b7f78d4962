/*
 * Session-scoped controller for CondutaEventoTrombo that puts a blank object in the inherited
 * objeto field and loads the conduct list when Spring calls init after construction. The list is
 * kept for the session and returned as stored by its getter, and formatarJSon serializes a list to
 * JSON for page scripts. DAO errors during loading are logged and not rethrown, so the list keeps
 * its previous value.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CondutaEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CondutaEventoTrombo;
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
 * classe controladora #CondutaEventoTromboBean
 *
 */
@Scope("session")
@Component("condutaEventoTromboBean")
@ELBeanName("condutaEventoTromboBean")
public class CondutaEventoTromboBean extends BaseBean<CondutaEventoTrombo, CondutaEventoTromboDAO> {

    /**
     * Null until a load succeeds. It is replaced only by carregarCondutaEventoTrombo or the
     * setter.
     */
    private List<CondutaEventoTrombo> listaCondutaEventoTrombo;

    @Autowired
    public CondutaEventoTromboBean(CondutaEventoTromboDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        // Called after objeto is reset, so the object is ready whether or not the query succeeds.
        carregarCondutaEventoTrombo();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CondutaEventoTrombo();
    }

    @Override
    protected boolean validarCampos() {
        // Returns true every time, so every object passes this hook.
        return true;
    }

    /**
     * Get the value of objeto
     *
     * @return the value of objeto
     */
    public CondutaEventoTrombo getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(CondutaEventoTrombo objeto) {
        this.objeto = objeto;
    }

    /**
     * Get the value of listaCondutaEventoTrombo
     *
     * @return the value of listaCondutaEventoTrombo
     */
    public List<CondutaEventoTrombo> getListaCondutaEventoTrombo() {
        return listaCondutaEventoTrombo;
    }

    /**
     * Set the value of listaCondutaEventoTrombo
     *
     * @param listaCondutaEventoTrombo new value of listaCondutaEventoTrombo
     */
    public void setListaCondutaEventoTrombo(List<CondutaEventoTrombo> listaCondutaEventoTrombo) {
        this.listaCondutaEventoTrombo = listaCondutaEventoTrombo;
    }

    public void carregarCondutaEventoTrombo() {
        try {
            // Passes the property name "descricao" to the DAO. If it throws, the assignment is
            // skipped and the old list, or null, remains.
            listaCondutaEventoTrombo = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CondutaEventoTromboBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // Takes a raw List, so any list can be serialized. An empty list gives "[]" and a null
        // list gives "null".
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
