/*
 * Base class for JavaFX screens that show a bundled HTML page in one shared WebView and give the
 * page's JavaScript a Java object to call. The constructor stores the page name, the bridge name
 * and the bridge object in static fields, sets the window icon and reads mode flags from a
 * properties file. load() then builds the page, and when loading succeeds the state listener puts
 * the bridge object on window and runs the start script. Other methods serve subclasses or page
 * scripts: configuration and translation lookup, messages, moving to other screens on the same
 * stage, exam PDF printing and notification polling. The constructor must run before load(),
 * because the shared listeners read whatever static values the most recently built controller
 * left.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.GenericDao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.NotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ControleEnvioExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.NotificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Notificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.NotificacaoExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.pdf.PDFExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.WSClient;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.PntdAppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.ProfissionalPRNTD;
import br.jalrivo.hc.telessaude.sigtel.utils.FileUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.HashUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.ufrn.sabia.client.models.User;
import br.ufrn.sabia.client.oauth.SabiaAuthenticatedClient;
import br.ufrn.sabia.client.oauth.SabiaClient;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

import netscape.javascript.JSObject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class BaseController<T> implements Serializable {

	/**
	 * Shared by every controller, so all screens reuse one browser; the load listeners are
	 * attached only when it is first created.
	 */
	protected static WebView webView;
	protected T classe;
	/**
	 * Object exposed to page JavaScript under the name in comunicacaoJS; being static, only the
	 * most recently constructed controller is exposed.
	 */
	protected static Object obj;
	/**
	 * Script run by the state listener after each successful page load; load() prepends the
	 * hidden-input and loader code to it.
	 */
	protected static String scriptInicial;
	protected static String pagina;
	protected static String comunicacaoJS;
	protected static String versaoApp;
	public static Boolean appEmSegundoPlano;
	public static final String CAMINHO_VIEW = "/br/jalrivo/hc/telessaude/sigtel/diagnostico/view/";
	/**
	 * Relative path to the settings file; the constructor switches it to the current folder when
	 * the parent-folder file is absent, and because it is static the change holds for all later
	 * controllers.
	 */
	public static String CONFIG = "../application_config.properties";
	protected Stage stage;
	protected Scene scene;
	protected Gson objGSON;
	protected Seguranca seguranca;
	protected String ipBionet;
	private Integer portaFTP;
	protected ProfissionalPRNTD profPntd;
	protected SabiaClient client;
	protected SabiaAuthenticatedClient authenticatedClient;
	protected User usuarioSabia;
	protected Boolean pntd; //Variável para controle do sistema a ser executado PNTD ou Telessaúde
	protected Boolean loginSabia; //Variável para controle na utilização do login Sabiá
	protected Boolean pbh;
	private Boolean listarMunicipiosEstabelecimentos;
	
	//Variável auxiliar para verificar a necessidade de usar a thread de notificações
	private boolean usarNotificacao = false;

	private NotificacaoDAO notificacaoDAO;

	private static TrayIcon trayIcon;


	public BaseController(String titulo, String pagina, String comunicacaoJS, Stage stage, T classe) {
		this.pagina = pagina;
		this.comunicacaoJS = comunicacaoJS;
		this.stage = stage;
		// Static assignment: it replaces the bridge object for every screen, not just this
		// instance.
		this.obj = classe;
		if (this.stage != null) {
			Image img = new Image(getIconPath());
			stage.setTitle(titulo);
			// Skips adding the icon when one with the same URL is already on the stage, so
			// reopening screens on one stage does not pile up icons.
			if (!contemIcone(stage.getIcons(), img)) {
				stage.getIcons().add(img);
			}
		}
		this.classe = classe;
		objGSON = getInstanceWithStringDateAdapter();
		//Verifica a existência do arquivo de configuração para evitar erro
		if (!new File(CONFIG).exists()) {
			CONFIG = "./application_config.properties";
		}
		// Runs last, after CONFIG has been settled, so the flags are read from the file that
		// actually exists.
		verificarConfiguracoes();
	}
	
	/**
	 * Returns the session state's abbreviation in lower case, or an empty string when there is no
	 * state or no abbreviation.
	 */
	public String retornarUfProfissional() {
		UnidadeFederativa uf = Sessao.getInstancia().getUf();
		if (uf == null) {
			return "";
		}
		return uf.getSigla() != null ? uf.getSigla().toLowerCase(): "";
	}
	
	/**
	 * When the key is missing or blank, the default (or "false" when none is given) is written
	 * back to the file so the setting appears there on the next read. Boolean.valueOf yields true
	 * only for "true" in any case; "yes" or "1" give false.
	 */
	public Boolean buscaConfigAplicacaoBooleana(String config, String valorPadrao) {
		String valor = buscaConfigAplicacao(config);
		if (valor == null || valor.trim().isEmpty()) {
			if (valorPadrao == null) {
				valorPadrao = "false";
			}
			valor = valorPadrao;
			atualizarConfigAplicacao(config, valor);
		}
		return Boolean.valueOf(valor);
	}
	
	private void verificarConfiguracoes() {        
        pntd = buscaConfigAplicacaoBooleana("modo.pntd", null);
        loginSabia = buscaConfigAplicacaoBooleana("modo.login_sabia", null);
        pbh = buscaConfigAplicacaoBooleana("modo.pbh", null);
        //Se não existe esse valor definido, habilita por padrão o acesso
        //aos municipios e estabelecimentos
        listarMunicipiosEstabelecimentos = buscaConfigAplicacaoBooleana("modo.lista_municipios", "true");
        ipBionet = buscaConfigAplicacao("ip.bionet");
        PntdAppREST.setPntdHost(buscaConfigAplicacao("pntd.host"));
        SabiaClient.setEnderecos(buscaConfigAplicacao("sabia.login"), buscaConfigAplicacao("sabia.api"));
        try {
        	// A missing or non-numeric port leaves portaFTP null, because the parse exception is
        	// caught and ignored.
        	portaFTP = Integer.parseInt(buscaConfigAplicacao("ftp.porta"));
        }catch(Exception e) {
        }
        
    }
	
	/**
	 * Compares icons by URL, since Image objects created separately are different instances even
	 * for the same file.
	 */
	private boolean contemIcone(List<Image> icons, Image img) {
		boolean contem = false;
		if (icons != null) {
			for (Image image : icons) {
				if (image.getUrl().equals(img.getUrl())) {
					contem = true;
					break;
				}
			}
		}
		return contem;
	}

	public String buscaConfigAplicacao(String configuracao) {
		return PropertyController.getConfig(CONFIG, configuracao);
	}

	/**
	 * Wraps the pair in a one-row table because PropertyController.setParams takes a list of
	 * key/value rows.
	 */
	public Boolean atualizarConfigAplicacao(String parametro, String config) {
		String[][] params = { { parametro, config } };
		return PropertyController.setParams(CONFIG, params);
	}

	/**
	 * Método para retornar a tradução conforme o idioma e a configuração passada
	 * 
	 * @param idioma
	 * @param configuracao
	 * @return
	 */
	public String buscarTraducao(String idioma, String configuracao) {
		// Any language other than "portugues" reads the Spanish file; a null or empty language
		// falls back to Portuguese.
		if (idioma == null || idioma.isEmpty()) {
			idioma = "portugues";
		}
		return PropertyController.getConfig(
				idioma.equals("portugues")
						? "br/jalrivo/hc/telessaude/sigtel/diagnostico/resources/portugues.properties"
						: "br/jalrivo/hc/telessaude/sigtel/diagnostico/resources/espanhol.properties",
				configuracao);
	}

	/**
	 * Método para retornar o arquivo de tradução inteiro por meio do parâmetro
	 * idioma
	 * 
	 * @param idioma
	 * @return
	 */
	public String buscarTraducaoJson(String idioma) {
		// The language is placed straight into the resource path, so it must match a translation
		// file name exactly.
		if (idioma == null || idioma.isEmpty()) {
			idioma = "portugues";
		}
		return getInstanceWithStringDateAdapter().toJson(PropertyController
				.getParams(String.format("br/jalrivo/hc/telessaude/sigtel/diagnostico/resources/%s.properties", idioma), null));
	}

	public static Gson getInstanceWithStringDateAdapter() {
		return GsonUtils.getInstanceWithStringDateAdapter();
	}
	
	/**
	 * Queues the script on the JavaFX thread, so it can be called from background threads such as
	 * the notification task.
	 */
	public void executarScript(String script) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				webView.getEngine().executeScript(script);
			}
		});
	}

	public Seguranca getSeguranca() {
		if (seguranca == null) {
			seguranca = new Seguranca();
		}
		return seguranca;
	}

	public Sessao getSessao() {
		return Sessao.getInstancia();
	}

	public void resetSessao() {
		Sessao.getInstancia().limparSessao();
	}

	/**
	 * Runs the script immediately, so the caller must already be on the JavaFX thread. For
	 * example, the message it's becomes it\'s, so the single-quoted JavaScript argument stays
	 * intact.
	 */
	public void exibirMensagemRetorno(String mensagem, Boolean sucesso) {
		// Escapa a mensagem para uso dentro de uma string JavaScript entre aspas simples
		String texto = mensagem == null ? null
				: mensagem.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
		if (sucesso) {
			webView.getEngine().executeScript("mensagemSucesso('" + texto + "')");
		} else {
			webView.getEngine().executeScript("mensagemErro('" + texto + "')");
		}
	}

	/**
	 * Fires on each change of the load worker's state; only SUCCEEDED acts, after which the page
	 * can call the bridge object's public methods through window.
	 */
	public ChangeListener<Worker.State> getChangeListener() {
		return new ChangeListener<Worker.State>() {
			@Override
			public void changed(ObservableValue<? extends Worker.State> ov, Worker.State oldState, Worker.State newState) {
				if (newState == Worker.State.SUCCEEDED) {
					JSObject win = (JSObject) webView.getEngine().executeScript("window");
					win.setMember(comunicacaoJS, obj);
					if (scriptInicial != null) {
						webView.getEngine().executeScript(scriptInicial);
					}
				}
			}
		};
	}

	/**
	 * Errors whose message is "File not found" are skipped; every other load error is logged under
	 * the class of the current classe.
	 */
	public ChangeListener<Throwable> getChangeListenerException() {
		return new ChangeListener<Throwable>() {
			@Override
			public void changed(ObservableValue<? extends Throwable> ov, Throwable oldState, Throwable newState) {
				if (newState != null) {
					// Erros de arquivo não encontrado não são registrados
					if (!"File not found".equalsIgnoreCase(newState.getMessage())) {
						CustomLogger.getLogger(classe.getClass()).error(newState.getMessage(), newState);
					}
				}
			}
		};
	}

	/**
	 * Builds the browser once; later calls reuse it and its listeners, and only the page, the
	 * start script and the scene change.
	 */
	public void load(String scriptInicial) {
		if (webView == null) {
			webView = new WebView();
			webView.getEngine().getLoadWorker().stateProperty().addListener(getChangeListener());
			webView.getEngine().getLoadWorker().exceptionProperty().addListener(getChangeListenerException());
		}

		this.scriptInicial = scriptInicial;
		Worker<Void> worker = webView.getEngine().getLoadWorker();
		ProgressBar progressBar = new ProgressBar();
		// The progress bar follows the load worker, so it fills as the page loads.
		progressBar.progressProperty().bind((ObservableValue<? extends Number>) worker.progressProperty());

		// Looks up pagina under CAMINHO_VIEW on the classpath; a page name with no matching
		// resource gives a null URL here.
		URL url = getClass().getResource(CAMINHO_VIEW.concat(pagina));
		webView.getEngine().load(url.toExternalForm());

		webView.getEngine().setJavaScriptEnabled(true);

		// Routes JavaScript alert() and confirm() to native dialogs; confirm returns the user's
		// choice to the page.
		webView.getEngine().setOnAlert(event -> {
			showAlert(event.getData());
		});

		webView.getEngine().setConfirmHandler(message -> {
			return showConfirm(message);
		});

		// Adiciona o campo oculto cliente_app à pagina carregada e
		// esconde o loader ao final do carregamento
		String add_input = //
		" function add_input_cp(){"
				+ " var input = document.createElement('input');"
				+ " input.type = 'hidden';"
				+ " input.name = 'cliente_app';"
				+ " input.id = 'cliente_app';"
				+ " input.value = '123456';"
				+ " document.body.appendChild(input);"
				+ "};"
				+ " add_input_cp();"
				+ "  $(\".loader\").fadeOut(\"slow\");";
		// Replaces the value assigned at the start of this method, so the state listener runs the
		// helper code first and then the caller's script.
		this.scriptInicial = add_input + (scriptInicial != null ? scriptInicial : "");

		BorderPane root = new BorderPane();
		root.setCenter(webView);
		root.getChildren().add(progressBar);
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension scrnsize = toolkit.getScreenSize();
				
		// The first screen is sized from the display, e.g. 1920x1080 gives 1900x1000; later loads
		// build a scene with no explicit size.
		if (scene == null) {
			scene = new Scene(root, scrnsize.getWidth() - 20, scrnsize.getHeight() - 80);
		} else {
			scene = new Scene(root);
		}
		stage.setScene(scene);

		stage.show();
	}

	public static String getIconPath() {
		return "/br/jalrivo/hc/telessaude/sigtel/diagnostico/imagens/logo_app.png";
	}

	public java.awt.Image getIcon() {
		URL s = classe.getClass().getResource(getIconPath());
		return Toolkit.getDefaultToolkit().getImage(s);
	}
	
	public void fecharAplicacao() {
		stage.close();
	}
	
	public void reiniciarAplicacao() {
		ApplicationController.reiniciarAplicacao();
	}

	/**
	 * Expects JSON with the notification id and marks that notification as viewed; bad JSON or DAO
	 * errors are swallowed.
	 */
	public void abreTelaEspecificaNotificacao(String json) {
		try {
			NotificacaoExibicao not = getObjGSON().fromJson(json, NotificacaoExibicao.class);
			//TODO Fazer algo como exibir dados dela
			getNotificacaoDAO().atualizarVisualizacao(not.getId());                        
		} catch (Exception e) {
		}
	}

	/**
	 * Maps each stored notification to its display form, taking the id from idSync and the type
	 * from its description.
	 */
	private Collection<NotificacaoExibicao> montaListaNotificacoesExibicao(List<Notificacao> listaNotificacao) {
		Collection<NotificacaoExibicao> collection = new ArrayList<>();
		for (Notificacao notificacao : listaNotificacao) {
			NotificacaoExibicao not = new NotificacaoExibicao(notificacao.getIdSync());
			not.setConteudo(notificacao.getConteudo());
			not.setInclusao(notificacao.getInclusao());
			not.setTipo(notificacao.getTipoNotificacao().getDescricao());
			not.setUrgencia(notificacao.getUrgencia());
			collection.add(not);
		}
		return collection;
	}
	
	/**
	 * Does nothing unless usarNotificacao is true; it relies on the thread kept in the session by
	 * ativaThreadNotificacao.
	 */
	public void paraThreadNotificacao() {
		if (usarNotificacao) {
			getSessao().getNotificacaoThread().interrupt();
			getSessao().getNotificacaoThread().stop();
		}		
	}
	
	/**
	 * Polls notifications every 5000 ms (five seconds) in an endless loop, serializes the
	 * non-empty results on the JavaFX thread and hands them to the page's atualizarNotificacoes
	 * function.
	 */
	public void ativaThreadNotificacao() {
		//Se a aplicação não usar notificação ele retornar sem executar a thread
		if (!usarNotificacao) {
			return;
		}
		Task task = new Task<Void>() {

			@Override
			public Void call() throws Exception {
				for (Integer i = 0;; i++) {
					Collection<NotificacaoExibicao> not = montaListaNotificacoesExibicao(
							getNotificacaoDAO().consultarPorColaborador(1L));
					// Polls that find nothing skip the page update, so the page keeps the last
					// list it received.
					if (not != null && !not.isEmpty()) {
						Platform.runLater(new Runnable() {
							@Override
							public void run() {
								String json = "";
								try {
									json = getObjGSON().toJson(not);
								} catch (Exception e) {
									CustomLogger.getLogger(classe.getClass()).error(e.getMessage(), e);
								}
								if(!json.isEmpty()){
									executarScript("atualizarNotificacoes(" + json + ")");
								}
							}
						});
					}
					Thread.sleep(5000);
				}
			}
		};
		// The thread is kept in the session so paraThreadNotificacao can reach it; as a daemon it
		// does not keep the JVM running.
		getSessao().setNotificacaoThread(new Thread(task));
		getSessao().getNotificacaoThread().setDaemon(true);
		getSessao().getNotificacaoThread().start();
	}

	/**
	 * Returns the whole table ordered by the given field as JSON, or null after logging a
	 * DAOException.
	 */
	public String listarItens(GenericDao dao, String campo) {
		try {
			return converterPJson(dao.consultarTodosOrdenados(campo));
		} catch (DAOException ex) {
			CustomLogger.getLogger(classe.getClass().getName()).error(ex.getMessage(), ex);
		}
		return null;
	}

	public String converterPJson(List obj) {
		return getObjGSON().toJson(obj);
	}

	/**
	 * Each navigation method builds the target screen's controller on this stage and does nothing
	 * when there is no stage.
	 */
	public void abrirConfiguracoes() {
		if (stage != null) {
			new ConfiguracaoController(stage);
		}
	}

	public void abrirPrincipal() {
		if (stage != null) {
			new Principal(stage);
		}
	}

	public void abrirDesktop() {
		if (stage != null) {
			new Desktop(stage);
		}
	}

	public void abrirNovoExame() {
		if (stage != null) {
			new NovoExame(stage);
		}
	}

	public void visualizarNovoExame(Long id) {
		if (stage != null) {
			new NovoExame(stage, id);
		}
	}

	public void abrirTracado(PacienteDiagnostico paciente, String modoRecebimento) {
		if (stage != null) {
			new Tracado(stage, paciente, modoRecebimento);
		}
	}

	public void abrirPesquisa() {
		if (stage != null) {
			new PesquisaExame(stage);
		}
	}

	public void abrirLogin() {
		if (stage != null) {
			new Login(stage);
		}
	}

	public boolean temInternet() {
		 // Without the Sabiá login mode the WSClient service is checked; with it, the PNTD service
		 // is checked.
		 return !loginSabia ? WSClient.temInternetServico() : PntdAppREST.servicoOnline();
	}

	public void logout() {
		// Sync is paused before the session is cleared, then the login screen replaces the current
		// one.
		getSessao().setPausarSync(true);
		resetSessao();
		abrirLogin();
	}

	/**
	 * Targets backup/<time value>_<original name>, creating the backup folder first; returns that
	 * path, or null when FileUtil.trocaDePasta reports failure.
	 */
	public String copiarArquivoParaBackup(File arquivo) throws IOException {
		File dest = new File("backup");
		if (!dest.exists())
			dest.mkdirs();

		dest = new File(String.format("%s%s%s_%s", "backup", File.separator, FileUtil.getTimeValue(),
				arquivo.getName()));

		String nomeArquivoBk = null;

		if (FileUtil.trocaDePasta(arquivo, dest, false)) {
			nomeArquivoBk = dest.getPath();
		}

		return nomeArquivoBk;
	}

	public String criarHashDoArquivo(File file) throws Exception {
		return FileUtil.criarHashDoArquivo(file);
	}

	/**
	 * Sorts the caller's array in place, oldest first, so the caller can keep deleting from the
	 * front of the same array.
	 */
	private void deletaUltimoArquivo(File[] files) {
		// Ordena o array pela data de modificação
		// para apagar o mais antigo da lista
		Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
		files[0].delete();
	}

	/**
	 * Metodo para retornar o caminho da pasta que armazena os pdf de laudos,
	 * criando a pasta caso ela ainda nao exista.
	 * 
	 * @return {@link File}
	 */
	public File caminhoPastaPdfLaudos() {
		String homeDir = System.getProperty("user.home");
		if (homeDir == null) {
			homeDir = "";
		}
		// Folder .td/laudos under the user's home directory, created on first use.
		File path = new File(homeDir, ".td/laudos/");
		if (!path.exists()) {
			path.mkdirs();
		}
		return path;
	}

	/**
	 * Metodo para exibir o pdf gerado no servidor, de acordo com a
	 * disponibilidade da Internet, usando a copia local ou gerando o pdf localmente
	 * 
	 * @param exame
	 */
	public void imprimirExameServidor(Exame exame) {
		try {
			HashUtils hash = new HashUtils();
			// Builds the URL from an access code made from the exam id rather than the raw id.
			String codigo = hash.gerarCodigoAcesso(exame.getId());

			URI uri = new URI(
					String.format("%s/SigtelWebTD/pdf/ecg/%s", ClientConnectionUtils.getServer(), codigo));

			File pdfLocal = new File(caminhoPastaPdfLaudos(), "Impressao" + exame.getId() + ".pdf");

			// Online: opens the server PDF in the browser and keeps a copy as Impressao<id>.pdf.
			// Offline: opens that copy if present, else builds the PDF locally. Any failure is
			// logged and shown as an error message through Principal's controller.
			if (WSClient.temInternetServico()) {
				DesktopApi.browse(uri);
				FileUtils.copyURLToFile(uri.toURL(), pdfLocal);
			} else if (pdfLocal.exists()) {
				DesktopApi.open(pdfLocal);
			} else {
				imprimirExame(exame);
			}

		} catch (Exception ex) {
			CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
			Principal.controller.exibirMensagemRetorno("Falha ao imprimir exame.", false);
		}
	}

	/**
	 * Metodo para gerar e exibir o pdf, gerando tudo local
	 * 
	 * @param exame
	 */
	public String imprimirExame(Exame exame) throws Exception {
		// A null exam does nothing; every path returns null.
		if (exame != null) {
			PDFExame pdf = new PDFExame("");
			File path = caminhoPastaPdfLaudos();
			File[] files = path.listFiles();
			// Keeps the folder at 10 files by deleting the oldest ones before adding one, whenever
			// the count has reached 10 or more.
			if (files != null && files.length >= 10) {
				deletaUltimoArquivo(files);
				// Relies on the sort done by deletaUltimoArquivo. With 12 files: index 0 is
				// deleted, then indexes 1 and 2, leaving 9 before the new PDF; with exactly 10,
				// only index 0 goes.
				for (int i = 1; i <= files.length - 10; i++) {
					files[i].delete();
				}
			}
			String pathPdf = pdf.imprimirLaudo(exame, path.getAbsolutePath());
			DesktopApi.open(new File(pathPdf));
		}
		return null;
	}

	/**
	 * Método para gerar o dump do exame. Serve para avaliação do exame se der erro
	 * na aplicação
	 * 
	 * @param exame
	 * @return
	 */
	public Boolean gerarDumpExame(Exame exame) {
		try {
			Gson gson = getObjGSON();
			String dump = gson.toJson(exame, Exame.class);
			// The file name is the current time as fourteen digits followed by .dump, written to
			// the working directory.
			String filename = new SimpleDateFormat("yyyyMMddHHmmss'.dump'").format(Calendar.getInstance().getTime());
			return FileUtil.escreverNoArquivo(dump, new File(filename));
		} catch (IOException ex) {
			CustomLogger.getLogger(getClass()).error(ex.getMessage(), ex);
		}
		return false;
	}

	public static Boolean getAppEmSegundoPlano() {
		return appEmSegundoPlano;
	}

	public static void setAppEmSegundoPlano(Boolean appEmSegundoPlano) {
		BaseController.appEmSegundoPlano = appEmSegundoPlano;
	}

	public void log(String msg) {
		CustomLogger.getLogger(BaseController.class).error(msg);
	}

	/**
	 * Handler for JavaScript alert(): a modal dialog with the app icon and one OK button.
	 */
	private void showAlert(String message) {
		Dialog<Void> alert = new Dialog<Void>();
		Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
		stage.getIcons().add(new Image(getIconPath()));
		alert.setTitle("Alerta");
		alert.getDialogPane().setContentText(message);
		alert.getDialogPane().getButtonTypes().add(ButtonType.OK);
		alert.showAndWait();
	}

	/**
	 * Handler for JavaScript confirm(): true only when YES is pressed; NO or closing the dialog
	 * gives false.
	 */
	private boolean showConfirm(String message) {
		Dialog<ButtonType> confirm = new Dialog<ButtonType>();
		Stage stage = (Stage) confirm.getDialogPane().getScene().getWindow();
		stage.getIcons().add(new Image(getIconPath()));
		confirm.setTitle("Confirmação");
		confirm.getDialogPane().setContentText(message);
		confirm.getDialogPane().getButtonTypes().addAll(ButtonType.YES, ButtonType.NO);
		return confirm.showAndWait().filter(ButtonType.YES::equals).isPresent();
	}

	/**
	 * Only runs when loginSabia is false; otherwise null is returned and the session is left as it
	 * was.
	 */
	public ControleEnvioExame getControleEnvioExame() {
		ControleEnvioExame ctrl = null;

		//Método não usado na lógica do PNTD
		if (!loginSabia) {
			try {
				ControleEnvioExame ctAux = new ControleEnvioExame();
				ctAux.setEstabelecimento(Sessao.getInstancia().getEstabelecimento());
				ctAux.setProfissional(Sessao.getInstancia().getProfissional());
				// Queries by the session's establishment and professional.
				ctrl = new ControleEnvioExameDAOImpl().consultar(ctAux);

				if (ctrl != null) {
					// Clears the related entities before computing the quantity, and stores the
					// result in the session even when the query finds nothing.
					ctrl.setEstabelecimento(null);
					ctrl.setProfissional(null);
					ctrl.setMunicipio(null);
					ctrl.calcularQuantidade();
				}

				Sessao.getInstancia().setControleEnvio(ctrl);
			} catch (DAOException ex) {
				CustomLogger.getLogger(BaseController.class.getName()).error(ex.getMessage(), ex);
			}
		}

		return ctrl;
	}

	/**
	 * Created lazily on first use; setNotificacaoDAO can supply another implementation beforehand.
	 */
	public NotificacaoDAO getNotificacaoDAO() {
		if (notificacaoDAO == null) {
			notificacaoDAO = new NotificacaoDAOImpl();
		}
		return notificacaoDAO;
	}

	public void setNotificacaoDAO(NotificacaoDAO notificacaoDAO) {
		this.notificacaoDAO = notificacaoDAO;
	}

	public WebView getWebView() {
		return webView;
	}

	public Stage getStage() {
		return stage;
	}

	public Gson getObjGSON() {
		return objGSON;
	}

	public void setObjGSON(Gson objGSON) {
		this.objGSON = objGSON;
	}

	public T getClasse() {
		return classe;
	}

	public void setClasse(T classe) {
		this.classe = classe;
	}

	public Boolean getPntd() {
		return pntd;
	}
	
	public Boolean getPbh() {
		return pbh;
	}
	
	public Boolean getListarMunicipiosEstabelecimentos() {
		return listarMunicipiosEstabelecimentos;
	}

	public Boolean getLoginSabia() {
		return loginSabia;
	}

	public SabiaClient getClient() {
		return client;
	}

	public void setClient(SabiaClient client) {
		this.client = client;
	}

	public SabiaAuthenticatedClient getAuthenticatedClient() {
		return authenticatedClient;
	}

	public void setAuthenticatedClient(SabiaAuthenticatedClient authenticatedClient) {
		this.authenticatedClient = authenticatedClient;
	}

	public User getUsuarioSabia() {
		return usuarioSabia;
	}

	public void setUsuarioSabia(User usuarioSabia) {
		this.usuarioSabia = usuarioSabia;
	}

	/**
	 * Instance reader of the static version, usable through an instance such as the object exposed
	 * to the page.
	 */
	public String retornarVersaoApp() {
		return versaoApp;
	}

	public static String getVersaoApp() {
		return versaoApp;
	}

	public static void setVersaoApp(String versaoApp) {
		BaseController.versaoApp = versaoApp;
	}

	public String getIpBionet() {
		return ipBionet;
	}

	public void setIpBionet(String ipBionet) {
		this.ipBionet = ipBionet;
	}

	/**
	 * Null when the ftp.porta setting was missing or not a number at construction time.
	 */
	public Integer getPortaFTP() {
		return portaFTP;
	}

	public void setPortaFTP(Integer portaFTP) {
		this.portaFTP = portaFTP;
	}
	


}
