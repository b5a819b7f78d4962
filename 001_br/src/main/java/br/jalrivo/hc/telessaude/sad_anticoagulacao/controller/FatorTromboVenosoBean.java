/*
 * Loads, once per user session, the active FatorTromboVenoso records sorted by descricao and
 * exposes them to pages, along with a helper that turns a list into JSON. init first creates a
 * fresh edit object, then calls the inherited limparObjPesquisa, then runs
 * carregarFatorTromboVenoso. The list changes only when carregarFatorTromboVenoso or the setter is
 * called again.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.FatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.FatorTromboVenoso;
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
@Component("fatorTromboVenosoBean")
@ELBeanName("fatorTromboVenosoBean")
public class FatorTromboVenosoBean extends BaseBean<FatorTromboVenoso, FatorTromboVenosoDAO> {

    
    private List<FatorTromboVenoso> listaFatorTromboVenoso;
    
    @Autowired
    public FatorTromboVenosoBean(FatorTromboVenosoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarFatorTromboVenoso();  
    }//fim do init
    
    
    @Override
    protected void iniciarObj() {
        // Only objeto is recreated; objetoConsulta and idBusca are left untouched.
        this.objeto = new FatorTromboVenoso();
  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public FatorTromboVenoso getObjeto() {
        return objeto;
    }

    public void setObjeto(FatorTromboVenoso objeto) {
        this.objeto = objeto;
    }

    public List<FatorTromboVenoso> getListaFatorTromboVenoso() {
        return listaFatorTromboVenoso;
    }

    public void setListaFatorTromboVenoso(List<FatorTromboVenoso> listaFatorTromboVenoso) {
        this.listaFatorTromboVenoso = listaFatorTromboVenoso;
    }


    /**
     * If the DAO throws, the error is logged and the list keeps its previous value, which is null
     * on the first load.
     */
    public void carregarFatorTromboVenoso() {
        try {
            //carregar somente os ativos e ordenados
            this.listaFatorTromboVenoso = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(FatorTromboVenosoBean.class).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Serializes the list with the Gson instance from GsonUtils that carries a string date
     * adapter. The parameter is a raw List, so the element type is not checked.
     */
    public String formatarJSon(List lista) {

        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);

    }
    
}
