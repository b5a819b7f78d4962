/*
 * Keeps, for each session, the active hemorrhagic risk categories ordered by the "ordem" property,
 * and can turn any list into JSON. On creation, init first resets objeto to a new empty entity and
 * then queries the DAO passed to the base class. A DAO failure is only logged, and the list keeps
 * its previous value, which is null on the first load. validarCampos accepts every input.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoHemorragico;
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
@Component("categoriaRiscoHemorragicoBean")
@ELBeanName("categoriaRiscoHemorragicoBean")
public class CategoriaRiscoHemorragicoBean extends BaseBean<CategoriaRiscoHemorragico, CategoriaRiscoHemorragicoDAO> {

    private List<CategoriaRiscoHemorragico> listaCategoriaRiscoHemorragico;

    @Autowired
    public CategoriaRiscoHemorragicoBean(CategoriaRiscoHemorragicoDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        carregarCategoriaRiscoHemorragico();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CategoriaRiscoHemorragico();
    }

    @Override
    protected boolean validarCampos() {
        return true;
    }

    public CategoriaRiscoHemorragico getObjeto() {
        return objeto;
    }

    public void setObjeto(CategoriaRiscoHemorragico objeto) {
        this.objeto = objeto;
    }

    public List<CategoriaRiscoHemorragico> getListaCategoriaRiscoHemorragico() {
        return listaCategoriaRiscoHemorragico;
    }

    public void setListaCategoriaRiscoHemorragico(List<CategoriaRiscoHemorragico> listaCategoriaRiscoHemorragico) {
        this.listaCategoriaRiscoHemorragico = listaCategoriaRiscoHemorragico;
    }

    /**
     * Can be called again to reload. Each successful call replaces the list with a new query
     * result.
     */
    public void carregarCategoriaRiscoHemorragico() {
        try {
            listaCategoriaRiscoHemorragico = getBaseDao().consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CategoriaRiscoHemorragicoBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * Takes a raw List, so elements of any type are serialized. Dates are written through the
     * GsonUtils string date adapter.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

}
