/*
 * Session-scoped bean that supplies the active tablet types to the pages. On creation it prepares
 * an empty objeto and loads the active TipoComprimido records, sorted by descricao, into
 * listaTipoComprimido for the session.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoComprimidoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoComprimido;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Each user session gets its own instance and its own cached list.
 */
@Scope("session")
@Component("tipoComprimidoBean")
@ELBeanName("tipoComprimidoBean")
public class TipoComprimidoBean extends BaseBean<TipoComprimido, TipoComprimidoDAO> {

    private List<TipoComprimido> listaTipoComprimido;

    @Autowired
    public TipoComprimidoBean(TipoComprimidoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        carregarTipoComprimido();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoComprimido();
    }

    @Override
    protected boolean validarCampos() {
        // Always passes, so no field of objeto is required.
        return true;
    }

    public TipoComprimido getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoComprimido objeto) {
        this.objeto = objeto;
    }

    public List<TipoComprimido> getListaTipoComprimido() {
        return listaTipoComprimido;
    }

    public void setListaTipoComprimido(List<TipoComprimido> listaTipoComprimido) {
        this.listaTipoComprimido = listaTipoComprimido;
    }

    /**
     * A DAO failure is logged and leaves the list as it was, which is null if no load has
     * succeeded yet.
     */
    public void carregarTipoComprimido() {
        try {
            this.listaTipoComprimido = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoComprimidoBean.class).error(ex.getMessage(), ex);
        }
    }

}
