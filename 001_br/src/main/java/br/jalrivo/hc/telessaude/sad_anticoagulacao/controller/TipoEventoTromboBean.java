/*
 * Session-scoped Spring bean, exposed to EL pages as tipoEventoTromboBean, that holds one editable
 * TipoEventoTrombo and a list of them read from TipoEventoTromboDAO. After constructor injection,
 * init creates a fresh object and fills the list once per session. The list is refreshed only when
 * carregarTipoEventoTrombo is called again. formatarJSon turns any list into a JSON string.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoEventoTromboDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoEventoTrombo;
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
@Component("tipoEventoTromboBean")
@ELBeanName(value = "tipoEventoTromboBean")
public class TipoEventoTromboBean extends BaseBean<TipoEventoTrombo, TipoEventoTromboDAO>{
    
    /**
     * Stays null until the first successful load. A failed query leaves the previous value in
     * place.
     */
    private List<TipoEventoTrombo> listaTipoEventoTrombo;

    @Autowired
    public TipoEventoTromboBean(TipoEventoTromboDAO baseDao) {
        super(baseDao);
    }
    
    @Override
    @PostConstruct
    public void init(){
        // Runs after the constructor has passed the DAO to BaseBean, so getBaseDao is usable in
        // the load that follows.
        iniciarObj();
        carregarTipoEventoTrombo();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoEventoTrombo();
    }
    
    @Override
    protected boolean validarCampos() {
        // Every object counts as valid here.
        return true;
    }

    public TipoEventoTrombo getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoEventoTrombo objeto) {
        this.objeto = objeto;
    }

    public List<TipoEventoTrombo> getListaTipoEventoTrombo() {
        return listaTipoEventoTrombo;
    }

    public void setListaTipoEventoTrombo(List<TipoEventoTrombo> listaTipoEventoTrombo) {
        this.listaTipoEventoTrombo = listaTipoEventoTrombo;
    }


    public void carregarTipoEventoTrombo(){
        try {
            listaTipoEventoTrombo = super.getBaseDao().consultarTodosAtivosOrdenados ("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoEventoTromboBean.class).
                    error(ex.getMessage(), ex);
        }
    }
    
    public String formatarJSon(List lista){
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

}
