/*
 * Holds, for one user session, an EventoTromboVenoso being edited and a separate
 * EventoTromboVenoso used as a query object. Pages reach it through the bean name
 * eventoTromboVenosoBean. Spring creates one instance per session and runs init once after
 * construction. init resets both objects and then calls the inherited limparObjPesquisa. The list
 * field here is set only through its setter.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("eventoTromboVenosoBean")
@ELBeanName("eventoTromboVenosoBean")
public class EventoTromboVenosoBean extends BaseBean<EventoTromboVenoso, EventoTromboVenosoDAO> {

    private List<EventoTromboVenoso> listaEventoTromboVenoso;
    
    /**
     * The DAO goes straight to BaseBean's constructor; this class keeps no field of its own for
     * it.
     */
    @Autowired
    public EventoTromboVenosoBean(EventoTromboVenosoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        // New edit and query objects are created first, and only then is the inherited search
        // reset called.
        this.iniciarObj();
        this.limparObjPesquisa();
        
    }//fim do init
 
    @Override
    public void salvar() {

        
    }
    
    public void remover(String id) {
        
        
        
    }
     
    @Override
    public void pesquisar() {
        
        
        
    }
    
    @Override
    protected void iniciarObj() {
        // Puts new empty instances in both objeto and objetoConsulta and clears idBusca, which
        // drops anything the session held before.
        this.objeto = new EventoTromboVenoso();
        this.objetoConsulta = new EventoTromboVenoso();
        this.idBusca= null;
  }
    
    /**
     * Reports the fields as valid whatever objeto holds.
     */
    @Override
    protected boolean validarCampos() {
        return true;
    }    

    public EventoTromboVenoso getObjeto() {
        return objeto;
    }

    public void setObjeto(EventoTromboVenoso objeto) {
        this.objeto = objeto;
    }

    public EventoTromboVenoso getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(EventoTromboVenoso objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }
    
    public List<EventoTromboVenoso> getListaEventoTromboVenoso() {
        return listaEventoTromboVenoso;
    }

    public void setListaEventoTromboVenoso(List<EventoTromboVenoso> listaEventoTromboVenoso) {
        this.listaEventoTromboVenoso = listaEventoTromboVenoso;
    }


}
