/*
 * Session-scoped controller for EscalaVillalta that keeps two lists in the session. The full list
 * is loaded once by init, after objeto is reset and the inherited limparObjPesquisa runs. The
 * per-category list is filled only when carregarEscalaVillaltaPorCategoria is called with a
 * category id, and each call overwrites the previous result. Both loads use the DAO held in this
 * class's own field. Query errors are logged, not rethrown, and formatarJSon can serialize either
 * list for page scripts.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/*
 *
 * classe controladora #EscalaVillaltaBean
 *
 */
@Scope("session")
@Component("escalaVillaltaBean")
@ELBeanName("escalaVillaltaBean")
public class EscalaVillaltaBean extends BaseBean<EscalaVillalta, EscalaVillaltaDAO> {

    /**
     * Same instance as the DAO given to the superclass, kept here so the bean can call
     * consultarPorCategoria and consultarTodosOrdenados on it directly.
     */
    private EscalaVillaltaDAO escalaVillaltaDAO;
    private List<EscalaVillalta> listaEscalaVillalta;
    /**
     * Holds only the result of the latest category query, so views showing it reflect the last
     * category requested.
     */
    private List<EscalaVillalta> listaEscalaVillaltaPorCategoria;

    @Autowired
    public EscalaVillaltaBean(EscalaVillaltaDAO baseDao) {
        super(baseDao);
        // Must be assigned in the constructor, because init and both load methods call this field
        // and would fail with a NullPointerException if it were null.
        this.escalaVillaltaDAO = baseDao;
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        // Loads only the full list. The per-category list stays null until a category is
        // requested.
        carregarEscalaVillalta();
    }

    @Override
    protected void iniciarObj() {
        objeto = new EscalaVillalta();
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
    public EscalaVillalta getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(EscalaVillalta objeto) {
        this.objeto = objeto;
    }

    public List<EscalaVillalta> getListaEscalaVillalta() {
        return listaEscalaVillalta;
    }

    public void setListaEscalaVillalta(List<EscalaVillalta> listaEscalaVillalta) {
        this.listaEscalaVillalta = listaEscalaVillalta;
    }

    public void carregarEscalaVillalta() {
        try {
            // Calls consultarTodosOrdenados rather than the active-only query the sibling beans
            // use, with the property name "descricao". On failure the list keeps its old value.
            listaEscalaVillalta = escalaVillaltaDAO.consultarTodosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(EscalaVillaltaBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // Takes a raw List, so it can serialize either of this bean's lists. An empty list gives
        // "[]" and a null list gives "null".
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    public List<EscalaVillalta> getListaEscalaVillaltaPorCategoria() {
        return listaEscalaVillaltaPorCategoria;
    }

    public void setListaEscalaVillaltaPorCategoria(List<EscalaVillalta> listaEscalaVillaltaPorCategoria) {
        this.listaEscalaVillaltaPorCategoria = listaEscalaVillaltaPorCategoria;
    }
    
    /**
     * Both sets the field and returns it. If the query fails, the field is cleared and null is
     * returned.
     */
    public List<EscalaVillalta> carregarEscalaVillaltaPorCategoria(UUID idCategoria) {
        try {
            // The category id goes to the DAO unchanged, so each call replaces the stored list
            // with the result for that category.
            listaEscalaVillaltaPorCategoria = escalaVillaltaDAO.consultarPorCategoria(idCategoria);
        } catch (DAOException ex) {
            listaEscalaVillaltaPorCategoria = null;
            CustomLogger.getLogger(EscalaVillaltaBean.class).error(ex.getMessage(), ex);
        }
        return listaEscalaVillaltaPorCategoria;
    }
}
