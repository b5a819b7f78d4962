/*
 * Brings the local database in line with the server after a login and loads the results into the
 * session. iniciarPosLogin lets one sync run at a time through a static flag, then runs a
 * PosLoginTask. Its call() reconciles the logged-in professional and asks the server whether
 * client data must be refreshed. If so, or if forced, it pulls reference tables, establishments,
 * professionals, the sample limit and exam queues, and then syncs messages, the send-control
 * record and the professional's queues. Most steps share one pattern: look a row up by its server
 * id and, when it is absent, save the server object and return the local row. Login mode flags
 * read from the controller choose between the central server path and the Sabia/PNTD path for
 * establishments, professionals and queues.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.BaseController;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.Login;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.CategoriaStatusDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FilaExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FilaExameProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MensagemDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.MensagemUsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PrioridadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusPlantaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoDiagnosticoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoNotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.UsuarioVersaoAplicativoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.VersaoAplicativoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.CategoriaStatusDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.CboDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ConfiguracaoDiagnosticoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ControleEnvioExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EnderecoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoPessoaDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoPessoaPerfilDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FilaExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FilaExameProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MensagemDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MensagemUsuarioDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MunicipioDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ObjetivoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PerfilDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PrioridadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalCboDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusPlantaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoDiagnosticoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoIdentificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoNotificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.UnidadeFederativaDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.UsuarioVersaoAplicativoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.VersaoAplicativoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CBO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Mensagem;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pais;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PojoBase;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ProfissionalCbo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.PntdAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.ProfissionalPRNTD;
import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ConfiguracaoApp;

import com.logs.CustomLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;

/**
 * Holds one login's professionals and controller and runs the sync for them. The DAOs are created
 * lazily per instance, while the "already running" flag is static and shared by every instance.
 */
public class SincronismoConfiguracoes {
    
    /**
     * Session passed in by the caller. Most steps write their results here, though posLogin and
     * the central-server queue load write through Sessao.getInstancia() instead.
     */
    private Sessao sessao;
    /**
     * Each DAO field below stays null until its getter first creates it, and is then reused for
     * the life of this instance.
     */
    private ProfissionalDAO profissionalDAO;
    private FuncaoDAO funcaoDAO;
    private StatusDAO statusDAO;
    private PrioridadeDAO prioridadeDAO;
    private TipoExameDAO tipoExameDAO;
    private StatusExameDAO statusExameDAO;
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;
    private EstabelecimentoDAO estabelecimentoDAO;
    private FilaExameDAO filaExameDAO;
    private FilaExameProfissionalDAO filaExameProfissionalDAO;
    private CategoriaStatusDAO categoriaStatusDAO;
    private TipoNotificacaoDAO tipoNotificacaoDAO;
    private StatusPlantaoDAO statusPlantaoDAO;
    private VersaoAplicativoDAO versaoAplicativoDAO;
    private UsuarioVersaoAplicativoDAO usuarioVersaoAplicativoDAO;
    private TipoDiagnosticoDAO tipoDiagnosticoDAO;
    
    private boolean executarConfigInicial = false;
    /**
     * Set by validarSincronismoDados from the server's answer. Together with forcarAtualizarDados
     * it decides whether call() runs the full reference-data refresh.
     */
    private boolean atualizarDados = false;
    /**
     * Copied from the force argument of iniciarPosLogin. When true, the full refresh runs whatever
     * the server answered.
     */
    private boolean forcarAtualizarDados = false;
    /**
     * Per-instance re-entry guard for call(). It is set on entry and cleared in the finally block,
     * so a second call on the same instance returns at once while one is running.
     */
    private boolean executandoAtualizacao = false;
    
    /**
     * Shared across all instances so that a second login screen or retry does not start a parallel
     * sync. It stays true from the start of a run until the task's succeeded or failed handler
     * clears it.
     */
    private static AtomicBoolean sincronismoExecutando = null;
    
    /**
     * Local copy of the logged-in professional. posLogin may replace it with the freshly saved
     * row, and every later step reads this replaced value.
     */
    private Profissional profLocal;
    /**
     * Professional as returned by the server at login. posLogin uses it only when it carries a
     * server id.
     */
    private Profissional profServer;
    
    /**
     * Supplies the login mode flags (getLoginSabia, getPntd, getPbh), the internet check and the
     * message display. exibirMsg checks it for null, but call() and the other steps use it
     * directly.
     */
    private BaseController controller;
    
    /**
     * The static flag is created here on first construction and reused by every later instance.
     */
    public SincronismoConfiguracoes(Sessao sessao, BaseController ctrl, Profissional profLocal, Profissional profServer) {
        this.profLocal = profLocal;
        this.profServer = profServer;
        this.sessao = sessao;
        this.controller = ctrl;
        if (sincronismoExecutando == null) {
            sincronismoExecutando = new AtomicBoolean(false);
        }
    }
    
    /**
     * Same as iniciarPosLogin(false): the full refresh runs only when the server asks for it.
     */
    public void iniciarPosLogin() {
        iniciarPosLogin(false);
    }
    
    /**
     * Starts a sync unless one is already marked running. In that case the call returns without
     * doing anything and the force value is not recorded.
     */
    public void iniciarPosLogin(boolean force) {
        
        if (!sincronismoExecutando.get()) {
            
            // Marking the flag before building the task keeps a later call from starting a second
            // run until a handler clears it.
            sincronismoExecutando.set(true);
        
            this.forcarAtualizarDados = force;

            PosLoginTask task = new PosLoginTask();
            // JavaFX fires this handler on the application thread once the task succeeds. Because
            // call() catches every Throwable and returns null, errors inside the sync steps also
            // end in this succeeded state.
            task.setOnSucceeded(new EventHandler<WorkerStateEvent>() {
                @Override
                public void handle(WorkerStateEvent event) {
                    sincronismoExecutando.set(false);
                }
            });

            // Covers exceptions that escape call(), so the flag is cleared in that case as well.
            task.setOnFailed(new EventHandler<WorkerStateEvent>() {
                @Override
                public void handle(WorkerStateEvent event) {
                    sincronismoExecutando.set(false);
                }
            });

            // run() executes call() on the calling thread, so this method returns only after the
            // sync work is done; no background thread is started here.
            task.run();
        }
    }
    
    /**
     * Task wrapper that routes progress and failure messages to the controller and the log while
     * call() performs the sync steps in order.
     */
    private class PosLoginTask extends Task<Void> {
        
