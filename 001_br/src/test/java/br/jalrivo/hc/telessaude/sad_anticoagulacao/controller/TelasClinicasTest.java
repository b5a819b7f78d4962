/*
 * Drives the clinical screen beans against a real PostgreSQL database in the order a page would
 * use them. Before Spring starts, configurar makes sure the database exists and points the
 * datasource at it, and the clinical tables are emptied once for the whole class. entrar then
 * rebuilds the Faces, PrimeFaces and security mocks before each test. Tests put the patient id in
 * sessao, call the bean's load action, fill its object and save. They then check the rows through
 * jdbc and the page scripts recorded in scripts. Rows from earlier tests stay, so every query
 * filters by patient id or name.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.AnticoagulacaoSpringApplication;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;

import com.lanletro.configuration.AuthenticateUser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.faces.application.Application;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.Flash;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.primefaces.context.RequestContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.DynamicPropertyRegistry;

/**
 * The clinical screens' beans as Spring wires them (session scope of a mock request) on the
 * database anticoagulacao_telas, with the seeded admin logged in. The FacesContext they read is a
 * mock: its session map, and the EL lookup of other beans answered by Spring; the scripts the
 * beans send to the page (exibirMensagem) are recorded.
 */
@SpringBootTest(classes = AnticoagulacaoSpringApplication.class)
class TelasClinicasTest {

    /**
     * Ids of risk and indication rows that the history tests hand to HistoricoClinicoBean. The
     * expected sums and categories in historicoSalvoGuardaOsEscoresCalculados hold only while
     * these ids match those rows in the database.
     */
    private static final String HIPERTENSAO_NAO_CONTROLADA = "0cbcb39a-ac75-11e8-98d0-529269fb1459";
    private static final String FUNCAO_RENAL = "0cbcbb2e-ac75-11e8-98d0-529269fb1459";
    private static final String AVC_PREVIO = "1df3235b-8965-4303-82ae-15a43d0bacee";
    private static final String AVC_AIT_TEV_PREVIO = "302cbcf4-8e75-4c35-9d21-d41714abdc7a";
    private static final String DIABETES = "c3d0569b-f60b-40f8-8d45-43c1f4e5b085";
    private static final String VALVULOPATIA = "5abd6572-ac4c-11e8-98d0-529269fb1459";
    private static final String ESTENOSE_MITRAL = "21eca567-b41b-4f7a-be35-5bab16b72a1c";

    /**
     * Serves both the tests' own bean lookups and the mocked EL lookups in entrar, so a bean that
     * another bean reaches through #{name} comes from the same context and session as the one the
     * test holds.
     */
    @Autowired
    private ApplicationContext spring;

    /**
     * Used to seed rows the screens expect and to read back what the beans saved, going around the
     * beans' DAOs.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit makes a new test instance per test, so this starts empty each time; entrar returns it
     * as the Faces session map, and carregarIdPaciente reads "idPaciente" from it.
     */
    private final Map<String, Object> sessao = new HashMap<>();
    /**
     * Collects every script passed to RequestContext.execute in call order; tests compare the
     * whole list, so an extra or missing message fails them.
     */
    private final List<String> scripts = new ArrayList<>();

