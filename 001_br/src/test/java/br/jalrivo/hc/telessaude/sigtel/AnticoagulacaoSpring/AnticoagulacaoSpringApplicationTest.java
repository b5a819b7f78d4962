/*
 * Boots the whole application on a random port against the anticoagulacao_test database and drives
 * it over HTTP like a browser. Meanwhile a stub HTTP server stands in for the central server at
 * urlbase and counts every call it receives. configurar runs before the Spring context exists: it
 * creates the database if missing, starts the stub, and points the datasource and urlbase
 * properties at them. The tests log in through the form after fetching its CSRF token, call the
 * central-server login endpoint with a filtro header, and call the user details service directly.
 * The helpers at the end keep one cookie jar per client and reduce 302 responses to bare paths.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;

import com.lanletro.service.CustomUserDetailsService;
import com.sun.net.httpserver.HttpServer;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The program as it starts (application.properties, the schema script, Tomcat, Mojarra, Spring
 * Security) on the database anticoagulacao_test, driven over HTTP like a browser.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AnticoagulacaoSpringApplicationTest {

    // urlbase points here: every request the program makes to the central server is counted
    private static final AtomicInteger chamadasAoServidor = new AtomicInteger();
    /**
     * Static because configurar is static and runs before any test instance exists; it is stopped
     * once, after all tests.
     */
    private static HttpServer servidor;

    /**
     * The random port Spring Boot picked; uri builds URLs with it and local strips it back off.
     */
    @LocalServerPort
    private int porta;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private CustomUserDetailsService usuarios;

    /**
     * Runs before the application context is built, so the database and the stub must exist by the
     * time the properties are read. The database is created only when missing and never dropped,
     * so rows from earlier runs stay.
     */
    @DynamicPropertySource
    static void configurar(DynamicPropertyRegistry registry) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                Statement st = con.createStatement()) {
            // PostgreSQL's CREATE DATABASE fails when the database already exists, hence the
            // lookup in pg_database first.
            if (!st.executeQuery("select 1 from pg_database where datname = 'anticoagulacao_test'").next()) {
                st.execute("CREATE DATABASE anticoagulacao_test");
            }
        }
        // Port 0 lets the operating system choose a free port, which is read back through
        // getAddress when urlbase is registered.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/", troca -> {
            chamadasAoServidor.incrementAndGet();
            // Every path gets a 404 with length -1, meaning no body; only the count matters.
            troca.sendResponseHeaders(404, -1);
            troca.close();
        });
        servidor.start();
        registry.add("sigtel.datasource.url", () -> "jdbc:postgresql://127.0.0.1:5432/anticoagulacao_test");
        registry.add("urlbase", () -> "http://127.0.0.1:" + servidor.getAddress().getPort());
    }

    @AfterAll
    static void pararServidor() {
        servidor.stop(0);
    }

    /**
     * The stub counter is shared by the whole class and never reset, so the zero asserted at the
     * end holds only while no test here makes the program call urlbase.
     */
    @Test
    void usuarioSemeadoEntraEVeOIndiceSemChamarOServidor() throws Exception {
        HttpClient navegador = navegador();
        assertEquals("/login.xhtml", local(navegador, "/index.xhtml"));

        // The seeded account logs in by its e-mail; the redirect to index.xhtml, not to
        // login.xhtml?error, is what shows success.
        HttpResponse<String> login = entrar(navegador, "admin@anticoagulacao.local", "admin123");

        assertEquals("/index.xhtml", local(login));
        HttpResponse<String> indice = obter(navegador, "/index.xhtml");
        assertEquals(200, indice.statusCode());
        assertTrue(indice.body().contains("Tabelas"), indice.body());
        assertNotNull(jdbc.queryForObject("select chave_acesso from sigtel.usuarios where id = 1", String.class));
        // sincronizar=false: the login stays local
        assertEquals(0, chamadasAoServidor.get());
    }

    @Test
    void senhaErradaOuEmBrancoVoltaAoLoginComAMensagemDoProvedor() throws Exception {
        // Each row is a password and the message the provider must show: a wrong password, and one
        // made only of spaces, which gets its own message.
        String[][] casos = {{"admin123x", "Usuário/Senha inválido."}, {"  ", "Informe um usuário/Senha válido."}};
        for (String[] caso : casos) {
            // A new client per case, so no session cookie from the previous case carries over.
            HttpClient navegador = navegador();

            HttpResponse<String> login = entrar(navegador, "admin", caso[0]);

            assertEquals("/login.xhtml?error", local(login));
            assertTrue(obter(navegador, "/login.xhtml?error").body().contains(caso[1]), caso[1]);
            // After the failed login the session is still anonymous, so the index again redirects
            // to the login page.
            assertEquals("/login.xhtml", local(navegador, "/index.xhtml"));
        }
    }

    /**
     * No login happens first. The request carries only the filtro header with the packed password
     * and e-mail, and the server must answer 200 with the user's establishment-person-profile
     * list, starting at id 1.
     */
    @Test
    void servidorCentralAtendeOLoginDeOutraInstanciaSemCredenciais() throws Exception {
        // what a client instance with sincronizar=true sends to GET {urlbase}/usuario/login
        String filtro = "{\"senha\":\"T/08NAoW2cnzb9p4GlcWcw==\",\"profissional\":{\"email\":\"admin@anticoagulacao.local\"}}";
        HttpResponse<String> resposta = navegador().send(HttpRequest.newBuilder(uri("/usuario/login"))
                .header("filtro", filtro).build(), HttpResponse.BodyHandlers.ofString());

        assertEquals(200, resposta.statusCode());
        assertTrue(resposta.body().contains("\"listaEstabelecimentoPessoaPerfils\":[{\"id\":1"), resposta.body());
    }

    @Test
    void servidorCentralRecusaASenhaEmpacotadaEmOutraCaixa() throws Exception {
        // Same e-mail, but the packed password has its letters in another case; the reply must not
        // carry the user.
        String filtro = "{\"senha\":\"t/08naow2cnzb9p4glcwcw==\",\"profissional\":{\"email\":\"admin@anticoagulacao.local\"}}";
        HttpResponse<String> resposta = navegador().send(HttpRequest.newBuilder(uri("/usuario/login"))
                .header("filtro", filtro).build(), HttpResponse.BodyHandlers.ofString());

        assertFalse(resposta.body().contains("admin@anticoagulacao.local"), resposta.body());
    }

    @Test
    void servicoDeUsuariosMontaOUsuarioDoSpringPeloUsuarioEPeloEmail() throws Exception {
        // A detached Usuario built by hand with id 1, the seeded name and the packed password.
        // Both overloads, by object and by e-mail, must yield a Spring user named admin that is
        // enabled.
        Usuario usuario = new Usuario(1L);
        usuario.setNome("admin");
        usuario.setSenha("T/08NAoW2cnzb9p4GlcWcw==");
        usuario.setAtivo(true);

        for (UserDetails detalhes : new UserDetails[] {usuarios.loadUserByUsername(usuario), usuarios.loadUserByUsername("admin@anticoagulacao.local")}) {
            assertEquals("admin", detalhes.getUsername());
            assertTrue(detalhes.isEnabled());
        }
    }

    /**
     * The CookieManager keeps the session cookie between calls. Redirects are not followed, so
     * each 302 and its Location can be checked.
     */
    private HttpClient navegador() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
    }

    private HttpResponse<String> entrar(HttpClient navegador, String usuario, String senha) throws Exception {
        // The token comes from the hidden _csrf input of the login page. The same client posts it
        // back, so it matches the session it was issued for.
        Matcher csrf = Pattern.compile("name=\"_csrf\" value=\"([^\"]+)\"").matcher(obter(navegador, "/login.xhtml").body());
        assertTrue(csrf.find());
        String form = "username=" + URLEncoder.encode(usuario, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(senha, StandardCharsets.UTF_8) + "&_csrf=" + csrf.group(1);
        // /login is the form-processing URL; its response is the 302 that local reads.
        return navegador.send(HttpRequest.newBuilder(uri("/login"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> obter(HttpClient navegador, String caminho) throws Exception {
        return navegador.send(HttpRequest.newBuilder(uri(caminho)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private String local(HttpClient navegador, String caminho) throws Exception {
        return local(obter(navegador, caminho));
    }

    private String local(HttpResponse<String> resposta) {
        assertEquals(302, resposta.statusCode());
        return resposta.headers().firstValue("Location").orElse("").replace("http://127.0.0.1:" + porta, "").replace("http://localhost:" + porta, "");
    }

    private URI uri(String caminho) {
        return URI.create("http://127.0.0.1:" + porta + caminho);
    }
}
