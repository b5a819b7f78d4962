/*
 * Session-scoped Spring component, published to EL as hCRiscoTromboembolicoBean, that edits an
 * HCRiscoTromboembolico record and offers the list of RiscoTromboembolico options. The injected
 * HCRiscoTromboembolicoDAO goes to BaseBean. A second DAO is injected into a field and only loads
 * the option list. init resets the working objects, runs limparObjPesquisa and loads the options
 * ordered by descricao. salvar makes sure a HistoricoClinico is attached before the inherited save
 * runs.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("hCRiscoTromboembolicoBean")
@ELBeanName(value = "hCRiscoTromboembolicoBean")
public class HCRiscoTromboembolicoBean extends BaseBean<HCRiscoTromboembolico, HCRiscoTromboembolicoDAO> {

    @Autowired
    private RiscoTromboembolicoDAO riscoTromboembolicoDAO;
    /**
     * Options list: null until a load succeeds, and kept as it was when a load throws.
     */
    private List<RiscoTromboembolico> listaRiscosTromboembolicos;

    @Autowired
    public HCRiscoTromboembolicoBean(HCRiscoTromboembolicoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        // The working objects are created before limparObjPesquisa and the option load.
        iniciarObj();
        limparObjPesquisa();
        carregarRiscosTromboembolicos();
    }

    @Override
    protected void iniciarObj() {
        objeto = new HCRiscoTromboembolico();
        objetoConsulta = new HCRiscoTromboembolico();
        // A nested RiscoTromboembolico is set so the selected risk's properties resolve to an
        // object rather than null.
        objeto.setRiscoTromboembolico(new RiscoTromboembolico());
        idBusca = null;
    }

    @Override
    protected boolean validarCampos() {
        // Accepts every state of objeto, so the base save never stops here.
        return true;
    }

    @Override
    public void salvar() {
        // A new, empty HistoricoClinico is attached before the base save runs only when objeto
        // has no link yet; an existing link is kept.
        if (objeto.getHistoricoClinico() == null) {
            objeto.setHistoricoClinico(new HistoricoClinico());
        }
        // Runs the BaseBean save for both new and existing links, after the check above.
        super.salvar();
    }

    public HCRiscoTromboembolico getObjeto() {
        return objeto;
    }

    public void setObjeto(HCRiscoTromboembolico objeto) {
        this.objeto = objeto;
    }

    public HCRiscoTromboembolico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(HCRiscoTromboembolico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public List<RiscoTromboembolico> getListaRiscosTromboembolicos() {
        return listaRiscosTromboembolicos;
    }

    public void setListaRiscosTromboembolicos(List<RiscoTromboembolico> listaRiscosTromboembolicos) {
        this.listaRiscosTromboembolicos = listaRiscosTromboembolicos;
    }

    public void carregarRiscosTromboembolicos() {
        try {
            // Asks the injected option DAO for all rows ordered by descricao.
            listaRiscosTromboembolicos = riscoTromboembolicoDAO.consultarTodosOrdenados("descricao");
        } catch (DAOException ex) {
            // A failure is only logged, so the page keeps the list it had, or null on the first
            // load.
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
}