        /**
         * Posts the text to the controller on the JavaFX thread through Platform.runLater, since
         * this may run off that thread. Every message is logged even when there is no controller.
         */
        private void exibirMsg(final String msg, boolean sucesso) {
            if (controller != null) {
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        controller.exibirMensagemRetorno(msg, sucesso);
                    }
                });
            }

            CustomLogger.getLogger(PosLoginTask.class).info(msg);
        }

        /**
         * Each progress message is shown to the user as a success notice and logged, in addition
         * to the normal Task message update.
         */
        @Override
        protected void updateMessage(String message) {
            exibirMsg(message, true);
            super.updateMessage(message);
        }

        /**
         * Shown as an error notice when the task reaches the failed state.
         */
        @Override
        protected void failed() {
            exibirMsg("Falha ao realizar sincronismo", false);
            super.failed();
        }

        /**
         * Posts a closing message before the normal Task cancellation.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            updateMessage("Sincronismo encerrado");
            return super.cancel(mayInterruptIfRunning);
        }
        
        
        /**
         * Main sequence. The professional is reconciled first because later steps read profLocal
         * and its user. The refresh flag is decided before the optional full refresh, and
         * messages, send control and queues come last. Any Throwable is logged and the method
         * returns null, leaving configIniciaisCarregadas false.
         */
        @Override
        protected Void call() throws Exception {
            
            // Leaving early here also skips the finally block's reset, which belongs to the run
            // already in progress.
            if (executandoAtualizacao) {
                return null;
            }
            executandoAtualizacao = true;
            // Cleared up front so the session reports the initial configuration as not loaded
            // until every step below has finished without error.
            sessao.setConfigIniciaisCarregadas(false);
            
            // This instance is handed to carregarConfigsCTS for the message sync.
            ConfiguracaoAppREST configREST = new ConfiguracaoAppREST();
            new ExameAppREST();

            try {
                // Without internet the run skips every step, only reports the missing connection,
                // and the loaded flag stays false.
                if (controller.temInternet()) {

                    // Must run before validarSincronismoDados, which dereferences profLocal and
                    // its user.
                    posLogin();
                    validarSincronismoDados();

                    // The unforced path also requires a stored local professional with an id and a
                    // user; the forced path does not check them.
                    if (forcarAtualizarDados || 
                            (atualizarDados && profLocal != null && profLocal.getId() != null && profLocal.getUsuario() != null)) {

                        updateMessage("Atualizando configurações...");
                        // Reference tables are saved before establishments and professionals so
                        // that lookups by server id in later steps can find them.
                        buscarConfiguracoesServidor();

                        // Municipio do profissional logado
                        profLocal.setMunicipioSelecionado(sessao.getMunicipio());
                        
                        // Establishments are not fetched for the municipality under the Sabia
                        // login.
                        if (!controller.getLoginSabia()) {

                            updateMessage("Carregando estabelecimentos...");
                            carregarEstabelecimentosMunicipio(profLocal);
                        }
                        // Professionals are not loaded when the controller reports the Pbh mode.
                        if (!controller.getPbh()) {
                            updateMessage("Carregando profissionais...");
                            carregarMedicosMunicipio(profLocal);
                        }

                        // Resolves the per-sample limit and puts it in the session before the
                        // queues load.
                        carregarMaximoAmostras();
                        
                        updateMessage("Carregando filas de exames...");
                        // The returned list is not used; the load publishes its result through the
                        // session.
                        carregarFilaExamesProfissional();
                    }

                    // Runs on every online sync, whether or not the full refresh ran.
                    carregarConfigsCTS(configREST);
                    // When the refresh above already filled the queue links, this finds them
                    // locally and only republishes them to the session.
                    verificarFilaExameProfissional();

                    // Reached only when every step above completed without throwing.
                    sessao.setConfigIniciaisCarregadas(true);
                } else {
                    // Reported through updateMessage, so it appears to the user as a normal notice
                    // and in the log.
                    updateMessage("Sem conexão de internet");
                }
                
                finalize();
                return null;
                
            } catch (Throwable ex) {
                // The error is logged but not rethrown, so the caller sees a normal return with
                // the loaded flag still false.
                CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
            } finally {
                // Runs on both the normal return and the caught error, so the next call on this
                // instance can run again.
                executandoAtualizacao = false;
            }

            return null;
        }
        
    }
    
    /**
     * Runs only outside the Sabia login, once this install's establishment is known (the first
     * login syncs before it is chosen). The server's send-control record is stored locally, with
     * its establishment, professional and municipality replaced by the local rows found by server
     * id.
     */
    public void carregarConfigsCTSControleEnvio() throws Exception {
        // Both conditions must hold; otherwise the session's send-control value is left unchanged.
        if (!controller.getLoginSabia() && sessao.getEstabelecimento() != null) {
            ExameAppREST exameREST = new ExameAppREST();
            sessao.setControleEnvio(exameREST.buscarControleEnvio(profLocal, sessao.getEstabelecimento()));

            if (sessao.getControleEnvio() != null) {
                ControleEnvioExameDAOImpl daoCtrl = new ControleEnvioExameDAOImpl();
                // Copying the local idSync onto the server object makes the save below update the
                // existing local row instead of adding a second one.
                ControleEnvioExame ctrlAux = daoCtrl.consultarPorIdServidor(sessao.getControleEnvio().getId());

                if (ctrlAux != null) {
                    sessao.getControleEnvio().setIdSync(ctrlAux.getIdSync());
                }

                if (sessao.getControleEnvio().getEstabelecimento() != null) {
                    // Each nested reference is swapped for the local row with the same server id,
                    // so the saved record points at local rows rather than at the server's copies.
                    sessao.getControleEnvio().setEstabelecimento(getEstabelecimentoDAO().consultarPorIdServidor(sessao.getControleEnvio().getEstabelecimento().getId()));
                }

                if (sessao.getControleEnvio().getProfissional() != null) {
                    sessao.getControleEnvio().setProfissional(getProfissionalDAO().consultarPorIdServidor(sessao.getControleEnvio().getProfissional().getId()));
                }

                if (sessao.getControleEnvio().getMunicipio() != null) {
                    sessao.getControleEnvio().setMunicipio(new MunicipioDAOImpl().consultarPorIdServidor(sessao.getControleEnvio().getMunicipio().getId()));
                }

                // The session keeps the object returned by the save, not the one fetched from the
                // server.
                ctrlAux = daoCtrl.salvar(sessao.getControleEnvio());
                sessao.setControleEnvio(ctrlAux);
            }
        }
    }
    
    /**
     * Syncs the send-control record first, then, outside the Sabia login, pushes local
     * message-read state to the server before pulling the current messages.
     */
    public void carregarConfigsCTS(ConfiguracaoAppREST configREST) throws Exception {
        carregarConfigsCTSControleEnvio();
        if (!controller.getLoginSabia()) {

            // Local links not yet synced are sent first, so changes made on this machine reach the
            // server before the pull below overwrites local rows.
            MensagemUsuarioDAO daoMsgUsu = new MensagemUsuarioDAOImpl();
            List<MensagemUsuario> msgUsuLocal = daoMsgUsu.consultarNaoSincronizados();

            if (msgUsuLocal != null && !msgUsuLocal.isEmpty()) {
                for (MensagemUsuario mensagemUsuario : msgUsuLocal) {
                    // The message and user references are cleared on each object before it is
                    // sent, so only the link's own fields go out.
                    mensagemUsuario.setMensagem(null);
                    mensagemUsuario.setUsuario(null);
                    configREST.atualizarMensagensUsuario(mensagemUsuario);
                }
                msgUsuLocal.clear();
            }

            // A null answer skips the pull; an empty list saves nothing.
            List<MensagemUsuario> msgUsu = configREST.buscarMensagens(profLocal);
            if (msgUsu != null) {
                MensagemDAO daoMsg = new MensagemDAOImpl();

                for (MensagemUsuario msgUsuario : msgUsu) {
                    // Each server link must carry its message. A null one throws here, which
                    // aborts the rest of this method and, through call(), the remaining sync.
                    Mensagem msg = daoMsg.consultarPorIdServidor(msgUsuario.getMensagem().getId());
                    if (msg != null) {
                        msgUsuario.getMensagem().setIdSync(msg.getIdSync());
                    }
                    daoMsg.salvar(msgUsuario.getMensagem());

                    // When the link already exists locally, its idSync and the local
                    // exibirNovamente and visualizado values are kept. The user's read and hide
                    // choices survive the server copy, and the save updates the same row.
                    MensagemUsuario msgUs = daoMsgUsu.consultarPorIdServidor(msgUsuario.getId());
                    if (msgUs != null) {
                        msgUsuario.setIdSync(msgUs.getIdSync());
                        msgUsuario.setExibirNovamente(msgUs.getExibirNovamente());
                        msgUsuario.setVisualizado(msgUs.getVisualizado());
                    }
                    // Points the link at the local user object rather than the server's copy.
                    msgUsuario.setUsuario(profLocal.getUsuario());
                    daoMsgUsu.salvar(msgUsuario);
                }
                msgUsu.clear();
            }
        }
    }
    
    /**
     * Inserts each establishment of the professional's municipality that has no local row with the
     * same server id. Establishments that are already stored are left untouched.
     */
    public void carregarEstabelecimentosMunicipio(Profissional prof) {
        
        try {
            ProfissionalAppREST profissionalAppREST = new ProfissionalAppREST();
            List<Estabelecimento> lista = profissionalAppREST.retornarEstabelecimentosMunicipio(prof);
            
            for (Estabelecimento estabelecimento : lista) {
                // A null or zero count means the establishment is new to this database.
                Number qtdEstabLocal = getEstabelecimentoDAO().consultarQuantPorIdServidor(estabelecimento.getId());
                
                if (qtdEstabLocal == null || qtdEstabLocal.intValue() == 0) {
                    // Resolved by id through consultarPorIdMuni. When no local municipality is
                    // found, the server's municipality object is kept on the address as it came.
                    Municipio municipio = new MunicipioDAOImpl().consultarPorIdMuni(estabelecimento.getEndereco().getMunicipio().getId());
                    
                    if (municipio != null && municipio.getId() != null) {
                        estabelecimento.getEndereco().setMunicipio(municipio);
                    } 
                    
                    // A missing active flag is stored as active.
                    if (estabelecimento.getAtivo() == null) estabelecimento.setAtivo(true);
                    
                    getEstabelecimentoDAO().salvar(estabelecimento);
                }
            }
        } catch (Exception ex) {
            // Any failure stops the loop and is only logged. Establishments saved before the
            // failure stay saved.
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
    }

    
    /**
     * Publishes the professional's stored queue links to the session, with the first link's queue
     * as the current one. When none are stored, it falls back to a fresh load.
     */
    public void verificarFilaExameProfissional() throws Exception {
        List<FilaExameProfissional> filas = getFilaExameProfissionalDAO().consultarPorProfissional(profLocal);
        
        if (filas != null && !filas.isEmpty()) {
            sessao.setFilaExame(filas.get(0).getFilaExame());
            sessao.setListaFilaExameProfissional(filas);
        } else {
            // Loads from the server, or from local queues on the Sabia/PNTD path; that path
            // publishes to the session itself.
            carregarFilaExamesProfissional();
        }
    }
    
    /**
     * Reconciles the logged-in professional. A fully stored local copy only gets the server's
     * active flags, while an incomplete or missing one is rebuilt from the server object with all
     * dependencies.
     */
    public void posLogin() throws Exception {
        // Without a server professional carrying an id, nothing is copied from the server and only
        // the session step below may run.
        if (profServer != null && profServer.getId() != null) {
            if (profLocal == null || profLocal.getIdSync() == null || profLocal.getUsuario() == null) {
                // Reusing the local idSync makes the full save update the existing row instead of
                // inserting a duplicate.
                if (profLocal != null && profLocal.getIdSync() != null) {
                    profServer.setIdSync(profLocal.getIdSync());
                }
                // profLocal becomes the saved object, and every later step uses it.
                profLocal = salvarDependenciasProfissional(profServer);
            } else if (profServer.getAtivo() != profLocal.getAtivo() || profServer.getUsuario().getAtivo() != profLocal.getUsuario().getAtivo()) { 
                // Verificar se atualizou status de Ativo
                profLocal.setAtivo(profServer.getAtivo());
                profLocal.getUsuario().setAtivo(profServer.getUsuario().getAtivo());
                // The function is re-resolved to its local row so the save does not reference the
                // server's function object.
                profLocal.setFuncao(retornarFuncao(profServer.getFuncao()));
                
                getProfissionalDAO().salvar(profLocal);
            }
        }

        // The session professional is set only when the local professional is complete; otherwise
        // the session keeps its previous value.
        if (profLocal != null && profLocal.getId() != null && profLocal.getUsuario() != null) {
            Sessao.getInstancia().setProfissional(profLocal);
        }
    }
    
    /**
     * Asks the server whether this user's client data must be refreshed and records the answer in
     * atualizarDados. profLocal must be non-null here; posLogin leaves it null when neither a
     * local nor a server professional is available.
     */
    private void validarSincronismoDados() throws Exception {
        // Without a user the flag keeps its current value, which is false unless an earlier run on
        // this instance set it.
        if (profLocal.getUsuario() == null) {
            return;
        }
        
        VersaoAplicativoAppREST versaoREST = new VersaoAplicativoAppREST();
        UsuarioVersaoAplicativo usuVersaoApp = versaoREST.verificarAtualizarDados(profLocal.getUsuario());
        
        // No answer from the server counts as a request to refresh.
        if (usuVersaoApp == null) {
            atualizarDados = true;
        } else {
            // The flag is copied from the server record as it comes.
            atualizarDados = usuVersaoApp.getAtualizarDadosCliente();
            
            if (usuVersaoApp.getAtualizarDadosCliente()) {
                // When a refresh is requested, a record carrying only the server id is saved back
                // through the version service.
                versaoREST.salvarUsuarioVersao(new UsuarioVersaoAplicativo(usuVersaoApp.getId()));
            }
        }
    }
    
    /**
     * Each list is inserted by server id, and rows already stored are not updated. Exam types are
     * saved before the queues, so retornarFilaExame finds each queue's type locally instead of
     * inserting it a second time.
     */
    private void buscarConfiguracoesServidor() throws Exception {
        ConfiguracaoAppREST configREST = new ConfiguracaoAppREST();
        ConfiguracaoApp config = configREST.buscarConfiguracoes();
        
        // Status categories are stored before the other lists, so later status lookups can resolve
        // them.
        salvarObjetosDoServidor(config.getListaCategoriaStatus(), getCategoriaStatusDAO());
        salvarObjetosDoServidor(config.getListaPrioridadeExame(), getPrioridadeDAO());
        salvarObjetosDoServidor(config.getListaStatusExame(), getStatusExameDAO());
        salvarObjetosDoServidor(config.getListaStatusPlantao(), getStatusPlantaoDAO());
        salvarObjetosDoServidor(config.getListaTipoIdentificacao(), new TipoIdentificacaoDAOImpl());
        salvarObjetosDoServidor(config.getListaTipoDiagnostico(), getTipoDiagnosticoDAO());
        salvarObjetosDoServidor(config.getListaTipoExame(), getTipoExameDAO());
        salvarObjetosDoServidor(config.getListaTipoNotificacao(), getTipoNotificacaoDAO());
        
        // Queues go through retornarFilaExame rather than the generic save, because each one also
        // needs its exam type resolved to a local row.
        if (config.getListaFilaExame() != null) {
            for (FilaExame filaExame : config.getListaFilaExame()) {
                retornarFilaExame(filaExame);
            }
        }
        
        // Saved last, after the queues; a null list is skipped like the others.
        salvarObjetosDoServidor(config.getListaUfs(), new UnidadeFederativaDAOImpl());
    }
    
    /**
     * Outside the Sabia login the central server supplies the doctors. Under Sabia the requesting
     * professionals of the municipality come from the PNTD service, are matched locally by CPF,
     * and get their establishments synced.
     */
    public void carregarMedicosMunicipio(Profissional prof) {
        
        if (!controller.getLoginSabia()) {
            carregarMedicosMunicipioCTS(prof);
        } else {

            PntdAppREST rest = new PntdAppREST();

            try {
                // The function with server id 7 is looked up locally and created as "Medico" when
                // absent, so every imported professional shares one stored function.
                Funcao funcao = getFuncaoDAO().consultarPorIdServidor((long) 7);

                if (funcao == null) {
                    Funcao aux = new Funcao(null, "Medico");
                    aux.setId((long) 7);
                    funcao = retornarFuncao(aux);
                }

                // The municipality's IBGE code is parsed as a number, so profLocal must already
                // have a selected municipality with a numeric code.
                ProfissionalPRNTD[] listaProfPntd = rest.buscarSolicitantesMunicipio(Long.valueOf(prof.getMunicipioSelecionado().getIbge()));

                for (ProfissionalPRNTD profI : listaProfPntd) {
                    Profissional solicitante = profI.converterObjeto();
                    solicitante.setFuncao(funcao);

                    // When the CPF is already stored, the local row is used from here on, and the
                    // establishments synced below are those of that local object.
                    Profissional solicitanteLocal = getProfissionalDAO().consultarPorCpf(solicitante.getCpf());
                    if (solicitanteLocal == null) {
                        getProfissionalDAO().salvar(solicitante);
                    } else {
                        solicitante = solicitanteLocal;
                    }
                    // Under Sabia the establishments come from the professional object itself (see
                    // atualizarEstabelecimentosProfissional).
                    atualizarEstabelecimentosProfissional(solicitante);
                }
            } catch (Exception ex) {
                // Any failure is logged under the Login logger with a connection message and stops
                // the loop. Professionals saved before it remain.
                CustomLogger.getLogger(Login.class).error("Sem conexão com a internet", ex);
            }
        }
    }
    
    /**
     * Loads the doctors of the session's municipality from the central server. New ones are
     * inserted, existing ones only get their active flag, and both are then linked to an
     * establishment.
     */
    public void carregarMedicosMunicipioCTS(Profissional prof) {
        try {
            // Overwrites the professional's selected municipality with the session's before the
            // request.
            prof.setMunicipioSelecionado(Sessao.getInstancia().getMunicipio());
            
            ProfissionalAppREST profREST = new ProfissionalAppREST();
            List<Profissional> listaMedicos = profREST.retornarMedicosMunicipio(prof);
            
            Funcao funcao = getFuncaoDAO().consultarPorIdServidor((long)7);
            if (funcao == null) {
                Funcao aux = new Funcao(null, "Medico");
                aux.setId((long) 7);
                funcao = retornarFuncao(aux);
            }

            Estabelecimento aux;
            
            for (Profissional medico : listaMedicos) {
                // Each doctor gets its own copy of the function from getClone rather than one
                // shared instance.
                medico.setFuncao((Funcao) funcao.getClone());
                // Matched by server id; a result without a local id is treated as a new doctor.
                Profissional profConsulta = getProfissionalDAO().consultarPorIdServidor(medico.getId());
                
                if (profConsulta == null || profConsulta.getId() == null) {
                    getProfissionalDAO().salvarProfissional(medico);
                    
                    Estabelecimento est = new Estabelecimento();
                    est.setId(medico.getMunicipioSelecionado().getId());
                    
                    // Looks up the local establishment whose server id equals the doctor's
                    // selected municipality id. When none is found, salvarEstabelecimentoPessoa
                    // receives null and creates no link.
                    aux = getEstabelecimentoDAO().consultarPorIdServidor(est.getId());
                    salvarEstabelecimentoPessoa(aux, medico);

                } else {
                    // For an existing doctor only the active flag is copied before saving, and the
                    // local row keeps its other fields.
                    profConsulta.setAtivo(medico.getAtivo());
                    getProfissionalDAO().salvarProfissional(profConsulta);
                    
                    aux = getEstabelecimentoDAO().consultarPorIdServidor(medico.getMunicipioSelecionado().getId());
                    salvarEstabelecimentoPessoa(aux, profConsulta);
                }
            }
            
        } catch (Exception ex) {
            CustomLogger.getLogger(this.getClass()).error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Chooses the queue source by login mode. The central-server path always returns null, and the
     * Sabia/PNTD path returns its list or null. Both publish the chosen queue to the session.
     */
    private List<FilaExameProfissional> carregarFilaExamesProfissional() throws Exception {
        // The central server knows no professional of the PNTD registry (Sabiá and PNTD logins).
        if (!controller.getLoginSabia() && !controller.getPntd()) {
            return carregarFilaExamesProfissionalCTS();
        } else {
            return carregarFilaExamesProfissionalPNTD();
        }
    }
    
    private List<FilaExameProfissional> carregarFilaExamesProfissionalPNTD() throws Exception {
        // On this path the queues come from the local table filled by buscarConfiguracoesServidor,
        // not from the server.
        List<FilaExame> filas = getFilaExameDAO().consultarTodos();
        List<FilaExameProfissional> listaResultado = new ArrayList<>();
                
        // Without a professional or a selected municipality there is nothing to match, and the
        // session is left unchanged.
        if (profLocal == null || profLocal.getMunicipioSelecionado() == null) {
            return null;
        }
        Municipio munSelecionado = profLocal.getMunicipioSelecionado();
        
        // The first two digits of the municipality's IBGE code select the state. For example, a
        // code "1234567" looks up the state with IBGE "12". The code must have at least two
        // characters.
        UnidadeFederativa uf = new UnidadeFederativaDAOImpl().consultarPorIbge(munSelecionado.getIbge().substring(0, 2));
                
        if (filas != null && !filas.isEmpty()) {
            for (FilaExame fila : filas) {
                // A queue matches when its reference state equals the state's IBGE code, ignoring
                // case. Queues without a reference, or a state that was not found, never match.
                if (fila.getUfReferencia() != null && uf != null && fila.getUfReferencia().equalsIgnoreCase(uf.getIbge())) {
                    // Links are matched by the local idSync of both the queue and the
                    // professional.
                    FilaExameProfissional filaProf = getFilaExameProfissionalDAO().consultarFilaExameProfissional(fila.getIdSync(), profLocal.getIdSync());
                    
                    // A missing link is created active, with inclusion and modification set to
                    // now, so each matching queue ends with exactly one link for this
                    // professional.
                    if (filaProf == null) {
                        filaProf = new FilaExameProfissional();
                        filaProf.setAtivo(true);
                        filaProf.setFilaExame(fila);
                        filaProf.setProfissional(profLocal);
                        filaProf.setInclusao(Calendar.getInstance().getTime());
                        filaProf.setModificacao(Calendar.getInstance().getTime());
                        
                        getFilaExameProfissionalDAO().salvar(filaProf);
                    }
                    // Existing links are returned as stored, including inactive ones.
                    listaResultado.add(filaProf);
                }
            }
        }
        
        // The first matching link's queue becomes the current queue. With no match, the session
        // keeps its previous values and an empty list is returned.
        if (!listaResultado.isEmpty()) {
            sessao.setFilaExame(listaResultado.get(0).getFilaExame());
            sessao.setListaFilaExameProfissional(listaResultado);
        }
        return listaResultado;
    }
    
    /**
     * Mirrors the server's queue links for the session professional locally and publishes them,
     * selecting the highest-priority queue as current.
     */
    private List<FilaExameProfissional> carregarFilaExamesProfissionalCTS() throws Exception {
        ConfiguracaoAppREST configREST = new ConfiguracaoAppREST();
        // Uses the professional already placed in the session by posLogin rather than profLocal.
        List<FilaExameProfissional> listaServidor = configREST.buscarFilaExameProfissional(Sessao.getInstancia().getProfissional());
        List<FilaExameProfissional> listaResultado = new ArrayList<>();
        FilaExame filaSelecionada = null;
        
        if (listaServidor != null && !listaServidor.isEmpty()) { 
            for (FilaExameProfissional fep : listaServidor) {
                // Entries without a server id are skipped entirely and never reach the session.
                if (fep != null && fep.getId() != null) {
                    // Validar Prioridade
                    if (fep.getFilaExame() != null && fep.getFilaExame().getPrioridade() == null) {
                        fep.getFilaExame().setPrioridade(0);
                    }
                    // Missing dates are filled with the current time before any save.
                    fep.setModificacao(fep.getModificacao() == null ? Calendar.getInstance().getTime() : fep.getModificacao());
                    fep.setInclusao(fep.getInclusao() == null ? Calendar.getInstance().getTime() : fep.getInclusao());
                    
                    // Links are matched by server id; one without a local id counts as new.
                    FilaExameProfissional filaExamePro = getFilaExameProfissionalDAO().consultarPorIdServidor(fep.getId());
                    
                    // A new link gets its queue resolved to a local row (inserted if missing)
                    // before saving, so the stored link references local data.
                    if (filaExamePro == null || filaExamePro.getId() == null) {
                        if (fep.getFilaExame() != null && fep.getFilaExame().getId() != null) {
                            fep.setFilaExame(retornarFilaExame(fep.getFilaExame()));
                        }
                        filaExamePro = getFilaExameProfissionalDAO().salvarFilaExamePro(fep);
                    } else if (filaExamePro.getAtivo() != fep.getAtivo() || 
                              (filaExamePro.getFilaExame().getModificacao() != null && !filaExamePro.getFilaExame().getModificacao().equals(fep.getFilaExame().getModificacao()))) 
                    {
                        // On a change, only the active flags and the priority are copied onto the
                        // local link and its queue.
                        filaExamePro.setAtivo(fep.getAtivo());
                        filaExamePro.getFilaExame().setAtivo(fep.getFilaExame().getAtivo());
                        filaExamePro.getFilaExame().setPrioridade(fep.getFilaExame().getPrioridade());
                        
                        filaExamePro = getFilaExameProfissionalDAO().salvarFilaExamePro(filaExamePro);
                    }
                    
                    // A missing priority is treated as 0 for the comparison below.
                    if (filaExamePro.getFilaExame().getPrioridade() == null) {
                        filaExamePro.getFilaExame().setPrioridade(0);
                    }
                    listaResultado.add(filaExamePro);
                    
                    // Selecionar a fila de maior prioridade
                    if (filaSelecionada != null) {
                        // Only a strictly higher priority replaces the current choice, so ties
                        // keep the first one seen. For priorities 2, 5, 5, the first queue with 5
                        // is selected.
                        if (filaSelecionada.getPrioridade() < filaExamePro.getFilaExame().getPrioridade()) {
                            filaSelecionada = filaExamePro.getFilaExame();
                        }
                    } else {
                        filaSelecionada = filaExamePro.getFilaExame();
                    }
                }
            }
        }
        
        // Definir na sessão a fila de maior prioridade
        if (filaSelecionada != null) {
            // Set only when at least one link was processed; otherwise the session keeps its
            // previous queue and list.
            Sessao.getInstancia().setFilaExame(filaSelecionada);
            Sessao.getInstancia().setListaFilaExameProfissional(listaResultado);
        }
        
        // The result list reaches callers only through the session; the return value is always
        // null.
        return null;
    }
    
    // Métodos Auxiliares
    
    private Profissional salvarDependenciasProfissional(Profissional prof) throws Exception {
        // The function and the user's status must be non-null, since both are resolved through
        // lookups on their ids. Resolving them first makes the saved professional reference local
        // rows.
        prof.setFuncao(retornarFuncao(prof.getFuncao()));

        if (prof.getUsuario() != null) {
            prof.getUsuario().setStatus(retornarStatus(prof.getUsuario().getStatus()));
        }
        // The saved object is used for the establishment and CBO steps, because they key local
        // rows by its idSync.
        prof = getProfissionalDAO().salvarProfissional(prof);

        atualizarEstabelecimentosProfissional(prof);
        atualizarCbosProfissional(prof);

        return  prof;
    }
    
    /**
     * Regra que atualiza os CBOs de um profissional no banco de dados Local
     * @param prof ProfissionalServidor
     */
    private void atualizarCbosProfissional(Profissional prof) {
        // A professional without CBOs is left untouched; nothing is removed locally.
        if (prof != null && prof.getListaCbos() != null && !prof.getListaCbos().isEmpty()) {
            try {
                CboDAOImpl daoCbo = new CboDAOImpl();
                ProfissionalCboDAOImpl daoProfCbo = new ProfissionalCboDAOImpl();
                
                // CBOs already linked to this professional locally, used to avoid saving the same
                // link twice.
                List<CBO> cbosProf = daoProfCbo.consultarCboProfissional(prof.getIdSync());
                
                CBO aux;
                
                for (ProfissionalCbo listaCbo : prof.getListaCbos()) {
                    // CBOs are matched by code, not by server id.
                    aux = daoCbo.consultarCbo(listaCbo.getCbo().getCodigo());
                    
                    if (aux == null) {
                        // A copy of the server CBO from getClone is stored, so the server's object
                        // is not the one saved.
                        aux = (CBO) listaCbo.getCbo().getClone();
                        aux = daoCbo.salvar(aux);
                    }
                    listaCbo.setCbo(aux);
                    
                    // Relies on the CBO's equals to recognise an existing link. A link counts as
                    // new when the stored CBO is not in the professional's local list.
                    if (!cbosProf.contains(aux)) {
                        daoProfCbo.salvar(listaCbo);
                    }
                }
            } catch (DAOException ex) {
                // Only DAOException is caught here; other exceptions propagate to the caller.
                CustomLogger.getLogger(SincronismoConfiguracoes.class.getName()).error(ex.getMessage(), ex);
            }
        }
    }
    
    /**
     * Regra que atualiza os estabelecimentos de um profissional no banco de dados Local
     * @param prof ProfissionalServidor
     */
    public void atualizarEstabelecimentosProfissional(Profissional prof) throws Exception {
        // Outside the Sabia and PNTD logins, the establishments and profiles come from the server.
        // With them they come from the professional object, and no profiles are synced.
        List<Estabelecimento> listaEstabServer;
        List<EstabelecimentoPessoaPerfil> listaEstabPessPerfServer;
        
        // Under Sabia/PNTD the profile list stays null, so the profile block below is skipped for
        // every establishment.
        if (controller.getLoginSabia() || controller.getPntd()) {
            listaEstabServer = prof.getEstabelecimentos();
            listaEstabPessPerfServer = null;
        } else {
            listaEstabServer = new ProfissionalAppREST().listarEstab(prof);
            listaEstabPessPerfServer = new ProfissionalAppREST().listarEstabPessoaPerfil(prof);
        }
        
        new EnderecoDAOImpl();
        new MunicipioDAOImpl();
        
        EstabelecimentoPessoaPerfilDAOImpl daoEstabPessPerf = new EstabelecimentoPessoaPerfilDAOImpl();
        
        Estabelecimento est = null;
        EstabelecimentoPessoa estabPess;
        
        if (listaEstabServer != null) {
            
            // Each server establishment is resolved to a local row, updated or inserted, and then
            // linked to the professional.
            for (Estabelecimento server : listaEstabServer) {
                if (server.getId() != null) {
                    // Matched by server id when present, otherwise by the CNES value taken from
                    // getCns.
                    est = getEstabelecimentoDAO().consultarPorIdServidor(server.getId());
                } else {
                    est = getEstabelecimentoDAO().consultarPorCnes(server.getCns());
                }
                
                // An establishment counts as stored only when the local row has an idSync.
                if (est != null && est.getIdSync() != null) {
                    // A stored row without an address takes the server's whole address, with the
                    // municipality resolved locally.
                    if (est.getEndereco() == null && server.getEndereco() != null) {
                        est.setAtivo(server.getAtivo());
                        est.setEndereco(server.getEndereco());
                        est.getEndereco().setMunicipio(retornarReferenciaMunicipio(est.getEndereco().getMunicipio()));
                        est = getEstabelecimentoDAO().salvar(est);
                    } else {
                        // In this branch both the stored row and the server object must have an
                        // address. Only the active flag and the municipality are refreshed, and
                        // the rest of the stored address is kept.
                        est.setAtivo(server.getAtivo());
                        est.getEndereco().setMunicipio(retornarReferenciaMunicipio(server.getEndereco().getMunicipio()));
                        est = getEstabelecimentoDAO().salvar(est);
                    }
                } else {
                    // A new establishment is saved from the server object after its municipality
                    // is resolved, so the server's address data is stored as it came.
                    Municipio municipio = retornarReferenciaMunicipio(server.getEndereco().getMunicipio());
                    server.getEndereco().setMunicipio(municipio);
                    est = getEstabelecimentoDAO().salvar(server);
                }
                
                // Returns null when either argument is null, which skips the profile sync below.
                estabPess = salvarEstabelecimentoPessoa(est, prof);
                
                // Profiles are synced only on the central-server path and only for a link that
                // exists.
                if (listaEstabPessPerfServer != null && estabPess != null) {
                    for (EstabelecimentoPessoaPerfil estabPessoaPerfil : listaEstabPessPerfServer) {
                        // A server profile belongs here when its establishment and person server
                        // ids match those of the local link.
                        if (estabPessoaPerfil.getEstabelecimentoPessoa().getEstabelecimento().getId().equals(estabPess.getEstabelecimento().getId())
                            && estabPessoaPerfil.getEstabelecimentoPessoa().getPessoa().getId().equals(estabPess.getPessoa().getId())) {
                            
                            // Without any local profile row for this person and establishment, the
                            // server profile is stored with its service and profile resolved
                            // locally and the professional's active flag.
                            if (daoEstabPessPerf.buscarQuant(estabPess.getPessoa().getIdSync(), null, estabPess.getEstabelecimento().getIdSync()) <= 0) {
                                estabPessoaPerfil.getPerfil().setServico(retornarReferencia(estabPessoaPerfil.getPerfil().getServico(), new ObjetivoDAOImpl()));
                                estabPessoaPerfil.setPerfil(retornarReferencia(estabPessoaPerfil.getPerfil(), new PerfilDAOImpl()));
                                estabPessoaPerfil.setEstabelecimentoPessoa(estabPess);
                                estabPessoaPerfil.setAtivo(prof.getAtivo());
                                
                                daoEstabPessPerf.salvar(estabPessoaPerfil);
                            } else {
                                // Otherwise every local row whose profile differs is repointed to
                                // this profile. With two server profiles for the same pair, the
                                // first is inserted and the second then rewrites that row, so the
                                // pair ends with one row holding the later profile.
                                List<EstabelecimentoPessoaPerfil> aux = daoEstabPessPerf.buscarPorEstabelecimentoPessoa(estabPess.getPessoa().getIdSync(), null, estabPess.getEstabelecimento().getIdSync());
                                
                                if (aux != null && !aux.isEmpty()) {
                                    Perfil perf = retornarReferencia(estabPessoaPerfil.getPerfil(), new PerfilDAOImpl());
                                    
                                    for (EstabelecimentoPessoaPerfil estabelecimentoPessoaPerfil : aux) {
                                        EstabelecimentoPessoaPerfil epp = daoEstabPessPerf.consultarPorId(estabelecimentoPessoaPerfil.getIdSync());
                                        
                                        if (!epp.getPerfil().getId().equals(perf.getId())) {
                                            
                                            epp.setPerfil(perf);
                                            daoEstabPessPerf.salvar(epp);
                                        }
                                    }
                                    
                                }
                            }
                        }
                    }
                }
                
            }
        }
        
        // Excluir estabelecimentos locais que estiverem desvinculados do profissional
        List<EstabelecimentoPessoa> listaLocal = getEstabelecimentoPessoaDAO().consultarTodosPorProf(prof.getIdSync());
        // Pruning runs only when the local link count differs from the server list size. With 3
        // local links and 2 from the server each link is checked; with equal counts nothing is
        // removed.
        if (listaLocal != null && listaEstabServer != null && listaLocal.size() != listaEstabServer.size()) {
            for (EstabelecimentoPessoa local : listaLocal) {
                Boolean excluir = true;
                
                for (Estabelecimento server : listaEstabServer) {
                    // Links are matched to server establishments by description, ignoring case,
                    // not by id.
                    if (server.getDescricao().equalsIgnoreCase(local.getEstabelecimento().getDescricao())) {
                        excluir = false;
                        break;
                    }
                }
                
                if (excluir) {
                    
                    // The link's profile rows are deleted first, then the link itself.
                    List<EstabelecimentoPessoaPerfil> aux = daoEstabPessPerf.buscarPorEstabelecimentoPessoa(local.getPessoa().getIdSync(), null, local.getEstabelecimento().getIdSync());
                    if (aux != null && !aux.isEmpty()) {
                        for (EstabelecimentoPessoaPerfil estabelecimentoPessoaPerfil : aux) {
                            daoEstabPessPerf.excluir(estabelecimentoPessoaPerfil);
                        }
                    }
                    getEstabelecimentoPessoaDAO().excluir(local.getIdSync());
                }
            }
        }
    }
    
    /**
     * Returns the professional's link to the establishment, creating it when the count of existing
     * links is zero or less. Null inputs return null without touching the database.
     */
    private EstabelecimentoPessoa salvarEstabelecimentoPessoa(Estabelecimento estabelecimento, Profissional prof) throws DAOException, Exception {
        EstabelecimentoPessoa estabPess = null;
        if (estabelecimento != null && prof != null) {
            
            // Both lookups use local idSync values, so the establishment and the professional must
            // already be saved.
            Long existe = getEstabelecimentoPessoaDAO().consultarQuant(estabelecimento.getIdSync(), prof.getIdSync());
            if (existe <= 0) {
                estabPess = getEstabelecimentoPessoaDAO().salvarEstabelecimentoPessoa(prof, estabelecimento);
            } else {
                estabPess = getEstabelecimentoPessoaDAO().consultarTodosPor(prof.getIdSync(), estabelecimento.getIdSync());
            }
        }
        return estabPess;
    }
    
    /**
     * Resolves the sample limit under the key MAXIMO_AMOSTRAS and stores it in the session,
     * preferring the server value over the local one.
     */
    private void carregarMaximoAmostras() throws Exception {

        // The same key is read locally and from the server; the branches below pick which one ends
        // up in the session.
        ConfiguracaoDiagnostico configLocal = new ConfiguracaoDiagnosticoDAOImpl().consultarPorChave("MAXIMO_AMOSTRAS");
        ConfiguracaoDiagnostico configServer = new ConfiguracaoAppREST().buscarConfigDiagnostico("MAXIMO_AMOSTRAS");
        
        // With no local row, the server row is inserted with its idSync cleared so the save
        // creates a new local row.
        if ((configLocal == null || configLocal.getId() == null) && configServer != null && configServer.getIdSync() != null) {
            configServer.setIdSync(null);
            sessao.setConfigMaxExames(new ConfiguracaoDiagnosticoDAOImpl().salvar(configServer));
        } else if (configLocal != null && configServer != null && configServer.getId() != null) {
            if (configLocal.getValor().equalsIgnoreCase(configServer.getValor())) {
                sessao.setConfigMaxExames(configLocal);
            } else {
                configLocal.setValor(configServer.getValor());
                sessao.setConfigMaxExames(new ConfiguracaoDiagnosticoDAOImpl().salvar(configLocal));
            }
        } else if (sessao.getConfigMaxExames() == null || sessao.getConfigMaxExames().getValor() == null || sessao.getConfigMaxExames().getValor().equals("")) {
            // Fallback when neither source settles it and the session has no value yet. The
            // default "3" is kept only in the session and is not saved.
            configLocal = new ConfiguracaoDiagnostico();
            configLocal.setValor("3");
            configLocal.setChave("MAXIMO_AMOSTRAS");
            sessao.setConfigMaxExames(configLocal);
        }
    }
    
    // Save automatico dos objetos do servidor
    private <T extends PojoBase> T salvarObjetosDoServidor(List<T> lista, GenericDao<T> dao) throws DAOException {
        // Inserts each server object whose server id has no local row; existing rows are not
        // updated. A null list does nothing, and the method always returns null.
        if (lista != null) {
            T aux;
            for (T pojo : lista) {
                aux = dao.consultarPorIdServidor(pojo.getId());
                
                if (aux == null || aux.getId() == null) {
                    // Clearing idSync makes the DAO insert a new row; elsewhere a set idSync is
                    // what makes a save update an existing one.
                    pojo.setIdSync(null);
                    dao.salvar(pojo);
                }
            }
        }
        return null;
    }
    
    // Save com retorno de referencia
    
    private Funcao retornarFuncao(Funcao func) throws DAOException {
        // Returns the local function with the same server id, saving the given one when absent.
        // The argument must be non-null.
        Funcao funcao = getFuncaoDAO().consultarPorIdServidor(func.getId());
        
        if (funcao == null || funcao.getId() == null) {
            funcao = getFuncaoDAO().salvar(func);
        }
        return funcao;
    }
    
    /**
     * Returns the local queue with the same server id. A missing one is inserted with its exam
     * type resolved first, and an existing one is returned unchanged.
     */
    private FilaExame retornarFilaExame(FilaExame fila) throws DAOException {
        FilaExame filaAux = getFilaExameDAO().consultarPorIdServidor(fila.getId());
        
        if (filaAux == null || filaAux.getId() == null) {
            // Both the queue and, when needed, its exam type get idSync cleared so they are
            // inserted as new rows.
            fila.setIdSync(null);
            
            // The queue must carry an exam type, whose id is looked up here.
            TipoExame tipo = getTipoExameDAO().consultarPorIdServidor(fila.getTipoExame().getId());
            
            if (tipo == null || tipo.getId() == null) {
                fila.getTipoExame().setIdSync(null);
                tipo = getTipoExameDAO().salvar(fila.getTipoExame());
            }
            
            fila.setTipoExame(tipo);
            filaAux = getFilaExameDAO().salvar(fila);
        }
        return filaAux;
    }
    
    /**
     * Returns the local status with the same server id, or inserts the given one; the argument
     * must be non-null.
     */
    private Status retornarStatus(Status status) throws DAOException {
        Status st = getStatusDAO().consultarPorIdServidor(status.getId());
        
        if (st == null || st.getId() == null) {
            // The category is resolved first so the inserted status points at a local category
            // row.
            status.setCategoria(retornarCategoriaStatus(status.getCategoria()));
            st = getStatusDAO().salvar(status);
        }
        return st;
    }
    
    /**
     * Returns the local category with the same server id, or inserts the given one.
     */
    private CategoriaStatus retornarCategoriaStatus(CategoriaStatus categoria) throws DAOException {
        CategoriaStatus cat = getCategoriaStatusDAO().consultarPorIdServidor(categoria.getId());
        
        if (cat == null || cat.getId() == null) {
            cat = getCategoriaStatusDAO().salvar(categoria);
        }
        return cat;
    }
    
    private Estabelecimento retornarReferenciaEstab(Estabelecimento obj, EstabelecimentoDAO dao) throws DAOException {
        
        if (obj.getEndereco() != null) {
            obj.getEndereco().setMunicipio(retornarReferencia(obj.getEndereco().getMunicipio(), new MunicipioDAOImpl()));
            obj.setEndereco(retornarReferencia(obj.getEndereco(), new EnderecoDAOImpl()));
        }

        return retornarReferencia(obj, dao);
    }
    
    /**
     * Resolves the municipality's state to a local row by server id, or by IBGE code when the id
     * is missing. Returns null when the municipality or its state is null.
     */
    private UnidadeFederativa retornarReferenciaUF(Municipio mun) throws DAOException {
        if (mun != null && mun.getUf() != null) {
            UnidadeFederativa ufAux = null;
            UnidadeFederativaDAOImpl dao = new UnidadeFederativaDAOImpl();
            
            // A state with neither a stored id nor a stored IBGE match falls through to insertion.
            if (mun.getUf().getId() != null) {
                ufAux = dao.consultarPorIdServidor(mun.getUf().getId());
            } else {
                ufAux = dao.consultarPorIbge(mun.getUf().getIbge());
            }
            
            if (ufAux == null) {
                // A state inserted without a country gets a country object with id 1, "Brasil" and
                // "BR" attached before saving.
                if (mun.getUf().getPais() == null) {
                    mun.getUf().setPais(new Pais(null, "Brasil", "BR"));
                    mun.getUf().getPais().setId((long) 1);
                }
                ufAux = dao.salvar(mun.getUf());
            }
            return ufAux;
        }
        return null;
    }
    
    /**
     * Resolves a municipality to a local row by id, or by IBGE code when the id is missing,
     * inserting it with its state resolved when absent. The argument must be non-null.
     */
    private Municipio retornarReferenciaMunicipio(Municipio obj) throws DAOException {
        MunicipioDAOImpl dao = new MunicipioDAOImpl();
        
        Municipio municipio;
        
        // Lookup by id goes through consultarPorIdMuni, the same lookup
        // carregarEstabelecimentosMunicipio uses.
        if (obj.getId() != null) {
            municipio = dao.consultarPorIdMuni(obj.getId());
        } else {
            municipio = dao.consultarPorIbge(obj.getIbge());
        }
        
        // Inserting requires the state first, so the saved municipality references a local state
        // row.
        if (municipio == null) {
            obj.setUf(retornarReferenciaUF(obj));
            municipio = dao.salvar(obj);
        } else if (obj.getIbge() != null && !obj.getIbge().isEmpty() && (municipio.getIbge() == null || municipio.getIbge().isEmpty())) {
            // A stored municipality without an IBGE code takes the code and description from the
            // server object when the server has a non-empty code.
            municipio.setDescricao(obj.getDescricao());
            municipio.setIbge(obj.getIbge());
            municipio = dao.salvar(municipio);
        }
        return municipio;
    }
    
    /**
     * Generic lookup-or-insert by server id for any base object, with unchecked casts from the raw
     * DAO. Existing rows are returned unchanged.
     */
    private <T extends ObjetoBase> T retornarReferencia(T obj, GenericDao dao) throws DAOException {
        T est = (T) dao.consultarPorIdServidor(obj.getId());
        
        // A local row counts as present only when it has an idSync. Otherwise the object is
        // inserted with its own idSync cleared.
        if (est == null || est.getIdSync() == null) {
            obj.setIdSync(null);
            est = (T) dao.salvar(obj);
        }
        return est;
    }
    
    // Gets and Inicialização
    
    private ProfissionalDAO getProfissionalDAO() {
        // Created on first call and reused afterwards; the same lazy pattern applies to every DAO
        // getter below.
        if (profissionalDAO == null) {
            profissionalDAO = new ProfissionalDAOImpl();
        }
        return profissionalDAO;
    }
    
    private FuncaoDAO getFuncaoDAO() {
        if (funcaoDAO == null) {
            funcaoDAO = new FuncaoDAOImpl();
        }
        return funcaoDAO;
    }
    
    private StatusDAO getStatusDAO() {
        if (statusDAO == null) {
            statusDAO = new StatusDAOImpl();
        }
        return statusDAO;
    }
    
    private EstabelecimentoPessoaDAO getEstabelecimentoPessoaDAO() {
        if (estabelecimentoPessoaDAO == null) {
            estabelecimentoPessoaDAO = new EstabelecimentoPessoaDAOImpl();
        }
        return estabelecimentoPessoaDAO;
    }
    
    private EstabelecimentoDAO getEstabelecimentoDAO() {
        if (estabelecimentoDAO == null) {
            estabelecimentoDAO = new EstabelecimentoDAOImpl();
        }
        return estabelecimentoDAO;
    }
    
    private TipoExameDAO getTipoExameDAO() {
        if (tipoExameDAO == null) {
            tipoExameDAO = new TipoExameDAOImpl();
        }
        return tipoExameDAO;
    }
    
    private StatusExameDAO getStatusExameDAO() {
        if (statusExameDAO == null) {
            statusExameDAO = new StatusExameDAOImpl();
        }
        return statusExameDAO;
    }
    
    private PrioridadeDAO getPrioridadeDAO() {
        if (prioridadeDAO == null) {
            prioridadeDAO = new PrioridadeDAOImpl();
        }
        return prioridadeDAO;
    }

    /**
     * Public, unlike the first getters, but following the same lazy creation.
     */
    public FilaExameProfissionalDAO getFilaExameProfissionalDAO() {
        if (filaExameProfissionalDAO == null) {
            filaExameProfissionalDAO = new FilaExameProfissionalDAOImpl();
        }
        return filaExameProfissionalDAO;
    }

    public FilaExameDAO getFilaExameDAO() {
        if (filaExameDAO == null) {
            filaExameDAO = new FilaExameDAOImpl();
        }
        return filaExameDAO;
    }
    
    public CategoriaStatusDAO getCategoriaStatusDAO() {
        if (categoriaStatusDAO == null) {
            categoriaStatusDAO = new CategoriaStatusDAOImpl();
        }
        return categoriaStatusDAO;
    }

    public TipoNotificacaoDAO getTipoNotificacaoDAO() {
        if (tipoNotificacaoDAO == null) {
            tipoNotificacaoDAO = new TipoNotificacaoDAOImpl();
        }
        return tipoNotificacaoDAO;
    }
    
    public StatusPlantaoDAO getStatusPlantaoDAO() {
        if (statusPlantaoDAO == null) {
            statusPlantaoDAO = new StatusPlantaoDAOImpl();
        }
        return statusPlantaoDAO;
    }

    public VersaoAplicativoDAO getVersaoAplicativoDAO() {
        if (versaoAplicativoDAO == null) {
            versaoAplicativoDAO = new VersaoAplicativoDAOImpl();
        }
        return versaoAplicativoDAO;
    }

    public UsuarioVersaoAplicativoDAO getUsuarioVersaoAplicativoDAO() {
        if (usuarioVersaoAplicativoDAO == null) {
            usuarioVersaoAplicativoDAO = new UsuarioVersaoAplicativoDAOImpl();
        }
        return usuarioVersaoAplicativoDAO;
    }

    public TipoDiagnosticoDAO getTipoDiagnosticoDAO() {
        if (tipoDiagnosticoDAO == null) {
            tipoDiagnosticoDAO = new TipoDiagnosticoDAOImpl();
        }
        return tipoDiagnosticoDAO;
    }
}
