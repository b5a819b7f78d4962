/*
 * Session-scoped Spring bean, reachable from EL as tipoTromboVenosoBean, that holds one
 * TipoTromboVenoso being edited and the list read from TipoTromboVenosoDAO with the argument
 * "descricao". init runs once after constructor injection: it creates the empty object, calls the
 * inherited limparObjPesquisa, then loads the list. formatarJSon converts any list passed to it
 * into a JSON string with the Gson instance from GsonUtils.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoTromboVenoso;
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
@Component("tipoTromboVenosoBean")
@ELBeanName(value = "tipoTromboVenosoBean")
public class TipoTromboVenosoBean extends BaseBean<TipoTromboVenoso,TipoTromboVenosoDAO>{
    
    /**
     * Null until the first successful load. On DAOException it keeps its earlier value and the
     * error is only logged.
     */
    private List<TipoTromboVenoso> listaTipoTromboVenoso;

    @Autowired
    public TipoTromboVenosoBean(TipoTromboVenosoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarTipoTromboVenoso();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoTromboVenoso();
    }

    @Override
    protected boolean validarCampos() {
        // Every object is accepted as valid.
        return true;
    }

    public TipoTromboVenoso getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoTromboVenoso objeto) {
        this.objeto = objeto;
    }

    public List<TipoTromboVenoso> getListaTipoTromboVenoso() {
        return listaTipoTromboVenoso;
    }

    public void setListaTipoTromboVenoso(List<TipoTromboVenoso> listaTipoTromboVenoso) {
        this.listaTipoTromboVenoso = listaTipoTromboVenoso;
    }
    
    public void carregarTipoTromboVenoso(){
        try {
            listaTipoTromboVenoso = super.getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoTromboVenosoBean.class).
                    error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Takes a raw List, so any element type is accepted. Each call fetches the Gson instance from
     * GsonUtils.
     */
    public String formatarJSon(List lista){
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }
    
}
