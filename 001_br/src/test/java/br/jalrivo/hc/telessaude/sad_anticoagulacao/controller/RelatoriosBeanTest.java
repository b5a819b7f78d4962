/*
 * Tests the TTR report beans (overall, by range and per patient) and the scheduled-return bean.
 * paciente() stubs the clinical-history and consultation DAOs for each new patient's id, so a bean
 * sees a patient's data only through those stubs. bean() and calculoTTRBean() inject the DAOs,
 * partly by field name. One FacesContext with a session map is made current before all tests and
 * cleared after them, so its stubs and session entries carry over between tests.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CalculoTTR;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.faces.context.FacesContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The report beans as their screens use them, on consultations and clinical histories handed over
 * by their DAOs, in a stand-in FacesContext (session map, EL lookup of historicoClinicoBean).
 */
class RelatoriosBeanTest {

    /**
     * JUnit makes a new test object for each test, so the DAO stubs of one test do not reach
     * another.
     */
    private final ConsultaDAO consultaDAO = mock(ConsultaDAO.class);
    private final HistoricoClinicoDAO historicoClinicoDAO = mock(HistoricoClinicoDAO.class);
    private final PacienteDAO pacienteDAO = mock(PacienteDAO.class);
    /**
     * Deep stubs let chained calls such as getViewRoot().getLocale() be stubbed in one line, and
     * being static, the stubs added in calculoTTRBean stay across tests.
     */
    private static final FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
    /**
     * calculoTTRBean puts idPaciente here before each bean is built, replacing the previous test's
     * value.
     */
    private static final Map<String, Object> sessao = new HashMap<>();

    @BeforeAll
    static void iniciarFacesContext() throws Exception {
        // BaseBean takes its bundle with the locale of the current view
        when(faces.getViewRoot().getLocale()).thenReturn(new Locale("pt", "BR"));
        when(faces.getExternalContext().getSessionMap()).thenReturn(sessao);
        // Makes faces the current FacesContext for every test in this class.
        ContextoFacesTeste.usar(faces);
    }

    @AfterAll
    static void limparFacesContext() throws Exception {
        // Clears the current instance so later test classes do not find this FacesContext.
        ContextoFacesTeste.usar(null);
    }

    @Test
    void ttrDoPacienteEOCalculadoAMao() throws Exception {
        // target 2.0-3.0; RNI 2.5 (in), 3.5 (above), 1.5 (below), 1.7 (below) on days 0, 10, 20, 34:
        // 2.5->3.5 in range for 0.5 of 1.0 -> 5 of 10 days; 3.5->1.5 for 1.0 of 2.0 -> 5 of 10 days;
        // 1.5->1.7 stays below -> 0 of 14 days. 10 of 34 days; 1 of 4 exams in range.
        Paciente ana = paciente("Ana", 2.0, 3.0, consulta(0, 2.5), consulta(10, 3.5), consulta(20, 1.5), consulta(34, 1.7));

        // Only the stubs set by paciente() carry data for ana's random id.
        CalculoTTR ttr = bean().calcularTTR(ana.getId());

        // There are 34 days from the first RNI on day 0 to the last on day 34.
        assertEquals(34.0, ttr.getTotalDias());
        assertEquals(10.0, ttr.getTotalDiasDentro(), 1e-9);
        assertEquals(10.0 / 34.0, ttr.getPorcTotalDiasDentro(), 1e-9);
        assertEquals(4.0, ttr.getTotalExames());
        assertEquals(0.25, ttr.getPorcTotalExamesDentro());
    }

    @Test
    void faixaDeTtrPassaPorPacientesSemHistoricoOuSemConsultas() throws Exception {
        Paciente semHistorico = paciente("Sem histórico", null, null, consulta(0, 2.5));
        Paciente semConsultas = paciente("Sem consultas", 2.0, 3.0);
        Paciente ana = paciente("Ana", 2.0, 3.0, consulta(0, 2.5), consulta(10, 3.5));
        Paciente bia = paciente("Bia", 2.0, 3.0, consulta(0, 2.5), consulta(10, 2.8));
        // With page arguments 0 and 0, the search returns all four patients: one without a
        // clinical history, one without consultations, and two with data.
        when(pacienteDAO.consultar(eq(0), eq(0), any())).thenReturn(List.of(semHistorico, semConsultas, ana, bia));
        TtrBean bean = bean();
        bean.init();

        bean.setFiltro(1); // below 60%
        bean.pesquisar();
        // Ana's 2.5 to 3.5 over 10 days is in range for 0.5 of 1.0 units, or 5 of 10 days (50%).
        // Bia stays within 2.0-3.0 for 10 of 10 days. The two patients without data are not listed
        // under this filter.
        assertEquals(List.of(ana), bean.getListaPacienteTtr().stream().map(p -> p.getPaciente()).toList());
        bean.setFiltro(0); // all
        bean.pesquisar();
        // Filter 0 lists all four patients, including those without a history or consultations, so
        // the search does not stop on them.
        assertEquals(4, bean.getListaPacienteTtr().size());
    }

