/*
 * Backs pages about bleeding-event observations and lives for the whole session. At creation it
 * installs an empty record, resets search state and loads every observation ordered by descricao,
 * which pages read through the list getter. The DAO given to the constructor is passed to BaseBean
 * and also kept in its own field, which the loader uses directly.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ObservacaoEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ObservacaoEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("observacaoEventoHemorragicoBean")
@ELBeanName("observacaoEventoHemorragicoBean")
public class ObservacaoEventoHemorragicoBean extends BaseBean<ObservacaoEventoHemorragico, ObservacaoEventoHemorragicoDAO> {

    ObservacaoEventoHemorragicoDAO baseDao;
    private List<ObservacaoEventoHemorragico> listaObservacaoEventoHemorragico;

    @Autowired
    public ObservacaoEventoHemorragicoBean(ObservacaoEventoHemorragicoDAO baseDao) {
        super(baseDao);
        // Without this assignment baseDao stays null, and carregarObservacaoEventoHemorragico
        // would throw a NullPointerException during init.
        this.baseDao = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarObservacaoEventoHemorragico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new ObservacaoEventoHemorragico();
    }

    @Override
    protected boolean validarCampos() {
        // Always true, so no field check from this bean rejects the record.
        return true;
    }

    /**
     * @return the objeto
     */
    public ObservacaoEventoHemorragico getObjeto() {
        return objeto;
    }

    /**
     * @param objeto the objeto to set
     */
    public void setObjeto(ObservacaoEventoHemorragico objeto) {
        this.objeto = objeto;
    }

    /**
     * @return the listaObservacaoEventoHemorragico
     */
    public List<ObservacaoEventoHemorragico> getListaObservacaoEventoHemorragico() {
        return listaObservacaoEventoHemorragico;
    }

    /**
     * @param listaObservacaoEventoHemorragico the listaObservacaoEventoHemorragico to set
     */
    public void setListaObservacaoEventoHemorragico(List<ObservacaoEventoHemorragico> listaObservacaoEventoHemorragico) {
        this.listaObservacaoEventoHemorragico = listaObservacaoEventoHemorragico;
    }
    
    public void carregarObservacaoEventoHemorragico() {
        try {
            // Sorted by descricao. A DAOException is logged and the list keeps its prior value,
            // which is null on the first load.
            listaObservacaoEventoHemorragico = baseDao.consultarTodosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(ObservacaoEventoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
    }
}
