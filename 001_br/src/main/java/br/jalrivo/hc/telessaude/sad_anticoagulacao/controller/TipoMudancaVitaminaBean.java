/*
 * Session-scoped Spring bean, reachable from EL as tipoMudancaVitaminaBean, that keeps one
 * TipoMudancaVitamina being edited and the list of TipoMudancaVitamina read from its DAO. init
 * runs once after constructor injection, creates the empty object and then loads the list. Later
 * reloads happen only through carregarTipoMudancaVitamina.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoMudancaVitaminaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoMudancaVitamina;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("tipoMudancaVitaminaBean")
@ELBeanName(value = "tipoMudancaVitaminaBean")
public class TipoMudancaVitaminaBean extends BaseBean<TipoMudancaVitamina, TipoMudancaVitaminaDAO>{
    
    /**
     * Null until a load succeeds. Each successful call to carregarTipoMudancaVitamina replaces it
     * with the DAO result.
     */
    private List<TipoMudancaVitamina> listaTipoMudancaVitamina;

    @Autowired
    public TipoMudancaVitaminaBean(TipoMudancaVitaminaDAO baseDao) {
        super(baseDao);
    }
    
    @Override
    @PostConstruct
    public void init(){
        iniciarObj();
        carregarTipoMudancaVitamina();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoMudancaVitamina();
    }
    
    @Override
    protected boolean validarCampos() {
        // No field checks: every object is reported valid.
        return true;
    }

    public TipoMudancaVitamina getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoMudancaVitamina objeto) {
        this.objeto = objeto;
    }

    public List<TipoMudancaVitamina> getListaTipoMudancaVitamina() {
        return listaTipoMudancaVitamina;
    }

    public void setListaTipoMudancaVitamina(List<TipoMudancaVitamina> listaTipoMudancaVitamina) {
        this.listaTipoMudancaVitamina = listaTipoMudancaVitamina;
    }


    public void carregarTipoMudancaVitamina(){
        try {
            // On DAOException the assignment is skipped, so the list keeps its earlier value and
            // the error is only logged, not rethrown to the page.
            listaTipoMudancaVitamina = super.getBaseDao().consultarTodosAtivosOrdenados ("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoMudancaVitaminaBean.class).
                    error(ex.getMessage(), ex);
        }
    }
    
    

}
