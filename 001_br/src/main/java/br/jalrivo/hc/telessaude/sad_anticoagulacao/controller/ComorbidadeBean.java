package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/*
 *
 * classe controladora #ComorbidadeBean
 *
 */
@Scope("session")
@Component("comorbidadeBean")
@ELBeanName("comorbidadeBean")
public class ComorbidadeBean extends BaseBean<Comorbidade, ComorbidadeDAO> {

    /**
     * The overrides in this bean work on comorbidade rather than the inherited objeto.
     */
    private Comorbidade comorbidade;
    private List<Comorbidade> listaComorbidade;
    /**
     * The same DAO instance passed to the superclass, kept so it can be exposed through
     * getComorbidadeDAO.
     */
    private final ComorbidadeDAO comorbidadeDAO;

    @Autowired
    public ComorbidadeBean(ComorbidadeDAO baseDao) {
        super(baseDao);
        this.comorbidadeDAO = baseDao;
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        carregarComorbidade();
    }

    /**
     * Invoca o DAO para remover um objeto
     *
     * @param id do objeto a ser removido
     */
    public void remover(UUID id) {
        excluir(id);
        init();
        pesquisar(Boolean.FALSE);
    }
    /**
     * Invoca o DAO para salvar o objeto
     */
    @Override
    public void salvar() {
        try {
            getBaseDao().salvar(comorbidade);
        } catch (DAOException ex) {
            Logger.getLogger(ComorbidadeBean.class.getName()).log(Level.SEVERE, ex.getMessage(), ex);
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro.salvar"), "");
        }
    }

    @Override
    protected void iniciarObj() {
        comorbidade = new Comorbidade();
    }

    @Override
    protected boolean validarCampos() {
        return true;
    }

    /**
     * Get the value of comorbidade
     *
     * @return the value of comorbidade
     */
    public Comorbidade getComorbidade() {
        return comorbidade;
    }

    /**
     * Set the value of comorbidade
     *
     * @param comorbidade new value of comorbidade
     */
    public void setComorbidade(Comorbidade comorbidade) {
        this.comorbidade = comorbidade;
    }

    /**
     * Get the value of listaComorbidade
     *
     * @return the value of listaComorbidade
     */
    public List<Comorbidade> getListaComorbidade() {
        if (listaComorbidade == null) {
            carregarComorbidade();
        }
        return listaComorbidade;
    }

    /**
     * Set the value of listaComorbidade
     *
     * @param listaComorbidade new value of listaComorbidade
     */
    public void setListaComorbidade(List<Comorbidade> listaComorbidade) {
        this.listaComorbidade = listaComorbidade;
    }

    public void carregarComorbidade(){
        try {
            // Active comorbidities ordered by "ordem". On failure the list keeps its prior value.
            listaComorbidade = getBaseDao().consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            CustomLogger.getLogger(ComorbidadeBean.class).error(ex.getMessage(), ex);
        }
    }

    public ComorbidadeDAO getComorbidadeDAO() {
        return comorbidadeDAO;
    }
}
