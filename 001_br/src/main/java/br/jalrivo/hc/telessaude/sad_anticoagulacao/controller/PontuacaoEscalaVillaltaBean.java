/*
 * Session-scoped JSF bean that loads the active PontuacaoEscalaVillalta records and exposes them
 * to pages, as a list and, through formatarJSon, as a JSON string. Spring creates one instance per
 * HTTP session and runs init once after injection. init first resets the edit object and the
 * search state, then runs the list load.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PontuacaoEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PontuacaoEscalaVillalta;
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
@Component("pontuacaoEscalaVillaltaBean")
@ELBeanName("pontuacaoEscalaVillaltaBean")
public class PontuacaoEscalaVillaltaBean extends BaseBean<PontuacaoEscalaVillalta, PontuacaoEscalaVillaltaDAO> {
    
    /**
     * Filled by carregarPontuacaoEscalaVillalta. It stays null if the first load fails, because
     * the catch block does not assign it.
     */
    private List<PontuacaoEscalaVillalta> listaPontuacaoEscalaVillalta;

    @Autowired
    public PontuacaoEscalaVillaltaBean(PontuacaoEscalaVillaltaDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        // Replaces objeto with a new empty instance, so any earlier edit is lost. The list load
        // below does not read objeto.
        iniciarObj();
        limparObjPesquisa();
        carregarPontuacaoEscalaVillalta();
    }

    @Override
    protected void iniciarObj() {
        objeto = new PontuacaoEscalaVillalta();
    }

    @Override
    protected boolean validarCampos() {
    	// Always returns true, so no field is required.
    	return true;
    }

    public PontuacaoEscalaVillalta getObjeto() {
        return objeto;
    }

    public void setObjeto(PontuacaoEscalaVillalta objeto) {
        this.objeto = objeto;
    }

    public List<PontuacaoEscalaVillalta> getListaPontuacaoEscalaVillalta() {
        return listaPontuacaoEscalaVillalta;
    }

    public void setListaPontuacaoEscalaVillalta(List<PontuacaoEscalaVillalta> listaPontuacaoEscalaVillalta) {
        this.listaPontuacaoEscalaVillalta = listaPontuacaoEscalaVillalta;
    }
    
    /**
     * Pages can call this again to refresh the list. On a DAOException the error is logged and the
     * previous list is kept.
     */
    public void carregarPontuacaoEscalaVillalta() {
        try {
            listaPontuacaoEscalaVillalta = getBaseDao().consultarTodosAtivosOrdenados("pontuacao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(PontuacaoEscalaVillaltaBean.class).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Serializes any list passed in, not only the score list, using the shared Gson instance whose
     * adapter writes dates as strings. An empty list gives "[]".
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
    
}
