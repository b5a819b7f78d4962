/*
 * Session-scoped Spring component, published to EL as hCRiscoHemorragicoBean, that holds an
 * HCRiscoHemorragico being edited, a separate query instance and the list of RiscoHemorragico
 * options a page can choose from. Spring builds it with the injected DAO and then runs init, which
 * resets the working objects, calls the inherited limparObjPesquisa and loads the options ordered
 * by descricao. Saving, searching and deleting come from BaseBean, and any input passes
 * validation.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl.RiscoHemorragicoDAOImpl;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCRiscoHemorragicoBean")
@ELBeanName(value = "hCRiscoHemorragicoBean")
public class HCRiscoHemorragicoBean extends BaseBean<HCRiscoHemorragico, HCRiscoHemorragicoDAO>{

    /**
     * Options list: null until the first successful load, and left unchanged when a load fails
     * because the error is only logged.
     */
    private List<RiscoHemorragico> listaRiscosHemorragicos;

    @Autowired
    public HCRiscoHemorragicoBean(HCRiscoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        // objeto and objetoConsulta are created before limparObjPesquisa and the list load run.
        iniciarObj();
        limparObjPesquisa();
        carregarRiscosHemorragicos();
    }

    @Override
    protected void iniciarObj() {
        objeto = new HCRiscoHemorragico();
        objetoConsulta = new HCRiscoHemorragico();
        // A nested RiscoHemorragico is set on the new record, so properties of the chosen risk can
        // be read or set without finding null.
        objeto.setRiscoHemorragico(new RiscoHemorragico());
        // Clearing idBusca drops any id picked earlier in the session.
        idBusca = null;
    }

    @Override
    protected boolean validarCampos() {
        // Returns true for every state of objeto, so nothing is checked before the inherited save.
        return true;
    }

    public HCRiscoHemorragico getObjeto() {
        return objeto;
    }

    public void setObjeto(HCRiscoHemorragico objeto) {
        this.objeto = objeto;
    }

    public HCRiscoHemorragico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCRiscoHemorragico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public List<RiscoHemorragico> getListaRiscosHemorragicos() {
        return listaRiscosHemorragicos;
    }

    public void setListaRiscosHemorragicos(List<RiscoHemorragico> listaRiscosHemorragicos) {
        this.listaRiscosHemorragicos = listaRiscosHemorragicos;
    }

    public void carregarRiscosHemorragicos(){
        try{
            // Builds its own RiscoHemorragicoDAOImpl on each call instead of using the injected
            // DAO, and asks for every row ordered by descricao.
            listaRiscosHemorragicos = new RiscoHemorragicoDAOImpl().consultarTodosOrdenados("descricao");
        }catch(DAOException ex){
            // On DAOException the message and stack trace go to the log and the list keeps its
            // previous value.
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
}
