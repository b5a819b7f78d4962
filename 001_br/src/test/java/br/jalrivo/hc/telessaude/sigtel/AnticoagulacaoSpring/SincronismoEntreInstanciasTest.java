/*
 * Starts two full copies of the application in one JVM, each on a freshly dropped and recreated
 * database and a random port. The first is the central server with sincronizar=false; the second
 * is a client with sincronizar=true whose urlbase is the server's address. The tests write rows
 * directly into either database through JdbcTemplate, post JSON to the server's REST endpoints,
 * log in on the client through its form, and run the client's scheduled synchronization methods
 * directly. They then check both databases. Both contexts and databases live for the whole class
 * and are not reset between tests, so each test uses its own patient ids built from PACIENTE.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request.PacientesConsultasService;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request.UsuarioService;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.test.util.AopTestUtils;

/**
 * Two instances of the program in one JVM, each on its own fresh database and a random port: the
 * central server (sincronizar=false) and a client (sincronizar=true, urlbase pointing at the server).
 */
class SincronismoEntreInstanciasTest {

    /**
     * Has 35 characters, one short of a UUID, because its last group has eleven digits. Appending
     * one hex digit, as PACIENTE + "1" does, yields a valid UUID. The tests append different
     * digits (1 to 9, a to d), which keeps their rows apart in the shared databases.
     */
    private static final String PACIENTE = "5e000000-0000-0000-0000-00000000000";
    private static ServletWebServerApplicationContext servidor;
    private static ServletWebServerApplicationContext cliente;
    private static JdbcTemplate bancoServidor;
    private static JdbcTemplate bancoCliente;

    /**
     * The server must start first, since the client's urlbase needs the server's port, known only
     * once its web server is running.
     */
    @BeforeAll
    static void iniciar() throws Exception {
        servidor = iniciar("anticoagulacao_central_test", "--sincronizar=false");
        cliente = iniciar("anticoagulacao_cliente_test", "--sincronizar=true", "--urlbase=" + uri(servidor, ""));
        bancoServidor = servidor.getBean(JdbcTemplate.class);
        bancoCliente = cliente.getBean(JdbcTemplate.class);
    }

    @AfterAll
    static void parar() {
        cliente.close();
        servidor.close();
    }

    @Test
    void servidorEntregaAsTabelasBasicasEOUsuario() throws Exception {
        // The basic-tables endpoint must list the laboratory seeded by the schema script.
        assertTrue(obter(servidor, "/dadosBasicos/retornarlaboratorioExame").body().contains("\"descricao\":\"Laboratório do hospital\""));

        HttpResponse<String> usuario = obter(servidor, "/usuario/retornarUsuarioPorId/1");
        assertEquals(200, usuario.statusCode());
        assertTrue(usuario.body().contains("\"nome\":\"admin\""), usuario.body());

        // The inclusao timestamp uses milliseconds and a numeric offset such as -0300. The reply
        // must carry the header mensagem and echo the saved user.
        HttpResponse<String> salvo = postar(servidor, "/usuario/salvar", "{\"id\":7,\"nome\":\"novo\",\"inclusao\":\"2026-01-10T14:30:00.000-0300\"}");
        assertEquals(200, salvo.statusCode());
        assertEquals("Salvo com sucesso!", salvo.headers().firstValue("mensagem").orElse(""));
        assertTrue(salvo.body().contains("\"nome\":\"novo\""), salvo.body());
    }

