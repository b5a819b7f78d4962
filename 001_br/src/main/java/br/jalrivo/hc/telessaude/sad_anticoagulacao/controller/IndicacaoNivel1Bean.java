/*
 * Session-scoped Spring component, published to EL as indicacaoNivel1Bean, that manages
 * IndicacaoNivel1 records and exposes the active ones ordered by ordem. init creates the working
 * object, calls limparObjPesquisa and loads the list. The list getter loads again whenever the
 * list is still null. pesquisar searches by the id of the current objeto through the inherited
 * pesquisar(true).
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel1DAO;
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
@Component("indicacaoNivel1Bean")
@ELBeanName(value = "indicacaoNivel1Bean")
public class IndicacaoNivel1Bean extends BaseBean<IndicacaoNivel1, IndicacaoNivel1DAO> {

    /**
     * The same DAO instance passed to the base constructor, kept here for the list loader.
     */
    private IndicacaoNivel1DAO indicacaoNivel1DAO;
    /**
     * Cached list. It stays null after a failed load, which makes the getter retry.
     */
    private List<IndicacaoNivel1> listaIndicacaoNivel1;

    @Autowired
    public IndicacaoNivel1Bean(IndicacaoNivel1DAO baseDao) {
        super(baseDao);
        // Stores the injected DAO in this class's own field, which carregarIndicacaoNivel1 reads.
        this.indicacaoNivel1DAO = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarIndicacaoNivel1();
    }

    @Override
    public void pesquisar() {
        // The search key comes from objeto's id. A null id is copied as null before the base
        // search runs.
        idBusca = objeto.getId();
        super.pesquisar(true);
    }

    @Override
    protected void iniciarObj() {
        // Only objeto is replaced, and objetoConsulta and idBusca keep their values.
        objeto = new IndicacaoNivel1();
    }

    @Override
    protected boolean validarCampos() {
        // No required fields are enforced.
        return true;
    }

    public IndicacaoNivel1 getObjeto() {
        return objeto;
    }

    public void setObjeto(IndicacaoNivel1 objeto) {
        this.objeto = objeto;
    }

    @Override
    public IndicacaoNivel1DAO getBaseDao() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public List<IndicacaoNivel1> getListaIndicacaoNivel1() {
        // Lazy load. If init's load failed, each read tries the DAO again until it returns a list.
        if (listaIndicacaoNivel1 == null) {
            carregarIndicacaoNivel1();
        }
        return listaIndicacaoNivel1;
    }

    public void setListaIndicacaoNivel1(List<IndicacaoNivel1> listaIndicacaoNivel1) {
        this.listaIndicacaoNivel1 = listaIndicacaoNivel1;
    }

    public void carregarIndicacaoNivel1() {
        try {
            // Only active rows, ordered by the ordem column.
            listaIndicacaoNivel1 = indicacaoNivel1DAO.consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            CustomLogger.getLogger(IndicacaoNivel1Bean.class).error(ex.getMessage(), ex);
        }
    }
}
