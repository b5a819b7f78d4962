/*
 * Session-scoped controller for CausaEventoHemorragico that puts a blank object in the inherited
 * objeto field and loads the list of causes when Spring calls init after construction. The list
 * then lives for the whole session, because its getter returns the stored field without querying.
 * A DAOException during loading is logged and swallowed, so the list keeps its earlier value.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CausaEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CausaEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/*
 *
 * classe controladora #CausaEventoHemorragicoBean
 *
 */
@Scope("session")
@Component("causaEventoHemorragicoBean")
@ELBeanName("causaEventoHemorragicoBean")
public class CausaEventoHemorragicoBean extends BaseBean<CausaEventoHemorragico, CausaEventoHemorragicoDAO> {

    /**
     * Null until a load succeeds. If the load in init fails, the field stays null for the session
     * unless carregarCausaEventoHemorragico is called again.
     */
    private List<CausaEventoHemorragico> listaCausaEventoHemorragico;

    @Autowired
    public CausaEventoHemorragicoBean(CausaEventoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        // The object is reset before the query, so its state does not depend on whether the load
        // succeeds.
        iniciarObj();
        carregarCausaEventoHemorragico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CausaEventoHemorragico();
    }

    @Override
    protected boolean validarCampos() {
        // Returns true every time, so every object passes this hook.
        return true;
    }

    /**
     * Get the value of objeto
     *
     * @return the value of objeto
     */
    public CausaEventoHemorragico getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(CausaEventoHemorragico objeto) {
        this.objeto = objeto;
    }

    /**
     * Get the value of listaCausaEventoHemorragico
     *
     * @return the value of listaCausaEventoHemorragico
     */
    public List<CausaEventoHemorragico> getListaCausaEventoHemorragico() {
        return listaCausaEventoHemorragico;
    }

    /**
     * Set the value of listaCausaEventoHemorragico
     *
     * @param listaCausaEventoHemorragico new value of listaCausaEventoHemorragico
     */
    public void setListaCausaEventoHemorragico(List<CausaEventoHemorragico> listaCausaEventoHemorragico) {
        this.listaCausaEventoHemorragico = listaCausaEventoHemorragico;
    }

    public void carregarCausaEventoHemorragico(){
        try {
            // Passes the property name "descricao" to the DAO, where the risk-category bean passes
            // "ordem". On failure nothing is assigned and the old list stays.
            listaCausaEventoHemorragico = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CausaEventoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
    }

}
