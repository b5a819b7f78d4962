/*
 * Session-scoped Spring bean, exposed to EL as tipoSangramentoEventoHemorragicoBean, that serves
 * TipoSangramentoEventoHemorragico records in two ways: the full list loaded once in init, and a
 * subset filtered by idGravidade through the DAO's consultarPorGravidade. To get the subset, a
 * caller can pass the id to the one-argument carregarTipoSangramentoPorGravidade, which returns
 * the subset. A caller can instead set idGravidade and then call the no-argument version, which
 * also stores the subset as a JSON string in listaSangramento. Both versions write the same
 * listaTipoSangramentoPorGravidade field, so the last call wins.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TipoSangramentoEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("tipoSangramentoEventoHemorragicoBean")
@ELBeanName(value = "tipoSangramentoEventoHemorragicoBean")
public class TipoSangramentoEventoHemorragicoBean extends BaseBean<TipoSangramentoEventoHemorragico, TipoSangramentoEventoHemorragicoDAO> {

    /**
     * Input for the no-argument carregarTipoSangramentoPorGravidade. Set it through setIdGravidade
     * before calling that method.
     */
    private String idGravidade;
    
    /**
     * JSON text of listaTipoSangramentoPorGravidade, written only by the no-argument load. The
     * one-argument load leaves it stale.
     */
    private String listaSangramento;

    /**
     * Same instance as the DAO passed to super, kept under its own type so consultarPorGravidade
     * can be called on it.
     */
    private TipoSangramentoEventoHemorragicoDAO tipoSangramentoEventoHemorragicoDAO;

    private List<TipoSangramentoEventoHemorragico> listaTipoSangramentoEventoHemorragico;

    private List<TipoSangramentoEventoHemorragico> listaTipoSangramentoPorGravidade;

    @Autowired
    public TipoSangramentoEventoHemorragicoBean(TipoSangramentoEventoHemorragicoDAO baseDao) {
        super(baseDao);
        this.tipoSangramentoEventoHemorragicoDAO = baseDao;
    }

    @Override
    @PostConstruct
    public void init() {
        // The full list is loaded during construction, so it is ready before the first page reads
        // it.
        iniciarObj();
        limparObjPesquisa();
        carregarTipoSangramentoEventoHemorragico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new TipoSangramentoEventoHemorragico();
    }

    @Override
    protected boolean validarCampos() {
        return true;
    }

    public TipoSangramentoEventoHemorragico getObjeto() {
        return objeto;
    }

    public void setObjeto(TipoSangramentoEventoHemorragico objeto) {
        this.objeto = objeto;
    }

    public List<TipoSangramentoEventoHemorragico> getListaTipoSangramentoEventoHemorragico() {
        return listaTipoSangramentoEventoHemorragico;
    }

    public void setListaTipoSangramentoEventoHemorragico(List<TipoSangramentoEventoHemorragico> listaTipoSangramentoEventoHemorragico) {
        this.listaTipoSangramentoEventoHemorragico = listaTipoSangramentoEventoHemorragico;
    }

    public void carregarTipoSangramentoEventoHemorragico() {
        try {
            listaTipoSangramentoEventoHemorragico = super.getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoSangramentoEventoHemorragicoBean.class).
                    error(ex.getMessage(), ex);
        }
    }

    public List<TipoSangramentoEventoHemorragico> getListaTipoSangramentoPorGravidade() {
        return listaTipoSangramentoPorGravidade;
    }

    public void setListaTipoSangramentoPorGravidade(List<TipoSangramentoEventoHemorragico> listaTipoSangramentoPorGravidade) {
        this.listaTipoSangramentoPorGravidade = listaTipoSangramentoPorGravidade;
    }

    public List<TipoSangramentoEventoHemorragico> carregarTipoSangramentoPorGravidade(String idGravidade) {
        try {
            // On DAOException the field is not set. The method then returns whatever list the
            // previous successful query left, or null if none has succeeded.
            this.setListaTipoSangramentoPorGravidade(tipoSangramentoEventoHemorragicoDAO.consultarPorGravidade(idGravidade));
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoSangramentoEventoHemorragicoBean.class
            ).error(ex.getMessage(), ex);
        }
        return listaTipoSangramentoPorGravidade;
    }
    
    public void carregarTipoSangramentoPorGravidade(){
        try {
            this.setListaTipoSangramentoPorGravidade(tipoSangramentoEventoHemorragicoDAO.consultarPorGravidade(idGravidade));
            // Serialized only after the query succeeds. If the query throws, both the list and
            // this JSON string keep their previous values.
            this.listaSangramento = GsonUtils.getInstanceWithStringDateAdapter().toJson(this.getListaTipoSangramentoPorGravidade());
        } catch (DAOException ex) {
            CustomLogger.getLogger(TipoSangramentoEventoHemorragicoBean.class
            ).error(ex.getMessage(), ex);
        }
    }

    public String getIdGravidade() {
        return idGravidade;
    }

    public void setIdGravidade(String idGravidade) {
        this.idGravidade = idGravidade;
    }

    public String getListaSangramento() {
        return listaSangramento;
    }

    public void setListaSangramento(String listaSangramento) {
        this.listaSangramento = listaSangramento;
    }
    
    
    

}
