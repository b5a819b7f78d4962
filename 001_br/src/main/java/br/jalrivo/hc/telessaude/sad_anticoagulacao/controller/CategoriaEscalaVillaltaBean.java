/*
 * Keeps, for each session, the active Villalta scale categories ordered by the "descricao"
 * property, and can turn any list into JSON. On creation, init first resets objeto to a new empty
 * entity and then queries the DAO passed to the base class. A DAO failure is only logged, and the
 * list keeps its previous value, which is null on the first load. validarCampos accepts every
 * input.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaEscalaVillaltaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaEscalaVillalta;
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
@Component("categoriaEscalaVillaltaBean")
@ELBeanName("categoriaEscalaVillaltaBean")
public class CategoriaEscalaVillaltaBean extends BaseBean<CategoriaEscalaVillalta, CategoriaEscalaVillaltaDAO> {

    private List<CategoriaEscalaVillalta> listaCategoriaEscalaVillalta;

    @Autowired
    public CategoriaEscalaVillaltaBean(CategoriaEscalaVillaltaDAO baseDao) {
        super(baseDao);
    }

    @PostConstruct
    @Override
    public void init() {
        iniciarObj();
        carregarCategoriaEscalaVillalta();
    }

    @Override
    protected void iniciarObj() {
        objeto = new CategoriaEscalaVillalta();
    }

    @Override
    protected boolean validarCampos() {
        return true;
    }

    public CategoriaEscalaVillalta getObjeto() {
        return objeto;
    }

    public void setObjeto(CategoriaEscalaVillalta objeto) {
        this.objeto = objeto;
    }

    public List<CategoriaEscalaVillalta> getListaCategoriaEscalaVillalta() {
        return listaCategoriaEscalaVillalta;
    }

    public void setListaCategoriaEscalaVillalta(List<CategoriaEscalaVillalta> listaCategoriaEscalaVillalta) {
        this.listaCategoriaEscalaVillalta = listaCategoriaEscalaVillalta;
    }

    /**
     * Can be called again to reload. Each successful call replaces the list with a new query
     * result.
     */
    public void carregarCategoriaEscalaVillalta() {
        try {
            listaCategoriaEscalaVillalta = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(CategoriaEscalaVillaltaBean.class).error(ex.getMessage(), ex);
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
