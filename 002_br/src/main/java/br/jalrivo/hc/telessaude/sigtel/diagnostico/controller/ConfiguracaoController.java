/*
 * Backs the configuration screen of the telediagnosis desktop app. The constructor loads an HTML
 * page through a BaseController and sets up DAOs and REST clients; public methods then list local
 * exams as JSON, count them, flag an exam for resend, validate a user and pull that user's data or
 * exams from the server. validarUsuario stores the server professional that atualizarDadosUsuario
 * and baixarExames require, so it must succeed first. baixarExames asks for confirmation, then
 * downloads exams on a background Task in batches of ten and saves each new one, mapping every
 * referenced entity to a local row through retornarReferencia. The static controller and
 * atualizandoDados flag are shared by all instances.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.CategoriaStatusDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EnderecoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EspecialidadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FilaExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.LaudoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MunicipioDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PacienteDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PrioridadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LaudoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.ExameAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.ProfissionalAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.SincronismoConfiguracoes;
import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;

import com.logs.CustomLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.concurrent.WorkerStateEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class ConfiguracaoController {

    final Logger log = CustomLogger.getLogger(this.getClass());
    /**
     * Static, and reassigned by every constructor, so all instances use the controller of the most
     * recently built one.
     */
    static BaseController<ConfiguracaoController> controller;
    private Sessao sessao;
    private Stage stage;
    private String usuario;
    /**
     * Set only by a successful validarUsuario; atualizarDadosUsuario and baixarExames do nothing
     * useful while it is null.
     */
    private Profissional profServer;

    ExameDAOImpl exameDao;
    EstabelecimentoDAOImpl estabDao;
    PacienteDAOImpl pacienteDao;
    ProfissionalDAOImpl profDao;
    FilaExameDAOImpl filaDao;
    private CategoriaStatusDAOImpl categoriaStatusDao;
    StatusExameDAOImpl statusDao;
    FuncaoDAOImpl funcaoDao;
    TipoExameDAOImpl tipoDao;
    PrioridadeDAOImpl prioridadeDao;
    EspecialidadeDAOImpl especDao;
    private LaudoDAOImpl laudoDao;
    private ProfissionalAppREST profREST;
    ExameAppREST exameREST;

    /**
     * Boxed flag read before each download batch; it is set to true before the task starts, so the
     * unboxing in call() has a value.
     */
    Boolean continuarDownload;

    /**
     * True from just before the download thread starts until one of its success, failure or cancel
     * handlers runs.
     */
    static boolean atualizandoDados = false;

    /**
     * The page is loaded before the session is read from the controller, and the server address is
     * applied before the REST clients are built.
     */
    public ConfiguracaoController(Stage stage) {
        this.stage = stage;
        controller = new BaseController<>("Telediagnóstico - Configurações", "configuracao_app.html", "configApp", stage, this);
        controller.load("");
        sessao = controller.getSessao();
        sessao.setPausarSync(false);
        
        exameDao = new ExameDAOImpl();
        laudoDao = new LaudoDAOImpl();
        estabDao = new EstabelecimentoDAOImpl();
        pacienteDao = new PacienteDAOImpl();
        profDao = new ProfissionalDAOImpl();
        filaDao = new FilaExameDAOImpl();
        statusDao = new StatusExameDAOImpl();
        categoriaStatusDao = new CategoriaStatusDAOImpl();
        tipoDao = new TipoExameDAOImpl();
        prioridadeDao = new PrioridadeDAOImpl();
        especDao = new EspecialidadeDAOImpl();
        funcaoDao = new FuncaoDAOImpl();
        carregarConfigServidor();
        profREST = new ProfissionalAppREST();
        exameREST = new ExameAppREST();
    }

    /**
     * A missing or empty servidor.ip setting leaves the client URL as it was.
     */
    private void carregarConfigServidor() {
        String ip = controller.buscaConfigAplicacao("servidor.ip");
        if (ip != null && !ip.isEmpty()) {
            ClientConnectionUtils.setURL(ip);
        }
    }

    /**
     * pagina is 1-based ("3" gives offset 20), with 10 exams per page. inclusao must be dd/MM/yyyy.
     * Each filter is passed as null when its parameter is null. Returns an empty string if the
     * date does not parse or the query fails.
     */
    public String buscarExames(String pagina, String paciente, String inclusao, String codServidor) {
        try {
            // A null pagina gives offset 0, as does "1"; a non-numeric pagina or codServidor
            // throws NumberFormatException, which neither catch block here handles.
            Integer paginaIni = 0;
            if (pagina != null) {
                paginaIni = (Integer.valueOf(pagina) - 1) * 10;
            }

            final List<Exame> result = exameDao.consultarListaExamesComProjecao(paginaIni, 10, 
            		(paciente != null ? Restrictions.ilike("pac.nome", paciente, MatchMode.ANYWHERE) : null),
                    (inclusao != null ? Restrictions.ge("inclusao", new SimpleDateFormat("dd/MM/yyyy").parse(inclusao)) : null),
                    (codServidor != null ? Restrictions.eq("id", Long.parseLong(codServidor)) : null));
            // For each exam, its report is looked up by the exam's sync id; the report's links to
            // the exam, plantão and professional are cleared before attaching it, so serializing
            // the exam does not walk from the report back into those objects.
            for ( Exame exame: result){
				LaudoEcg aux = laudoDao.consultarPorExame(exame.getIdSync());
				if (aux != null){
					aux.setExame(null);
					aux.setPlantao(null);
					aux.setProfissional(null);
					exame.setLaudo( aux);
				}
            }
           

            
            // Serialized as a JSON array of exams; an empty result gives "[]", not the empty
            // string returned on errors.
            return controller.objGSON.toJson(result.toArray(new Exame[]{}), Exame[].class);
        } catch (java.text.ParseException ex) {
            log.error(ex.getMessage(),ex);
        } catch (DAOException ex) {
            log.error(ex.getMessage(),ex);
        }
        return "";
    }

    /**
     * Applies the same three filters as buscarExames with offset 0 and size 0 and returns the size
     * of the list that comes back; unlike buscarExames, inclusao here is parsed as yyyy-MM-dd. Any
     * exception, including a bad date or number, is logged and gives 0.
     */
    public Integer buscarQuantExames(String pagina, String paciente, String inclusao, String codServidor) {
        try {
            final List<Exame> result = exameDao.consultarListaExamesComProjecao(0, 0, (paciente != null ? Restrictions.ilike("pac.nome", paciente, MatchMode.ANYWHERE) : null),
                    (inclusao != null ? Restrictions.ge("inclusao", new SimpleDateFormat("yyyy-MM-dd").parse(inclusao)) : null),
                    (codServidor != null ? Restrictions.eq("id", Long.parseLong(codServidor)) : null));

            return result.size();
        } catch (Exception ex) {
            log.error(ex.getMessage(),ex);
        }
        return 0;
    }

    /**
     * Passes null as the server id together with the parsed idExame; the returned text is the
     * user-facing message, and a non-numeric idExame throws NumberFormatException, which is not
     * caught.
     */
    public String marcarReenvioExame(String idExame) {
        try {
            exameDao.atualizarIdServidor(null, Long.valueOf(idExame));
            return "Registro atualizado com sucesso!";
        } catch (DAOException ex) {
            log.error(ex.getMessage(),ex);
            return "Erro ao atualizar registro";
        }
    }

    /**
     * On failure the exception message is returned to the page and profServer keeps whatever
     * professional an earlier call stored.
     */
    public String validarUsuario(String json) {
        try {
            this.profServer = profREST.validarUsuario(json);
            return "Usuário valido!";
        } catch (Exception ex) {
            log.error(ex.getMessage(),ex);
            return ex.getMessage();
        }
    }

    /**
     * Marks the session as syncing configuration, then starts the post-login sync for the stored
     * professional; the wait message is shown right after that call returns.
     */
    public void atualizarDadosUsuario() {

        if (this.profServer != null) {
            controller.getSessao().iniciarSincronismoConfig(true);
            SincronismoConfiguracoes sinc = new SincronismoConfiguracoes(sessao, controller, null, this.profServer);
            sinc.iniciarPosLogin(true);
            controller.exibirMensagemRetorno("Aguarde enquanto os dados do usuário são atualizados", true);
        } else {
            controller.exibirMensagemRetorno("Nenhum usuário valido para atualização", false);
        }
    }

    public void abrirTelediagnostico() {
        controller.abrirPrincipal();
    }

    /**
     * Shows the same "no valid user" failure message whatever the state.
     */
    public void baixarPacientes() {
        controller.exibirMensagemRetorno("Nenhum usuário valido para atualização", false);
    }

    /**
     * Runs on the caller's thread up to the dialog, then moves the download to a new thread.
     * Exceptions from the id listing or the dialog are caught at the end; failures inside the task
     * reach only its failure handler.
     */
    public void baixarExames() {
        try {
            if (this.profServer != null) {
            	List<Long> ids = exameREST.listaIdsExames(this.profServer);
                if (ids != null && !ids.isEmpty()) {
                	
                	// Reset on each run so a previous stop request does not end this download at
                	// once.
                	this.continuarDownload = true;

                    final Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
                    alert.setHeaderText(null);
                    alert.initModality(Modality.APPLICATION_MODAL);
                    alert.setTitle("Confirmação");
                    alert.setContentText(String.format("Serão baixados %d exames, isso pode levar alguns instantes, deseja continuar? ", ids.size()));
                    alert.setGraphic(new javafx.scene.image.ImageView(BaseController.getIconPath()));
                    // Blocks until the modal dialog is closed; only an OK answer starts the
                    // download.
                    final Optional<ButtonType> result = alert.showAndWait();
                    
                    

                    
                    if (result.get().equals(ButtonType.OK)) {
                        // Task whose call() does the download off the UI thread; its helpers hand
                        // page scripts and messages to Platform.runLater.
                        final Task<Void> atualizarTask = new Task<Void>() {
                            private void executarScript(final String script) {
                                Platform.runLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        controller.executarScript(script);
                                    }
                                });
                            }

                            private void exibirMsg(final String msg, final Boolean sucesso) {
                                Platform.runLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        controller.exibirMensagemRetorno(msg, sucesso);
                                    }
                                });
                            }

                            // Mirrors Task progress into the page; interrupting passes (100, 100),
                            // which sends atualizar_progresso(100.0) and then
                            // interromper_progresso().
                            @Override
                            protected void updateProgress(double workDone, double max) {
                                super.updateProgress(workDone, max);
                                executarScript(String.format("atualizar_progresso(%s)", workDone));
                                if (workDone >= 99.0) {
                                    executarScript("interromper_progresso()");
                                }
                            }

                            // Every task message is shown to the user as a failure message.
                            @Override
                            protected void updateMessage(String message) {
                                super.updateMessage(message);
                                exibirMsg(message, false);
                            }

                            @Override
                            protected Void call() throws Exception {
                                try {
                                	double quantidadeTotal = ids.size();
                                    
                                    final int passo = 10;
                                    // Ids are taken ten at a time: with 25 ids, i is 0, 10 and 20
                                    // and the last batch holds ids 20 to 24. continuarDownload is
                                    // checked before each batch, so a stop request takes effect
                                    // only between batches.
                                    for (int i = 0; i < quantidadeTotal; i = i + passo) {
                                    	
                                    	//verifica se deve continuar download ou não
                                    	if (!continuarDownload){
                                    		updateMessage("Carregamento interrompido");
                                    		updateProgress(100, 100);
                                    		return null;
                                    	}
                                    	
                                        // The server call receives exams carrying only their
                                        // server ids.
                                        List<Exame> listaExames = new ArrayList<>();

                                        for (int j = i; j < i + passo && j < quantidadeTotal; j++) {
                                        	Exame aux = new Exame();
                                        	aux.setId(ids.get(j));
                                            listaExames.add(aux);
                                        }

                                        
                                        List<Exame> examesServer = exameREST.listaExames(listaExames.toArray(new Exame[]{}));

                                        for (Exame exame : examesServer) {

                                            // Exams already stored locally under this server id
                                            // are skipped, so repeated downloads do not duplicate
                                            // them.
                                            if (exameDao.consultarPorIdServidor(exame.getId()) == null) {

                                                // Each reference is swapped for its local row,
                                                // saving it first if needed; order matters, since
                                                // the fila gets the already resolved exam type and
                                                // each professional gets its resolved função, and
                                                // both are resolved before the exam itself is saved.
                                                exame.setEspecialidade(retornarReferencia(exame.getEspecialidade(), especDao));
                                                
                                                exame.setEstabelecimento(retornarReferenciaEstab(exame.getEstabelecimento(), estabDao));
                                                exame.setTipoExame(retornarReferencia(exame.getTipoExame(), tipoDao));
                                                exame.getFilaExame().setTipoExame(exame.getTipoExame());
                                                exame.setFilaExame(retornarReferencia(exame.getFilaExame(), filaDao));
                                                // the server keeps the patient as sent, ciphered; the save ciphers it again
                                                exame.setPaciente(retornarReferencia(pacienteDao.decifrarTextoPaciente(exame.getPaciente()), pacienteDao));
                                                exame.setPrioridadeExame(retornarReferencia(exame.getPrioridadeExame(), prioridadeDao));
                                                exame.getResponsavel().setFuncao(retornarReferencia(exame.getResponsavel().getFuncao(), funcaoDao));
                                                // The professional's identity is dropped before the
                                                // lookup and possible save.
                                                exame.getResponsavel().setIdentidade(null);
                                                exame.setResponsavel(retornarReferencia(exame.getResponsavel(), profDao));
                                                // exams sent without a requester have none
                                                if (exame.getSolicitante() != null) {
                                                    exame.getSolicitante().setFuncao(retornarReferencia(exame.getSolicitante().getFuncao(), funcaoDao));
                                                    exame.getSolicitante().setIdentidade(null);
                                                    exame.setSolicitante(retornarReferencia(exame.getSolicitante(), profDao));
                                                }
                                                exame.setStatusExame(retornarReferencia(exame.getStatusExame(), statusDao));
                                                
                                               
                                                // The exam is saved last, after all its references
                                                // point at local rows; the returned object is not
                                                // used.
                                                retornarReferencia(exame, exameDao);
                                            }

                                        }
                                        
                                        // Reports progress at the start of each batch, not its
                                        // end: with 25 ids the page sees 0.00, 40.00 and 80.00,
                                        // then 100.00 after the loop. These calls go straight to
                                        // the controller from the worker thread rather than
                                        // through the runLater helper.
                                        controller.executarScript(String.format("atualizar_progresso(%.2f)", ((double)i / quantidadeTotal)*100));
                                    }

                                    controller.executarScript(String.format("atualizar_progresso(%.2f)", 100.0));

                                    return null;

                                } catch (Exception ex) {
                                	// Logged, then rethrown wrapped so the task ends as failed and
                                	// eventError runs.
                                	log.error(ex.getMessage(),ex);
                                    throw new Exception(ex);
                                }

                            }
                        };

                        // JavaFX calls these handlers on the application thread once the task
                        // ends; both clear atualizandoDados.
                        EventHandler<WorkerStateEvent> eventSucess = new EventHandler<WorkerStateEvent>() {
                            @Override
                            public void handle(WorkerStateEvent event) {
                                controller.exibirMensagemRetorno("Atualizacao concluida", true);
                                atualizandoDados = false;
                            }
                        };

                        EventHandler<WorkerStateEvent> eventError = new EventHandler<WorkerStateEvent>() {
                            @Override
                            public void handle(WorkerStateEvent event) {
                                atualizandoDados = false;
                                controller.exibirMensagemRetorno("Erro na atualizacao", false);
                            }
                        };
                        atualizarTask.setOnSucceeded(eventSucess);
                        atualizarTask.setOnFailed(eventError);
                        // Cancelling is treated like a failure.
                        atualizarTask.setOnCancelled(eventError);
                        // Set before the thread starts so the flag is already true while the task
                        // runs.
                        atualizandoDados = true;
                        new Thread(atualizarTask).start();

                    }
                } else {
                    controller.exibirMensagemRetorno("Nenhum exame encontrado para o profissional", true);
                }
            } else {
                controller.exibirMensagemRetorno("Profissional inválido", false);
            }
        } catch (Exception ex) {
            // Covers errors up to starting the thread, such as the id listing or the dialog; the
            // user sees a generic failure message.
            log.error(ex.getMessage(),ex);
            controller.exibirMensagemRetorno("Erro ao baixar exames", false);
        }
    }

    /**
     * Resolves the address's municipality, then the address, then the establishment, so that each
     * saved parent refers to a stored child; a null address is left as is. Fresh municipality and
     * address DAOs are created on each call.
     */
    final Estabelecimento retornarReferenciaEstab(Estabelecimento obj, EstabelecimentoDAO dao) throws DAOException {
    	if ( obj.getEndereco() != null){
    		obj.getEndereco().setMunicipio( retornarReferencia( obj.getEndereco().getMunicipio(), new MunicipioDAOImpl()));
      		obj.setEndereco( retornarReferencia( obj.getEndereco(), new EnderecoDAOImpl()));
      	}
    	return this.<Estabelecimento>retornarReferencia( obj, dao);
	}
    
    /**
     * Looks up a local row by the object's server id (getId) and reuses it only if it exists and
     * has a sync id; otherwise the sync id is cleared and the incoming object is saved and
     * returned. Example: server id 7 stored with sync id 3 returns that row; no row for 7 saves
     * the incoming object. A row that has no sync id also leads to a save.
     */
    final <T extends ObjetoBase>T retornarReferencia(T obj, GenericDao dao) throws DAOException {
        T est = (T) dao.consultarPorIdServidor(obj.getId());
        if (est != null && est.getIdSync() != null) {
            return est;
        } else {
            obj.setIdSync(null);
            return (T) dao.salvar(obj);

        }
    }
}
