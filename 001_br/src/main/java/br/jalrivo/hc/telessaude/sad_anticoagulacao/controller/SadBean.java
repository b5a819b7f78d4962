/*
 * Backs the pages that manage decision-support messages (MensagemSuporte), the variables they
 * refer to and the functions they can call, keeping one set of state per user session. On creation
 * it builds a SuporteDecisao and stores a variable record for each name that engine reports,
 * deriving a type name from each value. The search methods build lazy PrimeFaces models that page
 * through the DAOs, using the current variavel or funcao object as the filter. The save methods
 * validate, check for duplicates, persist and then reset the form objects through iniciarObj. The
 * carregar methods serialize lists to JSON strings for the page, and testarMensagens runs the
 * engine over the active messages to fill listaMensagensExibir.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MensagemSuporteFuncaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.VariavelMensagemSuporteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporteFuncao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte.TIPO_VARIAVEL;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.sad.SuporteDecisao;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.transaction.Transactional;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps the form objects, cached lists and the SuporteDecisao instance across
 * requests from the same user.
 */
@Scope("session")
@Component("sadBean")
@ELBeanName(value = "sadBean")
public class SadBean extends BaseBean<MensagemSuporte, MensagemSuporteDAO> {

    /**
     * Serves both as the variable form being edited and as the filter that pesquisarVariaveis
     * passes to the DAO.
     */
    private VariavelMensagemSuporte variavel;
    /**
     * Serves both as the function form being edited and as the filter that pesquisarFuncoes passes
     * to the DAO.
     */
    private MensagemSuporteFuncao funcao;
    /**
     * Loaded on the first testarMensagens call and reused after that, so messages changed later in
     * the session are not reloaded.
     */
    private List<MensagemSuporte> listaMensagens;
    private LazyDataModel<VariavelMensagemSuporte> listaVariavel;
    private LazyDataModel<MensagemSuporteFuncao> listaFuncoes;
    /**
     * Output of SuporteDecisao.processarMensagens, filled by testarMensagens.
     */
    private List<MensagemSuporte> listaMensagensExibir;
    private String mensagemTipo;
    
    /**
     * Names of every TIPO_VARIAVEL constant, rebuilt on each iniciarObj call.
     */
    private List<String> listaTipoVariavel;
    
    /**
     * Each JSON field below is set by its carregar method, which returns the field. If the DAO
     * fails, the method returns the last stored value, or null if none was ever stored.
     */
    private String jsonVariaveis;
    private String jsonMensagems;
    private String jsonFuncoes;
    private String jsonOperadores;
    
    /**
     * Replaced by a fresh instance in init and again on every testarMensagens call.
     */
    private SuporteDecisao sad;
    private Long idConsulta;
    private Long idPaciente;
    
    @Autowired
    private MensagemSuporteDAO mensagemSuporteDAO;
    @Autowired
    private VariavelMensagemSuporteDAO variavelMensagemSuporteDAO;
    @Autowired
    private MensagemSuporteFuncaoDAO mensagemSuporteFuncaoDAO;

    /**
     * The generic DAO goes to BaseBean as baseDao; the three specific DAOs are injected into
     * fields.
     */
    @Autowired
    public SadBean(GenericDao<MensagemSuporte> baseDao) {
        super(baseDao);
    }

    /**
     * sad must be created before iniciarVariaveisSAD runs, because that method reads its
     * variables.
     */
    @Override
    @PostConstruct
    public void init() {
        iniciarObj();
        sad = new SuporteDecisao();
        iniciarVariaveisSAD();
    }

