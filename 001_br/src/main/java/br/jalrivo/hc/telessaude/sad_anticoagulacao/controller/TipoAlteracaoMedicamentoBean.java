/*
 * Session-scoped bean that supplies the active medication-change types to the pages. At startup it
 * prepares an empty objeto and loads the active records, sorted by descricao, into
 * listaTipoAlteracaoMedicamento. The list stays cached for the session until
 * carregarTipoAlteracaoMedicamento is called again.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoAlteracaoMedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoAlteracaoMedicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope means each user loads the list once, when the bean is created.
 */
@Scope("session")
@Component("tipoAlteracaoMedicamentoBean")
@ELBeanName("tipoAlteracaoMedicamentoBean")
public class TipoAlteracaoMedicamentoBean extends BaseBean<TipoAlteracaoMedicamento, TipoAlteracaoMedicamentoDAO> {

    private List<TipoAlteracaoMedicamento> listaTipoAlteracaoMedicamento;

    @Autowired
    public TipoAlteracaoMedicamentoBean(TipoAlteracaoMedicamentoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        carregarTipoAlteracaoMedicamento();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoAlteracaoMedicamento();
    }

    @Override
    protected boolean validarCampos() {
        // Always passes, so no field of objeto is required.
        return true;
    }

    public TipoAlteracaoMedicamento getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoAlteracaoMedicamento objeto) {
        this.objeto = objeto;
    }

    public List<TipoAlteracaoMedicamento> getListaTipoAlteracaoMedicamento() {
        return listaTipoAlteracaoMedicamento;
    }

    public void setListaTipoAlteracaoMedicamento(List<TipoAlteracaoMedicamento> listaTipoAlteracaoMedicamento) {
        this.listaTipoAlteracaoMedicamento = listaTipoAlteracaoMedicamento;
    }
    
    /**
     * If the DAO fails, the error is logged and the list keeps its previous value, which is null
     * before the first successful load.
     */
    public void carregarTipoAlteracaoMedicamento() {
        try {
            this.listaTipoAlteracaoMedicamento = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoAlteracaoMedicamentoBean.class).error(ex.getMessage(), ex);
        }
    }

}
