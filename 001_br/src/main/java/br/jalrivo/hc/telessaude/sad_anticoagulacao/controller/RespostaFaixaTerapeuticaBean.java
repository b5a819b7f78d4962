/*
 * Loads, once per session at construction, two lists of RespostaFaixaTerapeutica: every active one
 * ordered by "ordem" and the ones the DAO's consultarRespostaParaConsulta returns, and offers
 * formatarJSon to serialize a list for the view. init resets objeto, clears the inherited search
 * object and then loads the lists. A DAO failure is only logged; the lists keep their previous
 * values, null on the first load, until carregarRespostaFaixaTerapeutica is called again.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RespostaFaixaTerapeuticaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RespostaFaixaTerapeutica;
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
@Component("respostaFaixaTerapeuticaBean")
@ELBeanName("respostaFaixaTerapeuticaBean")
public class RespostaFaixaTerapeuticaBean extends BaseBean<RespostaFaixaTerapeutica, RespostaFaixaTerapeuticaDAO> {

    /**
     * The same DAO instance that is passed to super, kept here with its concrete type for the
     * DAO-specific query.
     */
    RespostaFaixaTerapeuticaDAO baseDao;
    private List<RespostaFaixaTerapeutica> listaRespostaFaixaTerapeutica;
    private List<RespostaFaixaTerapeutica> listaRespostaFaixaTerapeuticaConsulta;

    @Autowired
    public RespostaFaixaTerapeuticaBean(RespostaFaixaTerapeuticaDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarRespostaFaixaTerapeutica();
    }

    @Override
    protected void iniciarObj() {
        objeto = new RespostaFaixaTerapeutica();
    }

    @Override
    protected boolean validarCampos() {
        // Every object passes validation; no field is checked.
        return true;
    }

    public RespostaFaixaTerapeutica getObjeto() {
        return objeto;
    }

    public void setObjeto(RespostaFaixaTerapeutica objeto) {
        this.objeto = objeto;
    }

    public List<RespostaFaixaTerapeutica> getListaRespostaFaixaTerapeutica() {
        return listaRespostaFaixaTerapeutica;
    }

    public void setListaRespostaFaixaTerapeutica(List<RespostaFaixaTerapeutica> listaRespostaFaixaTerapeutica) {
        this.listaRespostaFaixaTerapeutica = listaRespostaFaixaTerapeutica;
    }

    public void carregarRespostaFaixaTerapeutica() {
        try {
            // If this query throws, the second list is not loaded either; if the second one
            // throws, this list has already been replaced.
            listaRespostaFaixaTerapeutica = baseDao.consultarTodosAtivosOrdenados("ordem");
            setListaRespostaFaixaTerapeuticaConsulta(baseDao.consultarRespostaParaConsulta());
        } catch (DAOException ex) {
            CustomLogger.getLogger(RespostaFaixaTerapeuticaBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * Takes a raw List of any element type and serializes it with the GsonUtils instance whose
     * adapter writes dates as strings.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    public List<RespostaFaixaTerapeutica> getListaRespostaFaixaTerapeuticaConsulta() {
        return listaRespostaFaixaTerapeuticaConsulta;
    }

    public void setListaRespostaFaixaTerapeuticaConsulta(List<RespostaFaixaTerapeutica> listaRespostaFaixaTerapeuticaConsulta) {
        this.listaRespostaFaixaTerapeuticaConsulta = listaRespostaFaixaTerapeuticaConsulta;
    }
}
