/*
 * Session-scoped Spring component, published to EL as indicacaoNivel2Bean, that manages
 * IndicacaoNivel2 records and exposes the active ones ordered by descricao. init creates the
 * working object, runs limparObjPesquisa and loads the list. The getter reloads whenever the list
 * is still null. pesquisar copies objeto's id into idBusca and delegates to the inherited
 * pesquisar(true).
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.IndicacaoNivel2DAO;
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
@Component("indicacaoNivel2Bean")
@ELBeanName(value = "indicacaoNivel2Bean")
public class IndicacaoNivel2Bean extends BaseBean<IndicacaoNivel2, IndicacaoNivel2DAO> {

    /**
     * The same instance handed to BaseBean, kept in a field for the list loader.
     */
    private IndicacaoNivel2DAO indicacaoNivel2DAO;
    /**
     * Cached options. A failed load leaves it null, so the next getter call tries again.
     */
    private List<IndicacaoNivel2> listaIndicacaoNivel2;

    @Autowired
    public IndicacaoNivel2Bean(IndicacaoNivel2DAO baseDao) {
        super(baseDao);
        // Stores the injected DAO for carregarIndicacaoNivel2.
        this.indicacaoNivel2DAO = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarIndicacaoNivel2();
    }

    @Override
    public void pesquisar() {
        // Searches by the current objeto's id, which may be null for a new record.
        idBusca = objeto.getId();
        super.pesquisar(true);
    }

    @Override
    protected void iniciarObj() {
        // Only objeto is reset, and objetoConsulta and idBusca are left as they were.
        objeto = new IndicacaoNivel2();
    }

    @Override
    protected boolean validarCampos() {
        // Every record passes validation.
        return true;
    }

    public IndicacaoNivel2 getObjeto() {
        return objeto;
    }

    public void setObjeto(IndicacaoNivel2 objeto) {
        this.objeto = objeto;
    }

    @Override
    public IndicacaoNivel2DAO getBaseDao() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public List<IndicacaoNivel2> getListaIndicacaoNivel2() {
        // Loads on demand when init's load did not produce a list.
        if (listaIndicacaoNivel2 == null) {
            carregarIndicacaoNivel2();
        }
        return listaIndicacaoNivel2;
    }

    public void setListaIndicacaoNivel2(List<IndicacaoNivel2> listaIndicacaoNivel2) {
        this.listaIndicacaoNivel2 = listaIndicacaoNivel2;
    }

    public void carregarIndicacaoNivel2() {
        try {
            // Active rows only, sorted by descricao.
            listaIndicacaoNivel2 = indicacaoNivel2DAO.consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(IndicacaoNivel2Bean.class).error(ex.getMessage(), ex);
        }
    }
}
