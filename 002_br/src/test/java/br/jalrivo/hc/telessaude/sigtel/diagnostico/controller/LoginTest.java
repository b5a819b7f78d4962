/*
 * Drives the desktop program end to end through its JavaFX start, the login page and the
 * establishment choice, against a local SigtelServidor and the local PostgreSQL database. iniciar
 * recreates the schema, starts the server on a free port, writes a config file pointing at it,
 * starts the JavaFX toolkit and the program, and then waits for the login page's scripts to be
 * ready. The ordered tests share the Sessao singleton, BaseController's static page, controller
 * and WebView, and whatever rows earlier tests left in the database. naFx runs work on the JavaFX
 * thread and returns its result, while esperar polls a condition from the test thread.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.SigDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoAplicacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.FilaExameProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ObjetivoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.TipoExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoAplicacao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.DadosServidor;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.SigtelServidor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The program start, Login and the establishment choice against the central server's stand-in, on
 * the local PostgreSQL database sigdiagnostico (created when absent; its schema is dropped first so
 * the migration builds it). Needs a display (xvfb-run). The tests follow one another as a user goes.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LoginTest {

    /**
     * Holds no database name; migracaoCriaBancoLocal appends "sigdiagnostico" to it.
     */
    private static final String POSTGRES = "jdbc:postgresql://127.0.0.1:5432/";
    /**
     * Started in iniciar and stopped in parar. Its port is only known after iniciar(0) and is read
     * back through getPorta for the config file.
     */
    private static SigtelServidor servidor;

    /**
     * Because the field is static, JUnit makes a single directory for the whole class, so the
     * config file written here lasts across every ordered test.
     */
    @TempDir
    static Path pasta;

    @BeforeAll
    static void iniciar() throws Exception {
        // Runs before the program starts, so the migration builds a fresh schema and test 1 can
        // expect no stored establishment.
        BancoLocal.recriarEsquema();
        // Port 0 lets the operating system pick a free port.
        servidor = new SigtelServidor(new DadosServidor()).iniciar(0);
        Path config = pasta.resolve("application_config.properties");
        Files.writeString(config, "servidor.ip=127.0.0.1:" + servidor.getPorta() + "\naplicacao.idioma=portugues\n");
        // Set before SigDiagnostico starts, so the start below already sees this path.
        BaseController.CONFIG = config.toString();

        CompletableFuture<Void> iniciado = new CompletableFuture<>();
        // Platform.startup may be called only once per JVM. Its runnable runs on the JavaFX thread
        // once the toolkit is up, and completing the future then releases the wait below, which
        // gives up after 30 seconds.
        Platform.startup(() -> iniciado.complete(null));
        iniciado.get(30, TimeUnit.SECONDS);
        // Creating a Stage and starting the program must happen on the JavaFX thread.
        naFx(() -> {
            new SigDiagnostico().start(new Stage());
            return null;
        });
        // The page name alone is not enough: test 2 calls entrar(), so the page's login object and
        // jQuery must already exist. The WebEngine is queried through naFx because it may only be
        // used on the JavaFX thread.
        esperar(() -> "login.html".equals(BaseController.pagina) && (Boolean) naFx(() ->
                BaseController.webView.getEngine().executeScript("typeof login === 'object' && typeof $ === 'function'")));
    }

    @AfterAll
    static void parar() {
        servidor.parar();
    }

    @Test
    @Order(1)
    void migracaoCriaBancoLocal() throws Exception {
        try (Connection c = DriverManager.getConnection(POSTGRES + "sigdiagnostico", "postgres", "");
                Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("select count(*) from information_schema.tables where table_schema = 'sig_telediagnostico'"
                        + " and table_name in ('profissionais', 'pessoas', 'estabelecimento_aplicacao', 'exames', 'flyway_schema_history')")) {
            rs.next();
            // All five named tables, Flyway's history among them, must exist in
            // sig_telediagnostico, which shows the migration ran.
            assertEquals(5, rs.getInt(1));
        }
        // Nothing has been chosen yet. Test 4 later expects exactly one stored row.
        assertTrue(new EstabelecimentoAplicacaoDAOImpl().consultarTodos().isEmpty());
    }

    @Test
    @Order(2)
    void senhaErradaRecusadaComMensagemDaPagina() throws Exception {
        naFx(() -> BaseController.webView.getEngine().executeScript("$('#usuario').val('ana'); $('#senha').val('errada'); entrar();"));
        // The login answer comes back asynchronously, so the test waits until the error element
        // has any text before comparing it.
        esperar(() -> !"".equals(naFx(() -> BaseController.webView.getEngine().executeScript("$('#mensagem.erro').text()"))));
        assertEquals("Usuário ou senha inválidos", naFx(() -> BaseController.webView.getEngine().executeScript("$('#mensagem.erro').text()")));
        // A refused login leaves the session without a professional and keeps the login page.
        assertNull(Sessao.getInstancia().getProfissional());
        assertEquals("login.html", BaseController.pagina);
    }

    @Test
    @Order(3)
    void loginTrazConfiguracaoParaBancoLocal() throws Exception {
        naFx(() -> BaseController.webView.getEngine().executeScript("$('#usuario').val('ana'); $('#senha').val('ana123'); entrar();"));
        // With no establishment stored yet, a good login lands on the establishment configuration
        // page. Test 5 shows that a later login goes straight to principal.html.
        esperar(() -> "configuracao_estabelecimento.html".equals(BaseController.pagina));

        Profissional prof = Sessao.getInstancia().getProfissional();
        assertEquals("Ana Souza", prof.getNome());
        assertNotNull(prof.getIdSync(), "the session holds the local copy");
        assertNotNull(Sessao.getInstancia().getSyncConfig());
        assertTrue(Sessao.getInstancia().getConfigIniciaisCarregadas(), "the first sync runs to its end before the establishment is chosen");
        // These lookups use server ids, so they find the local copies that the first sync stored.
        assertNotNull(new TipoExameDAOImpl().consultarPorIdServidor(1L));
        assertNotNull(new EstabelecimentoDAOImpl().consultarPorIdServidor(2L));
        assertFalse(new FilaExameProfissionalDAOImpl().consultarPorProfissional(prof).isEmpty());
    }

    @Test
    @Order(4)
    void escolhaDoEstabelecimentoGuardaEVaiParaPrincipal() throws Exception {
        // BaseController.obj holds the controller of the current page, which at this point is the
        // configuration screen.
        ConfiguracaoEstabelecimento tela = (ConfiguracaoEstabelecimento) BaseController.obj;
        assertTrue(((String) naFx(() -> tela.consultar("clínicas"))).contains("Hospital das Clínicas"));
        naFx(() -> {
            // An NullPointerException is accepted only when principal.html is absent from the
            // class path. If the page exists, the assertNull inside the catch fails the test.
            try {
                return tela.selecionarEstab("1");
            } catch (NullPointerException semPagina) {
                // without principal.html on the class path, loading it throws here
                assertNull(getClass().getResource(BaseController.CAMINHO_VIEW + "principal.html"));
                return null;
            }
        });

        List<EstabelecimentoAplicacao> guardados = new EstabelecimentoAplicacaoDAOImpl().consultarTodos();
        assertEquals(1, guardados.size());
        assertEquals(1L, guardados.get(0).getEstabelecimento().getId());
        assertEquals(1L, Sessao.getInstancia().getEstabelecimento().getId());
        assertEquals("principal.html", BaseController.pagina);
        assertNotEquals("null", ((Principal) BaseController.obj).retornarMensagensUsuario(), "the first main screen has the user's messages");
    }

    @Test
    @Order(5)
    void novoLoginComEstabelecimentoCompletaSincronismoEVaiParaPrincipal() throws Exception {
        naFx(() -> {
            // The session is cleared on the JavaFX thread before a new Login reuses the main
            // stage, so the next login starts with no professional.
            Sessao.getInstancia().limparSessao();
            new Login(Principal.stage);
            return null;
        });
        esperar(() -> "login.html".equals(BaseController.pagina) && (Boolean) naFx(() ->
                BaseController.webView.getEngine().executeScript("typeof login === 'object' && typeof $ === 'function'")));
        naFx(() -> BaseController.webView.getEngine().executeScript("$('#usuario').val('ana'); $('#senha').val('ana123'); entrar();"));
        // Test 4 stored an establishment, so this time the login skips the configuration page.
        esperar(() -> "principal.html".equals(BaseController.pagina));

        assertEquals(1L, Sessao.getInstancia().getEstabelecimento().getId());
        // the main page runs the configuration sync once more on opening; it ends by loading the send control
        esperar(() -> Sessao.getInstancia().getControleEnvio() != null);
    }

    @Test
    @Order(6)
    void profissionalEmDuasFilasTemAsDuasNaSessao() throws Exception {
        // Builds a second queue locally only, with the first sync's exam type (server id 1), and
        // links it to the logged-in professional.
        FilaExame segunda = new FilaExame();
        segunda.setDescricao("ECG Rio Grande do Norte");
        segunda.setTipoExame(new TipoExameDAOImpl().consultarPorIdServidor(1L));
        segunda.setPrioridade(1);
        segunda.setAtivo(true);
        FilaExameProfissional vinculo = new FilaExameProfissional();
        vinculo.setFilaExame(segunda);
        vinculo.setProfissional(Sessao.getInstancia().getProfissional());
        vinculo.setAtivo(true);
        new FilaExameProfissionalDAOImpl().salvarFilaExamePro(vinculo);

        // Reloads the professional's queue links into the session. Test 3's link plus this one
        // gives 2.
        Sessao.getInstancia().getSyncConfig().verificarFilaExameProfissional();
        assertEquals(2, Sessao.getInstancia().getListaFilaExameProfissional().size());
    }

    @Test
    @Order(7)
    void exclusaoDeServicoEmUsoFalhaEOServicoFica() throws Exception {
        // the service of the profile the first sync stored is still referenced by that profile
        Objetivo servico = new ObjetivoDAOImpl().consultarPorIdServidor(1L);
        // The delete uses the local sync id and must raise DAOException while the profile still
        // refers to the service.
        assertThrows(DAOException.class, () -> new ObjetivoDAOImpl().excluirObjetivo(servico.getIdSync()));
        // The failed delete leaves the row in place.
        assertNotNull(new ObjetivoDAOImpl().consultarPorIdServidor(1L));
    }

    /** Runs the action on the JavaFX thread and gives back its result (also for LoginPntdTest). */
    static Object naFx(Callable<?> acao) throws Exception {
        // Any Throwable, assertion failures included, completes the future exceptionally, so get
        // rethrows it on the test thread wrapped in an ExecutionException.
        CompletableFuture<Object> resultado = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                resultado.complete(acao.call());
            } catch (Throwable t) {
                resultado.completeExceptionally(t);
            }
        });
        // Waits up to 60 seconds and then throws TimeoutException. It must not be called from the
        // JavaFX thread itself, because that thread would block waiting for work it has to run.
        return resultado.get(60, TimeUnit.SECONDS);
    }

    /**
     * Polls the condition every 200 ms until it holds, failing with "timed out" once 60 seconds
     * have passed. The condition is always checked at least once, and a condition that throws ends
     * the wait with that exception.
     */
    static void esperar(Callable<Boolean> condicao) throws Exception {
        long fim = System.currentTimeMillis() + 60_000;
        while (!condicao.call()) {
            assertTrue(System.currentTimeMillis() < fim, "timed out");
            Thread.sleep(200);
        }
    }
}
