/*
 * Base for JSF backing beans that manage one entity type through the GenericDao passed to the
 * constructor. It keeps the edited entity (objeto), a filter copy (objetoConsulta) and a lazily
 * paged result model, and routes save, search, view and delete through that DAO, reporting
 * outcomes as FacesMessages. It resolves the logged-in user and profissional from the Spring
 * Security principal and caches them, along with administrador and secretaria flags derived from
 * profile descriptions. Subclasses supply iniciarObj, validarCampos and init; pesquisar,
 * limparObjPesquisa and carregarObjeto expect objeto or obj to be a non-null PojoBase. Further
 * helpers cover the session map, PrimeFaces dialogs, the file root path and background tasks.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.GenericDao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.LogUsuarioDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.LogUsuario;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaPerfilDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.exception.ViolacaoChaveException;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import com.logs.CustomLogger;
import com.lanletro.configuration.AuthenticateUser;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.Transactional;

import org.apache.log4j.Logger;
import org.primefaces.context.RequestContext;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
public abstract class BaseBean<T, S extends GenericDao<T>> implements Serializable {

    public static final String PATH_FILES = "/arquivos/";

    protected static final Logger log = CustomLogger.getLogger(BaseBean.class);
    protected static final String resources = "ApplicationResources";
    protected static final Seguranca seguranca = new Seguranca();
    /**
     * Each lookup uses the bundle for the locale of the view root of the current request, or the
     * default locale when there is no FacesContext or view root.
     */
    protected static final ResourceBundle i18n = new ResourceBundle() {
        // Resolves the bundle again on every lookup, so a locale change in the view takes effect
        // without rebuilding i18n; a missing key makes getString throw MissingResourceException.
        private ResourceBundle atual() {
            FacesContext ctx = FacesContext.getCurrentInstance();
            Locale locale = (ctx != null && ctx.getViewRoot() != null) ? ctx.getViewRoot().getLocale() : Locale.getDefault();
            return ResourceBundle.getBundle(resources, locale);
        }

        @Override
        protected Object handleGetObject(String key) {
            return atual().getObject(key);
        }

        @Override
        public Enumeration<String> getKeys() {
            return atual().getKeys();
        }
    };
    // Dados do profissional logado na aplicação
    @Autowired
    private ProfissionalDAO profissionalDAO;
    @Autowired
    private LogUsuarioDAO logUsuarioDAO;
    /**
     * Cached by carregarProfissionalLogado and reused until they are null again.
     */
    private Profissional profissional;
    private Usuario usuario;
    /**
     * Id copied onto the search clone by pesquisar(true); visualizar sets it and salvar, excluir
     * and limparObjPesquisa clear it.
     */
    protected UUID idBusca = null;

    protected T objeto;
    /**
     * Filter handed to the DAO for both the row count and each page load.
     */
    protected T objetoConsulta;
    protected GenericDao<T> baseDao;
    protected LazyDataModel<T> model;

    /**
     * start and maxResult are written by the lazy model's load before each page query; count is
     * the total from the last successful search.
     */
    protected int maxResult;
    protected long count;
    protected int start;

    /**
     * A null value means "not computed yet"; getProfissionalLogado recomputes both flags while
     * either one is null.
     */
    public Boolean administrador;
    public Boolean secretaria;

    protected abstract void iniciarObj();

    protected abstract boolean validarCampos();

    public abstract void init();

    @Autowired
    private Environment env;

    @Autowired
    EstabelecimentoPessoaPerfilDAO estabelecimentoPessoaPerfilDAO;

    public BaseBean(GenericDao<T> dao) {
        this.baseDao = dao;
    }

    public GenericDao<T> getBaseDao() {
        return baseDao;
    }

    /**
     * The view shows no results until the next pesquisar builds a new model.
     */
    public void limparModel() {
        count = 0;
        model = null;
    }

    @Transactional
    public void pesquisar() {
        // Passes true so that the current objeto, with idBusca as its id, becomes the filter.
        pesquisar(true);
    }

    @Transactional
    public void carregarProfissionalLogado() {
        // The principal is cast to AuthenticateUser, so a different principal type throws
        // ClassCastException; a DAOException is only logged, which can leave usuario set while
        // profissional stays null.
        AuthenticateUser p = (AuthenticateUser) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        try {
            usuario = p.getUser();
            profissional = profissionalDAO.consultarPorUsuario(usuario);
        } catch (DAOException ex) {
            java.util.logging.Logger.getLogger(BaseBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reloads when profissional or either flag is null; if no profissional is found it returns
     * null and leaves the flags untouched, so the next call tries again.
     */
    public Profissional getProfissionalLogado() {
        try {
            if ((profissional == null) || (administrador == null) || (secretaria == null)) {
                carregarProfissionalLogado();
                if (profissional == null) {
                    return null;
                }
                // Loads the profile links for the profissional's id; the two trailing arguments
                // are passed as null.
                List<EstabelecimentoPessoaPerfil> lista = estabelecimentoPessoaPerfilDAO.buscarPorEstabelecimentoPessoa(profissional.getId(), null, null);
                // The flags are reset before the scan, so only the loop can set them. Matching is
                // case-insensitive on substrings: "Administrador" sets administrador, while
                // "Secretaria" and "Anticoagulação" both set secretaria.
                administrador = false;
                secretaria = false;
                for (EstabelecimentoPessoaPerfil estabelecimentoPessoaPerfil : lista) {
                    if (estabelecimentoPessoaPerfil.getPerfil().getDescricao().toLowerCase().contains("admin")) {
                        administrador = true;
                    }
                    if (estabelecimentoPessoaPerfil.getPerfil().getDescricao().toLowerCase().contains("secret")) {
                        secretaria = true;
                    }
                    if (estabelecimentoPessoaPerfil.getPerfil().getDescricao().toLowerCase().contains("anticoag")) {
                        secretaria = true;
                    }
                }
            }
        } catch (DAOException ex) {
            java.util.logging.Logger.getLogger(BaseBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return profissional;
    }

    public Usuario getUsuarioLogado() {
        if (usuario == null) {
            carregarProfissionalLogado();
        }
        return usuario;
    }

    /**
     * A null usarObjeto throws NullPointerException on unboxing. With false, the existing
     * objetoConsulta is reused, for example the empty filter built by limparObjPesquisa.
     */
    @Transactional
    public void pesquisar(Boolean usarObjeto) {
        if (usarObjeto) {
            objetoConsulta = (T) ((PojoBase) objeto).getClone();
            ((PojoBase) objetoConsulta).setId(idBusca);
        }

        try {
            // When counting fails, neither count nor model is replaced, so the previous results
            // stay visible.
            count = baseDao.consultarQuant(objetoConsulta);

            model = new LazyDataModel<T>() {
                @Override
                public List<T> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                    start = first;
                    // A non-positive page size falls back to 10 rows, so 0 yields pages of 10.
                    if (pageSize > 0) {
                        maxResult = pageSize;
                    } else {
                        maxResult = 10;
                    }
                    List<T> objs = null;
                    try {
                        objs = baseDao.consultar(start, maxResult, objetoConsulta);
                    } catch (DAOException ex) {
                        log.error(ex.getMessage(), ex);
                    }

                    // Returns null after logging when the page query fails.
                    return objs;
                }
            };
            // count is narrowed to int, and the page size is whatever maxResult holds at this
            // point: 0 before any load has run, otherwise the size from the last load.
            model.setRowCount((int) count);
            model.setPageSize(maxResult);

        } catch (DAOException ex) {
            log.error(ex.getMessage(), ex);
        }
    }

    @Transactional
    public void salvar() {
        // Nothing reaches the DAO unless validarCampos accepts the fields.
        if (!validarCampos()) {
            exibirMensagem(null, FacesMessage.SEVERITY_WARN, "Informe todos os dados obrigatórios.", "");
            return;
        }

        // Verifica se a descrição já existe
        if (objeto != null) {
            try {
                boolean existe = baseDao.consultarExisteDesc(objeto);
                if (existe) {
                    exibirMensagem(null, FacesMessage.SEVERITY_WARN, "Descrição de " + objeto.getClass().getSimpleName() + " já existe!", null);
                    return;
                }
            } catch (DAOException ex) {
                exibirMensagem(null, FacesMessage.SEVERITY_WARN, ex.getMessage(), null);
                log.error(ex.getMessage(), ex);
                return;
            }
        }

        try {
            // After a successful save the form is reset through iniciarObj and idBusca is cleared,
            // so the next pesquisar() is not tied to the saved record. Any exception in this block
            // produces the generic save error.
            baseDao.salvar(objeto);
            idBusca = null;
            iniciarObj();
            exibirMensagem(null, FacesMessage.SEVERITY_INFO, i18n.getString("label.sucesso.salvar"), "");
        } catch (Exception ex) {
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro.salvar"), "");
            log.error(ex.getMessage(), ex);
        }
    }

    /**
     * Unlike limparModel, this leaves count as it was.
     */
    public void limparObj() {
        iniciarObj();
        model = null;
    }

    public void limparObjPesquisa() {
        iniciarObj();
        // Builds the filter from the fresh objeto produced by iniciarObj, so the next
        // pesquisar(false) searches without criteria.
        objetoConsulta = (T) ((PojoBase) objeto).getClone();
        idBusca = null;
    }

    /**
     * Sets idBusca to the loaded entity's id so that a following pesquisar() is restricted to it;
     * a DAOException is only logged, leaving objeto and idBusca unchanged.
     */
    public void visualizar(UUID id) {
        try {
            objeto = baseDao.consultarPorId(id);
            idBusca = ((PojoBase) objeto).getId();
        } catch (DAOException ex) {
            log.error(ex.getMessage(), ex);
        }
    }

    /**
     * On success the form, model and idBusca are reset. A key violation shows the label.erro text
     * followed by the exception message, while other DAO or Spring integrity errors show a generic
     * message and leave the state as it was.
     */
    public void excluir(UUID id) {
        try {
            baseDao.excluir(id);
            limparObj();
            setIdBusca(null);
            exibirMensagem(null, FacesMessage.SEVERITY_INFO, i18n.getString("label.sucesso.excluir"), "");
        } catch (ViolacaoChaveException ex) {
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro") + ex.getMessage(), "");
            log.error(ex.getMessage(), ex);
        } catch (DAOException | DataIntegrityViolationException ex) {
            exibirMensagem(null, FacesMessage.SEVERITY_ERROR, i18n.getString("label.erro.excluir"), "");
            log.error(ex.getMessage(), ex);
        }

    }

    /**
     * Requires an active FacesContext, that is, a call made while a request is being handled.
     */
    protected HttpServletResponse getResponse() {
        FacesContext faces = FacesContext.getCurrentInstance();
        ExternalContext external = faces.getExternalContext();
        HttpServletResponse response = (HttpServletResponse) external.getResponse();
        return response;
    }

    public List buscarTodos(GenericDao genDao) throws DAOException {
        return genDao.consultarTodos();
    }

    /**
     * Stores the result of getClone instead of obj itself, so edits go to that returned object.
     */
    public void carregarObjeto(T obj) {
        objeto = (T) ((PojoBase) obj).getClone();
    }

    /**
     * Returns false when the path already exists, whether as a file or a directory, or when an
     * exception is thrown; otherwise it calls mkdirs and returns true.
     */
    public boolean criaDiretorio(String novoDiretorio) {

        try {
            File file = new File(novoDiretorio);
            if (file.exists()) {
                return false;
            } else {
                (new File(novoDiretorio)).mkdirs();
                return true;
            }
        } catch (Exception e) {
            CustomLogger.getLogger(BaseBean.class).error(e.getMessage(), e);
            return false;

        }

    }

    public UUID getIdBusca() {
        return idBusca;
    }

    public void setIdBusca(UUID idBusca) {
        this.idBusca = idBusca;
    }

    /**
     * The page string is placed inside single quotes in the call to the client-side openDiag
     * function.
     */
    public void abrirJanela(String pagina) {
        RequestContext ctx = RequestContext.getCurrentInstance();
        ctx.execute("openDiag('" + pagina + "');");
    }

    public void fecharJanela(String janela) {
        RequestContext.getCurrentInstance().closeDialog(janela);
    }

    /**
     * Same pattern as abrirJanela, but calls updateDiag.
     */
    public void atualizarJanela(String pagina) {
        RequestContext ctx = RequestContext.getCurrentInstance();
        ctx.execute("updateDiag('" + pagina + "');");
    }

    public void executarJavascript(String script) {
        RequestContext ctx = RequestContext.getCurrentInstance();
        ctx.execute(script);
    }

    /**
     * Evaluates the EL expression #{beanName} and coerces the result to classe.
     */
    public static <B> B carregarBean(String beanName, Class<B> classe) {
        FacesContext context = FacesContext.getCurrentInstance();
        return context.getApplication().evaluateExpressionGet(context, "#{" + beanName + "}", classe);
    }

    public void exibirMensagem(String id, FacesMessage.Severity level, String mensagem, String detalhe) {
        FacesContext context = FacesContext.getCurrentInstance();
        // Keeping messages in the flash lets them survive a redirect; a null id adds a global
        // message.
        context.getExternalContext().getFlash().setKeepMessages(true);
        context.addMessage(id, new FacesMessage(level, mensagem, detalhe));
    }

    public String formatarMoeda(Number valor) {
        return StringUtil.formatarMoeda(valor);
    }

    public String getCaminhoRaizArquivos() {
        // Any os.name containing "win" selects caminho_externo_win. The initial "/" is always
        // overwritten, so an unset property yields null.
        String os = System.getProperty("os.name").toLowerCase();
        String dir = "/";

        if (os.indexOf("win") >= 0) {
            dir = env.getProperty("caminho_externo_win");
        } else {
            dir = env.getProperty("caminho_externo_unix");
        }
        return dir;
    }

    public String retornarPATH_FILES() {
        return PATH_FILES;
    }

    public static void salvarObjSessao(String chave, Object obj) {
        FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(chave, obj);
    }

    /**
     * Returns null when the key is absent from the session map.
     */
    public static Object retornarObjSessao(String chave) {
        Object obj = null;
        if (FacesContext.getCurrentInstance().getExternalContext().getSessionMap().containsKey(chave)) {
            obj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get(chave);
        }
        return obj;
    }

    /**
     * Returns true only when a logged-in user was found and the log entry was saved; it returns
     * false when there is no user or when the DAO fails.
     */
    public Boolean salvarLogUsuarioCoagulacao(String mensagem) {
        try {
            Usuario user;
            if ((user = getUsuarioLogado()) != null) {
                logUsuarioDAO.salvar(new LogUsuario(mensagem, user.getId(), Calendar.getInstance().getTime()));
                return true;
            }
        } catch (DAOException ex) {
            java.util.logging.Logger.getLogger(BaseBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public static boolean isPostback() {
        return FacesContext.getCurrentInstance().isPostback();
    }

    /**
     * Each call creates its own single-thread executor, and shutdown lets the queued task finish
     * before the thread ends. The caller does not wait, and FacesContext, being bound to the
     * request thread, is not available inside the task.
     */
    protected void executeServiceThread(Runnable run) {
        ExecutorService executorServ = Executors.newSingleThreadExecutor();
        executorServ.execute(run);
        executorServ.shutdown();
    }

    /**
     * Queries profissionalDAO directly, bypassing the cached logged-in profissional.
     */
    public Profissional getProfissional(Long id) throws DAOException {
        return profissionalDAO.consultarPorId(id);
    }

    /**
     * @return the administrador
     */
    public Boolean getAdministrador() {
        return administrador;
    }

    /**
     * @param administrador the administrador to set
     */
    public void setAdministrador(Boolean administrador) {
        // Setting a flag to null makes the next getProfissionalLogado reload the user and
        // recompute both flags.
        this.administrador = administrador;
    }

    /**
     * @return the secretaria
     */
    public Boolean getSecretaria() {
        return secretaria;
    }

    /**
     * @param secretaria the secretaria to set
     */
    public void setSecretaria(Boolean secretaria) {
        this.secretaria = secretaria;
    }
}
