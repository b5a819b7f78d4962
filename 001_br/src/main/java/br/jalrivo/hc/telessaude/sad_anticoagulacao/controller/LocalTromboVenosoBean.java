/*
 * Session-scoped Spring component, published to EL as localTromboVenosoBean, that edits
 * LocalTromboVenoso records and serves their active list ordered by descricao. init resets objeto,
 * calls limparObjPesquisa and loads the list once. That cached list also feeds
 * localTromboVenososAutoComplete, which filters it in memory by prefix. formatarJSon turns any
 * list into JSON with the project's Gson setup that writes dates as strings.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LocalTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LocalTromboVenoso;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("localTromboVenosoBean")
@ELBeanName(value = "localTromboVenosoBean")
public class LocalTromboVenosoBean extends BaseBean<LocalTromboVenoso, LocalTromboVenosoDAO> {

    /**
     * Filled by init and read by the autocomplete, which does no query of its own.
     */
    private List<LocalTromboVenoso> listaLocalTromboVenosos;

    @Autowired
    public LocalTromboVenosoBean(LocalTromboVenosoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarLocalTromboVenosos();
    }

    @Override
    protected void iniciarObj() {
        objeto = new LocalTromboVenoso();
    }

    @Override
    protected boolean validarCampos() {
        // Accepts any record.
        return true;
    }

    public LocalTromboVenoso getObjeto() {
        return objeto;
    }

    public void setObjeto(LocalTromboVenoso objeto) {
        this.objeto = objeto;
    }

    public List<LocalTromboVenoso> getListaLocalTromboVenosos() {
        return listaLocalTromboVenosos;
    }

    public void setListaLocalTromboVenosos(List<LocalTromboVenoso> listaLocalTromboVenosos) {
        this.listaLocalTromboVenosos = listaLocalTromboVenosos;
    }

    public void carregarLocalTromboVenosos() {
        try {
            // Active rows only, sorted by descricao, through the DAO passed to the constructor.
            listaLocalTromboVenosos = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(LocalTromboVenosoBean.class).error(ex.getMessage(), ex);
        }
    }

    public String formatarJSon(List lista) {
        // The raw List lets a page pass any collection. Elements are serialized by Gson with a
        // date-to-string adapter.
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    /**
     * Prefix match that ignores case. For the query "fe", a descricao "Femoral" matches and
     * "Safena" does not. An empty query matches every item, and the result keeps the cached list's
     * order.
     */
    public List<LocalTromboVenoso> localTromboVenososAutoComplete(String query) {
        List<LocalTromboVenoso> listaFiltrada = new ArrayList<>();
        for (int i = 0; i < listaLocalTromboVenosos.size(); i++) {
            LocalTromboVenoso local = listaLocalTromboVenosos.get(i);

            // Both sides are lowercased with the default locale before the startsWith test.
            if (local.getDescricao().toLowerCase().startsWith(query.toLowerCase())) {
                listaFiltrada.add(local);
            }
        }
        return listaFiltrada;
    }
}
