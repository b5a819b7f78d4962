/*
 * Holds a blank primary thrombophilia entity in objeto and the list of active entries, which init
 * loads ordered by descricao, as a session-scoped Spring component. validarCampos accepts any
 * entry, and formatarJSon turns a list into JSON with the shared Gson instance that writes dates
 * as strings.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;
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
@Component("trombofiliaPrimariaBean")
@ELBeanName(value = "trombofiliaPrimariaBean")
public class TrombofiliaPrimariaBean extends BaseBean<TrombofiliaPrimaria, TrombofiliaPrimariaDAO> {

    /**
     * Stays null if the first load fails, since the exception is only logged.
     */
    private List<TrombofiliaPrimaria> listaTrombofiliaPrimaria;

    @Autowired
    public TrombofiliaPrimariaBean(TrombofiliaPrimariaDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarTrombofiliaPrimaria();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TrombofiliaPrimaria();
    }

    /**
     * No field is checked, so any objeto passes, including a blank one.
     */
    @Override
    protected boolean validarCampos() {

        return true;
    }

    public TrombofiliaPrimaria getObjeto() {
        return this.objeto;
    }

    public void setObjeto(TrombofiliaPrimaria objeto) {
        this.objeto = objeto;
    }

    public List<TrombofiliaPrimaria> getListaTrombofiliaPrimaria() {
        return listaTrombofiliaPrimaria;
    }

    public void setListaTrombofiliaPrimaria(List<TrombofiliaPrimaria> listaTrombofiliaPrimaria) {
        this.listaTrombofiliaPrimaria = listaTrombofiliaPrimaria;
    }

    /**
     * Loads only active entries, ordered by descricao; on DAOException the previous list is kept
     * and the error is logged.
     */
    public void carregarTrombofiliaPrimaria() {
        try {
            listaTrombofiliaPrimaria = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TrombofiliaPrimariaBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
