/*
 * Supplies GravidadeEventoHemorragico options to pages, either all active ones sorted by descricao
 * or only those linked to a type id through TipoSangramentoGravidadeDAO. Both loaders write the
 * same listaGravidadeEventoHemorragico field, so whichever ran last decides what the getter
 * returns. init runs iniciarObj first, which sets an empty list, and then the full load replaces
 * that list. If the full load fails, the list stays empty rather than null.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GravidadeEventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TipoSangramentoGravidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.GravidadeEventoHemorragico;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("gravidadeEventoHemorragicoBean")
@ELBeanName("gravidadeEventoHemorragicoBean")
public class GravidadeEventoHemorragicoBean extends BaseBean<GravidadeEventoHemorragico, GravidadeEventoHemorragicoDAO> {

    /**
     * Field injection happens after construction and before init, so this DAO is ready for every
     * method called after init.
     */
    @Autowired
    private TipoSangramentoGravidadeDAO tipoSangramentoGravidadeDAO;
    
    private List<GravidadeEventoHemorragico> listaGravidadeEventoHemorragico;
    
    /**
     * The severity DAO is given to BaseBean, and getBaseDao returns it to
     * carregarGravidadeEventoHemorragico.
     */
    @Autowired
    public GravidadeEventoHemorragicoBean(GravidadeEventoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        this.iniciarObj();
        this.limparObjPesquisa();
        this.carregarGravidadeEventoHemorragico();  
    }//fim do init
    

    
    @Override
    protected void iniciarObj() {
        this.objeto = new GravidadeEventoHemorragico();
        // Starting with an empty list keeps the getter non-null even when the load in init throws.
        this.listaGravidadeEventoHemorragico = new ArrayList<GravidadeEventoHemorragico>();
  }
    
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public GravidadeEventoHemorragico getObjeto() {
        return objeto;
    }

    public void setObjeto(GravidadeEventoHemorragico objeto) {
        this.objeto = objeto;
    }

    /**
     * Returns the severities for idTipo and also stores them in the shared list field. A null
     * idTipo returns a new empty list and leaves the field alone. If the DAO throws, the error is
     * logged, the field is left unchanged and null is returned.
     */
    public List<GravidadeEventoHemorragico> carregarListaGravidade(UUID idTipo) {
        
        try {
            if(idTipo != null) {
                this.listaGravidadeEventoHemorragico = this.tipoSangramentoGravidadeDAO.consultarPorTipo(idTipo);
                
                return this.listaGravidadeEventoHemorragico;
            }
            else { //Se idTipo == null
                return new ArrayList<GravidadeEventoHemorragico>();
            }
        } catch (DAOException ex) {
            CustomLogger.getLogger(GravidadeEventoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
        
        // Reached only after a DAOException has been caught and logged.
        return null;
    }
    
    public List<GravidadeEventoHemorragico> getListaGravidadeEventoHemorragico() {
        return listaGravidadeEventoHemorragico;
    }

    public void setListaGravidadeEventoHemorragico(List<GravidadeEventoHemorragico> listaGravidadeEventoHemorragico) {
        this.listaGravidadeEventoHemorragico = listaGravidadeEventoHemorragico;
    }

    /**
     * Reloads all active severities sorted by descricao, replacing any per-type list left by
     * carregarListaGravidade. If the DAO throws, the previous list is kept.
     */
    public void carregarGravidadeEventoHemorragico() {
        try {
            //carregar somente os ativos e ordenados
            this.listaGravidadeEventoHemorragico = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(GravidadeEventoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
    }

    
}