    @Test
    void servidorGuardaPacienteConsultaEHistoricoEDevolveOsDoEstabelecimento() throws Exception {
        // Suffix 1 is the patient, 2 the consultation, 3 the clinical history and 4 its
        // comorbidity link. The consultation and history bodies refer to the patient by that id,
        // so the patient is posted first.
        String paciente = PACIENTE + "1";
        assertEquals(200, postar(servidor, "/pacienteConsulta/salvarPaciente", "{\"id\":\"" + paciente
                + "\",\"nome\":\"Paciente do servidor\",\"sexo\":\"F\",\"idEstabelecimentoSigtel\":1,\"dataNascimento\":\"1950-07-08T00:00:00.000+0000\"}").statusCode());
        assertEquals(200, postar(servidor, "/pacienteConsulta/salvarConsulta", consulta(PACIENTE + "2", paciente)).statusCode());
        assertEquals(200, postar(servidor, "/historicoClinico/salvarHistorico", "{\"id\":\"" + PACIENTE + "3\",\"paciente\":{\"id\":\"" + paciente
                + "\"},\"alvoTerapeuticoMin\":2.0,\"listaComorbidade\":[{\"id\":\"" + PACIENTE + "4\",\"comorbidade\":{\"id\":\"a7ff3c9e-ac73-11e8-98d0-529269fb1459\"}}]}").statusCode());

        // The filtro header carries establishment id 1; the reply lists that establishment's
        // patients with their history and consultations nested inside.
        String pacientes = navegador().send(HttpRequest.newBuilder(uri(servidor, "/paciente/retornarPacienteConsultas"))
                .header("filtro", "{\"id\":1}").build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(pacientes.contains("{\"id\":\"" + PACIENTE + "1\",\"nome\":\"Paciente do servidor\""), pacientes);
        assertTrue(pacientes.contains("\"historicoClinico\":{\"id\":\"" + PACIENTE + "3\""), pacientes);
        assertTrue(pacientes.contains("\"listaConsultas\":[{\"dataConsulta\":\"2026-01-10T"), pacientes);
        // The database checks confirm the consultation is linked to the patient and the history to
        // exactly one comorbidity row.
        assertEquals(1, bancoServidor.queryForObject("select count(*) from anticoagulacao_local.consultas where id = ?::uuid and id_paciente = ?::uuid",
                Integer.class, PACIENTE + "2", paciente));
        assertEquals(1, bancoServidor.queryForObject("select count(*) from anticoagulacao_local.hc_comorbidades where id_historico_clinico = ?::uuid",
                Integer.class, PACIENTE + "3"));
    }

    @Test
    void loginConhecidoSoNoServidorEntraNoClienteEFicaCopiado() throws Exception {
        // The user, person, professional, establishment link and profile are inserted on the
        // server only, in one execute with the statements separated by semicolons. The user gets
        // the same stored password value as the seeded admin, so admin123 logs it in.
        bancoServidor.execute("INSERT INTO sigtel.usuarios (id, nome, senha, ativo, acesso_sigtel, inclusao, id_status) VALUES (2, 'central', 'T/08NAoW2cnzb9p4GlcWcw==', true, true, now(), 1);"
                + "INSERT INTO sigtel.pessoas (id, nome) VALUES (2, 'Bruno Central');"
                + "INSERT INTO sigtel.profissionais (id, email, ativo, id_funcao, id_usuario) VALUES (2, 'central@anticoagulacao.local', true, 2, 2);"
                + "INSERT INTO sigtel.estabelecimentos_pessoas (id, ativo, id_estabelecimento, id_pessoa) VALUES (2, true, 1, 2);"
                + "INSERT INTO sigtel.estabelecimento_pessoa_perfil (id, ativo, id_estabelecimento_pessoa, id_perfil) VALUES (2, true, 2, 2)");

        // The client has no row for this e-mail, so the login can only succeed through the server.
        // Afterwards the client must hold the copied user with ultimo_login set.
        assertEquals("/index.xhtml", entrar("central@anticoagulacao.local", "admin123"));
        assertEquals("central", bancoCliente.queryForObject("select u.nome from sigtel.usuarios u join sigtel.profissionais p on p.id_usuario = u.id"
                + " where p.email = 'central@anticoagulacao.local' and u.ultimo_login is not null", String.class));
        // the copied user is now the last logged in: the client pulls the patients of its establishment
        bancoServidor.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Paciente do estabelecimento', 'M', 1, true)", PACIENTE + "a");
        // Called directly on the bean instead of waiting for a schedule.
        cliente.getBean(PacientesConsultasService.class).sincronizarPacientesConsultasHistoricos();
        assertEquals("Paciente do estabelecimento", bancoCliente.queryForObject("select nome from anticoagulacao_local.pacientes where id = ?::uuid", String.class, PACIENTE + "a"));
    }

    @Test
    void loginPeloServidorTrazOQueMudouLaEGuardaOQueElNaoManda() throws Exception {
        bancoServidor.update("update sigtel.status set decricao = 'Ativo no servidor' where id = 1");

        // The client login goes through the server and writes the status back locally. Map.of
        // holds 1L because queryForMap returns the column's own Java type, and a Long 1 does not
        // equal an Integer 1.
        assertEquals("/index.xhtml", entrar("admin@anticoagulacao.local", "admin123"));

        // the server sends the status without its category
        assertEquals(Map.of("decricao", "Ativo no servidor", "id_categoria", 1L),
                bancoCliente.queryForMap("select decricao, id_categoria from sigtel.status where id = 1"));
    }

    @Test
    void estabelecimentoDiferenteNoServidorRecusaOLoginSemDesativarOsVinculosLocais() throws Exception {
        // Built in memory with no HTTP call: the local user belongs to establishment 1, while the
        // server's professional is linked to establishment 2.
        Usuario local = new Usuario(1L);
        local.setAtivo(true);
        local.setEstabelecimento(new Estabelecimento(1L));
        local.setProfissional(new Profissional(1L));
        Profissional doServidor = new Profissional(1L);
        doServidor.setUsuario(new Usuario(1L));
        doServidor.getUsuario().setAtivo(true);
        doServidor.setEstabelecimentoPessoa(new EstabelecimentoPessoa(1L));
        doServidor.getEstabelecimentoPessoa().setEstabelecimento(new Estabelecimento(2L));

        // The mismatch must fail the login with BadCredentialsException, and the client's
        // establishment link with id 1 must still be active afterwards.
        assertThrows(BadCredentialsException.class, () -> cliente.getBean(UsuarioService.class).sincronizarDadosLogin(local, doServidor));
        assertTrue(bancoCliente.queryForObject("select ativo from sigtel.estabelecimentos_pessoas where id = 1", Boolean.class));
    }

    @Test
    void historicoDoClienteChegaAoServidorEFicaSincronizado() throws Exception {
        String paciente = PACIENTE + "5";
        // The patient, consultation and history exist only on the client; the last two are flagged
        // sincronizado=false. The laboratory-exam and tablet-type ids are the same ones consulta()
        // sends.
        bancoCliente.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Paciente do cliente', 'M', 1, true)", paciente);
        bancoCliente.update("insert into anticoagulacao_local.consultas (id, id_paciente, id_laboratorio_exame, tipo_comprimido_atual, tipo_comprimido_indicado, sincronizado)"
                + " values (?::uuid, ?::uuid, '760b8958-3d36-4ce9-b196-4a76c504b8a2', '35868c37-53e1-4423-9e5e-5e811db561f9', '35868c37-53e1-4423-9e5e-5e811db561f9', false)", PACIENTE + "6", paciente);
        bancoCliente.update("insert into anticoagulacao_local.historicos_clinicos (id, id_paciente, alvo_terapeutico_min, sincronizado) values (?::uuid, ?::uuid, 2.5, false)", PACIENTE + "7", paciente);

        // One push of the client's pending data to the server.
        agendamentos().atualizarDados();

        // Afterwards both rows are flagged as synchronized on the client and are present on the
        // server, with the history still tied to the same patient and holding 2.5.
        assertTrue(bancoCliente.queryForObject("select sincronizado from anticoagulacao_local.historicos_clinicos where id = ?::uuid", Boolean.class, PACIENTE + "7"));
        assertEquals(2.5, bancoServidor.queryForObject("select alvo_terapeutico_min from anticoagulacao_local.historicos_clinicos where id = ?::uuid and id_paciente = ?::uuid",
                Double.class, PACIENTE + "7", paciente));
        assertTrue(bancoCliente.queryForObject("select sincronizado from anticoagulacao_local.consultas where id = ?::uuid", Boolean.class, PACIENTE + "6"));
        assertEquals(1, bancoServidor.queryForObject("select count(*) from anticoagulacao_local.consultas where id = ?::uuid", Integer.class, PACIENTE + "6"));
    }

    @Test
    void medicamentoEEventoRemovidosDaConsultaNoClienteSaemNoServidor() throws Exception {
        String paciente = PACIENTE + "b";
        String consulta = PACIENTE + "c";
        // The patient and consultation exist only on the server. The medication use and the
        // thromboembolic event each take the first row (limit 1) of every reference table they
        // point to.
        bancoServidor.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Paciente da remoção', 'F', 1, true)", paciente);
        assertEquals(200, postar(servidor, "/pacienteConsulta/salvarConsulta", consulta(consulta, paciente)).statusCode());
        bancoServidor.update("insert into anticoagulacao_local.medicamentos_uso (ativo, id_consulta, id_medicamento, id_situacao_uso, id_tipo_alteracao_medicamento)"
                + " select true, ?::uuid, (select id from anticoagulacao_local.medicamentos limit 1), (select id from anticoagulacao_local.situacoes_uso_medicamento limit 1),"
                + " (select id from anticoagulacao_local.tipos_alteracao_medicamento limit 1)", consulta);
        bancoServidor.update("insert into anticoagulacao_local.eventos_tromboembolicos (ativo, id_consulta, id_conduta_evento_trombo, id_tipo_evento_trombo)"
                + " select true, ?::uuid, (select id from anticoagulacao_local.condutas_eventos_trombo limit 1), (select id from anticoagulacao_local.tipos_eventos_trombo limit 1)", consulta);

        // the client removed both and sends the consultation again, with its lists now empty
        assertEquals(200, postar(servidor, "/pacienteConsulta/salvarConsulta",
                consulta(consulta, paciente).replaceFirst("}$", ",\"listaMedicamentosUso\":[],\"listaEventoTroboEmbolico\":[]}")).statusCode());

        // The second post's body came from replaceFirst on "}$", which adds the two empty lists as
        // the JSON's last fields, before its closing brace. Both rows must remain, now with ativo
        // false. union all keeps both results; union would fold the two equal false rows into one,
        // and the list would then have one element.
        assertEquals(List.of(false, false), bancoServidor.queryForList("select ativo from anticoagulacao_local.medicamentos_uso where id_consulta = ?::uuid"
                + " union all select ativo from anticoagulacao_local.eventos_tromboembolicos where id_consulta = ?::uuid", Boolean.class, consulta, consulta));
    }

    @Test
    void historicosSalvosAntesDeUmEnvioFicamNoServidorComOMaisNovoPorUltimo() throws Exception {
        // The same patient id is inserted in both databases.
        String paciente = PACIENTE + "d";
        for (JdbcTemplate banco : List.of(bancoCliente, bancoServidor)) {
            banco.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Dois historicos', 'M', 1, true)", paciente);
        }
        // No id is given, so the database supplies one. Both rows are pending and their
        // data_inclusao values are five minutes apart, with the later row holding 2.5.
        String historico = "insert into anticoagulacao_local.historicos_clinicos (id_paciente, alvo_terapeutico_min, sincronizado, data_inclusao) values (?::uuid, ?, false, ?::timestamp)";
        bancoCliente.update(historico, paciente, 2.0, "2026-01-10 09:00");
        bancoCliente.update(historico, paciente, 2.5, "2026-01-10 09:05");

        agendamentos().atualizarDados();

        // Ordered by data_inclusao descending, the newest history on the server must be the 2.5
        // one.
        assertEquals(2.5, bancoServidor.queryForObject("select alvo_terapeutico_min from anticoagulacao_local.historicos_clinicos where id_paciente = ?::uuid"
                + " order by data_inclusao desc limit 1", Double.class, paciente));
    }

    @Test
    void tabelaBasicaEPacientesDoServidorChegamAoCliente() throws Exception {
        // On the server: a changed income description, a patient only there, and a patient whose
        // name differs from the client's copy with the same id.
        bancoServidor.update("update anticoagulacao_local.rendas set descricao = 'Sem renda declarada' where id = '35c1b0d2-6254-430f-9b29-f40543ec5290'");
        bancoServidor.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Paciente só do servidor', 'F', 1, true)", PACIENTE + "8");
        bancoServidor.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Nome corrigido no servidor', 'F', 1, true)", PACIENTE + "9");
        bancoCliente.update("insert into anticoagulacao_local.pacientes (id, nome, sexo, id_estabelecimento_sigtel, ativo) values (?::uuid, 'Nome antigo', 'F', 1, true)", PACIENTE + "9");
        // the patients pulled are those of the establishment of the last user logged in on the client
        assertEquals("/index.xhtml", entrar("admin@anticoagulacao.local", "admin123"));

        // Pulls basic tables and patients from the server. For the patient with suffix 9, the
        // server's name must replace the client's old one.
        agendamentos().atualizarDadosBasicos();

        assertEquals("Sem renda declarada", bancoCliente.queryForObject("select descricao from anticoagulacao_local.rendas where id = '35c1b0d2-6254-430f-9b29-f40543ec5290'", String.class));
        assertEquals("Paciente só do servidor", bancoCliente.queryForObject("select nome from anticoagulacao_local.pacientes where id = ?::uuid", String.class, PACIENTE + "8"));
        assertEquals("Nome corrigido no servidor", bancoCliente.queryForObject("select nome from anticoagulacao_local.pacientes where id = ?::uuid", String.class, PACIENTE + "9"));
    }

    // the scheduled methods themselves, run here and now instead of on the executor
    private static AgendamentosDeTarefas agendamentos() {
        // When the bean is not proxied at all, the bean itself comes back.
        return AopTestUtils.getUltimateTargetObject(cliente.getBean(AgendamentosDeTarefas.class));
    }

    /**
     * Drops and recreates the database on each run, so the schema script starts from empty.
     * server.port=0 picks a free port, and the caller's arguments follow the two fixed ones.
     */
    private static ServletWebServerApplicationContext iniciar(String banco, String... argumentos) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                Statement st = con.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS " + banco);
            st.execute("CREATE DATABASE " + banco);
        }
        return (ServletWebServerApplicationContext) new SpringApplicationBuilder(AnticoagulacaoSpringApplication.class)
                .run(Stream.concat(Stream.of("--server.port=0", "--sigtel.datasource.url=jdbc:postgresql://127.0.0.1:5432/" + banco),
                        Stream.of(argumentos)).toArray(String[]::new));
    }

    /**
     * A consultation body with fixed reference ids. It ends in a closing brace, which the removal
     * test's replaceFirst relies on.
     */
    private static String consulta(String id, String paciente) {
        return "{\"id\":\"" + id + "\",\"paciente\":{\"id\":\"" + paciente + "\"},\"laboratorioExame\":{\"id\":\"760b8958-3d36-4ce9-b196-4a76c504b8a2\"},"
                + "\"tipoComprimidoAtual\":{\"id\":\"35868c37-53e1-4423-9e5e-5e811db561f9\"},\"tipoComprimidoIndicado\":{\"id\":\"35868c37-53e1-4423-9e5e-5e811db561f9\"},"
                + "\"dataConsulta\":\"2026-01-10T14:30:00.000-0300\",\"ativo\":true}";
    }

    /**
     * Logs in on the client only and returns just the path of Location, without checking the
     * status. A failed login's "/login.xhtml?error" therefore comes back as "/login.xhtml", and a
     * missing Location gives "/".
     */
    private static String entrar(String usuario, String senha) throws Exception {
        HttpClient navegador = navegador();
        Matcher csrf = Pattern.compile("name=\"_csrf\" value=\"([^\"]+)\"").matcher(obter(navegador, cliente, "/login.xhtml").body());
        assertTrue(csrf.find());
        String form = "username=" + URLEncoder.encode(usuario, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(senha, StandardCharsets.UTF_8) + "&_csrf=" + csrf.group(1);
        HttpResponse<String> resposta = navegador.send(HttpRequest.newBuilder(uri(cliente, "/login"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        return URI.create(resposta.headers().firstValue("Location").orElse("/")).getPath();
    }

    /**
     * Uses a new client per call, so no session is carried between calls.
     */
    private static HttpResponse<String> obter(ServletWebServerApplicationContext instancia, String caminho) throws Exception {
        return obter(navegador(), instancia, caminho);
    }

    private static HttpResponse<String> obter(HttpClient navegador, ServletWebServerApplicationContext instancia, String caminho) throws Exception {
        return navegador.send(HttpRequest.newBuilder(uri(instancia, caminho)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Posts JSON with a new client, so these server calls carry no session cookie.
     */
    private static HttpResponse<String> postar(ServletWebServerApplicationContext instancia, String caminho, String json) throws Exception {
        return navegador().send(HttpRequest.newBuilder(uri(instancia, caminho)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpClient navegador() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
    }

    /**
     * The port is read from the running embedded server, which is known only after the context has
     * started.
     */
    private static URI uri(ServletWebServerApplicationContext instancia, String caminho) {
        return URI.create("http://127.0.0.1:" + instancia.getWebServer().getPort() + caminho);
    }
}