    @Test
    void ttrPorPacienteEGraficoDoRNI() throws Exception {
        // the patient picked on the patient screen, the target of its clinical history on screen
        Paciente ana = paciente("Ana", 2.0, 3.0, consulta(0, 2.5), consulta(10, 3.5), consulta(20, 1.5), consulta(34, 1.7));
        CalculoTTRBean bean = calculoTTRBean(ana);

        bean.calcularTTR();

        // The numbers are those of the first test: 10 of 34 days in range.
        assertEquals(10.0 / 34.0, bean.getPorcDiasDentro(), 1e-9);
        assertEquals(0.25, bean.getPorcExamesDentro());
        // the chart's series, asked for again on every render
        bean.retornaListaValoresRNI();
        // The second call still gives the four values once each, in consultation order, rather
        // than a doubled list.
        assertEquals(List.of(2.5, 3.5, 1.5, 1.7), bean.retornaListaValoresRNI());
        // The dates are the base day plus 0, 10, 20 and 34 days, written as dd/MM/yy in single
        // quotes.
        assertEquals(List.of("'01/01/26'", "'11/01/26'", "'21/01/26'", "'04/02/26'"), bean.retornaListaDatasRNI());
    }

    /** The per-patient TTR screen for the patient picked on the patient screen, with its last clinical history. */
    private CalculoTTRBean calculoTTRBean(Paciente paciente) throws Exception {
        // Puts the patient's id in the session under idPaciente before the bean is built.
        sessao.put("idPaciente", paciente.getId());
        // Calls the DAO stub set up by paciente() to fetch the same clinical history the TTR bean
        // gets.
        HistoricoClinico historico = historicoClinicoDAO.carregarUltimoPorPaciente(paciente.getId());
        HistoricoClinicoBean historicoClinicoBean = mock(HistoricoClinicoBean.class);
        when(historicoClinicoBean.getObjeto()).thenReturn(historico);
        // Answers the EL expression #{historicoClinicoBean} with a bean holding that history.
        when(faces.getApplication().evaluateExpressionGet(faces, "#{historicoClinicoBean}", HistoricoClinicoBean.class)).thenReturn(historicoClinicoBean);
        CalculoTTRBean bean = new CalculoTTRBean();
        // consultaDAO is set by field name, since this bean is built with no arguments.
        ReflectionTestUtils.setField(bean, "consultaDAO", consultaDAO);
        return bean;
    }

    @Test
    void duasConsultasComOMesmoDiaDeRniDaoTtrZeroENaoNaN() throws Exception {
        // no day has passed between the two RNIs: none of 0 days in range
        Paciente caio = paciente("Caio", 2.0, 3.0, consulta(0, 2.5), consulta(0, 2.8));
        // Two RNIs on the same day give 0 total days, and the expected share is 0.0, where 0.0/0.0
        // in double arithmetic would be NaN.
        assertEquals(0.0, bean().calcularTTR(caio.getId()).getPorcTotalDiasDentro());

        CalculoTTRBean bean = calculoTTRBean(caio);
        bean.calcularTTR();
        // The per-patient bean must give the same 0.0.
        assertEquals(0.0, bean.getPorcDiasDentro());
    }

    @Test
    void retornoAgendadoPaginado() throws Exception {
        List<Consulta> semRetorno = new ArrayList<>();
        // Twelve consultations, one per day, fill one page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            semRetorno.add(consulta(i, 2.5));
        }
        when(consultaDAO.consultarPacientesSemRetorno(eq(0), eq(0), any())).thenReturn(semRetorno);
        RetornoAgendadoBean bean = new RetornoAgendadoBean(consultaDAO);
        bean.init();

        bean.pesquisar();

        // The row count is the full 12, while load hands back one page at a time.
        assertEquals(12, bean.getModel().getRowCount());
        assertEquals(semRetorno.subList(0, 10), bean.getModel().load(0, 10, null, null, null));
        // Offset 10 with page size 10 returns only the remaining 2 rows.
        assertEquals(semRetorno.subList(10, 12), bean.getModel().load(10, 10, null, null, null));
    }

    private TtrBean bean() {
        // TtrBean takes consultaDAO through its constructor, and the other two DAOs are set by
        // field name.
        TtrBean bean = new TtrBean(consultaDAO);
        ReflectionTestUtils.setField(bean, "historicoClinicoDAO", historicoClinicoDAO);
        ReflectionTestUtils.setField(bean, "pacienteDAO", pacienteDAO);
        return bean;
    }

    /** A patient whose latest clinical history has the given target (none when min is null). */
    private Paciente paciente(String nome, Double min, Double max, Consulta... consultas) throws Exception {
        // A random id makes each patient's stubs match only that patient's calls.
        Paciente p = new Paciente(UUID.randomUUID());
        p.setNome(nome);
        HistoricoClinico historico = null;
        // When min is null, the DAO answers null for the last clinical history, as for a patient
        // without history.
        if (min != null) {
            historico = new HistoricoClinico();
            historico.setAlvoTerapeuticoMin(min);
            historico.setAlvoTerapeuticoMax(max);
        }
        when(historicoClinicoDAO.carregarUltimoPorPaciente(p.getId())).thenReturn(historico);
        // A mutable copy of the consultations is returned, not the immutable list from List.of.
        List<Consulta> lista = new ArrayList<>(List.of(consultas));
        // This is stubbed only for null period bounds; a call with dates would get Mockito's
        // default empty list.
        when(consultaDAO.consultarPorPeriodoRNI(null, null, p.getId())).thenReturn(lista);
        return p;
    }

    private Consulta consulta(int dia, double rni) {
        Consulta c = new Consulta();
        // Midnight in the JVM default zone on the base day plus dia days.
        c.setDataRNI(Date.from(LocalDate.of(2026, 1, 1).plusDays(dia).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        c.setValorRNI(rni);
        return c;
    }
}