    /**
     * For each name in sad.carregarVariaveis(), derives a TIPO_VARIAVEL name and inserts a
     * variable record unless one with the same description already exists. For example, a Double
     * value of 3.5 gives DECIMAL. One try block covers the whole loop, so the first exception is
     * logged and the entries after it are not stored.
     */
    private void iniciarVariaveisSAD() {
        try {
            Map<String, Object> map = sad.carregarVariaveis();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                Class tipoValor = null;
                // A null value has no runtime class, so the declared type of the engine field with
                // that name is used instead.
                if (value == null) {
                    Field field = sad.retornarCampo(entry.getKey());
                    tipoValor = field.getType();
                } else {
                    tipoValor = value.getClass();
                }
                // Types outside the checks below, such as long or Long, leave tipo null and the
                // record is stored with no type.
                String tipo = null;
                if (tipoValor.equals(boolean.class) || tipoValor.equals(Boolean.class)) {
                    tipo = TIPO_VARIAVEL.BOOLEAN.name();
                } else if (tipoValor.equals(String.class)) {
                    tipo = TIPO_VARIAVEL.STRING.name();
                } else if (tipoValor.equals(float.class) || tipoValor.equals(double.class) || tipoValor.equals(Float.class) || tipoValor.equals(Double.class)) {
                    tipo = TIPO_VARIAVEL.DECIMAL.name();
                } else if (tipoValor.equals(int.class) || tipoValor.equals(Integer.class)) {
                    tipo = TIPO_VARIAVEL.INTEGER.name();
                } else if (tipoValor.equals(Date.class)) {
                    tipo = TIPO_VARIAVEL.DATE.name();
                }
                VariavelMensagemSuporte var = new VariavelMensagemSuporte(null, entry.getKey(), null, tipo, null, null);
                // Runs at the start of every session, so this existence check keeps repeated
                // starts from inserting the same variable again.
                if (!variavelMensagemSuporteDAO.consultarExisteDesc(var)) {
                    variavelMensagemSuporteDAO.salvar(var);
                }
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
    }

    @Override
    protected void iniciarObj() {
        objeto = new MensagemSuporte();
        objeto.setAtivo(true);
        objetoConsulta = new MensagemSuporte();
        objetoConsulta.setAtivo(true);
        variavel = new VariavelMensagemSuporte();
        funcao = new MensagemSuporteFuncao();
        
        listaTipoVariavel = new ArrayList<>();
        for(TIPO_VARIAVEL value : TIPO_VARIAVEL.values()) {
            listaTipoVariavel.add(value.name());
        }
    }

    @Override
    protected boolean validarCampos() {
        return objeto.getIndice() != null && objeto.getAlerta() != null && !objeto.getAlerta().isEmpty()
                && objeto.getRegraExibicao() != null && !objeto.getRegraExibicao().isEmpty();
    }

    /**
     * The row count is read once, when the model is built. Loading later pages does not refresh
     * it.
     */
    public void pesquisarVariaveis() {
        try {
            final long count = variavelMensagemSuporteDAO.consultarQuant(variavel);
            // load writes the inherited start and maxResult fields. The page size of the last load
            // therefore carries over to later searches.
            listaVariavel = new LazyDataModel<VariavelMensagemSuporte>() {
                @Override
                public List<VariavelMensagemSuporte> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    start = first;
                    // A page size of zero or less becomes 10.
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10;
                    }
                    List<VariavelMensagemSuporte> objs = null;
                    try {
                        objs = variavelMensagemSuporteDAO.consultar(start, maxResult, variavel);
                    } catch (DAOException ex) {
                        CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
                    }
                    return objs;
                }
            };
            listaVariavel.setRowCount((int) count);
            // Uses the value maxResult holds when the model is built, before any page has been
            // loaded.
            listaVariavel.setPageSize(maxResult);
        } catch (DAOException ex) {
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Works like pesquisarVariaveis, except that load uses its own first and pageSize arguments
     * and does not touch the inherited fields.
     */
    public void pesquisarFuncoes() {
        try {
            final long count = mensagemSuporteFuncaoDAO.consultarQuant(funcao);
            listaFuncoes = new LazyDataModel<MensagemSuporteFuncao>() {
                @Override
                public List<MensagemSuporteFuncao> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    if (pageSize < 0) {
                        pageSize = 10;
                    }
                    List<MensagemSuporteFuncao> objs = null;
                    try {
                        objs = mensagemSuporteFuncaoDAO.consultar(first, pageSize, funcao);
                    } catch (DAOException ex) {
                        CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
                    }
                    return objs;
                }
            };
            listaFuncoes.setRowCount((int) count);
            // Takes its page size from the inherited maxResult, as last set by a variable page
            // load or by BaseBean.
            listaFuncoes.setPageSize(maxResult);
        } catch (DAOException ex) {
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    @Override
    @Transactional
    public void salvar() {
        // Invalid input shows a warning in the browser and returns before the DAO is called.
        if (!validarCampos()) {
            executarJavascript("exibirMensagem('Informe todos os dados obrigatórios.', 'warn')");
            return;
        }
        try {
            baseDao.salvar(objeto);
            idBusca = null;
            iniciarObj();
            executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
        } catch (Exception ex) {
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * A name is required. If the duplicate check itself fails, the error is shown and nothing is
     * saved.
     */
    public void salvarVariavel() {
        if (variavel.getNome().isEmpty()) {
            executarJavascript("exibirMensagem('Informe todos os dados obrigatórios.', 'warn')");
            return;
        }
        if (variavel != null) {
            try {
                // A failed existence check returns before saving, after showing the DAO message.
                boolean existe = variavelMensagemSuporteDAO.consultarExisteDesc(variavel);
                if (existe) {
                    // A duplicate is reported as a FacesMessage, while the other outcomes use
                    // browser script messages.
                    exibirMensagem(null, FacesMessage.SEVERITY_WARN, "Descrição de " + objeto.getClass().getSimpleName() + " já existe!", null);
                    return;
                }
            } catch (DAOException ex) {
                exibirMensagem(null, FacesMessage.SEVERITY_WARN, ex.getMessage(), null);
                CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
                return;
            }
        }
        try {
            variavelMensagemSuporteDAO.salvar(variavel);
            // Clears the inherited idBusca before the form objects are reset.
            idBusca = null;
            iniciarObj();
            executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
        } catch (Exception ex) {
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Name and function text are both required. As with variables, a failing duplicate check
     * stops the save.
     */
    public void salvarFuncao() {
        // Both the name and the function text must be non-empty.
        if (funcao.getNome().isEmpty() || funcao.getFuncao().isEmpty()) {
            executarJavascript("exibirMensagem('Informe todos os dados obrigatórios.', 'warn')");
            return;
        }
        if (funcao != null) {
            try {
                boolean existe = mensagemSuporteFuncaoDAO.consultarExisteDesc(funcao);
                if (existe) {
                    executarJavascript("exibirMensagem('Nome de " + objeto.getClass().getSimpleName() + " já existe!', 'warn')");
                    return;
                }
            } catch (DAOException ex) {
                exibirMensagem(null, FacesMessage.SEVERITY_WARN, ex.getMessage(), null);
                CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
                return;
            }
        }
        try {
            // inclusao is set only when the record has none, so it keeps its first save time.
            // alteracao is stamped on every save.
            if (funcao.getInclusao() == null) {
                funcao.setInclusao(Calendar.getInstance().getTime());
            }
            funcao.setAlteracao(Calendar.getInstance().getTime());
            mensagemSuporteFuncaoDAO.salvar(funcao);
            // Unlike the other save methods, this one leaves idBusca unchanged.
            iniciarObj();
            executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
        } catch (Exception ex) {
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Loads the record into variavel so the form shows it. If the lookup fails, the previous
     * variavel stays.
     */
    public void visualizarVariavel(UUID id) {
        try {
            variavel = variavelMensagemSuporteDAO.consultarPorId(id);
        } catch (DAOException ex) {
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }
    
    public void visualizarFuncao(UUID id) {
        try {
            funcao = mensagemSuporteFuncaoDAO.consultarPorId(id);
        } catch (DAOException ex) {
            CustomLogger.getLogger(SadBean.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Loads every variable ordered by nome and copies current values from sad's attributes into
     * three of them, then serializes the list with Gson.
     */
    public String carregarTodasVariaveis() {
        try {
            List<VariavelMensagemSuporte> lista = variavelMensagemSuporteDAO.consultarTodosOrdenados("nome");
            //Buscar valores das variáveis
            for (VariavelMensagemSuporte variavelMS : lista) {
                // Only the names "consulta", "listaConsulta" and "varSuporte" get a valor. The
                // attribute is cast to String, and the value is set only when sad holds that key.
                switch (variavelMS.getNome()) {
                    case "consulta":
                        if (sad.getAtributos().containsKey("consulta")) {
                            variavelMS.setValor((String) sad.getAtributos().get("consulta"));
                        }
                        break;
                    case "listaConsulta":
                        if (sad.getAtributos().containsKey("listaConsulta")) {
                            variavelMS.setValor((String) sad.getAtributos().get("listaConsulta"));
                        }
                        break;
                    case "varSuporte":
                        if (sad.getAtributos().containsKey("varSuporte")) {
                            variavelMS.setValor((String) sad.getAtributos().get("varSuporte"));
                        }
                        break;
                }
            }
            //Gerar código json das variáveis
            jsonVariaveis = new Gson().toJson(lista);
        } catch (DAOException ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
        return jsonVariaveis;
    }

    /**
     * Serializes every message, ordered by indice, into jsonMensagems.
     */
    public String carregarTodasMensagens() {
        try {
            List<MensagemSuporte> lista = getBaseDao().consultarTodosOrdenados("indice");
            jsonMensagems = new Gson().toJson(lista);
        } catch (DAOException ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
        return jsonMensagems;
    }

    public String carregarTodasFuncoes() {
        try {
            List<MensagemSuporteFuncao> lista = mensagemSuporteFuncaoDAO.consultarTodosOrdenados("nome");
            jsonFuncoes = new Gson().toJson(lista);
        } catch (DAOException ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
        return jsonFuncoes;
    }

    /**
     * Builds the same JSON as carregarTodasMensagens and stores it in jsonMensagems.
     */
    public String carregarTodosOperadores() {
        try {
            List<MensagemSuporte> lista = getBaseDao().consultarTodosOrdenados("indice");
            jsonMensagems = new Gson().toJson(lista);
        } catch (DAOException ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
        return jsonMensagems;
    }
    
    /**
     * Runs the decision engine on a fresh instance: loads its variables, adds the test variable,
     * attaches all functions and processes the cached active messages against the variables from
     * consultarComCondicao.
     */
    public void testarMensagens() {
        try {
            sad = new SuporteDecisao();
            // A failure while loading engine variables is logged and the test continues.
            try {
                sad.carregarVariaveis();
            } catch (Exception ex) {
                Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Adds a fixed variable named "teste" with value 2 to each test run.
            sad.adicionarVariavel("teste", 2);
            sad.setListaFuncoes(mensagemSuporteFuncaoDAO.consultarTodos());
            // The active messages, ordered by indice, are read only when the cache is empty.
            if(listaMensagens == null) {
                listaMensagens = mensagemSuporteDAO.consultarTodosAtivosOrdenados("indice");
            }
            
            List<VariavelMensagemSuporte> listaVariaveis = variavelMensagemSuporteDAO.consultarComCondicao();
            if (sad != null) {
                try {
                    // An error inside the engine is logged, and listaMensagensExibir keeps its
                    // previous value.
                    listaMensagensExibir = sad.processarMensagens(listaMensagens, listaVariaveis);
                } catch (Exception ex) {
                    CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
                }
            }
        } catch (DAOException ex) {
            Logger.getLogger(SadBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public List<MensagemSuporte> getListaMensagensExibir() {
        return listaMensagensExibir;
    }

    public MensagemSuporte getObjeto() {
        return objeto;
    }

    public void setObjeto(MensagemSuporte objeto) {
        this.objeto = objeto;
    }

    public MensagemSuporte getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(MensagemSuporte objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    /**
     * model is inherited from BaseBean and is exposed here for the page.
     */
    public LazyDataModel<MensagemSuporte> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<MensagemSuporte> model) {
        this.model = model;
    }

    public VariavelMensagemSuporte getVariavel() {
        return variavel;
    }

    public void setVariavel(VariavelMensagemSuporte variavel) {
        this.variavel = variavel;
    }

    public LazyDataModel<VariavelMensagemSuporte> getListaVariavel() {
        return listaVariavel;
    }

    public void setListaVariavel(LazyDataModel<VariavelMensagemSuporte> listaVariavel) {
        this.listaVariavel = listaVariavel;
    }

    public List<String> getListaTipoVariavel() {
        return listaTipoVariavel;
    }

    public void setListaTipoVariavel(List<String> listaTipoVariavel) {
        this.listaTipoVariavel = listaTipoVariavel;
    }
    
    public String getJsonVariaveis() {
        return jsonVariaveis;
    }

    public void setJsonVariaveis(String jsonVariaveis) {
        this.jsonVariaveis = jsonVariaveis;
    }

    public String getJsonMensagems() {
        return jsonMensagems;
    }

    public void setJsonMensagems(String jsonMensagems) {
        this.jsonMensagems = jsonMensagems;
    }

    public String getJsonOperadores() {
        return jsonOperadores;
    }

    public void setJsonOperadores(String jsonOperadores) {
        this.jsonOperadores = jsonOperadores;
    }

    public String getJsonFuncoes() {
        return jsonFuncoes;
    }

    public void setJsonFuncoes(String jsonFuncoes) {
        this.jsonFuncoes = jsonFuncoes;
    }

    public MensagemSuporteFuncao getFuncao() {
        return funcao;
    }

    public void setFuncao(MensagemSuporteFuncao funcao) {
        this.funcao = funcao;
    }

    public LazyDataModel<MensagemSuporteFuncao> getListaFuncoes() {
        return listaFuncoes;
    }

    public void setListaFuncoes(LazyDataModel<MensagemSuporteFuncao> listaFuncoes) {
        this.listaFuncoes = listaFuncoes;
    }
    
    public Long getIdConsulta() {
        return idConsulta;
    }

    public void setIdConsulta(Long idConsulta) {
        this.idConsulta = idConsulta;
    }

    public Long getIdPaciente() {
        return idPaciente;
    }

    public void setIdPaciente(Long idPaciente) {
        this.idPaciente = idPaciente;
    }
    
}
