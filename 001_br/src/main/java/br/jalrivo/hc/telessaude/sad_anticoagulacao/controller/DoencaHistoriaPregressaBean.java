/*
 * Session-scoped controller for DoencaHistoriaPregressa that resets the inherited objeto, runs the
 * inherited limparObjPesquisa and loads the list of past diseases when Spring calls init after
 * construction. Its list getter loads on demand when the field is null, so a failed load in init
 * is retried on the next read instead of staying empty for the session. Query errors are logged
 * and swallowed.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.DoencaHistoriaPregressaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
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
 * classe controladora #DoencaHistoriaPregressaBean
 *
 */
@Scope("session")
@Component("doencaHistoriaPregressaBean")
@ELBeanName("doencaHistoriaPregressaBean")
public class DoencaHistoriaPregressaBean extends BaseBean<DoencaHistoriaPregressa, DoencaHistoriaPregressaDAO> {

    private List<DoencaHistoriaPregressa> listaDoencaHistoriaPregressas;

    @Autowired
    public DoencaHistoriaPregressaBean(DoencaHistoriaPregressaDAO baseDao) {
        super(baseDao);
    }


    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        // Runs between the object reset and the list load, so the load comes last in init.
        limparObjPesquisa();
        carregarDoencaHistoriaPregressas();
    }

    @Override
    protected void iniciarObj() {
        objeto = new DoencaHistoriaPregressa();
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
    public DoencaHistoriaPregressa getObjeto() {
        return objeto;
    }

    /**
     * Set the value of objeto
     *
     * @param objeto new value of objeto
     */
    public void setObjeto(DoencaHistoriaPregressa objeto) {
        this.objeto = objeto;
    }

    public List<DoencaHistoriaPregressa> getListaDoencaHistoriaPregressas() {
        // Lazy load: while the query keeps failing, every getter call runs the query again and
        // returns null. Once a list is stored, no more queries are made.
        if (listaDoencaHistoriaPregressas == null) {
            carregarDoencaHistoriaPregressas();
        }
        return listaDoencaHistoriaPregressas;
    }

    public void setListaDoencaHistoriaPregressas(List<DoencaHistoriaPregressa> listaDoencaHistoriaPregressas) {
        this.listaDoencaHistoriaPregressas = listaDoencaHistoriaPregressas;
    }

    public void carregarDoencaHistoriaPregressas() {
        try {
            // Passes the property name "ordem" to the DAO. On DAOException the field keeps its
            // previous value.
            listaDoencaHistoriaPregressas = getBaseDao().consultarTodosAtivosOrdenados("ordem");                        
        } catch (DAOException ex) {
            CustomLogger.getLogger(HistoricoClinicoBean.class).error(ex.getMessage(), ex);
        }
    }

}
