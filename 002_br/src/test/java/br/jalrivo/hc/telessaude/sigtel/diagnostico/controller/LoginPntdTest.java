/*
 * Tests the login's registry and Sabiá modes against a PNTD registry test server, which setup
 * fills with one state, two municipalities, three units and one operator whose occupation is
 * Enfermeiro. Each test writes its own config file in a subfolder and points BaseController.CONFIG
 * at it, while all tests share the database and the registry. The first test calls LoginPntd
 * directly; the second starts the whole application and goes from login to the main screen. The
 * third uses a registry nobody answers on and a stored credentials file to check the offline Sabiá
 * password check.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.SigDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.EstabelecimentoAplicacaoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.stubs.pntd.PntdServidor;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.DadosServidor;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.SigtelServidor;
import br.ufrn.sabia.client.hashers.PBKDF2Hasher;
import br.ufrn.sabia.client.models.User;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Login's PNTD and Sabiá modes against the PNTD registry stand-in and the local database
 * sigdiagnostico (created when absent, its schema dropped so the migration builds it;
 * hibernate.cfg.xml). The PNTD mode's screens need a display (xvfb-run).
 */
class LoginPntdTest {

    /**
     * Started in iniciar and stopped in parar; getEndereco gives the base address the configs use
     * as pntd.host.
     */
    private static PntdServidor registro;

    @TempDir
    static Path dir;

    @BeforeAll
    static void iniciar() throws Exception {
        BancoLocal.recriarEsquema();
        registro = new PntdServidor();
        // The returned JSON objects are passed on to municipalities and units, so each entry nests
        // under its parent.
        JsonObject rn = registro.adicionarUf(24, "Rio Grande do Norte", "RN");
        JsonObject natal = registro.adicionarMunicipio(2408102, "Natal", rn, true);
        JsonObject mossoro = registro.adicionarMunicipio(2408003, "Mossoró", rn, true);
        // Natal gets two units (this one and UBS Natal) and Mossoró one, which is why the choice
        // for the Natal operator lists 2.
        registro.adicionarUnidade("2409100", "UPA Natal Norte", natal);
        // The operator has the EXECUTANTE profile, the Enfermeiro occupation and units in both
        // municipalities.
        registro.adicionarProfissional("52998224725", "Operador", natal, PntdServidor.EXECUTANTE, registro.adicionarOcupacao("223505", "Enfermeiro"),
                registro.adicionarUnidade("2653982", "UBS Natal", natal), registro.adicionarUnidade("2471574", "UBS Mossoró", mossoro));
        // Port 0 is passed; tests reach the registry through getEndereco.
        registro.publicar(0);
    }

    @AfterAll
    static void parar() {
        registro.parar();
    }

    /** The controller Login builds, reading the given application_config.properties lines. */
    private static BaseController<Object> controller(String nome, String config) throws Exception {
        // Each name gets its own folder, so tests do not overwrite one another's config.
        Path arquivo = Files.createDirectories(dir.resolve(nome)).resolve("application_config.properties");
        Files.writeString(arquivo, config);
        // CONFIG is static, so the last call decides which file the whole application reads.
        BaseController.CONFIG = arquivo.toString();
        // Built with the login screen's class name, page and bridge name, so LoginPntd reads
        // settings as the login page would.
        return new BaseController<>("Login", "login.html", "login", null, new Object());
    }

    @Test
    void modoPntdEntraPeloCpfDoRegistroERecusaCpfDesconhecido() throws Exception {
        LoginPntd login = new LoginPntd(controller("pntd", "modo.pntd=true\npntd.host=" + registro.getEndereco() + "\n"));

        // In registry mode an empty password still logs in.
        Profissional prof = login.entrar("52998224725", "");
        assertEquals("Operador", prof.getNome());
        assertNotNull(prof.getIdSync());
        // the registry's occupation is the function that lets the main screen offer new exams
        assertEquals("Enfermeiro", prof.getFuncao().getDescricao());
        assertNotNull(prof.getFuncao().getIdSync());
        // The session municipality becomes the operator's municipality from the registry, Natal
        // here.
        assertEquals("2408102", Sessao.getInstancia().getMunicipio().getIbge());

        // A CPF missing from the registry fails with this exact message.
        assertEquals("CPF não encontrado no PNTD", assertThrows(Exception.class, () -> login.entrar("11144477735", "")).getMessage());
    }

