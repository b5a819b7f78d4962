/*
 * Prepares an HCIndicacaoNivel2 for editing and loads, once per user session, the IndicacaoNivel2
 * options that a page offers for it. Unlike the other option lists, these are sorted by descricao.
 * init resets the edit and query objects, calls the inherited limparObjPesquisa and then loads the
 * options. The options come from the separately injected IndicacaoNivel2DAO, while
 * HCIndicacaoNivel2DAO is handed to BaseBean.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCIndicacaoNivel2Bean")
@ELBeanName("hCIndicacaoNivel2Bean")
public class HCIndicacaoNivel2Bean extends BaseBean<HCIndicacaoNivel2, HCIndicacaoNivel2DAO> {

    /**
     * Field injection completes before init runs, so carregarIndicacoesNivel2 can already use this
     * DAO when init calls it.
     */
    @Autowired
    private IndicacaoNivel2DAO indicacaoNivel2DAO;
    
    private List<IndicacaoNivel2> listaIndicacoesNivel2;

    @Autowired
    public HCIndicacaoNivel2Bean(HCIndicacaoNivel2DAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarIndicacoesNivel2();
        
    }//fim do init
    
   
    @Override
    protected void iniciarObj() {
              
        this.objeto = new HCIndicacaoNivel2();
        this.objetoConsulta = new HCIndicacaoNivel2();
        // Seeds objeto with an empty IndicacaoNivel2 so that bindings reaching into that nested
        // object find an instance instead of null.
        this.objeto.setIndicacaoNivel2(new IndicacaoNivel2());
        // Clearing idBusca together with the objects means no earlier lookup id survives a reset.
        this.idBusca= null;

  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public HCIndicacaoNivel2 getObjeto() {
        return objeto;
    }

    public void setObjeto(HCIndicacaoNivel2 objeto) {
        this.objeto = objeto;
    }

    public HCIndicacaoNivel2 getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCIndicacaoNivel2 objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<IndicacaoNivel2> getListaIndicacoesNivel2() {
        return listaIndicacoesNivel2;
    }

    public void setListaIndicacoesNivel2(List<IndicacaoNivel2> listaIndicacoesNivel2) {
        this.listaIndicacoesNivel2 = listaIndicacoesNivel2;
    }

    
    /**
     * Replaces listaIndicacoesNivel2 with all records sorted by descricao. If the DAO throws, the
     * error is logged and the list keeps its previous value, which is null on the first load.
     */
    public void carregarIndicacoesNivel2() {
        
        try {
            this.listaIndicacoesNivel2 = this.indicacaoNivel2DAO.consultarTodosOrdenados("descricao");

        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
        
    }
    
    
}
