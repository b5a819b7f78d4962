/*
 * Prepares an HCDoenca for editing and loads, once per user session, the DoencaHistoriaPregressa
 * options sorted by ordem that a page offers for it. init resets the edit and query objects, calls
 * the inherited limparObjPesquisa and then loads the options. The options come from the separately
 * injected DoencaHistoriaPregressaDAO, while HCDoencaDAO is handed to BaseBean.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.DoencaHistoriaPregressaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCDoenca;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCDoencaBean")
@ELBeanName("hCDoencaBean")
public class HCDoencaBean extends BaseBean<HCDoenca, HCDoencaDAO> {

    /**
     * Field injection completes before init runs, so carregarDoencas can already use this DAO when
     * init calls it.
     */
    @Autowired
    private DoencaHistoriaPregressaDAO doencaHistoriaPregressaDAO;
    
    private List<DoencaHistoriaPregressa> listaDoencas;

    @Autowired
    public HCDoencaBean(HCDoencaDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarDoencas();
        
    }//fim do init
    
   
    @Override
    protected void iniciarObj() {
              
        this.objeto = new HCDoenca();
        this.objetoConsulta = new HCDoenca();
        // Seeds objeto with an empty DoencaHistoriaPregressa so that bindings reaching into that
        // nested object find an instance instead of null.
        this.objeto.setDoencaHistoriaPregressa(new DoencaHistoriaPregressa());
        // Clearing idBusca together with the objects means no earlier lookup id survives a reset.
        this.idBusca= null;

  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public HCDoenca getObjeto() {
        return objeto;
    }

    public void setObjeto(HCDoenca objeto) {
        this.objeto = objeto;
    }

    public HCDoenca getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCDoenca objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<DoencaHistoriaPregressa> getListaDoencas() {
        return listaDoencas;
    }

    public void setListaDoencas(List<DoencaHistoriaPregressa> listaDoencas) {
        this.listaDoencas = listaDoencas;
    }

    
    /**
     * Replaces listaDoencas with all records sorted by ordem. If the DAO throws, the error is
     * logged and the list keeps its previous value, which is null on the first load.
     */
    public void carregarDoencas() {
        
        try {
            this.listaDoencas = this.doencaHistoriaPregressaDAO.consultarTodosOrdenados("ordem");

        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
        
    }
    
}
