/*
 * Backs pages about diagnostic methods and lives for the whole session. At creation it installs an
 * empty record, resets search state and loads the active methods sorted by descricao, which pages
 * read through the list getter. formatarJSon turns a list into a JSON string using the Gson
 * instance that GsonUtils builds with its date adapter.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MetodoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MetodoDiagnostico;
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
@Component("metodoDiagnosticoBean")
@ELBeanName("metodoDiagnosticoBean")
public class MetodoDiagnosticoBean extends BaseBean<MetodoDiagnostico, MetodoDiagnosticoDAO> {

    private List<MetodoDiagnostico> listaMetodoDiagnostico;

    @Autowired
    public MetodoDiagnosticoBean(MetodoDiagnosticoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarMetodoDiagnostico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new MetodoDiagnostico();
    }

    @Override
    protected boolean validarCampos() {
        // Always returns true, so this bean adds no field validation of its own.
        return true;
    }

    /**
     * @return the objeto
     */
    public MetodoDiagnostico getObjeto() {
        return objeto;
    }

    /**
     * @param objeto the objeto to set
     */
    public void setObjeto(MetodoDiagnostico objeto) {
        this.objeto = objeto;
    }

    /**
     * @return the listaMetodoDiagnostico
     */
    public List<MetodoDiagnostico> getListaMetodoDiagnostico() {
        return listaMetodoDiagnostico;
    }

    /**
     * @param listaMetodoDiagnostico the listaMetodoDiagnostico to set
     */
    public void setListaMetodoDiagnostico(List<MetodoDiagnostico> listaMetodoDiagnostico) {
        this.listaMetodoDiagnostico = listaMetodoDiagnostico;
    }

    public void carregarMetodoDiagnostico() {
        try {
            // Asks only for active rows, ordered by descricao, through the DAO held by BaseBean.
            // On failure the error is logged and the list keeps its prior value.
            listaMetodoDiagnostico = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(MetodoDiagnosticoBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * The parameter is a raw List, so elements of any class are serialized field by field by Gson.
     * Dates go through the adapter GsonUtils attaches.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
}