    /**
     * A DynamicPropertySource runs before the application context is built, which is why the
     * database can be created here with plain JDBC before the datasource connects to it.
     */
    @DynamicPropertySource
    static void configurar(DynamicPropertyRegistry registry) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                Statement st = con.createStatement()) {
            // PostgreSQL's CREATE DATABASE has no IF NOT EXISTS form, so pg_database is checked
            // first to let the test run again on a database that already exists.
            if (!st.executeQuery("select 1 from pg_database where datname = 'anticoagulacao_telas'").next()) {
                st.execute("CREATE DATABASE anticoagulacao_telas");
            }
        }
        registry.add("sigtel.datasource.url", () -> "jdbc:postgresql://127.0.0.1:5432/anticoagulacao_telas");
    }

    /**
     * Runs once for the class, with SpringExtension supplying the JdbcTemplate; CASCADE also
     * empties the tables whose foreign keys point at these, so data saved by one test stays
     * visible to the tests that follow.
     */
    @BeforeAll
    static void limparDadosClinicos(@Autowired JdbcTemplate jdbc) {
        jdbc.execute("truncate anticoagulacao_local.pacientes, anticoagulacao_local.tromboembolismos_venosos,"
                + " anticoagulacao_local.mensagens_suporte cascade");
    }

    /**
     * The mocks are rebuilt for each test so that stubs and recorded scripts never cross tests.
     */
    @BeforeEach
    void entrar() {
        FacesContext faces = mock(FacesContext.class);
        UIViewRoot raiz = mock(UIViewRoot.class);
        ExternalContext externo = mock(ExternalContext.class);
        Application aplicacao = mock(Application.class);
        when(faces.getViewRoot()).thenReturn(raiz);
        when(raiz.getLocale()).thenReturn(new Locale("pt", "BR"));
        when(faces.getExternalContext()).thenReturn(externo);
        when(externo.getSessionMap()).thenReturn(sessao);
        when(externo.getFlash()).thenReturn(mock(Flash.class));
        when(faces.getAttributes()).thenReturn(new HashMap<>());
        when(faces.getApplication()).thenReturn(aplicacao);
        // Turns an EL expression into a bean name by deleting every '#', '{' and '}':
        // "#{consultaBean}" becomes "consultaBean". Only plain bean-name expressions resolve;
        // "#{a.b}" would ask Spring for a bean named "a.b".
        when(aplicacao.evaluateExpressionGet(any(), anyString(), any())).thenAnswer(
                chamada -> spring.getBean(chamada.getArgument(1, String.class).replaceAll("[#{}]", "")));
        // Hands the mock to ContextoFacesTeste so the beans' FacesContext lookups reach it; sair
        // hands it null again.
        ContextoFacesTeste.usar(faces);
        RequestContext pagina = mock(RequestContext.class);
        // Each script a bean sends to the page is appended to scripts instead of being run.
        doAnswer(chamada -> scripts.add(chamada.getArgument(0))).when(pagina).execute(anyString());
        RequestContext.setCurrentInstance(pagina, faces);
        // Logs in as user 1. The cancellation test compares usuario_cancelamento with the
        // professional the bean reads from here.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(
                new AuthenticateUser(new Usuario(1L), "sessao", "admin@anticoagulacao.local"), null));
    }

    /**
     * Clears the Faces context and the authentication so a later test, or another class in the
     * same JVM, does not pick up this test's state.
     */
    @AfterEach
    void sair() {
        ContextoFacesTeste.usar(null);
        SecurityContextHolder.clearContext();
    }

    /**
     * Saving reports success, and the saved name is stored in upper case without accents. A later
     * search for "CONCEICAO" therefore finds "CONCEICAO APARECIDA".
     */
    @Test
    void pacienteCadastradoEEncontradoPeloNome() {
        PacienteBean bean = spring.getBean(PacienteBean.class);
        preencherPaciente(bean.getObjeto(), "Conceição Aparecida", 700000000000101L);

        bean.salvar();

        assertEquals(List.of("exibirMensagem('Salvo com sucesso!', 'info')"), scripts);
        // Resets the form object so that the name is the only filter when pesquisar runs.
        bean.limparObj();
        bean.getObjeto().setNome("CONCEICAO");
        bean.pesquisar();
        // Reads the first page of up to 10 rows from the bean's lazy model, as the table on the
        // page would.
        List<Paciente> achados = bean.getModel().load(0, 10, null, null, null);
        assertEquals(List.of("CONCEICAO APARECIDA"), achados.stream().map(Paciente::getNome).collect(Collectors.toList()));
    }

    /**
     * A save without a CNS only warns and stores nothing. Once the CNS is given, the same form
     * saves with the schooling and income ids it holds.
     */
    @Test
    void pacienteSemCnsSoESalvoDepoisDeCorrigido() {
        PacienteBean bean = spring.getBean(PacienteBean.class);
        preencherPaciente(bean.getObjeto(), "Sem Cns", null);

        bean.salvar();

        assertEquals(List.of("exibirMensagem('Informe todos os dados obrigatórios.!', 'warn')"), scripts);
        // The name is written here in upper case because that is how saved names are stored, as
        // the previous test shows.
        assertEquals(0, jdbc.queryForObject("select count(*) from anticoagulacao_local.pacientes where nome = 'SEM CNS'", Integer.class));
        // the schooling and income menus are still on the form: the corrected save stores what they hold
        bean.getObjeto().setCns(700000000000104L);
        bean.getObjeto().getEscolaridade().setId(primeiroId("escolaridades"));
        bean.getObjeto().getRendaFamiliar().setId(primeiroId("rendas"));
        bean.salvar();
        assertEquals(Map.of("id_escolaridade", primeiroId("escolaridades"), "id_renda_familiar", primeiroId("rendas")), jdbc.queryForMap(
                "select id_escolaridade, id_renda_familiar from anticoagulacao_local.pacientes where nome = 'SEM CNS'"));
    }

    /**
     * Only the first of the two active rules fires: with target 2.0 to 3.0 and RNI 4.5, "rni >
     * faixaMax" is true and "rni < faixaMin" is false. No other support messages exist, because
     * the table was truncated before the tests.
     */
    @Test
    void consultaSalvaTrazAMensagemDeSuporteQueSeusDadosDisparam() throws Exception {
        jdbc.update("insert into anticoagulacao_local.mensagens_suporte (ativo, indice, alerta, regra_exibicao) values"
                + " (true, 1, 'RNI acima da faixa', 'rni > faixaMax'), (true, 2, 'RNI abaixo da faixa', 'rni < faixaMin')");
        ConsultaBean bean = abrirConsultas(pacienteNoBanco("Consulta", 700000000000102L));
        preencherConsulta(bean.getObjeto(), 4.5);

        bean.salvar();

        assertEquals(List.of("RNI acima da faixa"), bean.getListaMensagensExibir().stream().map(MensagemSuporte::getAlerta).collect(Collectors.toList()));
        assertEquals(1, bean.getListaConsultas().size());
        assertEquals(4.5, bean.getListaConsultas().get(0).getValorRNI());
    }

    /**
     * Two consultations are saved and cancelar acts on the one the form holds, the second. That
     * row is marked inactive with a date and the logged-in user, and only the first stays in the
     * list.
     */
    @Test
    void consultaCanceladaSaiDaListaEAOutraFica() throws Exception {
        ConsultaBean bean = abrirConsultas(pacienteNoBanco("Cancelamento", 700000000000105L));
        preencherConsulta(bean.getObjeto(), 2.4);
        bean.salvar();
        // Clears the form so that the next save inserts a second consultation instead of updating
        // the first.
        bean.criarNovaConsulta();
        preencherConsulta(bean.getObjeto(), 3.1);
        bean.salvar();
        UUID cancelada = bean.getObjeto().getId();

        bean.cancelar();

        Map<String, Object> salvo = jdbc.queryForMap("select ativo, data_cancelamento, usuario_cancelamento"
                + " from anticoagulacao_local.consultas where id = ?", cancelada);
        assertEquals(false, salvo.get("ativo"));
        assertNotNull(salvo.get("data_cancelamento"));
        assertEquals(bean.getProfissionalLogado().getId(), salvo.get("usuario_cancelamento"));
        assertEquals(1, bean.getListaConsultas().size());
        assertNotEquals(cancelada, bean.getListaConsultas().get(0).getId());
    }

    /**
     * Two patients given the same discharge date must both save. Saving the second consultation
     * again must keep its number at 1, not give it a new one.
     */
    @Test
    void mesmaAltaEmOutroPacienteNaoBloqueiaEAConsultaSalvaDeNovoGuardaSeuNumero() throws Exception {
        Date alta = new SimpleDateFormat("dd/MM/yyyy").parse("02/03/2024");
        ConsultaBean bean = abrirConsultas(pacienteNoBanco("Alta um", 700000000000109L));
        preencherConsulta(bean.getObjeto(), 2.4);
        bean.getObjeto().setHouveInternacao(true);
        bean.getObjeto().setDataAltaInternacao(alta);
        bean.salvar();
        bean = abrirConsultas(pacienteNoBanco("Alta dois", 700000000000110L));
        preencherConsulta(bean.getObjeto(), 2.6);
        bean.getObjeto().setHouveInternacao(true);
        bean.getObjeto().setDataAltaInternacao(alta);
        bean.salvar();
        // reopened within its edit window and saved again
        bean.carregarConsulta(bean.getObjeto().getId());
        bean.salvar();

        // Ordered by name, "Alta dois" comes before "Alta um"; both active consultations are
        // expected to be number 1 for their patient.
        assertEquals(List.of(1, 1), jdbc.queryForList("select numero_consulta_por_paciente from anticoagulacao_local.consultas c"
                + " join anticoagulacao_local.pacientes p on p.id = c.id_paciente where c.ativo and p.nome like 'Alta %' order by p.nome",
                Integer.class));
    }

    /**
     * A bleeding event with two conducts is saved. After the consultation is reopened and saved
     * again, the event of the active consultation must still link to those same two conducts.
     */
    @Test
    void condutasDoEventoHemorragicoFicamAoSalvarDeNovoAConsulta() throws Exception {
        UUID paciente = pacienteNoBanco("Condutas", 700000000000106L);
        ConsultaBean bean = abrirConsultas(paciente);
        preencherConsulta(bean.getObjeto(), 4.5);
        bean.setEventoHemorragico(true);
        bean.adicionarEventoHemorragico();
        EventoHemorragico evento = bean.getListaEventoHemorragico().get(0);
        evento.getTipoSangramentoEventoHemorragico().setId(primeiroId("tipos_sangramento_eventos_hemorragicos"));
        evento.getGravidadeEventoHemorragico().setId(primeiroId("gravidades_eventos_hemorragicos"));
        evento.getCausaEventoHemorragico().setId(primeiroId("causas_eventos_hemorragicos"));
        // The first two conducts by description. The comparison below uses sets, so the order of
        // the links does not matter.
        List<UUID> condutas = jdbc.queryForList("select id from anticoagulacao_local.condutas_eventos_hemorragicos"
                + " order by descricao limit 2", UUID.class);
        evento.setListaCondutas(condutas);
        bean.salvar();

        // reopened and saved again
        bean.carregarConsulta(bean.getObjeto().getId());
        bean.salvar();

        assertEquals(Set.copyOf(condutas), Set.copyOf(jdbc.queryForList("select x.id_conduta_evento_hemorragico"
                + " from anticoagulacao_local.eventos_hemorragicos_condutas x join anticoagulacao_local.eventos_hemorragicos e"
                + " on e.id = x.id_evento_hemorragico join anticoagulacao_local.consultas c on c.id = e.id_consulta"
                + " where c.ativo and c.id_paciente = ?", UUID.class, paciente)));
    }

    /**
     * Three patients in follow-up. The first has one past return, the second has no return date,
     * and the third has that same return plus a later one. Only the first appears as overdue,
     * which shows that only the latest return counts. The second is the one counted as having no
     * return.
     */
    @Test
    void retornoAgendadoListaEContaQuemPassouDoUltimoRetorno() throws Exception {
        UUID atrasado = pacienteNoBanco("Retorno atrasado", 700000000000109L);
        UUID semRetorno = pacienteNoBanco("Sem data de retorno", 700000000000110L);
        UUID voltou = pacienteNoBanco("Retorno remarcado", 700000000000111L);
        // in follow-up, as the patient form saves them
        jdbc.update("update anticoagulacao_local.pacientes set alta_no_sistema = false where id in (?, ?, ?)", atrasado, semRetorno, voltou);
        // Inserted directly with SQL. The ?::timestamp cast lets the null string for the patient
        // without a return become a null dataretorno.
        String consulta = "insert into anticoagulacao_local.consultas (id_paciente, id_laboratorio_exame, tipo_comprimido_atual,"
                + " tipo_comprimido_indicado, data_consulta, dataretorno, ativo) values (?, ?, ?, ?, date '2026-01-10', ?::timestamp, true)";
        UUID laboratorio = primeiroId("laboratorios_exames");
        UUID comprimido = primeiroId("tipos_comprimidos");
        jdbc.update(consulta, atrasado, laboratorio, comprimido, comprimido, "2026-02-10");
        jdbc.update(consulta, semRetorno, laboratorio, comprimido, comprimido, null);
        jdbc.update(consulta, voltou, laboratorio, comprimido, comprimido, "2026-02-10");
        jdbc.update(consulta, voltou, laboratorio, comprimido, comprimido, "2099-01-01");
        RetornoAgendadoBean bean = spring.getBean(RetornoAgendadoBean.class);

        bean.pesquisar();

        assertEquals(List.of(atrasado), bean.getModel().load(0, 10, null, null, null).stream()
                .map(c -> c.getPaciente().getId()).collect(Collectors.toList()));
        assertEquals(1L, spring.getBean(ConsultaDAO.class).consultarPacientesSemRetornoQuant(bean.getObjeto()));
    }

    /**
     * Three bleeding risks and two thromboembolic risks are added before saving, and the row must
     * hold the sums and categories computed from them.
     */
    @Test
    void historicoSalvoGuardaOsEscoresCalculados() throws Exception {
        UUID paciente = pacienteNoBanco("Historico", 700000000000103L);
        sessao.put("idPaciente", paciente);
        HistoricoClinicoBean bean = spring.getBean(HistoricoClinicoBean.class);
        // Reads the patient id put in sessao above; it must run before anything is added or saved.
        bean.carregarIdPaciente();
        for (String risco : new String[] {HIPERTENSAO_NAO_CONTROLADA, FUNCAO_RENAL, AVC_PREVIO}) {
            bean.adicionarRiscoHemorragico(UUID.fromString(risco));
        }
        bean.adicionarRiscoTromboembolico(UUID.fromString(AVC_AIT_TEV_PREVIO));
        bean.adicionarRiscoTromboembolico(UUID.fromString(DIABETES));

        bean.salvar();

        assertEquals(List.of("exibirMensagem('Salvo com sucesso!', 'info')"), scripts);
        Map<String, Object> salvo = jdbc.queryForMap("select somatorio_risco_hemorragico, categoria_risco_hemorragico,"
                + " somatorio_risco_tromboembolico, categoria_risco_tromboembolico from anticoagulacao_local.historicos_clinicos"
                + " where id_paciente = ?", paciente);
        // 3 bleeding points: high risk; 2 + 1 thromboembolic points: moderate risk
        assertEquals(3, salvo.get("somatorio_risco_hemorragico"));
        assertEquals(UUID.fromString("831008fc-ac71-11e8-98d0-529269fb1459"), salvo.get("categoria_risco_hemorragico"));
        assertEquals(3, salvo.get("somatorio_risco_tromboembolico"));
        assertEquals(UUID.fromString("c045dc2e-ac49-11e8-98d0-529269fb1459"), salvo.get("categoria_risco_tromboembolico"));
    }

    /**
     * The first save stores a history with no anticoagulant, and reopening loads that history.
     * Ticking "in use" alone must warn. Once a medicine is chosen the save goes through, and the
     * query picks that row by its flag.
     */
    @Test
    void historicoSemAnticoagulanteCobraOAnticoagulanteAoMarcarEmUso() {
        UUID paciente = pacienteNoBanco("Em uso", 700000000000107L);
        sessao.put("idPaciente", paciente);
        HistoricoClinicoBean bean = spring.getBean(HistoricoClinicoBean.class);
        bean.carregarIdPaciente();
        bean.salvar();
        // Drops the success message of the first save so that the assertion sees only the warning.
        scripts.clear();
        // the page opened again: the last history has no anticoagulant
        bean.carregarIdPaciente();
        bean.getObjeto().setEmUsoAnticoagulante(true);

        bean.salvar();

        assertEquals(List.of("exibirMensagem('Informe o anticoagulante em uso!', 'warn')"), scripts);
        bean.getObjeto().getMedicamentoEmUsoAnticoagulante().setId(primeiroId("medicamentos_controle"));
        bean.salvar();
        assertEquals(primeiroId("medicamentos_controle"), jdbc.queryForObject("select medicamento_em_uso_anticoagulante"
                + " from anticoagulacao_local.historicos_clinicos where id_paciente = ? and em_uso_anticoagulante", UUID.class, paciente));
    }

    /**
     * The seeded history is flagged as synchronized and dated a day back, so it sorts before the
     * row the save adds. Saving must leave it alone and store a new, unsynchronized history.
     */
    @Test
    void historicoSalvoSobreUmJaEnviadoFicaPorEnviar() {
        UUID paciente = pacienteNoBanco("Reenvio", 700000000000104L);
        jdbc.update("insert into anticoagulacao_local.historicos_clinicos (id_paciente, alvo_terapeutico_min, sincronizado, data_inclusao)"
                + " values (?, 2.0, true, now() - interval '1 day')", paciente);
        sessao.put("idPaciente", paciente);
        // the screen opens on the last history, already sent to the central server
        HistoricoClinicoBean bean = spring.getBean(HistoricoClinicoBean.class);
        bean.carregarIdPaciente();

        bean.salvar();

        assertEquals(List.of(true, false), jdbc.queryForList("select sincronizado from anticoagulacao_local.historicos_clinicos"
                + " where id_paciente = ? order by data_inclusao", Boolean.class, paciente));
    }

    /**
     * Valve disease is ticked at level 1, and mitral stenosis is then taken from the level-2 list
     * the bean holds. Two saves must leave one level-2 row in the latest history. Adding the same
     * item again unticks it, and the next save leaves none.
     */
    @Test
    void indicacaoNivel2SalvaDuasVezesFicaUmaVezEDesmarcadaSai() {
        UUID paciente = pacienteNoBanco("Valvar", 700000000000112L);
        sessao.put("idPaciente", paciente);
        HistoricoClinicoBean bean = spring.getBean(HistoricoClinicoBean.class);
        bean.carregarIdPaciente();
        bean.getListaHCIndicacoesNivel1().stream().filter(i -> i.getIndicacao().getId().equals(UUID.fromString(VALVULOPATIA)))
                .forEach(i -> bean.adicionarIndicacaoNivel1(i.getIndicacao()));
        IndicacaoNivel2 estenose = bean.getListaHCIndicacoesNivel2().stream().map(i -> i.getIndicacao2())
                .filter(i -> i.getId().equals(UUID.fromString(ESTENOSE_MITRAL))).findFirst().get();
        bean.adicionarIndicacaoNivel2(estenose);

        bean.salvar();
        bean.salvar();
        // Counted before the toggle, because the next save replaces what the latest history holds.
        int salvaDuasVezes = nivel2DoUltimoHistorico(paciente);
        bean.adicionarIndicacaoNivel2(estenose);
        bean.salvar();

        assertEquals(List.of(1, 0), List.of(salvaDuasVezes, nivel2DoUltimoHistorico(paciente)));
    }

    /**
     * Counts the level-2 rows under the level-1 rows of the patient's most recent history, going
     * by data_inclusao.
     */
    private int nivel2DoUltimoHistorico(UUID paciente) {
        return jdbc.queryForObject("select count(*) from anticoagulacao_local.hc_indicacoes_nivel2 n2 join anticoagulacao_local.hc_indicacoes_nivel1 n1"
                + " on n1.id = n2.id_hc_indicacao_nivel1 where n1.id_historico_clinico = (select id from anticoagulacao_local.historicos_clinicos"
                + " where id_paciente = ? order by data_inclusao desc limit 1)", Integer.class, paciente);
    }

    /**
     * Every sign and symptom item is set to the score-2 row. The total and category must be saved
     * with one score row per item and no warning script.
     */
    @Test
    void tevSalvoComAPontuacaoDeVillalta() {
        TromboembolismoVenosoBean bean = spring.getBean(TromboembolismoVenosoBean.class);
        bean.getObjeto().getTipoTromboVenosoTev().setId(primeiroId("tipos_trombo_venoso"));
        UUID moderado = jdbc.queryForObject("select id from anticoagulacao_local.pontuacoes_escala_villalta where pontuacao = 2", UUID.class);
        List<TromboembolismoEscalaVillaltaPontuacao> itens = new ArrayList<>(bean.getEscalaVillaltaSinais());
        itens.addAll(bean.getEscalaVillaltaSintomas());
        itens.forEach(item -> item.getPontuacaoEscalaVillalta().setId(moderado));

        // Works out the total from the chosen scores, which is what salvar then stores.
        bean.adicionarPontuacaoEscala();
        bean.salvar();

        // 11 items of 2 points: 22, severe post-thrombotic syndrome
        Map<String, Object> salvo = jdbc.queryForMap("select somapontuacaoescalavillalta, categoriapontuacaoescalavillalta,"
                + " (select count(*) from anticoagulacao_local.tromboembolismos_escala_villalta_pontuacao p"
                + " where p.id_tromboembolismo_venoso = t.id) as itens from anticoagulacao_local.tromboembolismos_venosos t where id = ?",
                bean.getObjeto().getId());
        assertEquals(22, salvo.get("somapontuacaoescalavillalta"));
        assertEquals("SPT Grave", salvo.get("categoriapontuacaoescalavillalta"));
        // count(*) comes back from PostgreSQL as bigint, hence the cast to long.
        assertEquals((long) itens.size(), salvo.get("itens"));
        assertTrue(scripts.isEmpty(), scripts.toString());
    }

    /**
     * Leaves the session-scoped ConsultaBean loaded for the given patient. Calling it again for
     * another patient, as the discharge test does, reloads the same bean with the new id.
     */
    private ConsultaBean abrirConsultas(UUID paciente) {
        sessao.put("idPaciente", paciente);
        // the view actions of consulta.xhtml: the patient's history, then the consultations
        spring.getBean(HistoricoClinicoBean.class).carregarIdPaciente();
        ConsultaBean bean = spring.getBean(ConsultaBean.class);
        bean.carregarIdPaciente();
        return bean;
    }

    /** What the consultation form requires, as a user fills it in. */
    private void preencherConsulta(Consulta consulta, double rni) throws Exception {
        consulta.setDataRNI(new Date());
        consulta.setValorRNI(rni);
        consulta.setAlvoTerapeuticoMin(2.0);
        consulta.setAlvoTerapeuticoMax(3.0);
        consulta.getLaboratorioExame().setId(primeiroId("laboratorios_exames"));
        consulta.getTipoComprimidoAtual().setId(primeiroId("tipos_comprimidos"));
        consulta.getMedicamentoControle().setId(primeiroId("medicamentos_controle"));
        // A far-future return date.
        consulta.setDataRetorno(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2099"));
        // unticked boxes, as the form posts them
        consulta.setVitaminaKirregular(false);
        consulta.setHouveInternacao(false);
    }

    /**
     * Saving without a venous thromboembolism type warns and inserts nothing, so the count grows
     * by exactly one after the second call. The patient's history must then point at the new row.
     */
    @Test
    void tevSalvoPelaSuaTelaFicaNoHistoricoDoPaciente() {
        UUID paciente = pacienteNoBanco("Tev", 700000000000108L);
        sessao.put("idPaciente", paciente);
        HistoricoClinicoBean historico = spring.getBean(HistoricoClinicoBean.class);
        // the view action of tromboembolismoVenoso.xhtml
        historico.carregarIdPaciente();
        TromboembolismoVenosoBean bean = spring.getBean(TromboembolismoVenosoBean.class);
        String contagem = "select count(*) from anticoagulacao_local.tromboembolismos_venosos";
        int antes = jdbc.queryForObject(contagem, Integer.class);

        historico.salvarTromboembolismoVenoso();
        // The type is set on TromboembolismoVenosoBean's own object, which
        // salvarTromboembolismoVenoso on the history bean then saves.
        bean.getObjeto().getTipoTromboVenosoTev().setId(primeiroId("tipos_trombo_venoso"));
        historico.salvarTromboembolismoVenoso();

        assertEquals(List.of("exibirMensagem('Informe o tipo de TEV!', 'warn')", "exibirMensagem('Salvo com sucesso!', 'info')"), scripts);
        assertEquals(antes + 1, jdbc.queryForObject(contagem, Integer.class));
        assertEquals(bean.getObjeto().getId(), jdbc.queryForObject("select id_tromboembolismo_venoso"
                + " from anticoagulacao_local.historicos_clinicos where id_paciente = ?", UUID.class, paciente));
    }

    /**
     * Fills only what the tests need: an empty CPF, a birth date at the epoch and a CNS that may
     * be null, for the missing-CNS case.
     */
    private void preencherPaciente(Paciente paciente, String nome, Long cns) {
        paciente.setNome(nome);
        paciente.setCpf("");
        paciente.setCns(cns);
        paciente.setDataNascimento(new Date(0));
        paciente.setSexo('F');
    }

    /**
     * Inserts without going through the bean, so the name keeps its case; this is why the
     * discharge query matches 'Alta %'.
     */
    private UUID pacienteNoBanco(String nome, long cns) {
        return jdbc.queryForObject("insert into anticoagulacao_local.pacientes (nome, cns, data_nascimento, sexo, ativo)"
                + " values (?, ?, date '1976-05-10', 'M', true) returning id", UUID.class, nome, cns);
    }

    /**
     * Takes the first row by description so that the same id comes back on every call; the table
     * name is always a literal from these tests.
     */
    private UUID primeiroId(String tabela) {
        return jdbc.queryForObject("select id from anticoagulacao_local." + tabela + " order by descricao limit 1", UUID.class);
    }
}
