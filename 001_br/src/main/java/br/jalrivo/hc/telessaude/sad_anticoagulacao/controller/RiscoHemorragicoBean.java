/*
 * Holds the RiscoHemorragico being edited, exposes the inherited search object, and keeps the list
 * of active ones ordered by "ordem" for the view. The list is loaded at construction and again
 * from its getter whenever it is still null, so a failed load is retried on the next read. DAO
 * errors are only logged and leave the list unchanged.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RiscoHemorragicoDAO;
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
@Component("riscoHemorragicoBean")
@ELBeanName("riscoHemorragicoBean")
public class RiscoHemorragicoBean extends BaseBean<RiscoHemorragico, RiscoHemorragicoDAO> {

    private List<RiscoHemorragico> listaRiscosHemorragicos;

    @Autowired
    public RiscoHemorragicoBean(RiscoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        // The object is reset before the list is loaded. A failed first load is retried when the list
        // is read; any other reload needs an explicit call to carregarRiscosHemorragicos.
        iniciarObj();
        carregarRiscosHemorragicos();

    }

    @Override
    protected void iniciarObj() {
        objeto = new RiscoHemorragico();
    }

    @Override
    protected boolean validarCampos() {
        // Every object passes validation.
        return true;
    }

    public RiscoHemorragico getObjeto() {
        return objeto;
    }

    public void setObjeto(RiscoHemorragico objeto) {
        this.objeto = objeto;
    }

    public RiscoHemorragico getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(RiscoHemorragico objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public List<RiscoHemorragico> getListaRiscosHemorragicos() {
        // While the DAO keeps failing, each read of the list runs the query again, and a JSF page
        // can read it several times per render.
        if (listaRiscosHemorragicos == null) {
            carregarRiscosHemorragicos();
        }
        return listaRiscosHemorragicos;
    }

    public void setListaRiscosHemorragicos(List<RiscoHemorragico> listaRiscosHemorragicos) {
        this.listaRiscosHemorragicos = listaRiscosHemorragicos;
    }

    public void carregarRiscosHemorragicos() {
        try {
            // The DAO comes from the inherited getBaseDao, as this class keeps no reference of its
            // own.
            listaRiscosHemorragicos = getBaseDao().consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            // Errors are logged under the HistoricoClinicoBean logger category.
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }
}
