/*
 * Session-scoped Spring component, published to EL as medicamentoBean, that maintains Medicamento
 * records. Each save requires a code and a description. Deletion only marks a record inactive.
 * init resets objeto, runs limparObjPesquisa and loads the active medicines ordered by descricao.
 * salvar and excluir write through the injected DAO, rerun pesquisar so the inherited model
 * reflects the change, and report the outcome as a JSF message.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.logs.CustomLogger;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.transaction.Transactional;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("medicamentoBean")
@ELBeanName(value = "medicamentoBean")
public class MedicamentoBean extends BaseBean<Medicamento, MedicamentoDAO> {

    /**
     * Loaded in init from active rows only, and not refreshed after salvar or excluir.
     */
    private List<Medicamento> listaMedicamento;

    @Autowired
    public MedicamentoBean(MedicamentoDAO baseDao) {
        super(baseDao);
    }

    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        limparObjPesquisa();
        carregarMedicamento();
    }

    @Override
    protected void iniciarObj() {
        objeto = new Medicamento();
    }

    @Override
    protected boolean validarCampos() {
        // Both codigoATC and descricao must be non-null and non-empty. A value of only spaces,
        // such as " ", still passes because isEmpty does not trim.
        if (objeto.getCodigoATC() == null || objeto.getCodigoATC().isEmpty()
                || objeto.getDescricao() == null || objeto.getDescricao().isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    @Transactional
    public void salvar() {
        if (!validarCampos()) {
            // Validation failure only shows a warning, and objeto is kept so the user can complete
            // it.
            exibirMensagem(null, FacesMessage.SEVERITY_WARN, "Informe todos os dados obrigatórios.", "");
            return;
        }

        try {
            // Every save sets ativo to true, so saving an inactive medicine makes it active again.
            objeto.setAtivo(true);
            // A non-null id means the record already exists, so only dataAlteracao is stamped. A
            // new record gets dataInclusao instead.
            if (objeto.getId() != null) {
                objeto.setDataAlteracao(new Date());
            } else {
                objeto.setDataInclusao(new Date());
            }
            baseDao.salvar(objeto);
            // After a save, idBusca and objeto are reset before the search, which clears the form.
            idBusca = null;
            iniciarObj();
            pesquisar();
            exibirMensagem(null, FacesMessage.SEVERITY_INFO, i18n.getString("label.sucesso.salvar"), "");
        } catch (Exception ex) {
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro.salvar"), "");
            log.error(ex.getMessage(), ex);
        }
    }

    // Exclusão lógica: o registro apenas é marcado como inativo
    @Override
    public void excluir(UUID id) {
        try {
            // Updates only the ativo column for the given id, so the row stays in the database.
            baseDao.atualizarCampo("ativo", false, id);
            // Searches again before clearing idBusca.
            pesquisar();
            setIdBusca(null);
            exibirMensagem(null, FacesMessage.SEVERITY_INFO, i18n.getString("label.sucesso.excluir"), "");
        } catch (DAOException ex) {
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro.excluir"), "");
            log.error(ex.getMessage(), ex);
        }
    }

    public Medicamento getObjeto() {
        return objeto;
    }

    public void setObjeto(Medicamento objeto) {
        this.objeto = objeto;
    }

    public List<Medicamento> getListaMedicamento() {
        return listaMedicamento;
    }

    public void setListaMedicamento(List<Medicamento> listaMedicamento) {
        this.listaMedicamento = listaMedicamento;
    }

    public void carregarMedicamento() {
        try {
            listaMedicamento = getBaseDao().consultarTodosAtivosOrdenados("descricao");
        } catch (DAOException ex) {
            CustomLogger.getLogger(MedicamentoBean.class).error(ex.getMessage(), ex);
        }
    }

    /**
     * Serializes the given list to JSON with the Gson instance that has a string date adapter.
     */
    public String formatarJSon(List lista) {
        return GsonUtils.getInstanceWithStringDateAdapter().toJson(lista);
    }

    /**
     * Exposes the inherited lazy model, which pesquisar refreshes after saves and deletions.
     */
    public LazyDataModel<Medicamento> getModel() {
        return model;
    }

}
