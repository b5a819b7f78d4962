/*
 * Connects the main screen's HTML/JavaScript page, loaded through BaseController, to local exam,
 * patient, message and permission data. The Stage constructor builds the controller, loads the
 * page with a start-up script, decides whether the new-exam option is shown and reads the user's
 * unread messages. After that the page calls the public methods, which work from the static Sessao
 * and controller and answer with JSON text, counts or plain strings. DAOs are created on first use
 * by their getters and kept in instance fields. Most query methods answer with an empty or zero
 * result when nobody is logged in, and they log DAO failures instead of throwing.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.ExameDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.FilaExameProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.HistoricoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.LaudoDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoPessoaPerfilDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FilaExameProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.HistoricoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.LaudoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.MensagemUsuarioDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.PacienteDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalCboDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ProfissionalCbo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util.ExameExibicao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.sigtel.utils.ConversorUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.DateUtil;
import br.jalrivo.hc.telessaude.sigtel.utils.HashUtils;

import com.logs.CustomLogger;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import javafx.scene.web.WebView;
import javafx.stage.Stage;

public class Principal {

    private WebView webView;
    /**
     * Passed to BaseController as its third argument, together with the page file
     * "principal.html"; it is the same value for every instance.
     */
    private final String comunicacaoJS = "principal";
    /**
     * Static, so each Principal(Stage) overwrites it for all instances. An instance built with the
     * no-argument constructor depends on an earlier Principal(Stage) having set it.
     */
    public static Stage stage;
    /**
     * Static and shared like stage; every method that reaches the page or the session goes through
     * the most recently built controller.
     */
    public static BaseController controller;
    /**
     * Taken from controller.getSessao() in the constructor. Some methods use this field and others
     * call controller.getSessao() again, and both reach the same session object.
     */
    private static Sessao sessao;
    public ExameDAO exameDAO;
    private HistoricoDAO historicoDAO;
    private PacienteDAO pacienteDAO;
    private LaudoDAO laudoDAO;
    FilaExameProfissionalDAO filaExameProfissionalDAO;
    private Boolean inicarSinc, exibirNovoExame;
    /**
     * Holds the last synchronisation response read by getRetornoSinc or sincronizar.
     * atualizarConfiguracoes returns it without refreshing it.
     */
    private String retornoSinc;
    /**
     * Filled by carregarMensagensUsuario. It stays null when there is no professional or user, or
     * when the query fails.
     */
    private List<MensagemUsuario> mensagensUsuario;

    public Principal() {
    }

    /**
     * Passes at once when the session already holds a queue with an idSync. Otherwise it looks up
     * the current professional's queue assignments and stores them in the session. A null, empty
     * or failed lookup shows an error on the page and returns false.
     */
    public Boolean validarPermissoes() {
        FilaExame fila = Sessao.getInstancia().getFilaExame();
        if (fila != null && fila.getIdSync() != null) {
            return true;
        }
        List<FilaExameProfissional> listaResultado = null;
        try {
            listaResultado = getFilaExameProfissionalDAO().consultarPorProfissional(Sessao.getInstancia().getProfissional());
        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }
        if (listaResultado != null && !listaResultado.isEmpty()) {
            // The first assignment's queue becomes the active one, so when there are several, the
            // order returned by the DAO decides which one is used.
            Sessao.getInstancia().setFilaExame(listaResultado.get(0).getFilaExame());
            Sessao.getInstancia().setListaFilaExameProfissional(listaResultado);
            return true;
        } else {
            controller.executarScript("mensagemErro('Usuário sem permissão de acesso a fila de exames. Contacte o suporte para maiores informações!')");
            return false;
        }
    }

    /**
     * The order matters here: the controller must exist before the session can be read from it.
     * Clearing the pause flag lets pesquisarExamesLaudados answer again after a paused state.
     */
    public Principal(Stage stage) {
        this.stage = stage;
        controller = new BaseController("SigDiagnostico", "principal.html", comunicacaoJS, this.stage, this);
        sessao = controller.getSessao();
        sessao.setPausarSync(false);
        if (sessao.getProfissional() != null) {
            // escapa o nome para uso dentro de literal JS entre aspas simples
            String nome = String.valueOf(sessao.getProfissional().getNome()).replace("\\", "\\\\").replace("'", "\\'");
            // String.valueOf turns a null name into the text null instead of failing. Backslashes
            // are doubled before quotes are escaped, so a'b reaches the page as
            // attInfoTela('a\'b') and the added backslash is not doubled again.
            controller.load("configInicial();"
                    + "attInfoTela('" + nome + "');");

        } else {
            controller.load("configInicial();");
        }
        // Default before the check. Without a logged-in professional the check is skipped, because
        // it reads the professional's idSync and function.
        exibirNovoExame = true;
        if (sessao.getProfissional() != null) {
            verificarPermissaoNovoExame();
        }
        carregarMensagensUsuario();
    }

    /**
     * Loads only messages the DAO reports as not yet viewed for the professional's user. A DAO
     * failure leaves any earlier list in place.
     */
    public void carregarMensagensUsuario() {
        try {
            if (sessao.getProfissional() != null && sessao.getProfissional().getUsuario() != null) {
                mensagensUsuario = new MensagemUsuarioDAOImpl().consultarNaoVisializadasPorUsuario(sessao.getProfissional().getUsuario().getIdSync());
            }
        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Works in one of two ways, depending on controller.loginSabia. Without Sabia login, every
     * profile whose service description contains "telediag" (any case) overwrites the flag, so the
     * last such profile wins: it hides the option when its identifier contains "entregar" and
     * shows it otherwise. Profiles of other services leave the flag unchanged. With Sabia login,
     * the professional's function decides.
     */
    public void verificarPermissaoNovoExame() {
        List<EstabelecimentoPessoaPerfil> aux;
        try {
            if (!controller.loginSabia) {
                aux = new EstabelecimentoPessoaPerfilDAOImpl().consultarPorPessoa(sessao.getProfissional().getIdSync());
                if (aux != null) {
                    for (EstabelecimentoPessoaPerfil estabPessoaPerfil : aux) {
                        if (estabPessoaPerfil.getPerfil().getServico().getDescricao().toLowerCase().contains("telediag")) {
                            if (estabPessoaPerfil.getPerfil().getIdentificador().toLowerCase().contains("entregar")) {
                                exibirNovoExame = false;
                            } else {
                                exibirNovoExame = true;
                            }
                        }
                    }
                }
            } else {
                // Long.valueOf(46l).equals compares by value, so a function whose id is null
                // counts as different from 46 and shows the option. A null function hides it.
                if (sessao.getProfissional().getFuncao() != null && !Long.valueOf(46l).equals(sessao.getProfissional().getFuncao().getId())) {
                    exibirNovoExame = true;
                } else {
                    exibirNovoExame = false;

                }
            }
        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }
        // Runs even when the profile lookup threw, so the function description is still stored in
        // the session.
        carregarFuncaoProfissional();
    }

    public String retonarFuncaoProfissional() {
        return sessao.getFuncaoProfissional();
    }

    /**
     * With Sabia login it picks a CBO description: the first entry is the default, and it is
     * replaced by the entry whose CNES equals the establishment's getCns(), where the loop stops.
     * For entries (X, cnes 1) and (Y, cnes 2), establishment 2 gives Y and establishment 3 gives
     * X. A null or empty list stores null. Without Sabia login it stores the function description
     * directly.
     */
    public void carregarFuncaoProfissional() {
        if (controller.getLoginSabia()) {
            try {
                String cbo = null, cnesEstab = null;
                List<ProfissionalCbo> listaProfCbo = new ProfissionalCboDAOImpl().consultarProfissionalCbo(sessao.getProfissional().getIdSync());
                if (listaProfCbo != null) {
                    cnesEstab = sessao.getEstabelecimento().getCns();
                    for (ProfissionalCbo profissionalCbo : listaProfCbo) {
                        if (cbo == null) {
                            cbo = profissionalCbo.getCbo().getDescricao();
                        }
                        if (cnesEstab != null && profissionalCbo.getCnes() != null && profissionalCbo.getCnes().equals(cnesEstab)) {
                            cbo = profissionalCbo.getCbo().getDescricao();
                            break;
                        }
                    }
                }
                sessao.setFuncaoProfissional(cbo);
            } catch (DAOException ex) {
                CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
            }
        } else {
            sessao.setFuncaoProfissional(sessao.getProfissional().getFuncao().getDescricao());
        }
    }

    public void carregarEstabelecimentoSessao() {
    }

    public String buscaConfigAplicacao(String config) {
        return controller.buscaConfigAplicacao(config);
    }

    public Boolean atualizarConfigAplicacao(String parametro, String valor) {
        return controller.atualizarConfigAplicacao(parametro, valor);
    }

    public String buscarTraducao(String idioma, String parametro) {
        return controller.buscarTraducao(idioma, parametro);
    }

    public String buscarTraducaoJson(String idioma) {
        return controller.buscarTraducaoJson(idioma);
    }

    public boolean logado() {
        return controller.getSessao().getProfissional() != null;
    }

    public void paraThreadNotificacao() {
        controller.paraThreadNotificacao();
    }

    public void abreTelaEspecificaNotificacao(String json) {
        controller.abreTelaEspecificaNotificacao(json);
    }

    public void abrirTelediagnostico() {
        controller.abrirPrincipal();
    }

    public void reiniciarAplicacao() {
        ApplicationController.reiniciarAplicacao();
    }

    public void logout() {
        controller.logout();
    }

    /**
     * Opens the form only when validarPermissoes passes. The session's new exam is cleared first,
     * so the form does not receive an exam that was pending before.
     */
    public void abrirNovoExame() {
        if (validarPermissoes()) {
            sessao.setNovoExame(null);
            controller.abrirNovoExame();
        }
    }

    public void abrirPesquisa() {
        controller.abrirPesquisa();
    }

    /**
     * Returns "atualizar" every time, without checking anything.
     */
    public String verificarAtualizacoes() {

        return "atualizar";
    }
    
    /**
     * The finally block empties the caller's collection after serialising it, even when toJson
     * throws. Callers must not reuse it afterwards. An empty collection gives "[]" under Gson.
     */
    public String collecionToJson(Collection lista) {
        try {

            return controller.getObjGSON().toJson(lista);
        } finally {
            lista.clear();
        }

    }

    /**
     * Only writes both texts to standard output.
     */
    public void verificarTamanhoTela(String texto1, String texto2) {
        System.out.println(texto1);
        System.out.println(texto2);
    }

    /**
     * Forces the local printing path. visualizarLaudo and the one-argument imprimirExame ask for
     * the server path instead.
     */
    public void visualizarExame(String id) {
        imprimirExame(id, false);
    }

    public void visualizarLaudo(String id) {
        imprimirExame(id, true);
    }

    public void imprimirExame(String id) {
        imprimirExame(id, true);
    }

    /**
     * The waiting dialog is hidden after the try/catch, so it closes on success and on failure
     * alike. An exam with a server id and servidor true goes to server printing, which shows no
     * success message here. Any other exam is printed locally and reported as printed. A
     * non-numeric id or any other exception is logged and shows the failure message.
     */
    public void imprimirExame(String id, Boolean servidor) {
        controller.executarScript("waitingDialog.show();");
        Exame exame;
        String mensagem = "Falha ao imprimir exame.";
        try {
            sessao.setNovoExame(null);
            exame = getExameDAO().consultarExameCompletoPorId(Long.parseLong(id));
            if (exame.getId() != null && servidor) {
                controller.imprimirExameServidor(exame);
            } else {

                controller.imprimirExame(exame);
                controller.exibirMensagemRetorno("Impressão realizada com sucesso!", true);
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
            controller.exibirMensagemRetorno(mensagem, false);
        }
        controller.executarScript("waitingDialog.hide();");

    }

    /**
     * Builds a query filter from the page's JSON that carries only the exam type. tipo must be
     * numeric text, and a null tipo leaves the type unset.
     */
    public Exame converteExibicaoExame(String exameJson) {
        ExameExibicao exibicao = controller.getObjGSON().fromJson(exameJson, ExameExibicao.class);
        Exame exame = new Exame();

        if (exibicao.getTipo() != null) {
            exame.setTipoExame(new TipoExame(Long.parseLong(exibicao.getTipo())));
        }

        return exame;
    }

    /**
     * Maps each exam to a display row and returns the rows as JSON. A patient whose name was not
     * loaded is read again by idSync before age, sex and name are copied. The access code is
     * generated only for exams that have a server id, and an encoding failure leaves it unset. A
     * null list yields an empty JSON array.
     */
    private String converterListaExamesParaExamesExibicao(List<Exame> listaExames) throws DAOException {
        Collection<ExameExibicao> listaExibicao = new ArrayList<>();
        ExameExibicao exib;
        HashUtils hash = new HashUtils();

        if (listaExames != null) {
            for (Exame exame : listaExames) {
                exib = new ExameExibicao(exame.getIdSync());
                exib.setCodigoServidor(exame.getId());
                exib.setDataSolicitacao(exame.getInclusao());
                if (exame.getPaciente().getNome() == null) {
                    exame.setPaciente(getPacienteDAO().consultarPorId(exame.getPaciente().getIdSync()));
                }
                // Age is derived from the patient's birth date through DateUtil.
                exib.setIdade(DateUtil.calcularIdade(exame.getPaciente().getNascimento()));
                exib.setSexo(exame.getPaciente().getSexo());
                exib.setNome(exame.getPaciente().getNome());

                exib.setPrioridade(exame.getPrioridadeExame().getDescricao());

                exib.setTipo(exame.getTipoExame().getDescricao());
                exib.setStatus(exame.getStatusExame().getDescricao());
                exib.setDataEnvio(exame.getRealizacao());
                if (exame.getId() != null) {
                    try {
                        exib.setCodigoAcesso(hash.gerarCodigoAcesso(exame.getId()));
                    } catch (UnsupportedEncodingException ex) {
                        CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
                    }
                }
                listaExibicao.add(exib);
            }
        }
        return collecionToJson(listaExibicao);
    }

    /**
     * Counts finished exams for the logged-in professional and the current establishment. It
     * answers 0 when nobody is logged in and on any exception.
     */
    public Integer pesquisarTotalExamesLaudados(String visualizadoStr) {
        if (controller.getSessao().getProfissional() == null) {
            return 0;
        }
        try {
            Integer total = getExameDAO().consultarQuantExameConcluido(controller.getSessao().getProfissional().getIdSync(),
                    controller.getSessao().getEstabelecimento().getIdSync()).intValue();
            return total;
        } catch (Exception ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
            return 0;
        }

    }

    public String getRetornoSinc() {
        retornoSinc = sessao.respostaSincronismo();
        return retornoSinc;
    }

    /**
     * Starts synchronisation and reads the session's response right afterwards, storing it in
     * retornoSinc.
     */
    public String sincronizar() {
        sessao.iniciarSincronismo(this.controller);
        retornoSinc = sessao.respostaSincronismo();
        return retornoSinc;
    }

    /**
     * Runs configuration sync only once per session unless force is true. The flag is set before
     * the start, so a repeated call without force does nothing.
     */
    public String atualizarConfiguracoes(Boolean force) {
        if (!sessao.isSincronismoConfigExecutado() || force) {
            sessao.setSincronismoConfigExecutado(true);
            sessao.iniciarSincronismoConfig(true);
        }
        return retornoSinc;
    }

    /**
     * Answers "" when nobody is logged in or sync is paused, and "[]" when the query or the
     * conversion fails.
     */
    public String pesquisarExamesLaudados(int firstResult, int maxResult, String visualizadoStr) {
        if (controller.getSessao().getProfissional() == null || sessao.getPausarSync()) {
            return "";
        }
        try {
            List<Exame> exames = getExameDAO().consultarExameConcluido(firstResult, maxResult,
                    controller.getSessao().getProfissional().getIdSync(),
                    controller.getSessao().getEstabelecimento().getIdSync());
            return converterListaExamesParaExamesExibicao(exames);

        } catch (Exception ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }
        return "[]";
    }

    /**
     * The filter JSON arrives ASCII-encoded and is decoded with ConversorUtil before it is
     * converted. A DAO failure answers "".
     */
    public String pesquisarExamePaginacao(int firstResult, int maxResult, String json) {
        if (controller.getSessao().getProfissional() == null) {
            return "";
        }
        String exameJson = "";
        try {
            exameJson = ConversorUtil.decodeASCII(json);

        } catch (UnsupportedEncodingException ex) {
            CustomLogger.getLogger(Principal.class).error(ex.getMessage(), ex);
        }

        try {

            List<Exame> exames = getExameDAO().consultar(firstResult, maxResult, converteExibicaoExame(exameJson));
            return converterListaExamesParaExamesExibicao(exames);

        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class).error(ex.getMessage(), ex);
        }
        return "";
    }

    /**
     * Answers the count as text. It gives "" when nobody is logged in but null when the DAO fails,
     * so the page must handle both.
     */
    public String pesquisarQuantidadeExame(String json) {
        if (controller.getSessao().getProfissional() == null) {
            return "";
        }
        String exameJson = "";
        try {
            exameJson = ConversorUtil.decodeASCII(json);

        } catch (UnsupportedEncodingException ex) {
            CustomLogger.getLogger(Principal.class).error(ex.getMessage(), ex);
        }
        try {

            return getExameDAO().consultarQuant(converteExibicaoExame(exameJson)).toString();
        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class).error(ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * An enviadoStr that is null or the text "null" means false. Anything else goes through
     * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. A DAO failure answers
     * "[]".
     */
    public String pesquisarExamePorSync(int firstResult, int maxResult, String enviadoStr, String textoPesquisa) {
        if (controller.getSessao().getProfissional() == null) {
            return "";
        }

        Boolean enviado = null;
        if (enviadoStr != null && !enviadoStr.equals("null")) {
            enviado = Boolean.parseBoolean(enviadoStr);
        } else {
            enviado = false;
        }

        try {

            List<Exame> exames = getExameDAO().consultarExame(firstResult, maxResult,
                    controller.getSessao().getProfissional().getIdSync(),
                    controller.getSessao().getEstabelecimento().getIdSync(), enviado, textoPesquisa);

            return converterListaExamesParaExamesExibicao(exames);

        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
            return "[]";

        }

    }

    /**
     * Uses the same mapping of enviadoStr as pesquisarExamePorSync, but answers "" on a DAO
     * failure.
     */
    public String pesquisarQuantExamePorSync(String enviadoStr, String textoPesquisa) {
        if (controller.getSessao().getProfissional() == null) {
            return "";
        }

        try {
            Boolean enviado = null;
            if (enviadoStr != null && !enviadoStr.equals("null")) {
                enviado = Boolean.parseBoolean(enviadoStr);
            } else {
                enviado = false;
            }

            return getExameDAO().consultarQuantExame(controller.getSessao().getProfissional().getIdSync(),
                    controller.getSessao().getEstabelecimento().getIdSync(), enviado, textoPesquisa).toString();

        } catch (DAOException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);

        }

        return "";
    }

    /**
     * This lazy getter and the three below it create their DAO once per Principal instance and
     * reuse it after that.
     */
    public HistoricoDAO getHistoricoDAO() {
        if (historicoDAO == null) {
            historicoDAO = new HistoricoDAOImpl();
        }
        return historicoDAO;
    }

    public LaudoDAO getLaudoDAO() {
        if (laudoDAO == null) {
            laudoDAO = new LaudoDAOImpl();
        }
        return laudoDAO;
    }

    public ExameDAO getExameDAO() {
        if (exameDAO == null) {
            exameDAO = new ExameDAOImpl();
        }
        return exameDAO;
    }

    public PacienteDAO getPacienteDAO() {
        if (pacienteDAO == null) {
            pacienteDAO = new PacienteDAOImpl();
        }
        return pacienteDAO;
    }

    /**
     * Serialises the whole session professional with the controller's Gson instance.
     */
    public String retornarProfissional() {

        return controller.getObjGSON().toJson(controller.getSessao().getProfissional());
    }

    public String retornarEstabelecimento() {

        return controller.getSessao().getNomeEstabelecimento();
    }

    public String retornarMunicipio() {

        return controller.getSessao().getMunicipio().getDescricao();
    }

    public FilaExameProfissionalDAO getFilaExameProfissionalDAO() {
        if (filaExameProfissionalDAO == null) {
            filaExameProfissionalDAO = new FilaExameProfissionalDAOImpl();
        }
        return filaExameProfissionalDAO;
    }

    public void log(String msg) {
        controller.log(msg);
    }

    public Boolean getExibirNovoExame() {
        return exibirNovoExame;
    }

    public void setExibirNovoExame(Boolean exibirNovoExame) {
        this.exibirNovoExame = exibirNovoExame;
    }

    public BaseController getController() {
        return controller;
    }

    /**
     * Passes the class explicitly so Gson serialises the value as ControleEnvioExame.
     */
    public String retornarControleDeEnvio() {
        return controller.getObjGSON().toJson(controller.getControleEnvioExame(), ControleEnvioExame.class);
    }

    /**
     * Answers the literal text "null" when no messages were loaded or the list is empty.
     * atualizarMensagem does not remove saved messages from this list; only
     * carregarMensagensUsuario reloads it.
     */
    public String retornarMensagensUsuario() {
        if (mensagensUsuario != null && !mensagensUsuario.isEmpty()) {
            return controller.getObjGSON().toJson(mensagensUsuario.toArray(), MensagemUsuario[].class);
        } else {
            return "null";
        }
    }

    /**
     * Sets the viewed and modification dates to now and marks the message for synchronisation
     * before saving it. Malformed JSON or a save failure is only logged.
     */
    public void atualizarMensagem(String msgJson) {
        MensagemUsuario msgUsu;
        try {
            msgUsu = controller.getObjGSON().fromJson(msgJson, MensagemUsuario.class);
            msgUsu.setVisualizado(Calendar.getInstance().getTime());
            msgUsu.setModificacao(Calendar.getInstance().getTime());
            msgUsu.setSincronizar(true);
            new MensagemUsuarioDAOImpl().salvar(msgUsu);
        } catch (Exception ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
        }

    }

    /**
     * Text that is not a valid URI answers false. Otherwise the result of DesktopApi.browse is
     * returned.
     */
    public boolean abrirLink(String link) {
        try {
            return DesktopApi.browse(new URI(link));
        } catch (URISyntaxException ex) {
            CustomLogger.getLogger(Principal.class.getName()).error(ex.getMessage(), ex);
            return false;
        }
    }
}
