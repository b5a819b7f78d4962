/*
 * Session-scoped Spring component, published to EL as laboratorioExameBean, that holds a
 * LaboratorioExame being edited and the list of active ones ordered by descricao. init creates a
 * fresh objeto and loads the list through the inherited DAO. Unlike the sibling beans, it does not
 * call limparObjPesquisa. Validation accepts any record, and saving and deleting are inherited.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LaboratorioExameDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LaboratorioExame;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("laboratorioExameBean")
@ELBeanName(value = "laboratorioExameBean")
public class LaboratorioExameBean extends BaseBean<LaboratorioExame, LaboratorioExameDAO> {

    /**
     * Loaded once in init. It stays null if that load failed, and the getter does not retry.
     */
    private List<LaboratorioExame> listaLaboratorioExame;

    @Autowired
    public LaboratorioExameBean(LaboratorioExameDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        // Only objeto is reset before the list load.
        iniciarObj();
        carregarLaboratorioExame();
    }

    @Override
    protected void iniciarObj() {
        objeto = new LaboratorioExame();
    }

    @Override
    protected boolean validarCampos() {
        // No field is required before the inherited save.
        return true;
    }

    public LaboratorioExame getObjeto() {
        return objeto;
    }

    public void setObjeto(LaboratorioExame objeto) {
        this.objeto = objeto;
    }

    public List<LaboratorioExame> getListaLaboratorioExame() {
        return listaLaboratorioExame;
    }

    public void setListaLaboratorioExame(List<LaboratorioExame> listaLaboratorioExame) {
        this.listaLaboratorioExame = listaLaboratorioExame;
    }

    public void carregarLaboratorioExame() {
        try {
            // Uses the DAO given to the constructor, taking active rows ordered by descricao.
            listaLaboratorioExame = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            // The error is logged and the list keeps its previous value.
            CustomLogger.getLogger(LaboratorioExameBean.class).error(ex.getMessage(), ex);
        }
    }

}
