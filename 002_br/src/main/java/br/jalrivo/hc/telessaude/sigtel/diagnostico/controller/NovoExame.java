/*
 * Drives the screen where a new ECG exam is filled in, or an existing one is shown read-only. A
 * BaseController loads an HTML page into a JavaFX stage, and the public methods here return JSON
 * strings or push data back to the page through executarScript. The Sessao held by the controller
 * carries the exam being built, the chosen patient, the requester and the requesting establishment
 * from one call to the next. salvar turns a form-encoded string into a HistoricoClinico linked to
 * an Exame and leaves both in the session rather than in the database. Patient and requester
 * search, autocomplete and registration go through lazily created DAOs, most of them in static
 * fields. init must run first, because it sets controller, sessao, sdf and the establishment
 * lists.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EspecialidadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FuncaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.HistoricoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.NotificacaoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PrioridadeDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.StatusExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.TipoExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EspecialidadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoPessoaDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FuncaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.HistoricoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.NotificacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PacienteDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PessoaContatoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PrioridadeDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.StatusExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoContatoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CaracterizacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CardiacaIsquemica;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CardiacaNaoIsquemica;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Contato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Especialidade;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Identificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.InvestigacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.LocalizacaoIrradiacaoDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Medicamento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MotivoRealizacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.NaoCardiaca;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Notificacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PessoaContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.SintomasDor;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoContato;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.EstabelecimentoProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameEquipamento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.NotificacaoExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.PacienteExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.SolicitanteExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javafx.stage.Stage;

public class NovoExame {

	/**
	 * Uses the dd/MM/yyyy pattern. formatarData parses with it and
	 * converterPacienteEmPacienteExibicao formats with it. It is null until init runs.
	 */
	private SimpleDateFormat sdf;

	/**
	 * The moment init ran. salvar uses it as the default realization date and as the inclusion
	 * date of the exam and history. It is also the inclusion date of new patients and both the
	 * inclusion and birth date of requesters created by salvarSolicitante.
	 */
	private Date inclusao;

	/**
	 * Replaced by a new Exame on every salvar call. The same object is put into the session twice,
	 * once before and once after the form is parsed.
	 */
	private Exame exame;

	private HistoricoClinico historico;

	/**
	 * Static, so every NovoExame shares it, and each init overwrites it with the controller of the
	 * screen opened most recently.
	 */
	protected static BaseController controller;

	private HistoricoDAO historicoDAO;

	private ExameDAO exameDAO;

	/**
	 * This DAO and the static ones below are created on first use by their getters and then shared
	 * by all instances of this class.
	 */
	private static EspecialidadeDAO especialidadeDAO;

	private static PrioridadeDAO prioridadeDAO;

	private static FuncaoDAO funcaoDAO;

	private static ProfissionalDAO profissionalDAO;

	private static PacienteDAO pacienteDAO;

	private static EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

	private static StatusExameDAO statusExameDAO;

	private static TipoExameDAO tipoExameDAO;

	/**
	 * Establishments of the session's municipality, loaded by retornarEstabelecimentos.
	 * consultarPorNome searches only this list, so it must be loaded before the form's
	 * establishment name is resolved.
	 */
	private List<Estabelecimento> listaEstabelecimento;

	/**
	 * Establishments linked to the current requester. Both selecionarSolicitante and
	 * retornarEstabelecimentosSolicitanteSelecionado replace it.
	 */
	private List<Estabelecimento> listaEstabelecimentoSolicitante;
	
	protected Sessao sessao;

	@SuppressWarnings("unused")
	private boolean usarNotificacao = false;

	/**
	 * True only when the screen is opened with an exam id. carregarExame passes it on to the
	 * page's preencherFormBloqueado.
	 */
	private boolean visualizacao;

	private NotificacaoDAO notificacaoDAO;

	/**
	 * Sort direction for patient searches. It is shared by all instances and inverted after each
	 * call made while ePaginacao is false.
	 */
	private static Boolean ordemAsc = true;

	/**
	 * Same role as ordemAsc, but for requester searches.
	 */
	private static Boolean ordemAscSl = true;

	/**
	 * When true, searches reuse the stored direction. When false, the query uses the inverse and
	 * then stores it. Example: with ordemAsc true, a sort call queries descending and sets
	 * ordemAsc to false, and the next paging call stays descending.
	 */
	private static Boolean ePaginacao = true;
	
	/**
	 * A clone of the patient picked in selecionarPaciente. salvar attaches it only when it has an
	 * idSync, and abrirTracado needs it to be set.
	 */
	private PacienteDiagnostico pacienteSelecionado;
	
	/**
	 * Value of the "modo.recebimento.tracado" setting. init compares it with the BIONET id, salvar
	 * parses it into the exam's equipment type, and abrirTracado passes it on.
	 */
	private String modoRecebimentoTracado;

	/**
	 * Does not call init, so sessao, sdf and both establishment lists stay null, and most methods
	 * cannot be used on such an instance.
	 */
	public NovoExame() {
	}

	/**
	 * Opens the editable form for a new exam. A false result from init has already sent the user
	 * back to the main screen, so there is nothing else to do.
	 */
	public NovoExame(Stage stage) {
		visualizacao = false;
		init(stage);
	}
	
	/**
	 * Opens the screen read-only for an existing exam and loads the exam with its history, and its
	 * patient in clear text, into the session; the session's requester is left as it is. If init
	 * fails or the id is not found, it returns to the main screen instead.
	 */
	public NovoExame(Stage stage, Long idExame) {
		try {
			visualizacao = true;
			if(init(stage)) {
				Exame exameVisualizar = getExameDAO().consultarPorId(idExame);
				if(exameVisualizar != null) {
					// The history is fetched separately and attached before the exam goes into the
					// session, because carregarExame and montaVisualizacaoNovoExame both read it
					// from there.
					exameVisualizar.setHistorico(getHistoricoDAO().consultarPorExame(idExame));
					sessao.setNovoExame(exameVisualizar);
					sessao.setPacienteSelecionado(PacienteDiagnostico.decifrarTextoPaciente(exameVisualizar.getPaciente()));
				} else {
					abrirPrincipal();
				}
			}
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class.getName()).error(ex.getMessage(), ex);
		}
	}

	private boolean init(Stage stage) {
		// A null stage falls back to Principal.stage. Passing this gives the controller a
		// reference to this object.
		controller =  new BaseController("Novo Exame", "novoExame.html", "novoExame", (stage == null ? Principal.stage : stage), this);
		sessao = controller.getSessao();
		// Opening this screen pauses sync in the session, and nothing in this class turns it back
		// on.
		controller.getSessao().setPausarSync(true);
		// The professional's name is serialized with Gson, so it reaches the script as a quoted,
		// escaped JavaScript string literal.
		controller.load("configInicial(); attInfoTela(" + new Gson().toJson(sessao.getProfissional().getNome()) + ");");
		sdf = new SimpleDateFormat("dd/MM/yyyy");
		inclusao = Calendar.getInstance().getTime();
		listaEstabelecimento = new ArrayList<>();
		listaEstabelecimentoSolicitante = new ArrayList<>();
		modoRecebimentoTracado = controller.buscaConfigAplicacao("modo.recebimento.tracado");
		// BIONET mode needs a configured device IP. Without one the user is alerted and sent back
		// to the main screen, and the false result stops the calling constructor from loading an
		// exam.
		if(ExameEquipamento.BIONET.getId().toString().equals(modoRecebimentoTracado)
				&& this.controller.getIpBionet() == null) {
			controller.executarScript("alert('Configure o aparelho antes de prosseguir')");
			abrirPrincipal();
			return false;
		}
		return true;
	}

	/**
	 * Fills the locked form from the exam in the session and does nothing when there is none. The
	 * user objects are cleared on the session's own solicitante and responsavel before
	 * serializing, so their user data stays out of the JSON. The responsavel must not be null.
	 */
	public void carregarExame() {
		if(sessao.getNovoExame() != null) {
			if(sessao.getNovoExame().getSolicitante() != null)
				sessao.getNovoExame().getSolicitante().setUsuario(null);
			sessao.getNovoExame().getResponsavel().setUsuario(null);
			String json = montaVisualizacaoNovoExame();
			controller.executarScript("preencherFormBloqueado(" + json + ", " + visualizacao + ");");
		}
	}

	public Gson getGson() {
		return controller.getObjGSON();
	}

	public void abreTelaEspecificaNotificacao(String json) {
		controller.abreTelaEspecificaNotificacao(json);
	}

	public void paraThreadNotificacao() {
		controller.paraThreadNotificacao();
	}

	public void abrirTelediagnostico() {
		controller.abrirPrincipal();
	}

	public String retonarFuncaoProfissional(){
		return sessao.getFuncaoProfissional();
	}

	//	funções configuração/aplicação


	public String carregaIp(){

		return controller.buscaConfigAplicacao("servidor.ip");
	}

	/**
	 * Writes the same "servidor.ip" key that carregaIp reads.
	 */
	public Boolean atualizarConfigServidor(String ip){
		return controller.atualizarConfigAplicacao("servidor.ip", ip);
	}

	public Boolean atualizarConfigAplicacao(String parametro,String valor){
		return controller.atualizarConfigAplicacao(parametro, valor);
	}

	public String buscaConfigAplicacao(String config){
		return controller.buscaConfigAplicacao(config);
	}

	public String buscarTraducao(String idioma,String parametro){
		return controller.buscarTraducao(idioma, parametro);
	}

	public void reiniciarAplicacao(){
		ApplicationController.reiniciarAplicacao();
	}

	/**
	 * Creates a NotificacaoDAOImpl on first call. setNotificacaoDAO can replace it beforehand.
	 */
	public NotificacaoDAO getNotificacaoDAO() {
		if(notificacaoDAO == null) {
			notificacaoDAO = new NotificacaoDAOImpl();
		}
		return notificacaoDAO;
	}

	public void setNotificacaoDAO(NotificacaoDAO notificacaoDAO) {
		this.notificacaoDAO = notificacaoDAO;
	}

	@SuppressWarnings("unused")
	private Collection<NotificacaoExibicao> montaListaNotificacoesExibicao(List<Notificacao> listaNotificacao) {
		Collection<NotificacaoExibicao> collection = new ArrayList<>();
		for(Notificacao notificacao : listaNotificacao) {
			NotificacaoExibicao not = new NotificacaoExibicao(notificacao.getIdSync());
			not.setConteudo(notificacao.getConteudo());
			not.setInclusao(notificacao.getInclusao());
			not.setTipo(notificacao.getTipoNotificacao().getDescricao());
			not.setUrgencia(notificacao.getUrgencia());
			collection.add(not);
		}
		return collection;
	}

	@SuppressWarnings("rawtypes")
	public void autoCompletePaciente(String txt) throws Exception {
		List<AbstractMap.SimpleEntry> kvpList = new ArrayList<>();
		try {
			txt = txt.trim();

			if(!txt.isEmpty()) {
				PacienteDiagnostico pcte = new PacienteDiagnostico();
				pcte.setNome(txt);
				List<PacienteDiagnostico> listaDiag = getPacienteDAO().consultar(pcte, 0, 10,"nome",true);
				if(listaDiag != null) {
					for(PacienteDiagnostico pacienteDiagnostico : listaDiag)
						kvpList.add(new AbstractMap.SimpleEntry(pacienteDiagnostico.getNome(), pacienteDiagnostico.getIdSync()));
				}
			}
			controller.executarScript("montarListaAutocompletePaciente(" + controller.getObjGSON().toJson(kvpList) + ");");
		} catch(Exception e){

			CustomLogger.getLogger(NovoExame.class).error(e.getMessage(),e);
		}
	}

	@SuppressWarnings("rawtypes")
	public void autoCompleteSolicitante(String txt) throws Exception {
		List<AbstractMap.SimpleEntry> kvpList = new ArrayList<>();
		try {
			txt = txt.trim();
			if(!txt.isEmpty()) {
				Profissional scte = new Profissional();
				scte.setNome(txt);
				List<Profissional> listaSol = getProfissionalDAO().consultar(scte,null, 0, 10,"nome",true);
				if(listaSol != null) {
					for(Profissional solicitante : listaSol) {
						kvpList.add(new AbstractMap.SimpleEntry(solicitante.getNome().toUpperCase(), solicitante.getIdSync()));
					}
				}
			}
			controller.executarScript("montarListaAutocompleteSolicitante(" + controller.getObjGSON().toJson(kvpList) + ");");
		} catch(Exception e){

			CustomLogger.getLogger(NovoExame.class).error(e.getMessage(),e);
		}
	}

	public void logout() {
		controller.logout();
	}

	public void abrirPrincipal(){
		controller.abrirPrincipal();
	}

	public void abrirTracado(){
		// Hands the tracing screen a fresh clone. pacienteSelecionado must already have been set
		// by selecionarPaciente.
		controller.abrirTracado((PacienteDiagnostico) pacienteSelecionado.getClone(),modoRecebimentoTracado);
	}

	public void abrirPesquisa(){
		controller.abrirPesquisa();
	}

	/**
	 * Accepts every history, so the final block of salvar always runs.
	 */
	public boolean validarDados(HistoricoClinico historico) {
		return true;
	}

	/**
	 * Returns the literal "Sucesso", which callers compare case-insensitively, when no professional
	 * has this one's name and function or its class registration. A DAO failure leaves the count
	 * at 0 and so also reports success.
	 */
	public String validarSolicitante(Profissional prof) {
		Long quant = 0L;
		try {
			quant = getProfissionalDAO().consultarQuant(prof) + getProfissionalDAO().consultarQuantValidar(prof);
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		if(quant > 0)//existe
			return "Já existe um profissional cadastrado com este registro de classe!";
		return "Sucesso";
	}

	/**
	 * Looks up a patient matching pcte's restriction, and reports a duplicate only when the
	 * patient found has exactly the same name, case included. Example: stored "MARIA" against
	 * input "Maria" returns "Sucesso". A DAO failure also returns "Sucesso".
	 */
	public String validarPcte(PacienteDiagnostico pcte) {
		try {
			PacienteDiagnostico aux = getPacienteDAO().consultarPacientePorRestricao(pcte);
			if(aux == null || !aux.getNome().equals(pcte.getNome()))
				return "Sucesso";
			else
				return "Paciente já cadastrado!";
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return "Sucesso";
	}

	public Boolean validarPaciente(PacienteDiagnostico pcte) {
		return true;
	}

	/**
	 * Turns "%2F" back into "/", so "10%2F03%2F1990" parses as 10/03/1990. Parsing reads the date
	 * from the start of the string and is lenient by default, so a day past the end of the month
	 * rolls into the next month. Unparseable text is logged and gives null.
	 */
	public Date formatarData(String str) {
		try {
			str = str.replace("%2F", "/");
			return sdf.parse(str);
		} catch (ParseException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}

	/**
	 * Returns the first specialty named "Cardiologia". If none exists, it saves a new one and
	 * returns the saved result. Any exception is logged and gives null.
	 */
	public static Especialidade retornarEspecialidadeCardiologia() {
		try {
			List<Especialidade> lista = getEspecialidadeDAO().consultarPorNome("Cardiologia");
			if(lista != null && lista.size() > 0)
				return lista.get(0);
			Especialidade esp = new Especialidade();
			esp.setDescricao("Cardiologia");
			return getEspecialidadeDAO().salvarEspecialidade(esp);
		} catch(Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}
	
	/**
	 * Builds the JSON for the locked form from getClone copies of the session's history and exam.
	 * It returns an empty string if any step throws.
	 */
	public String montaVisualizacaoNovoExame() {
		String result = "";
		try {
			// Takes the session history's clone as the root and attaches the exam clone to it.
			// Reaching this exam through getHistorico makes a null history end up in the catch.
			HistoricoClinico hc = (HistoricoClinico) sessao.getNovoExame().getHistorico().getClone();
			hc.setExame((Exame) sessao.getNovoExame().getClone());
			// The exam-to-history back-reference is cut here and later replaced by one holding
			// only an id, so Gson does not loop through the history-exam cycle.
			hc.getExame().setHistorico(null);
			Long idExame = hc.getExame().getIdSync();
			// Uses the session's selected patient, which the read-only constructor stores already
			// decrypted.
			hc.setPaciente(sessao.getPacienteSelecionado());
			hc.getExame().setHistorico(new HistoricoClinico(hc.getIdSync()));
			if(hc.getExame().getConteudosExame() != null){
				for (ConteudoExameEcg conteudoExameEcg : hc.getExame().getConteudosExame()) {
					// Each ECG content points back to an Exame holding only the id, which again
					// keeps the object graph acyclic for serialization.
					conteudoExameEcg.setExame(new Exame(idExame));
					conteudoExameEcg.setDerivacoes(null);
					if(conteudoExameEcg.getDerivacoes() != null){
						for (DerivacaoEcg derivacaoEcg : conteudoExameEcg.getDerivacoes()) {
							derivacaoEcg.setConteudoExameEcg(new ConteudoExameEcg(conteudoExameEcg.getIdSync()));
						}
					}
				}
			}
			result = controller.getObjGSON().toJson(hc);
			
		} catch (Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(), ex);
		}
		return result;
	}

	public void salvar(String str) throws UnsupportedEncodingException {
		
		// Each call starts from new objects. The idSync, the history id and the ECG contents are
		// carried over from the session exam, so saving again keeps the same exam and history
		// identities.
		this.exame = new Exame();
		
		
		this.historico = new HistoricoClinico();
		
		if(sessao.getNovoExame() != null) {
			if(sessao.getNovoExame().getIdSync() != null)
				this.exame.setIdSync(sessao.getNovoExame().getIdSync());
			// Expects the session exam to have a non-null history whenever a session exam exists.
			if(	sessao.getNovoExame().getHistorico().getIdSync() != null )
				historico = new HistoricoClinico(sessao.getNovoExame().getHistorico().getIdSync());
			this.exame.setConteudosExame(sessao.getNovoExame().getConteudosExame());
		}
		
		
		// Every nested section is created up front, so each switch case below can set a flag
		// without a null check.
		this.historico.setDor(new InvestigacaoDor());
		this.historico.getDor().setCaracterizacaoDor(new CaracterizacaoDor());
		this.historico.getDor().setLocalizacaoIrradiacaoDor(new LocalizacaoIrradiacaoDor());
		this.historico.getDor().setSintomasDor(new SintomasDor());
		this.historico.getDor().setCardiacaIsquemica(new CardiacaIsquemica());
		this.historico.getDor().setCardiacaNaoIsquemica(new CardiacaNaoIsquemica());
		this.historico.getDor().setNaoCardiaca(new NaoCardiaca());
		this.historico.setComorbidade(new Comorbidade());
		this.historico.setMedicamento(new Medicamento());
		this.historico.setMotivoRealizacao(new MotivoRealizacao());
		// A selected patient is used only if it is already stored. Otherwise the history and the
		// exam get two separate empty patients, whose ids the cod-paciente field can fill.
		if(this.pacienteSelecionado != null && this.pacienteSelecionado.getIdSync() != null) {
			this.historico.setPaciente(pacienteSelecionado);
			this.exame.setPaciente(pacienteSelecionado);
		} else {
			this.historico.setPaciente(new PacienteDiagnostico());
			this.exame.setPaciente(new PacienteDiagnostico());
		}
		// Placeholders only: the final block replaces responsavel and solicitante with the ones
		// from the session.
		this.exame.setResponsavel(new Profissional());
		this.exame.setSolicitante(new Profissional());		
		this.exame.getSolicitante().setFuncao(new Funcao());
		this.exame.getSolicitante().setIdentidade(new Identificacao());
		if(exame.getConteudosExame() == null)
			exame.setConteudosExame(new ArrayList<>());
		// The session holds the exam from this point on, even if parsing later throws.
		sessao.setNovoExame(exame);
		// Default realization date. A data_exame field overrides it.
		exame.setRealizacao(inclusao);
		exame.setVisualizado(false);
		historico.setExame(exame);

		// Every exam gets the Cardiologia specialty, which may insert that specialty on first use.
		historico.getExame().setEspecialidade(retornarEspecialidadeCardiologia());

		historico.setInclusao(inclusao);
		historico.getExame().setInclusao(inclusao);


		// After decodeASCII, double quotes are removed and the string is split into key=value
		// pairs at "&".
		str = ConversorUtil.decodeASCII(str);
		str = str.replace("\"","");
		String[] vetor = str.split("&");
		// The pacemaker flag starts false and only its own fields change it.
		this.historico.getComorbidade().setUsoMarcapasso(false);
		for(String vt : vetor) {

			// Only the text between the first and second "=" is kept. Pairs without a value, or
			// whose value is blank after trimming, are skipped, and unknown keys are ignored.
			// Number parse errors are not caught in this loop and leave salvar.
			String[] campos = vt.split("=");

			if(campos.length > 1) {
				String valor = campos[1];
				// A "+" stands for a space here, as in form encoding.
				valor = valor.replace("+", " ").trim();
				if(valor.length() > 0) {
					switch (campos[0]) {
					case "motivo_urgencia":
						historico.getExame().setMotivoUrgencia(valor);
						break;
					case "cod-paciente":
						// The id from the form is used only where the selected patient did not
						// already supply one. Both patients are checked because they are separate
						// objects when no stored patient was selected.
						if(this.historico.getPaciente().getIdSync() == null)
							this.historico.getPaciente().setIdSync(Long.valueOf(valor));
						if(this.historico.getExame().getPaciente().getIdSync() == null)
							this.historico.getExame().getPaciente().setIdSync(Long.valueOf(valor));
						break;
					case "data_exame":
						historico.getExame().setRealizacao(formatarData(valor));
						break;
					case "data_solicitacao":
						historico.getExame().setDataSolicitacao(formatarData(valor));
						break;
					case "crm":
						historico.getExame().setCrmSolicitante(valor);
						break;
					case "peso":
						// Accepts either a comma or a dot as the decimal separator and drops other
						// characters. Example: "72,5 kg" becomes "72.5", which gives 72.5f.
						String ps = valor.replace(",", ".").replaceAll("[^0-9\\.]","");
						historico.setPeso(Float.parseFloat(ps));
						break;
					case "altura":
						this.historico.setAltura(Float.valueOf(valor.replace(",", ".").replaceAll("[^0-9\\.]", "")));
						break;
					case "sistolica":
						historico.setPressaoArterialSistolica(Integer.valueOf(valor));
						break;
					case "diastolica":
						this.historico.setPressaoArterialDiastolica(Integer.valueOf(valor));
						break;
					case "dor_toracica":
						// For checkbox keys, being present with any non-blank value is enough to
						// set the flag.
						this.historico.getMotivoRealizacao().setDorToraxica(true);
						break;
					case "rotina":
						this.historico.getMotivoRealizacao().setRotina(true);
						break;
					case "dispineia":
						this.historico.getMotivoRealizacao().setDispineia(true);
						break;
					case "palpitacoes":
						this.historico.getMotivoRealizacao().setPalpitacoes(true);
						break;
					case "risco_cirurgico":
						this.historico.getMotivoRealizacao().setRiscoCirurgico(true);
						break;
					case "outro_motivo":
						this.historico.getMotivoRealizacao().setOutros(valor);
						break;
					case "dorNoExame":
						this.historico.getDor().setDorMomentoExame(valor);
						break;
					case "periodoDorExame":
						this.historico.getDor().setDorMomentoExame(valor);
						break;
					case "dor_dispneia":
						this.historico.getDor().getSintomasDor().setDispineia(true);
						break;
					case "dor_ortopneia":
						this.historico.getDor().getSintomasDor().setOrtopneia(true);
						break;
					case "dor_tonteira":
						this.historico.getDor().getSintomasDor().setTonteira(true);
						break;
					case "dor_nauseas":
						this.historico.getDor().getSintomasDor().setNauseas(true);
						break;
					case "dor_sincope":
						this.historico.getDor().getSintomasDor().setSincope(true);
						break;
					case "dor_sudorese":
						this.historico.getDor().getSintomasDor().setSudorese(true);
						break;
					case "dor_palpitacoes":
						this.historico.getDor().getSintomasDor().setPalpitacao(true);
						break;
					case "dor_nenhum":
						this.historico.getDor().getSintomasDor().setNenhum(true);
						break;
					case "dor_msd":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setMembroSuperiorDir(true);
						break;
					case "dor_mse":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setMembroSuperiorEsq(true);
						break;
					case "dor_pescoco":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setPescoco(true);
						break;
					case "dor_dorso":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setDorso(true);
						break;
					case "dor_precordial":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setRegiaoPrecordial(true);
						break;
					case "dor_torax_direita":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setRegiaoToraxicaDireita(true);
						break;
					case "dor_epgastrico":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setEpigastrio(true);
						break;
					case "dor_mandibula":
						this.historico.getDor().getLocalizacaoIrradiacaoDor().setMandibula(true);
						break;
					// Intensity must be a plain integer. Any other text throws out of salvar.
					case "dor_intensidade":
						this.historico.getDor().getCaracterizacaoDor().setIntensidade(Integer.valueOf(valor));
						break;
					case "dor_esforco_emocao":
						this.historico.getDor().getCaracterizacaoDor().setProvocadaEsforcoEmocao(true);
						break;
					case "dor_ventilatorio_dependente":
						this.historico.getDor().getCaracterizacaoDor().setDorVentilatorioDependente(true);
						break;
					case "dor_queimacao_aperto":
						this.historico.getDor().getCaracterizacaoDor().setDorQueimacaoAperto(true);
						break;
					case "dor_aliviada":
						this.historico.getDor().getCaracterizacaoDor().setAliviadaRepousoNitrato(true);
						break;
					case "dor_piora_palpitacao":
						this.historico.getDor().getCaracterizacaoDor().setPioraPalpitacao(true);
						break;
					case "dor_caracterizacao_nenhum":
						this.historico.getDor().getCaracterizacaoDor().setNenhum(true);
						break;
					case "dor_aorta":
						this.historico.getDor().getNaoCardiaca().setDissecacaoAorta(true);
						break;
					case "dor_musculo":
						this.historico.getDor().getNaoCardiaca().setMusculoEsqueletico(true);
						break;
					case "dor_embolia":
						this.historico.getDor().getNaoCardiaca().setEmboliaPulmonar(true);
						break;
					case "dor_cutanea":
						this.historico.getDor().getNaoCardiaca().setCutanea(true);
						break;
					case "dor_pneumonia":
						this.historico.getDor().getNaoCardiaca().setPneumonia(true);
						break;
					case "dor_tipo_refluxo":
						this.historico.getDor().getNaoCardiaca().setRefluxo(true);
						break;
					case "dor_tipo_pneumotorax":
						this.historico.getDor().getNaoCardiaca().setPneumotorax(true);
						break;
					case "dor_tipo_ulcerosa":
						this.historico.getDor().getNaoCardiaca().setDoencaUlcerosa(true);
						break;
					case "outra_dor":
						this.historico.getDor().getNaoCardiaca().setOutro(valor);
						break;
					case "outra_dor_n_isquemica":
						this.historico.getDor().getCardiacaNaoIsquemica().setOutros(valor);
						break;
					case "dor_miocardite":
						this.historico.getDor().getCardiacaNaoIsquemica().setMiocardite(true);
						break;
					case "pericardite":
						this.historico.getDor().getCardiacaNaoIsquemica().setPeriocardite(true);
						break;
					case "dor_infarto":
						this.historico.getDor().getCardiacaIsquemica().setInfarto(true);
						break;
					case "dor_angina_instavel":
						this.historico.getDor().getCardiacaIsquemica().setAnginaInstavel(true);
						break;
					case "dor_angina_estavel":
						this.historico.getDor().getCardiacaIsquemica().setAnginaEstavel(true);
						break;
					case "medic_diureticos":
						this.historico.getMedicamento().setDiuretico(true);
						break;
					case "medic_bloc_calcio":
						this.historico.getMedicamento().setBloqueadorCalcio(true);
						break;
					case "medic_estatina":
						this.historico.getMedicamento().setEstatina(true);
						break;
					case "medic_amiodarona":
						this.historico.getMedicamento().setAmiodarona(true);
						break;
					case "medic_digoxina":
						this.historico.getMedicamento().setDigoxina(true);
						break;
					case "medic_ieca":
						this.historico.getMedicamento().setInibidorECA(true);
						break;
					case "medic_hipoglicemiante":
						this.historico.getMedicamento().setHipoglicemianteOral(true);
						break;
					case "medic_clopdogel":
						this.historico.getMedicamento().setClopidogel(true);
						break;
					case "medic_bloquador":
						this.historico.getMedicamento().setBetabloquador(true);
						break;
					case "medic_aas":
						this.historico.getMedicamento().setAAS(true);
						break;
					case "medic_insulina":
						this.historico.getMedicamento().setInsulina(true);
						break;						
					case "medic_nenhum":
						this.historico.getMedicamento().setNenhum(true);
						break;
					case "outro_medicamento":
						this.historico.getMedicamento().setOutros(valor);
						break;
					case "comorb_has":
						this.historico.getComorbidade().setHas(true);
						break;
					case "comorb_historio_doenca":
						this.historico.getComorbidade().setHistoriaFamiliarDoencaCoronariana(true);
						break;
					case "comorb_infarto":
						this.historico.getComorbidade().setInfartoPrevio(true);
						break;
					case "comorb_obesidade":
						this.historico.getComorbidade().setObesidade(true);
						break;
					case "comorb_drc":
						this.historico.getComorbidade().setDoencaRenalCronica(true);
						break;
					case "comorb_avc":
						this.historico.getComorbidade().setAvcPrevio(true);
						break;
					case "comorb_diabetes":
						this.historico.getComorbidade().setDiabeteMelitus(true);
						break;
					case "comorb_chagas":
						this.historico.getComorbidade().setDoencaChagas(true);
						break;
					case "comorb_angioplastia":
						this.historico.getComorbidade().setAngioplastiaPrevia(true);
						break;
					case "comorb_tabagismo":
						this.historico.getComorbidade().setTabagismo(true);
						break;
					case "comorb_dpc":
						this.historico.getComorbidade().setDoencaPulmonarCronica(true);
						break;
					case "comorb_marcapasso":
						this.historico.getComorbidade().setUsoMarcapasso(true);
						break;
					case "marcapasso":
						// Sets the flag true only for the value "true", ignoring case. Any other
						// value sets it false.
						this.historico.getComorbidade().setUsoMarcapasso(valor.equalsIgnoreCase("true"));
						break;
					case "comorb_dislipidemia":
						this.historico.getComorbidade().setDisplidemia(true);
						break;
					case "comorb_revasc_previa":
						this.historico.getComorbidade().setRevascularizacaoMiocardiaPrevio(true);
						break;
					case "comorb_nenhum":
						this.historico.getComorbidade().setNenhum(true);
						break;
					case "unidade":
						this.historico.setOrigem(valor);
						break;
					case "observacao_geral":
						this.historico.setObservacao(valor);
						break;
					case "prioridade":
						// May insert a new priority when the name is unknown, as
						// retornPrioridadeExame does.
						this.historico.getExame().setPrioridadeExame(retornPrioridadeExame(valor));
						break;
					case "estabelecimento_solicitante":
						// Matches the name against listaEstabelecimento, so
						// retornarEstabelecimentos must have run. The final block replaces this
						// value with the session's requesting establishment.
						this.historico.getExame().setEstabelecimentoSolicitante(consultarPorNome(valor));
						break;
					// Accepted keys that are deliberately left unused.
					case "cod_exame":
						break;
					case "dor_tipo_ulcerosa%23":
						break;
					}
				}

			}
		}
		try {			
			if(validarDados(this.historico)) {
				// Session values take priority over the form for the establishments and both
				// professionals. Status and type come from lookups by fixed names.
				this.historico.getExame().setEstabelecimentoSolicitante(sessao.getEstabelecimentoSolicitante());
				this.historico.getExame().setEstabelecimento(sessao.getEstabelecimento());
				this.historico.getExame().setResponsavel(sessao.getProfissional());
				this.historico.getExame().setStatusExame(retornarStatusExame());
				this.historico.getExame().setTipoExame(retornarTipoExame());
				this.historico.getExame().setSolicitante(sessao.getSolicitante());
				// The pain investigation is kept only when the chest-pain reason was checked. A
				// null flag counts as unchecked.
				if(this.historico.getMotivoRealizacao().isDorToraxica() == null || !this.historico.getMotivoRealizacao().isDorToraxica())
					historico.setDor(null);
				exame.setHistorico(this.historico);
				
				try {
					// If the setting is missing or not numeric, the equipment type stays unset and
					// no error is reported.
					this.exame.setTipoEquipamento(Long.parseLong(modoRecebimentoTracado));
				} catch (Exception e) {}					
					
				// Puts the completed exam, which now links to its history, back into the session.
				sessao.setNovoExame(exame);
				
			}
		} catch (Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
	}

	/**
	 * Looks a status up by its type name and passes DAO errors on to the caller.
	 */
	public static StatusExame retornarStatusExame(String tipo) throws DAOException {
		return getStatusExameDAO().consultarPorTipo(tipo);
	}

	/**
	 * Looks up the status "EM_ESPERA". If the DAO fails, it returns an instance carrying only id
	 * 1.
	 */
	public static StatusExame retornarStatusExame() {
		try {
			return retornarStatusExame("EM_ESPERA");
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return new StatusExame(1L);
	}

	/**
	 * Looks up the exam type "ECG". If the DAO fails, it returns an instance carrying only id 1.
	 */
	public static TipoExame retornarTipoExame() {
		try {
			return getTipoExameDAO().consultar("ECG");
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return new TipoExame(1L);
	}

	/**
	 * Compares descriptions ignoring case. When nothing matches, it returns the list's first
	 * establishment.
	 */
	public Estabelecimento consultarPorNome(String nome) {
		for(Estabelecimento est : listaEstabelecimento)
			if(est != null && est.getDescricao() != null && est.getDescricao().equalsIgnoreCase(nome)) {
				return est;
			}
		return listaEstabelecimento.get(0);
	}

	public List<Estabelecimento> retornarEstabelecimentos() {
		try {
			// Replaces the cached list with the municipality's establishments. On DAO failure the
			// previous list is returned unchanged.
			listaEstabelecimento = new EstabelecimentoDAOImpl().consultarPorMunicipio(0, 0,sessao.getMunicipio());
			return listaEstabelecimento;
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return listaEstabelecimento;
	}

	public List<Estabelecimento> retornarEstabelecimentosSolicitanteSelecionado() {
		try {
			// Resets the list first, so the result is empty when there is no requester or the
			// query fails.
			listaEstabelecimentoSolicitante = new ArrayList<>();
			if(sessao.getSolicitante() != null)
				listaEstabelecimentoSolicitante = getEstabelecimentoPessoaDAO().consultarPorPessoa(sessao.getSolicitante().getIdSync());
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return listaEstabelecimentoSolicitante;
	}

	/**
	 * Reloads the establishments, then stores the requesting establishment in the session,
	 * reloaded from the database by id. It uses the session's current choice if that has an id,
	 * and the list's first entry otherwise. Returns the list as JSON.
	 */
	public String converterEstabelecimentoEmString() {
		List<Estabelecimento> lista = retornarEstabelecimentos();
		if(sessao.getEstabelecimentoSolicitante() != null && sessao.getEstabelecimentoSolicitante().getIdSync() != null)
			selecionarEstabelecimento(sessao.getEstabelecimentoSolicitante().getIdSync().toString());
		else
			selecionarEstabelecimento(lista.get(0).getIdSync().toString());
		return new Gson().toJson(lista);
	}

	public String converterEstabelecimentoSolicitanteEmString() {
		return new Gson().toJson(retornarEstabelecimentosSolicitanteSelecionado());
	}

	public String retornarMunicipio() {
		return controller.getSessao().getMunicipio().getDescricao();
	}

	/**
	 * Returns the first priority with this name. Otherwise it saves a new one valued 1 for
	 * "eletiva" (any case) and 0 for any other name. Example: "Urgente" with no match is saved
	 * with value 0. Errors give null.
	 */
	public PrioridadeExame retornPrioridadeExame(String str) {
		try {
			List<PrioridadeExame> lista = getPrioridadeDAO().consultarPorNome(str);
			if(lista != null && lista.size() > 0)
				return lista.get(0);
			PrioridadeExame obj = new PrioridadeExame();
			if(str.equalsIgnoreCase("eletiva"))
				obj.setValor(1);
			else
				obj.setValor(0);
			obj.setDescricao(str);

			return getPrioridadeDAO().salvarEspecialidade(obj);

		} catch(Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}

	/**
	 * Loads the professional and its establishments and stores both in the session for salvar and
	 * the establishment list. Returns them as JSON. A DAO failure returns an empty
	 * SolicitanteExibicao, and a non-numeric code throws NumberFormatException.
	 */
	public String selecionarSolicitante(String codigo) {
		Gson objGSON = new Gson();
		try {
			Profissional prof = getProfissionalDAO().consultarPorId(Long.valueOf(codigo));
			listaEstabelecimentoSolicitante = getEstabelecimentoPessoaDAO().consultarPorPessoa(prof.getIdSync());
			SolicitanteExibicao solicitante = converterProfissionalEmSolicitante(prof,listaEstabelecimentoSolicitante);
			sessao.setSolicitante(prof);
			sessao.setSolicitanteEstabs(listaEstabelecimentoSolicitante);
			return objGSON.toJson(solicitante);
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return objGSON.toJson(new SolicitanteExibicao());
	}

	/**
	 * Loads the patient with its contacts. The session gets the loaded object and
	 * pacienteSelecionado gets a clone. If the DAO fails, it returns the JSON of an empty display
	 * object.
	 */
	public String selecionarPaciente(String codigo) {
		Gson objGSON = new Gson();
		PacienteExibicao pcte = new PacienteExibicao();
		try {
			PacienteDiagnostico paciente = getPacienteDAO().consultarPorId(Long.valueOf(codigo));
			paciente.setContatos(new PessoaContatoDAOImpl().consultar(0, 0, new PessoaContato(paciente, null)));
			sessao.setPacienteSelecionado(paciente);
			this.pacienteSelecionado = (PacienteDiagnostico) paciente.getClone();
			pcte = converterPacienteEmPacienteExibicao(paciente);
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return objGSON.toJson(pcte);
	}
	
	/**
	 * Returns the first function with this name, or null when there is none or the lookup fails.
	 */
	public Funcao retornarFuncao(String nome) {
		try {
			List<Funcao> lista = getFuncaoDAO().consultarPorNome(nome);
			if(lista != null && lista.size() > 0)
				return lista.get(0);
		} catch(Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}

	/**
	 * Builds a requester from the search form, using fixed placeholder email, CPF, sex and birth
	 * date because the form only provides name, function and class document. If validation passes
	 * it saves the requester and runs a requester search.
	 */
	public String salvarSolicitante(String json) {
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		Profissional prof = new Profissional();
		prof.setEmail("prof@prof.com");
		prof.setAtivo(true);
		prof.setCpf("00000000000");
		prof.setInclusao(inclusao);
		prof.setSexo('M');
		prof.setNascimento(inclusao);
		String resultado = "Erro ao salvar solicitante";

		String[] vetor = campos.split("&");
		for(String str : vetor) {
			// Quotes are removed before the split, and only the name turns "+" into spaces.
			String[] atributo = str.replace("\"", "").split("=");			
			if(atributo.length > 1){
				switch (atributo[0]) {
				case "nomePesquiaSolicitante":
					prof.setNome(atributo[1].replace("+", " "));
					break;
				case "funcaoSolicitantePesquisa":
					prof.setFuncao(retornarFuncao(atributo[1]));
					break;
				case "docPesquiaSolicitante":
					prof.setDocClasse(atributo[1]);
					break;
				}
			}
		}
		try {
			resultado = validarSolicitante(prof);
			// Compared ignoring case, to match the "Sucesso" returned by validarSolicitante.
			if(resultado.equalsIgnoreCase("sucesso")) {
				getProfissionalDAO().salvarProfissional(prof);
				resultado = "Salvo com sucesso!";
				// Runs a search with an empty filter. The JSON it returns is not used, but while
				// ePaginacao is false the call still inverts ordemAscSl.
				consultarSolicitante(0, 5,null,null);
			}
		} catch (Exception ex) {
			resultado = "Erro ao salvar solicitante!";
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}


		return resultado;
	}
	

	
	@SuppressWarnings("rawtypes")
	public String salvarPaciente(String json) {
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		json = ConversorUtil.strip(json, "\"");
		HashMap<String, Object> dadosPaciente = ConversorUtil.converterURI(json);

		PacienteDiagnostico pcte = new PacienteDiagnostico();
		String resultado = "Erro ao salvar paciente";

		if(dadosPaciente.containsKey("codigoPesquisaPaciente_add")){
			String cod = dadosPaciente.get("codigoPesquisaPaciente_add").toString();
			if(!cod.trim().isEmpty()) {
				try {
					pcte = getPacienteDAO().consultarPorId(Long.parseLong(cod));
				} catch (Exception ex) {
					CustomLogger.getLogger(NovoExame.class.getName()).error(ex.getMessage(),ex);
					pcte = new PacienteDiagnostico();
				}
			}
		}

		pcte.setNome(dadosPaciente.get("nomePesquiaPaciente_add").toString());
		pcte.setCpf(dadosPaciente.get("nomePesquiaCPF_add").toString());
		pcte.setNascimento(formatarData(dadosPaciente.get("nascimentoPequisa_add").toString()));
		// A value containing "elecione" leaves the sex null. Any other value keeps its first
		// character.
		pcte.setSexo(!dadosPaciente.get("sexoPesquisa_add").toString().contains("elecione") ? dadosPaciente.get("sexoPesquisa_add").toString().charAt(0) : null);
		pcte.setRegistroClinico((dadosPaciente.get("registroPesquisa_add").toString().replace("\"","")));
		pcte.setCodigoSus(dadosPaciente.get("codigoSusPesquisaPaciente_add").toString());
		pcte.setMae(dadosPaciente.get("nomeMaePesquiaPaciente_add").toString());

		String contato = dadosPaciente.get("contatoPaciente_add").toString().trim();
		try {
			resultado = validarPcte(pcte);
			if(resultado.equalsIgnoreCase("sucesso")) {
				// Only a new patient gets an inclusion date, so updating a patient keeps its
				// original one.
				if(pcte.getIdSync() == null)
					pcte.setInclusao(inclusao);
				getPacienteDAO().salvar(pcte);
				// When a contact is given, the code looks for this patient's contact with that
				// reference. If none is found, it gives the new contact the type with id 1,
				// creating a "Telefone" type if that lookup finds nothing. If one is found, it
				// rewrites the reference of the first match. Either way the contact is then saved.
				if(!contato.isEmpty()) {
					PessoaContatoDAOImpl daoPessContato = new PessoaContatoDAOImpl();
					PessoaContato pessContato = new PessoaContato(pcte, new Contato(contato, null));

					List<PessoaContato> contatos = daoPessContato.consultar(0, 1, pessContato);
					if(contatos == null || contatos.isEmpty()) {
						TipoContatoDAOImpl daoTipoCont = new TipoContatoDAOImpl();
						TipoContato tipo = daoTipoCont.consultarPorId(1L);
						if(tipo == null) {
							tipo = new TipoContato(null, "Telefone");
							daoTipoCont.salvar(tipo);
						}
						pessContato.getContato().setTipo(tipo);
					} else {
						pessContato = contatos.get(0);
						pessContato.getContato().setReferencia(contato);
					}
					daoPessContato.salvar(pessContato);
				}
				resultado = "Paciente salvo com sucesso!";
				// The page selects the saved patient by its idSync, which salvar of the DAO has
				// filled. The patient list is then refreshed, which also inverts ordemAsc while
				// ePaginacao is false.
				controller.executarScript("selecionarPaciente(" + pcte.getIdSync() + ")");
				consultarPaciente(0, 10, null,null);
			}
		} catch (DAOException ex) {
			resultado = "Erro ao salvar paciente!";
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		return resultado;
	}

	/**
	 * Values are trimmed, have every literal space removed, and then have "+" turned into a space.
	 * Example: "Maria+da+Silva" gives "Maria da Silva". Quotes are stripped from keys only, and a
	 * non-numeric patient code throws NumberFormatException.
	 */
	public PacienteDiagnostico converterJsonPaciente(String campos) {
		PacienteDiagnostico pcte = new PacienteDiagnostico();
		String[] vetor = campos.split("&");
		for(String str : vetor) {
			String[] atributo = str.split("=");
			if(atributo.length > 1){
				String valor = atributo[1].trim().replace(" ","");
				valor = valor.replace("+"," ").trim();
				String swit = atributo[0].replace("\"", "");
				if(atributo.length > 1){
					switch (swit) {
					case "nomePesquiaPaciente":
						pcte.setNome(valor != null ? valor : "");
						break;
					case "nomePesquiaCPF":
						pcte.setCpf(valor);
						break;
					case "nascimentoPequisa":
						pcte.setNascimento(formatarData(valor));
						break;
					case "sexoPesquisa":
						// A value containing "Sel" leaves the sex null. Any other value keeps its
						// first character.
						pcte.setSexo(!valor.contains("Sel") ? valor.toCharArray()[0] : null);
						break;
					case "codigoPesquisaPaciente":
						pcte.setIdSync(Long.valueOf(valor));
						break;
					case "registroPesquia":
						pcte.setRegistroClinico(valor);
						break;
					case "codigoSusPesquisaPaciente":
						pcte.setCodigoSus(valor);
						break;
					default:
						break;
					}
				}
			}
		}

		return pcte;
	}

	@SuppressWarnings("rawtypes")
	public String consultarPaciente(int firstResult, int maxResult, String json, String ordem) {
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		Gson objGSON = new Gson();
		PacienteDiagnostico pcte ;
		Collection<PacienteExibicao> lista = new ArrayList<PacienteExibicao>();
		if(campos == null)
			pcte = new PacienteDiagnostico();
		else {
			pcte = converterJsonPaciente(campos);
			// The birth date filter is moved to midnight local time, with hours, minutes, seconds
			// and milliseconds all set to zero.
			if(pcte.getNascimento() != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(pcte.getNascimento());
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.MILLISECOND, 0);
				cal.set(Calendar.SECOND, 0);
				pcte.setNascimento(cal.getTime());
			}
		}
		try {
			
			List<PacienteDiagnostico> listaDiag = getPacienteDAO().consultar(pcte,firstResult,maxResult, ordem != null ? ordem : "nome",!ePaginacao ? ! ordemAsc : ordemAsc);
			if(!ePaginacao)
				ordemAsc = !ordemAsc;
			if(listaDiag != null) {
				for (PacienteDiagnostico pcteDiag : listaDiag) {
					lista.add(converterPacienteEmPacienteExibicao(pcteDiag));
				}
			}

		} catch (Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return objGSON.toJson(lista);
	}

	/**
	 * Uses the same filter as consultarPaciente but without the midnight change. Returns the count
	 * as text, or null if the DAO fails.
	 */
	public String consultarQuantidadePaciente(String json){
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		PacienteDiagnostico pcte ;
		if(campos == null)
			pcte = new PacienteDiagnostico();
		else {
			pcte = converterJsonPaciente(campos);
		}
		try {
			return getPacienteDAO().consultarQuant(pcte).toString();
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}

	/**
	 * Returns null for a professional without idSync; a professional without a function gets a
	 * null function.
	 */
	private SolicitanteExibicao converterProfissionalEmSolicitante(Profissional prof) {

		if(prof != null && prof.getIdSync() != null) {
			SolicitanteExibicao sol = new SolicitanteExibicao();
			sol.setCodigo(prof.getIdSync());
			sol.setDoc(prof.getDocClasse());
			sol.setFuncao(prof.getFuncao() != null ? prof.getFuncao().getDescricao().toUpperCase() : null);
			sol.setNome(prof.getNome().toUpperCase());
			return sol;
		}
		return null;
	}

	/**
	 * Adds the establishments to the single-argument conversion, which returns null when the
	 * professional has no idSync.
	 */
	private SolicitanteExibicao converterProfissionalEmSolicitante(Profissional prof, List<Estabelecimento> estabelecimentos) {
		SolicitanteExibicao sol = converterProfissionalEmSolicitante(prof);
		sol.setEstabelecimentos(estabelecimentos);
		return sol;
	}

	/**
	 * The date is formatted with sdf. Sex 'M' or 'H' is shown as "Masculino" and any other
	 * character as "Feminino". Only the first contact's description is shown.
	 */
	private PacienteExibicao converterPacienteEmPacienteExibicao(PacienteDiagnostico pcte) {

		PacienteExibicao exibicao = new PacienteExibicao();
		exibicao.setCodigo(pcte.getIdSync());
		exibicao.setCpf(pcte.getCpf());
		exibicao.setNascimento(pcte.getNascimento() != null ? sdf.format(pcte.getNascimento()) : null);
		exibicao.setNome(pcte.getNome());
		exibicao.setMae(pcte.getMae());
		exibicao.setSexo(pcte.getSexo() == 'M' || pcte.getSexo() == 'H' ? "Masculino" : "Feminino");
		exibicao.setRegist(pcte.getRegistroClinico());
		exibicao.setSus(pcte.getCodigoSus());
		exibicao.setTipoSanguineo(pcte.getTipoSanguineo());
		if(pcte.getContatos() != null && ! pcte.getContatos().isEmpty())
			exibicao.setContato(pcte.getContatos().get(0).getContato().getDescricao());

		return exibicao;
	}

	/**
	 * Both objects are created empty, with a Funcao in place, so that any combination of fields
	 * can be filled. Only the name turns "+" into spaces, and estabelecimento_solic must be
	 * numeric.
	 */
	public EstabelecimentoProfissional converterJsonProfissional(String campos) {
		EstabelecimentoProfissional estabProf = new EstabelecimentoProfissional( new Estabelecimento(), new Profissional());
		estabProf.profissional.setFuncao(new Funcao());
		String[] vetor = campos.split("&");
		for(String str : vetor) {
			String[] atributo = str.replace("\"", "").split("=");
			if(atributo.length > 1 ){
				switch (atributo[0]) {
				case "nomePesquiaSolicitante":
					estabProf.profissional.setNome(atributo[1].replace("+", " ").trim());
					break;
				case "funcaoSolicitantePesquisa":
					estabProf.profissional.getFuncao().setDescricao(atributo[1]);
					break;
				case "docPesquiaSolicitante":
					estabProf.profissional.setDocClasse(atributo[1]);
					break;
				case "estabelecimento_solic":
					estabProf.estabelecimento.setIdSync(Long.valueOf(atributo[1]));
					break;
				}
			}
		}

		return estabProf;
	}

	@SuppressWarnings("rawtypes")
	public String consultarSolicitante(int firstResult, int maxResult, String json, String ordem) {
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}

		Gson objGSON = new Gson();
		EstabelecimentoProfissional prof;
		if(campos == null)
			prof = new EstabelecimentoProfissional( new Estabelecimento(), new Profissional());
		else {
			prof = converterJsonProfissional(campos);
		}
		Collection<SolicitanteExibicao> lista = new ArrayList<>();
		try {
			List<Profissional> list = getProfissionalDAO().consultar(prof.profissional,prof.estabelecimento.getIdSync(),firstResult,maxResult,ordem != null ? ordem : "nome",!ePaginacao ? !ordemAscSl : ordemAscSl);
			if(!ePaginacao)
				ordemAscSl = !ordemAscSl;
			if(list != null) {
				for (Profissional profissional : list) {
					lista.add(converterProfissionalEmSolicitante(profissional));
				}
			}

		} catch (Exception ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return objGSON.toJson(lista);
	}

	/**
	 * Counts with the same filter as consultarSolicitante and returns the count as text, or null
	 * if the DAO fails.
	 */
	public String consultarQuantidadeSolicitante(String json) {
		String campos = null;
		try {
			campos = ConversorUtil.decodeASCII(json);
		} catch (UnsupportedEncodingException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		EstabelecimentoProfissional prof;
		if(campos == null) {
			prof = new EstabelecimentoProfissional( new Estabelecimento(), new Profissional());
		} else {
			prof = converterJsonProfissional(campos);
		}
		try {
			return getProfissionalDAO().consultarQuant(prof.profissional,prof.estabelecimento.getIdSync()).toString();
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class).error(ex.getMessage(),ex);
		}
		return null;
	}

	/**
	 * The argument is the establishment id as text, and a non-numeric value throws
	 * NumberFormatException. A DAO failure shows a message on the page and leaves the session
	 * unchanged.
	 */
	public void selecionarEstabelecimento(String json) {
		try {
			sessao.setEstabelecimentoSolicitante(new EstabelecimentoDAOImpl().consultarPorId(Long.valueOf(json)));
		} catch (DAOException ex) {
			CustomLogger.getLogger(NovoExame.class.getName()).error(ex.getMessage(), ex);
			controller.exibirMensagemRetorno("Falha ao selecionar o estabelecimento", false);
		}
	}

	public String retornarProfissional() {
		return controller.getObjGSON().toJson(controller.getSessao().getProfissional());
	}

	public String retornarEstabelecimento(){
		return controller.getSessao().getNomeEstabelecimento();
	}

	public Boolean getePaginacao() {
		return ePaginacao;
	}

	/**
	 * Static, so it changes how every instance's next patient and requester searches choose their
	 * direction.
	 */
	public void setePaginacao(boolean ePaginacao) {
		NovoExame.ePaginacao = ePaginacao;
	}

	/**
	 * Created on first call and kept per instance. exameDAO and historicoDAO are not static,
	 * unlike most of the DAOs below.
	 */
	public ExameDAO getExameDAO() {
		if(exameDAO == null) {
			exameDAO = new ExameDAOImpl();
		}
		return exameDAO;
	}

	public HistoricoDAO getHistoricoDAO() {
		if(historicoDAO == null) {
			historicoDAO = new HistoricoDAOImpl();
		}
		return historicoDAO;
	}

	public static EspecialidadeDAO getEspecialidadeDAO() {
		if(especialidadeDAO == null) {
			especialidadeDAO = new EspecialidadeDAOImpl();
		}
		return especialidadeDAO;
	}

	public static PrioridadeDAO getPrioridadeDAO() {
		if(prioridadeDAO == null) {
			prioridadeDAO = new PrioridadeDAOImpl();
		}
		return prioridadeDAO;
	}

	/**
	 * An instance method, but it fills the static field, so every instance ends up sharing the
	 * same DAO.
	 */
	public ProfissionalDAO getProfissionalDAO() {
		if(profissionalDAO == null) {
			profissionalDAO = new ProfissionalDAOImpl();
		}
		return profissionalDAO;
	}

	public FuncaoDAO getFuncaoDAO() {
		if(funcaoDAO == null)
			funcaoDAO = new FuncaoDAOImpl();
		return funcaoDAO;
	}

	public static PacienteDAO getPacienteDAO() {
		if(pacienteDAO == null){
			pacienteDAO = new PacienteDAOImpl();
		}
		return pacienteDAO;
	}

	public EstabelecimentoPessoaDAO getEstabelecimentoPessoaDAO() {
		if(estabelecimentoPessoaDAO == null) {
			estabelecimentoPessoaDAO = new EstabelecimentoPessoaDAOImpl();
		}
		return estabelecimentoPessoaDAO;
	}

	public static StatusExameDAO getStatusExameDAO() {
		if(statusExameDAO == null) {
			statusExameDAO = new StatusExameDAOImpl();

		}
		return statusExameDAO;
	}

	public static TipoExameDAO getTipoExameDAO() {
		if(tipoExameDAO == null) {
			tipoExameDAO = new TipoExameDAOImpl();

		}
		return tipoExameDAO;
	}
	
	public void log(String msg) {
		controller.log(msg);
	}

	public BaseController getController() {
		return controller;
	}

}
