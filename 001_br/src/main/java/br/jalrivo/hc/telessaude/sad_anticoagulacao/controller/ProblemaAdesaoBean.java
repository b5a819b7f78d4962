/*
 * Session-scoped JSF bean that, once per session after injection, creates an empty ProblemaAdesao
 * edit object. It then loads the active ProblemaAdesao records, which pages read through
 * getListaProblemaAdesao.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ProblemaAdesaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ProblemaAdesao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.logs.CustomLogger;

import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("problemaAdesaoBean")
@ELBeanName("problemaAdesaoBean")
public class ProblemaAdesaoBean extends BaseBean<ProblemaAdesao, ProblemaAdesaoDAO>{
    
    /**
     * Null until carregarProblemaAdesao succeeds. A failed query leaves the earlier value in
     * place.
     */
    private List<ProblemaAdesao> listaProblemaAdesao;
    
    @Autowired
    public ProblemaAdesaoBean(ProblemaAdesaoDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        // Resets only the edit object before the load. limparObjPesquisa is not called here, so
        // the search state is not reset.
        iniciarObj();
        carregarProblemaAdesao();
    }
    
    @Override
    protected void iniciarObj() {
        objeto = new ProblemaAdesao();
    }

    @Override
    protected boolean validarCampos() {
    	// Always true: no field of ProblemaAdesao is checked.
    	return true;
    }

    public ProblemaAdesao getObjeto() {
        return objeto;
    }

    public void setObjeto(ProblemaAdesao objeto) {
        this.objeto = objeto;
    }

    public List<ProblemaAdesao> getListaProblemaAdesao() {
        return listaProblemaAdesao;
    }

    public void setListaProblemaAdesao(List<ProblemaAdesao> listaProblemaAdesao) {
        this.listaProblemaAdesao = listaProblemaAdesao;
    }
    
    /**
     * Passes "descricao" as the ordering field. A DAOException is logged through CustomLogger and
     * is not shown to the user.
     */
    public void carregarProblemaAdesao() {
        try {
            listaProblemaAdesao = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(ProblemaAdesaoBean.class).error(ex.getMessage(), ex);
        }
    }
}
