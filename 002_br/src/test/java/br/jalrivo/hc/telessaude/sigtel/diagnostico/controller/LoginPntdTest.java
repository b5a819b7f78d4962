package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ProfissionalDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.stubs.pntd.PntdServidor;
import br.ufrn.sabia.client.hashers.PBKDF2Hasher;
import br.ufrn.sabia.client.models.User;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Login's PNTD and Sabiá modes against the PNTD registry stand-in and the local database
 * sigdiagnostico (created when absent; hibernate.cfg.xml).
 */
class LoginPntdTest {

    private static PntdServidor registro;

    @TempDir
    static Path dir;

    @BeforeAll
    static void iniciar() throws Exception {
        BancoLocal.criarSeAusente();
        registro = new PntdServidor();
        JsonObject rn = registro.adicionarUf(24, "Rio Grande do Norte", "RN");
        JsonObject natal = registro.adicionarMunicipio(2408102, "Natal", rn, true);
        registro.adicionarProfissional("52998224725", "Operador", natal, PntdServidor.EXECUTANTE,
                registro.adicionarUnidade("2653982", "UBS Natal", natal));
        registro.publicar(0);
    }

    @AfterAll
    static void parar() {
        registro.parar();
    }

    /** The controller Login builds, reading the given application_config.properties lines. */
    private static BaseController<Object> controller(String nome, String config) throws Exception {
        Path arquivo = Files.createDirectories(dir.resolve(nome)).resolve("application_config.properties");
        Files.writeString(arquivo, config);
        BaseController.CONFIG = arquivo.toString();
        return new BaseController<>("Login", "login.html", "login", null, new Object());
    }

    @Test
    void modoPntdEntraPeloCpfDoRegistroERecusaCpfDesconhecido() throws Exception {
        LoginPntd login = new LoginPntd(controller("pntd", "modo.pntd=true\npntd.host=" + registro.getEndereco() + "\n"));

        Profissional prof = login.entrar("52998224725", "");
        assertEquals("Operador", prof.getNome());
        assertNotNull(prof.getIdSync());
        assertEquals("2408102", Sessao.getInstancia().getMunicipio().getIbge());

        assertEquals("CPF não encontrado no PNTD", assertThrows(Exception.class, () -> login.entrar("11144477735", "")).getMessage());
    }

    @Test
    void modoSabiaOfflineAceitaASenhaGuardadaERecusaOutra() throws Exception {
        String homeAntigo = System.getProperty("user.home");
        System.setProperty("user.home", dir.toString());
        try {
            // registry offline: the local copy of the professional is used
            LoginPntd login = new LoginPntd(controller("sabia", "modo.login_sabia=true\npntd.host=http://127.0.0.1:9/ptd/api/v1\n"));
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
            guardados.put("39053344705", usuario);
            guardados.put("sabia@exemplo.org", usuario);
            Path credenciais = Files.createDirectories(dir.resolve(LoginPntd.CREDENCIAIS_SABIA));
            try (Writer w = Files.newBufferedWriter(credenciais.resolve("UserInfo"))) {
                guardados.store(w, null);
            }

            assertEquals("39053344705", login.entrar("sabia@exemplo.org", "s3nha").getCpf());
            assertEquals("Usuário ou senha inválidos", assertThrows(Exception.class, () -> login.entrar("sabia@exemplo.org", "errada")).getMessage());
        } finally {
            System.setProperty("user.home", homeAntigo);
        }
    }
}
