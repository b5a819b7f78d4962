/*
 * Prepares an HCIndicacaoNivel1 for editing and loads, once per user session, the IndicacaoNivel1
 * options sorted by ordem that a page offers for it. init resets the edit and query objects, calls
 * the inherited limparObjPesquisa and then loads the options. The options come from the separately
 * injected IndicacaoNivel1DAO, while HCIndicacaoNivel1DAO is handed to BaseBean.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel1;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCIndicacaoNivel1Bean")
@ELBeanName("hCIndicacaoNivel1Bean")
public class HCIndicacaoNivel1Bean extends BaseBean<HCIndicacaoNivel1, HCIndicacaoNivel1DAO> {

    /**
     * Field injection completes before init runs, so carregarIndicacoesNivel1 can already use this
     * DAO when init calls it.
     */
    @Autowired
    private IndicacaoNivel1DAO indicacaoNivel1DAO;
    
    private List<IndicacaoNivel1> listaIndicacoesNivel1;

    @Autowired
    public HCIndicacaoNivel1Bean(HCIndicacaoNivel1DAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarIndicacoesNivel1();
        
    }//fim do init
    
   
    @Override
    protected void iniciarObj() {
              
        this.objeto = new HCIndicacaoNivel1();
        this.objetoConsulta = new HCIndicacaoNivel1();
        // Seeds objeto with an empty IndicacaoNivel1 so that bindings reaching into that nested
        // object find an instance instead of null.
        this.objeto.setIndicacaoNivel1(new IndicacaoNivel1());
        // Clearing idBusca together with the objects means no earlier lookup id survives a reset.
        this.idBusca= null;

  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public HCIndicacaoNivel1 getObjeto() {
        return objeto;
    }

    public void setObjeto(HCIndicacaoNivel1 objeto) {
        this.objeto = objeto;
    }

    public HCIndicacaoNivel1 getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCIndicacaoNivel1 objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<IndicacaoNivel1> getListaIndicacoesNivel1() {
        return listaIndicacoesNivel1;
    }

    public void setListaIndicacoesNivel1(List<IndicacaoNivel1> listaIndicacoesNivel1) {
        this.listaIndicacoesNivel1 = listaIndicacoesNivel1;
    }

    
    /**
     * Replaces listaIndicacoesNivel1 with all records sorted by ordem. If the DAO throws, the
     * error is logged and the list keeps its previous value, which is null on the first load.
     */
    public void carregarIndicacoesNivel1() {
        
        try {
            this.listaIndicacoesNivel1 = this.indicacaoNivel1DAO.consultarTodosOrdenados("ordem");

        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
        
    }

}
