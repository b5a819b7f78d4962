/*
 * Holds the RiscoTromboembolico being edited, exposes the inherited search object, and loads the
 * list of active ones ordered by "descricao" once at construction. init resets objeto, clears the
 * search object and then loads the list. Unlike the getter in RiscoHemorragicoBean,
 * getListaRiscosTromboembolicos does not reload, so after a failed load the list stays null until
 * carregarRiscosTromboembolicos is called.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoTromboembolicoDAO;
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
@Component("riscoTromboembolicoBean")
@ELBeanName("riscoTromboembolicoBean")
public class RiscoTromboembolicoBean extends BaseBean<RiscoTromboembolico, RiscoTromboembolicoDAO> {

    private List<RiscoTromboembolico> listaRiscosTromboembolicos;

    @Autowired
    public RiscoTromboembolicoBean(RiscoTromboembolicoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarRiscosTromboembolicos();
    }

    @Override
    protected void iniciarObj() {
        objeto = new RiscoTromboembolico();
    }

    @Override
    protected boolean validarCampos() {
        // Every object passes validation.
        return true;
    }

    @Override
    public void salvar() {
        // This override only delegates, so saving follows BaseBean.salvar unchanged.
        super.salvar();
    }

    public RiscoTromboembolico getObjeto() {
        return objeto;
    }

    public void setObjeto(RiscoTromboembolico objeto) {
        this.objeto = objeto;
    }

    public RiscoTromboembolico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(RiscoTromboembolico objetoConsulta) {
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
            // DAO errors are logged under the HistoricoClinicoBean category and leave the list as
            // it was.
            listaRiscosTromboembolicos = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
}