    /**
     * From the login page by CPF: the establishment choice offers the registry's units of the
     * operator's municipality; the one picked is the session's, and the main screen gets the queue
     * the central server's configuration holds for the operator's state.
     */
    @Test
    void modoPntdEscolheUnidadeDoRegistroEChegaAFilaDeExames() throws Exception {
        // This test's own central-server test server, stopped in finally even when an assertion
        // fails.
        SigtelServidor servidor = new SigtelServidor(new DadosServidor()).iniciar(0);
        try {
            // Turns on PNTD mode and points the application at both servers.
            controller("telas", "modo.pntd=true\nservidor.ip=127.0.0.1:" + servidor.getPorta() + "\npntd.host=" + registro.getEndereco() + "\n");
            CompletableFuture<Void> iniciado = new CompletableFuture<>();
            Platform.startup(() -> iniciado.complete(null));
            // Waits up to 30 s for the FX toolkit before the stage is built on the FX thread.
            iniciado.get(30, TimeUnit.SECONDS);
            LoginTest.naFx(() -> {
                new SigDiagnostico().start(new Stage());
                return null;
            });
            LoginTest.esperar(() -> "login.html".equals(BaseController.pagina) && (Boolean) LoginTest.naFx(() ->
                    BaseController.webView.getEngine().executeScript("typeof login === 'object' && typeof $ === 'function'")));
            // No password is typed: in PNTD mode the CPF alone logs in.
            LoginTest.naFx(() -> BaseController.webView.getEngine().executeScript("$('#usuario').val('52998224725'); entrar();"));
            LoginTest.esperar(() -> "configuracao_estabelecimento.html".equals(BaseController.pagina));

            ConfiguracaoEstabelecimento tela = (ConfiguracaoEstabelecimento) BaseController.obj;
            // An empty filter returns both Natal units as a JSON array and leaves Mossoró's unit
            // out.
            JsonArray unidades = JsonParser.parseString((String) LoginTest.naFx(() -> tela.consultar(""))).getAsJsonArray();
            assertEquals(2, unidades.size(), unidades.toString());
            // The lowercase filter "norte" must find "UPA Natal Norte", so matching ignores case.
            JsonObject upa = JsonParser.parseString((String) LoginTest.naFx(() -> tela.consultar("norte"))).getAsJsonArray().get(0).getAsJsonObject();
            assertEquals("UPA Natal Norte", upa.get("nome").getAsString());
            // The unit's codigo is the CNS checked below on both the session and the stored
            // establishment.
            LoginTest.naFx(() -> tela.selecionarEstab(upa.get("codigo").getAsString()));

            LoginTest.esperar(() -> "principal.html".equals(BaseController.pagina));
            assertEquals("2409100", Sessao.getInstancia().getEstabelecimento().getCns());
            // The choice is also saved to the local database.
            assertEquals("2409100", new EstabelecimentoAplicacaoDAOImpl().consultarTodos().get(0).getEstabelecimento().getCns());
            // The queue arrives after the main page opens, so it is polled.
            LoginTest.esperar(() -> Sessao.getInstancia().getFilaExame() != null);
            // The queue is the one the central server holds for the operator's state.
            assertEquals("ECG Rio Grande do Norte", Sessao.getInstancia().getFilaExame().getDescricao());
            // True because the Enfermeiro function allows new exams.
            assertTrue(((Principal) BaseController.obj).getExibirNovoExame());

            // Sabiá mode: the restricted function (server id 46) hides the new-exam option
            Principal principal = (Principal) BaseController.obj;
            // loginSabia is a static flag on the shared controller, put back to false after the
            // check.
            Principal.controller.loginSabia = true;
            Sessao.getInstancia().getProfissional().getFuncao().setId(46L);
            // Recomputes the flag from the session professional's function id.
            principal.verificarPermissaoNovoExame();
            assertFalse(principal.getExibirNovoExame());
            Principal.controller.loginSabia = false;
        } finally {
            servidor.parar();
        }
    }

    @Test
    void modoSabiaOfflineAceitaASenhaGuardadaERecusaOutra() throws Exception {
        // user.home is swapped so the stored credentials are looked up under the temporary folder,
        // and it is restored in finally.
        String homeAntigo = System.getProperty("user.home");
        System.setProperty("user.home", dir.toString());
        try {
            // registry offline: the local copy of the professional is used
            LoginPntd login = new LoginPntd(controller("sabia", "modo.login_sabia=true\npntd.host=http://127.0.0.1:9/ptd/api/v1\n"));
            // Added only when absent, so the test also runs over an existing row.
            if (new ProfissionalDAOImpl().consultarPorCpf("39053344705") == null) {
                Profissional local = new Profissional();
                local.setNome("Usuário Sabiá");
                local.setCpf("39053344705");
                new ProfissionalDAOImpl().salvar(local);
            }
            // the user an online Sabiá login leaves for the offline one (SabiaAuthenticatedClient.storeUserInfo)
            String usuario = new ObjectMapper().writeValueAsString(new User("39053344705", "sabia@exemplo.org", "Usuário Sabiá", "",
                    new PBKDF2Hasher("s3nha").encode("sha256", "24000")));
            Properties guardados = new Properties();
            // Stored under both the CPF and the email, so either can be typed as the user.
            guardados.put("39053344705", usuario);
            guardados.put("sabia@exemplo.org", usuario);
            // Writes the file UserInfo in Properties format under CREDENCIAIS_SABIA in the new
            // user.home.
            Path credenciais = Files.createDirectories(dir.resolve(LoginPntd.CREDENCIAIS_SABIA));
            try (Writer w = Files.newBufferedWriter(credenciais.resolve("UserInfo"))) {
                guardados.store(w, null);
            }

            // Login by email with the right password returns the local professional with that CPF.
            assertEquals("39053344705", login.entrar("sabia@exemplo.org", "s3nha").getCpf());
            // A wrong password checked against the stored hash fails with this message.
            assertEquals("Usuário ou senha inválidos", assertThrows(Exception.class, () -> login.entrar("sabia@exemplo.org", "errada")).getMessage());
        } finally {
            System.setProperty("user.home", homeAntigo);
        }
    }
}
