/*
 * Prepares an HCComorbidade for editing and loads, once per user session, the Comorbidade options
 * sorted by ordem that a page offers for it. init resets the edit and query objects, calls the
 * inherited limparObjPesquisa and then loads the options. The options come from the separately
 * injected ComorbidadeDAO, while HCComorbidadeDAO is handed to BaseBean.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCComorbidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCComorbidadeBean")
@ELBeanName("hCComorbidadeBean")
public class HCComorbidadeBean extends BaseBean<HCComorbidade, HCComorbidadeDAO> {

    /**
     * Field injection completes before init runs, so carregarComorbidades can already use this DAO
     * when init calls it.
     */
    @Autowired
    private ComorbidadeDAO comorbidadeDAO;
    
    private List<Comorbidade> listaComorbidades;

    @Autowired
    public HCComorbidadeBean(HCComorbidadeDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarComorbidades();
        
    }//fim do init
    
   
    @Override
    protected void iniciarObj() {
              
        this.objeto = new HCComorbidade();
        this.objetoConsulta = new HCComorbidade();
        // Seeds objeto with an empty Comorbidade so that bindings reaching into objeto's
        // comorbidade find an object instead of null.
        this.objeto.setComorbidade(new Comorbidade());
        // Clearing idBusca together with the objects means no earlier lookup id survives a reset.
        this.idBusca= null;

  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public HCComorbidade getObjeto() {
        return objeto;
    }

    public void setObjeto(HCComorbidade objeto) {
        this.objeto = objeto;
    }

    public HCComorbidade getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCComorbidade objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<Comorbidade> getListaComorbidades() {
        return listaComorbidades;
    }

    public void setListaComorbidades(List<Comorbidade> listaRiscosHemorragicos) {
        this.listaComorbidades = listaRiscosHemorragicos;
    }
    
    /**
     * Loads every Comorbidade sorted by ordem. If the DAO throws, the error is logged and
     * listaComorbidades keeps its previous value, which is null on the first load.
     */
    public void carregarComorbidades() {
        try {
            this.listaComorbidades = this.comorbidadeDAO.consultarTodosOrdenados("ordem");

        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
    
}
