/*
 * Runs a periodic background synchronisation that sends locally stored, not yet synchronised exams
 * through ExameAppREST and asks LaudoAppREST about exams still in processing, updating their local
 * status. startSync runs a SyncTask on a new thread, but its call() only creates a Timer that
 * repeats every INTERVALO_SYNC ms. Each tick checks the session pause flag and connectivity, then
 * runs syncronizarExame, syncronizarLaudos and a configuration reload, in that order. The flags
 * threadAtiva and threadRodando are shared between the timer thread and callers: threadAtiva keeps
 * the timer alive, and threadRodando marks a pass in progress and blocks forced restarts. Progress
 * text reaches the controller on the JavaFX thread and the log, while the find-or-create helpers
 * map server records to local rows.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.BaseController;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PrioridadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoNotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ConteudoExameEcgDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.DerivacaoEcgDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EnderecoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EspecialidadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.HistoricoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.LaudoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.NotificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PacienteDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PessoaContatoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoNotificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Especialidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Laudo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Notificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoNotificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameTransf;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.utils.FileUtil;

import com.logs.CustomLogger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javafx.application.Platform;
import javafx.concurrent.Task;

public class Syncronismo {

    /**
     * DAO instances are created once in the constructor and reused by every timer tick, so they
     * are touched only from the timer thread during a pass.
     */
    private final ExameDAOImpl EXAME_DAOIMPL;
    private final LaudoDAOImpl LAUDO_DAOIMPL;
    private final HistoricoDAOImpl HISTORICO_DAOIMPL;
    private final DerivacaoEcgDAOImpl DERIVACAO_ECG_DAOIMPL;
    private final ConteudoExameEcgDAOImpl CONTEUDO_EXAME_ECG_DAOIMPL;
    private final StatusExameDAOImpl STATUS_EXAME_DAOIMPL;
    private final NotificacaoDAOImpl NOTIFICACAO_DAOIMPL;
    private final PacienteDAOImpl PACIENTE_DAOIMPL;

    private final LaudoAppREST WEB_SERVICES_LAUDO;
    private final ExameAppREST WEB_SERVICES_EXAME;

    /**
     * Period in milliseconds for scheduleAtFixedRate, so a pass is started every 30 seconds, the
     * first one with no delay.
     */
    private final int INTERVALO_SYNC = 30000;

    private final List<String> mensagensRetorno;

    private ProfissionalDAO profissionalDAO;
    private FuncaoDAO funcaoDAO;
    private StatusDAO statusDAO;
    private PrioridadeDAO prioridadeDAO;
    private TipoExameDAO tipoExameDAO;
    private StatusExameDAO statusExameDAO;
    private TipoNotificacaoDAO tipoNotificacaoDAO;

    private Especialidade especialidadeCardiologia;
    private StatusExame statusExames;
    /**
     * Thread started by startSync; it only runs SyncTask.call, which schedules the Timer and
     * returns, so the sync work itself runs on the Timer's own thread.
     */
    Thread threadPlot;
    private Sessao sessao;
    /**
     * When false at the end of a tick, the tick cancels its own Timer, so no later pass starts; it
     * also gates forcarInicioSincronismo.
     */
    private Boolean threadAtiva = false;
    /**
     * True only while a tick is inside the exam, report and configuration steps; it is reset on
     * success, on exception and by stopSync.
     */
    private Boolean threadRodando = false;
    private String saidaSincronismo;
    private String mensagemErro;
    /**
     * Receives progress messages; syncronizarExame calls it without a null check, so the exam step
     * needs a non-null controller even though exibirMsg tolerates null.
     */
    private BaseController controller;

    /**
     * Replaced by a fresh SyncTask in forcarInicioSincronismo, because a JavaFX Task, being a
     * FutureTask, can run only once.
     */
    private SyncTask syncTask = new SyncTask();

    public Syncronismo(BaseController ctrl) {
        this.EXAME_DAOIMPL = new ExameDAOImpl();
        this.LAUDO_DAOIMPL = new LaudoDAOImpl();
        this.HISTORICO_DAOIMPL = new HistoricoDAOImpl();
        this.DERIVACAO_ECG_DAOIMPL = new DerivacaoEcgDAOImpl();
        this.CONTEUDO_EXAME_ECG_DAOIMPL = new ConteudoExameEcgDAOImpl();
        this.STATUS_EXAME_DAOIMPL = new StatusExameDAOImpl();
        this.NOTIFICACAO_DAOIMPL = new NotificacaoDAOImpl();
        this.PACIENTE_DAOIMPL = new PacienteDAOImpl();

        this.WEB_SERVICES_LAUDO = new LaudoAppREST();
        this.WEB_SERVICES_EXAME = new ExameAppREST();
        this.mensagensRetorno = new ArrayList<>();
        this.sessao = Sessao.getInstancia();
        this.controller = ctrl;
    }

    /**
     * Each call starts a new thread on the current syncTask; calling it twice on the same task
     * without replacing it makes the second run a no-op.
     */
    public void startSync() {
        threadPlot = new Thread(getSyncTask()); //Thread pra executar a task (sincronismo)
        threadPlot.setPriority(Thread.MAX_PRIORITY);
        threadPlot.start();
    }

    /**
     * Waits up to 500 ms for the starter thread and interrupts it if it is still alive. The Timer
     * is not cancelled here, so ticks already scheduled keep running unless the caller also
     * cancels syncTask.time.
     */
    public void stopSync() throws InterruptedException {
        if (threadPlot != null && threadPlot.isAlive()) {
            threadPlot.join(500);
            if (threadPlot.isAlive()) {
                threadPlot.interrupt();
            }
        }
        this.threadRodando = false;
    }

    public SyncTask getSyncTask() {
        return syncTask;
    }

    public void setSyncTask(SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    public Boolean getThredAtiva() {
        return threadAtiva;
    }

    public void setThredAtiva(Boolean thredAtiva) {
        this.threadAtiva = thredAtiva;
    }

    public Boolean getThreadRodando() {
        return threadRodando;
    }

    public Boolean isThreadRodando() {
        return threadRodando;
    }

    /**
     * Derives the text from the two flags: not active gives "Sincronismo parado"; active and
     * running gives "executando"; active and not running gives "aguardando".
     */
    public String getSaidaSincronismo() {
        if (threadAtiva) {
            this.saidaSincronismo = "Sincronismo ativo";
            if (threadRodando) {
                this.saidaSincronismo = "Sincronismo executando ...";
            } else {
                this.saidaSincronismo = "Sincronismo aguardando ...";
            }
        } else {
            this.saidaSincronismo = "Sincronismo parado";
        }
        return saidaSincronismo;
    }

    /**
     * Restarts only when sync is active and no pass is running, so it never cuts an exam upload
     * short. It stops the starter thread, cancels the old Timer so two timers never tick together,
     * and then starts a new task.
     */
    public void forcarInicioSincronismo() throws Exception {
        if (this.threadAtiva && !threadRodando) {
            stopSync();
            if (syncTask.time != null) {
                syncTask.time.cancel();
            }
            syncTask = new SyncTask();
            startSync();
        }
    }

    public String getMensagemErro() {
        return mensagemErro;
    }

    public void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    /**
     * Its timer thread and the outer class share state: the outer flags, the DAOs and the erroSync
     * field, which the sync methods set through syncTask.
     */
    public class SyncTask extends Task<Void> implements Serializable {

        Timer time; //Como tem um intervalo de tempo, armazena numa variável para poder parar a execução (se necessário)
        /**
         * Reset at the start of every tick and set by the connectivity check, by the tick's catch
         * and by the outer sync methods; it decides which closing message a tick shows.
         */
        boolean erroSync;

        /**
         * Called from the timer thread, so the controller update is posted with Platform.runLater
         * to run on the JavaFX application thread. The log line is written whether or not a
         * controller is set.
         */
        private void exibirMsg(String msg, boolean sucesso) {
            if (controller != null) {
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        controller.exibirMensagemRetorno(msg, sucesso);
                    }
                });
            }
            CustomLogger.getLogger(SyncTask.class).info(msg);
        }

        /**
         * Each progress message is sent to the controller and the log before the Task's own
         * message property is updated.
         */
        @Override
        protected void updateMessage(String message) {
            exibirMsg(message, true);
            super.updateMessage(message);
        }

        @Override
        protected void failed() {
            exibirMsg("Falha ao realizar sincronismo", false);
            super.failed();
        }

        /**
         * Stops the Timer before the Task is cancelled, so a cancelled task does not keep starting
         * passes every 30 seconds.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            updateMessage("Sincronismo encerrado");
            if (time != null) {
                time.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }

        /**
         * Returns at once with null; the Task completes as soon as the Timer is scheduled. The
         * null check keeps a repeated call from creating a second Timer for the same task.
         */
        @Override
        protected Void call() {
            if (time == null) {
                time = new Timer();
                time.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        boolean temInternet;
                        erroSync = false;
                        // When the session pause flag is set, the whole tick is skipped, including
                        // the closing message, and the timer keeps running.
                        if (!Sessao.getInstancia().getPausarSync()) {
                            try {
                                temInternet = WSClient.temInternetServico();

                                // With internet and no pass in progress, a pass runs; with no
                                // internet, the tick is flagged as an error; otherwise nothing is
                                // synchronised.
                                if (temInternet && !threadRodando) {
                                    threadRodando = true;
                                    updateMessage("Sincronizando dados...");

                                    syncronizarExame();
                                    syncronizarLaudos();
                                    // The configuration reload runs last, after exams are sent and
                                    // report statuses are pulled, using the session's professional
                                    // and a null fourth argument.
                                    new SincronismoConfiguracoes(sessao, controller, Sessao.getInstancia().getProfissional(), null).carregarConfigsCTSControleEnvio();

                                    threadRodando = false;
                                } else if (!temInternet) {
                                    erroSync = true;
                                    updateMessage("Verifique a conexão com a internet");
                                }
                                // Checked after the pass, so clearing threadAtiva lets the current
                                // pass finish and prevents only the following ticks.
                                if (!threadAtiva) {
                                    time.cancel();
                                }
                            } catch (Exception ex) {
                                erroSync = true;
                                threadRodando = false;
                                CustomLogger.getLogger(SyncTask.class).error(ex.getMessage(), ex);
                            }
                            // Failures from syncronizarExame and syncronizarLaudos reach this
                            // point only through syncTask.erroSync, because those methods catch
                            // their own exceptions.
                            if (erroSync) {
                                updateMessage("Falha ao realizar sincronismo, verifique o log");
                            } else {
                                updateMessage("Dados sincronizados com sucesso");
                            }
                        }
                    }
                }, 0, INTERVALO_SYNC);
            }
            return null;
        }
    }

    /**
     * Reloads the establishment by its idSync and then replaces its address with one loaded by the
     * address idSync. A null establishment, or one without idSync, is returned unchanged; if the
     * lookup finds nothing, null is returned.
     */
    private Estabelecimento carregarEstabelecimentoCompleto(Estabelecimento estab, EstabelecimentoDAOImpl dao) throws DAOException {
        if (estab == null || estab.getIdSync() == null) {
            return estab;
        }
        Estabelecimento aux = dao.consultarPorId(estab.getIdSync());
        if (aux != null && aux.getEndereco() != null) {
            aux.setEndereco(new EnderecoDAOImpl().consultarPorId(aux.getEndereco().getIdSync()));
        }
        return aux;
    }

    /*Atualiza apenas se houver necessidade/vaga no controle de envio,
    *exceto exames de prioridade 2
     */
    public String syncronizarExame() {
        try {
            // The send limit applies only when the controller reports that the login is not Sabia.
            boolean utilizarContador = !controller.getLoginSabia();
            ControleEnvioExame ctrlEnvio = controller.getControleEnvioExame();
            // Each listed exam is processed in its own try, so one failing exam is logged and
            // skipped without stopping the others or setting erroSync.
            List<Long> listaExame = EXAME_DAOIMPL.consultarTodosIdNaoSyncronizados();
            PessoaContatoDAOImpl daoPessContato = new PessoaContatoDAOImpl();
            EstabelecimentoDAOImpl daoEstab = new EstabelecimentoDAOImpl();
            Exame exameRetorno;
            for (Long idExame : listaExame) {
                try {
                    
                    Exame exame = EXAME_DAOIMPL.consultarPorId(idExame);
                    // Example: when calcularQuantidade() returns 0, an exam whose priority id is 1
                    // is skipped for this pass, and one with priority id 2 is still sent.
                    if(utilizarContador && ctrlEnvio!=null){
                        if(ctrlEnvio.calcularQuantidade()<=0 && !exame.getPrioridadeExame().getId().equals(2L)) {
                            continue;
                        }
                    }
                    exame.setEstabelecimento(carregarEstabelecimentoCompleto(exame.getEstabelecimento(), daoEstab));
                    exame.setEstabelecimentoSolicitante(carregarEstabelecimentoCompleto(exame.getEstabelecimentoSolicitante(), daoEstab));
                    // Patient contacts are reloaded through a PessoaContato filter built from the
                    // patient, with both numeric arguments set to 0.
                    exame.getPaciente().setContatos(daoPessContato.consultar(0, 0, new PessoaContato(exame.getPaciente(), null)));
                    exameRetorno = null;

                    // The exam's clinical history is attached with its link back to the exam
                    // cleared, so the history no longer points back to the exam that holds it.
                    HistoricoClinico his = HISTORICO_DAOIMPL.consultarPorExame(exame.getIdSync());
                    his.setExame(null);
                    exame.setHistorico(his);

                    //Carrega conteúdoExame p/ envio
                    if (exame.getLinkArquivo() == null) {
                        // Without a linked file, the ECG content and its derivations are loaded
                        // and sent inline. Each child's back reference to its parent is nulled, so
                        // exam, content and derivation refer only downward.
                        exame.setConteudosExame(CONTEUDO_EXAME_ECG_DAOIMPL.consultarPorExame(exame.getIdSync()));

                        for (ConteudoExameEcg cont : exame.getConteudosExame()) {
                            cont.setExame(null);
                            cont.setDerivacoes(DERIVACAO_ECG_DAOIMPL.consultarPorConteudoExame(cont.getIdSync()));
                            for (DerivacaoEcg der : cont.getDerivacoes()) {
                                der.setConteudoExameEcg(null);
                            }
                        }
                        exameRetorno = WEB_SERVICES_EXAME.salvarExame(exame);
                    } else {
                        // With a linked file, the file's content is read and sent with a clone of
                        // the exam wrapped in ExameTransf, so the local exam object is not the one
                        // sent.
                        File arq = new File(exame.getLinkArquivo());
                        ExameTransf exameTransf = new ExameTransf((Exame) exame.getClone());
                        exameTransf.setConteudoArquivo(FileUtil.carregarConteudoArquivo(arq));
                        exameRetorno = WEB_SERVICES_EXAME.salvarExameComArquivo(exameTransf);
                    }

                    // A null reply leaves the exam unsynchronised, so the next pass returns it
                    // again from consultarTodosIdNaoSyncronizados and retries.
                    if (exameRetorno != null) {
                        if (exameRetorno.getPaciente() != null) {
                            PACIENTE_DAOIMPL.atualizarSyncronismo(exameRetorno.getPaciente());
                        }
                        EXAME_DAOIMPL.salvarExameSyncronizado(exameRetorno);
                        CustomLogger.getLogger(Syncronismo.class.getName()).
                                info(String.format("Exame enviado: %s (local)/%s (Sinc)", exameRetorno.getId(), exameRetorno.getIdSync()));
                    }
                    exameRetorno = null;
                    his = null;
                } catch (DAOException ex) {
                    CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
                } catch (Exception ex) {
                    CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
                }
            }
            // The returned text is the REST client's last message after the loop, not a summary of
            // all exams; it is also stored for getMensagemErro.
            mensagemErro = WEB_SERVICES_EXAME.getMensagemRetorno();
            return WEB_SERVICES_EXAME.getMensagemRetorno();

        } catch (DAOException ex) {
            syncTask.erroSync = true;
            CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
        } catch (Exception ex) {
            syncTask.erroSync = true;
            CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
        }
        return null;
    }

    public void syncronizarLaudosEditados() {
    }

    public void salvarLaudos(List<LaudoEcg> result) throws Exception {
    }

    /**
     * Records a "Laudo disponivel" notification for the exam's responsible professional and marks
     * it urgent when the priority description equals "Urgente", ignoring case.
     */
    private void salvarNotificao(Laudo laudo) throws DAOException {
        Notificacao notificacao = new Notificacao();
        notificacao.setProfissional(laudo.getExame().getResponsavel());
        notificacao.setConteudo("Laudo disponivel");
        notificacao.setInclusao(Calendar.getInstance().getTime());

        // The notification type is looked up by description and, if absent, created once with the
        // literal values shown, so later calls reuse the stored row.
        TipoNotificacao tipo = this.getTipoNotificacaoDAO().consultarPorDescricao("Telediagnostico.laudos");
        if (tipo == null) {
            tipo = new TipoNotificacao("Telediagnostico.laudos", (long) 1);
            tipo.setInclusao(Calendar.getInstance().getTime());
            tipo.setTipoExame(new TipoExame((long) 1));
            this.getTipoNotificacaoDAO().salvar(tipo);
        }

        notificacao.setTipoNotificacao(tipo);
        notificacao.setUrgencia(laudo.getExame().getPrioridadeExame().getDescricao().equalsIgnoreCase("Urgente"));

        NOTIFICACAO_DAOIMPL.salvar(notificacao);
    }

    /**
     * Cached after the first successful lookup of "CARDIOLOGIA"; a null result is not cached, so
     * the query repeats on the next call.
     */
    private Especialidade retornarEspecialidades() throws Exception {
        if (this.especialidadeCardiologia == null) {
            this.especialidadeCardiologia = new EspecialidadeDAOImpl().consultarUnicoPorNome("CARDIOLOGIA");
        }
        return this.especialidadeCardiologia;
    }

    /**
     * Looks up a local professional by the incoming id; if none exists or it has no idSync, the
     * incoming object is saved after its function and user status are replaced by local rows,
     * created when missing.
     */
    private Profissional retornarProfissional(Profissional profissional) throws Exception {
        Profissional prof = new ProfissionalDAOImpl().consultarPorIdServidor(profissional.getId());
        if (prof == null || prof.getIdSync() == null) {
            prof = profissional;

            prof.setFuncao(this.retornarFuncao(prof.getFuncao()));
            prof.getUsuario().setStatus(this.retornarStatus(prof.getUsuario().getStatus()));

            prof = this.getProfissionalDAO().salvarProfissional(prof);
        }
        return prof;
    }

    /**
     * Sends the locally in-processing exams to the report service and, for each exam returned,
     * maps its status to a local StatusExame and writes that status by idSync. It returns null
     * when nothing comes back or on error.
     */
    public String syncronizarLaudos() {
        try {
            List<Exame> listaExame = EXAME_DAOIMPL.consultarExamesEmProcessamento();
            List<Exame> result = WEB_SERVICES_LAUDO.consultarLaudos(listaExame);
            if (result == null || result.isEmpty()) {
                return null;
            }
            for (Exame exame : result) {
                StatusExame status = this.retornarStatus(exame.getStatusExame());
                EXAME_DAOIMPL.atualizarStatusExame(exame.getIdSync(), status.getIdSync());
            }
            return "Novos laudos disponíveis";
        } catch (DAOException ex) {
            syncTask.erroSync = true;
            CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
        } catch (Exception ex) {
            syncTask.erroSync = true;
            CustomLogger.getLogger(Syncronismo.class.getName()).error(ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * Resolves the report's professional to a local row: the row found by server id is used, or
     * else the incoming one is saved with idSync and identidade cleared and its function resolved.
     * idEspecialista is then set from the resulting id.
     */
    private Laudo retornarProfissional(Laudo laudo) throws Exception {
        Profissional prof = this.getProfissionalDAO().consultarPorIdServidor(laudo.getProfissional().getId());
        if (prof == null || prof.getId() == null) {
            laudo.getProfissional().setFuncao(this.retornarFuncao(laudo.getProfissional().getFuncao()));
            laudo.getProfissional().setIdSync(null);
            laudo.getProfissional().setIdentidade(null);
            laudo.setProfissional(this.getProfissionalDAO().salvar(laudo.getProfissional()));
        } else {
            laudo.setProfissional(prof);
        }
        laudo.setIdEspecialista(laudo.getProfissional().getId());

        return laudo;
    }

    /**
     * Caches the "Concluido" status after the first non-null lookup.
     */
    public StatusExame getStatusExame() throws DAOException {
        if (this.statusExames == null) {
            this.statusExames = this.STATUS_EXAME_DAOIMPL.consultar("Concluido");
        }
        return this.statusExames;
    }

    /**
     * Find-or-create by server id: an existing local function is reused, otherwise the incoming
     * one is saved and the saved instance is returned.
     */
    private Funcao retornarFuncao(Funcao func) throws Exception {
        Funcao funcao = this.getFuncaoDAO().consultarPorIdServidor(func.getId());
        if (funcao == null || funcao.getId() == null) {
            funcao = this.getFuncaoDAO().salvarFuncao(func);
        }

        return funcao;
    }

    /**
     * Same find-or-create pattern for a user Status: a row without a local id counts as missing
     * and is saved again from the incoming object.
     */
    private Status retornarStatus(Status status) throws Exception {
        Status st = this.getStatusDAO().consultarPorIdServidor(status.getId());
        if (st == null || st.getId() == null) {
            st = this.getStatusDAO().salvar(status);
        }
        return st;
    }

    /**
     * Find-or-create for exam status used by syncronizarLaudos, so a status first seen from the
     * server is stored locally before any exam points to it.
     */
    private StatusExame retornarStatus(StatusExame status) throws Exception {
        StatusExame st = this.STATUS_EXAME_DAOIMPL.consultarPorIdServidor(status.getId());
        if (st == null || st.getId() == null) {
            st = this.STATUS_EXAME_DAOIMPL.salvar(status);
        }
        return st;
    }

    /**
     * Each DAO getter creates its implementation on first use and returns the same instance
     * afterwards.
     */
    private StatusExameDAO getStatusExameDAO() {
        if (this.statusExameDAO == null) {
            this.statusExameDAO = new StatusExameDAOImpl();
        }
        return this.statusExameDAO;
    }

    private FuncaoDAO getFuncaoDAO() {
        if (this.funcaoDAO == null) {
            this.funcaoDAO = new FuncaoDAOImpl();
        }
        return this.funcaoDAO;
    }

    private StatusDAO getStatusDAO() {
        if (this.statusDAO == null) {
            this.statusDAO = new StatusDAOImpl();
        }
        return this.statusDAO;
    }

    private ProfissionalDAO getProfissionalDAO() {
        if (this.profissionalDAO == null) {
            this.profissionalDAO = new ProfissionalDAOImpl();
        }
        return this.profissionalDAO;
    }

    public TipoExameDAO getTipoExameDAO() {
        if (this.tipoExameDAO == null) {
            this.tipoExameDAO = new TipoExameDAOImpl();
        }
        return this.tipoExameDAO;
    }

    public TipoNotificacaoDAO getTipoNotificacaoDAO() {
        if (this.tipoNotificacaoDAO == null) {
            this.tipoNotificacaoDAO = new TipoNotificacaoDAOImpl();
        }
        return this.tipoNotificacaoDAO;
    }

}
