/*
 * Integration tests that start the Spring Boot application on a local PostgreSQL database, created
 * on first run. They drive the reference-table and decision-support beans and check both the
 * messages shown and the rows left behind. Before each test a Faces context is installed and the
 * seeded user is authenticated through the application's own CustomAuthenticationProvider; after
 * each test both are cleared. Tests make their rows unique with random UUID texts and delete them
 * afterwards, some in finally blocks, so reruns meet the same seeded data.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaEscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EscalaVillalta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TrombofiliaPrimaria;

import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.AnticoagulacaoSpringApplication;

import com.lanletro.configuration.CustomAuthenticationProvider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The screen beans of the reference tables and of decision support, as Spring wires them (session scope of a mock
 * request), on the database anticoagulacao_test_tabelas, signed in as the seeded user.
 */
@SpringBootTest(classes = AnticoagulacaoSpringApplication.class)
class TabelasESuporteDecisaoBeansTest {

    @Autowired
    private ApplicationContext spring;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs before the context starts. It connects to the postgres database, creates
     * anticoagulacao_test_tabelas when pg_database has no row for it, then points
     * sigtel.datasource.url there.
     */
    @DynamicPropertySource
    static void configurar(DynamicPropertyRegistry registry) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
                Statement st = con.createStatement()) {
            // This check keeps reruns from failing, because CREATE DATABASE errors when the
            // database already exists.
            if (!st.executeQuery("select 1 from pg_database where datname = 'anticoagulacao_test_tabelas'").next()) {
                st.execute("CREATE DATABASE anticoagulacao_test_tabelas");
            }
        }
        // Overrides the datasource URL for this test context only.
        registry.add("sigtel.datasource.url", () -> "jdbc:postgresql://127.0.0.1:5432/anticoagulacao_test_tabelas");
    }

    @BeforeEach
    void entrar() {
        // Also empties the collected messages and starts a new RequestContext, so each test sees
        // only its own messages and scripts.
        ContextoFacesTeste.iniciar();
        UsernamePasswordAuthenticationToken login = new UsernamePasswordAuthenticationToken("admin", "admin123");
        // Gives the token the kind of details a form login carries, built from an empty mock
        // request.
        login.setDetails(new WebAuthenticationDetails(new MockHttpServletRequest()));
        // The authentication the provider returns, not the raw token, goes into the context, so
        // beans see the authenticated principal.
        SecurityContextHolder.getContext().setAuthentication(spring.getBean(CustomAuthenticationProvider.class).authenticate(login));
    }

    @AfterEach
    void sair() {
        // Clears the login so it does not reach the next test on this thread.
        SecurityContextHolder.clearContext();
        // Drops the current FacesContext set by iniciar.
        ContextoFacesTeste.encerrar();
    }

    @Test
    void tabelaDeReferenciaSalvaRecusaDescricaoRepetidaEExclui() {
        CausaEventoHemorragicoBean bean = spring.getBean(CausaEventoHemorragicoBean.class);
        // A random description keeps the row unique even among rows left by earlier runs.
        String descricao = "Causa " + UUID.randomUUID();
        String contagem = "select count(*) from anticoagulacao_local.causas_eventos_hemorragicos where descricao = ?";

        bean.getObjeto().setDescricao(descricao);
        bean.getObjeto().setAtivo(true);
        bean.salvar();
        bean.getObjeto().setDescricao(descricao);
        // This second save, with the same description, is expected to be refused.
        bean.salvar();

        assertEquals(List.of("Salvo com sucesso!", "Descrição de CausaEventoHemorragico já existe!"), ContextoFacesTeste.mensagens());
        // Only the first save wrote a row.
        assertEquals(1, jdbc.queryForObject(contagem, Integer.class, descricao));
        bean.carregarCausaEventoHemorragico();
        // Finds the saved row's id by its unique description in the reloaded list.
        UUID id = bean.getListaCausaEventoHemorragico().stream().filter(c -> descricao.equals(c.getDescricao())).findFirst().get().getId();
        // saving the row again is no duplicate of itself
        bean.visualizar(id);
        bean.salvar();
        // Deleting the row brings the count back to 0, so no test data stays behind.
        bean.excluir(id);
        assertEquals(List.of("Salvo com sucesso!", "Descrição de CausaEventoHemorragico já existe!", "Salvo com sucesso!", "Excluído com sucesso!"),
                ContextoFacesTeste.mensagens());
        assertEquals(0, jdbc.queryForObject(contagem, Integer.class, descricao));
    }

    @Test
    void linhaEmUsoNaoEExcluida() {
        CategoriaEscalaVillaltaBean bean = spring.getBean(CategoriaEscalaVillaltaBean.class);
        // the category of seeded items of the Villalta scale
        UUID id = bean.getListaCategoriaEscalaVillalta().get(0).getId();

        // The category is still referenced by scale items, so deleting it fails, the bean reports
        // an error, and the row remains.
        bean.excluir(id);

        assertEquals(List.of("Erro ao excluir!"), ContextoFacesTeste.mensagens());
        assertEquals(1, jdbc.queryForObject("select count(*) from anticoagulacao_local.categorias_escala_villalta where id = ?", Integer.class, id));
    }

    @Test
    void itemDaEscalaDeVillaltaSaiDeUmaCategoriaParaOutra() {
        // At least two categories are needed, since the item moves from the first to the second.
        List<CategoriaEscalaVillalta> categorias = spring.getBean(CategoriaEscalaVillaltaBean.class).getListaCategoriaEscalaVillalta();
        EscalaVillaltaBean bean = spring.getBean(EscalaVillaltaBean.class);
        String descricao = "Item " + UUID.randomUUID();
        // Reads a category's items from the bean on each call, so every assertion sees the saved
        // state.
        Function<CategoriaEscalaVillalta, List<String>> daCategoria = categoria -> bean.carregarEscalaVillaltaPorCategoria(categoria.getId())
                .stream().map(EscalaVillalta::getDescricao).collect(Collectors.toList());

        bean.getObjeto().setDescricao(descricao);
        bean.getObjeto().setCategoriaEscalaVillalta(categorias.get(0));
        bean.getObjeto().setAtivo(true);
        bean.salvar();
        assertTrue(daCategoria.apply(categorias.get(0)).contains(descricao));
        bean.carregarEscalaVillalta();
        UUID id = bean.getListaEscalaVillalta().stream().filter(e -> descricao.equals(e.getDescricao())).findFirst().get().getId();
        // Loads the saved item into the bean's object, so the next save changes that row's
        // category.
        bean.visualizar(id);
        bean.getObjeto().setCategoriaEscalaVillalta(categorias.get(1));
        bean.salvar();

        assertFalse(daCategoria.apply(categorias.get(0)).contains(descricao));
        assertTrue(daCategoria.apply(categorias.get(1)).contains(descricao));
        // Deletes the item as cleanup, with no assertion.
        bean.excluir(id);
    }

    @Test
    void listaDeTrombofiliasTrazTodasAsAtivas() {
        TrombofiliaPrimariaBean bean = spring.getBean(TrombofiliaPrimariaBean.class);

        bean.carregarTrombofiliaPrimaria();

        // The expected list comes from the database: active rows only, ordered by description.
        // assertEquals on lists also checks that the bean keeps this order.
        assertEquals(jdbc.queryForList("select descricao from anticoagulacao_local.trombofilias_primarias where ativo order by descricao", String.class),
                bean.getListaTrombofiliaPrimaria().stream().map(TrombofiliaPrimaria::getDescricao).collect(Collectors.toList()));
    }

    @Test
    void regraDoSuporteQueNaoDaVerdadeiroOuFalsoNaoApagaAsOutrasMensagens() {
        String alerta = "RNI acima de 3 " + UUID.randomUUID();
        // Adds two active rules: 'rni' alone, which yields a number rather than true or false, and
        // 'rni > 3'. The first alert is prefixed so both alerts end with the same text.
        jdbc.update("insert into anticoagulacao_local.mensagens_suporte (ativo, indice, alerta, regra_exibicao) values"
                + " (true, 1, ?, 'rni'), (true, 2, ?, 'rni > 3')", "Só o RNI " + alerta, alerta);
        try {
            ConsultaBean consultaBean = spring.getBean(ConsultaBean.class);
            Consulta consulta = new Consulta();
            consulta.setValorRNI(3.4);
            consultaBean.setObjeto(consulta);

            consultaBean.carregarMensagensSAD();

            // For RNI 3.4, the filter keeps both candidates, and only the 'rni > 3' alert must be
            // among the shown messages. The 'rni' rule is skipped without clearing the others.
            assertEquals(List.of(alerta), consultaBean.getListaMensagensExibir().stream().map(MensagemSuporte::getAlerta)
                    .filter(texto -> texto.endsWith(alerta)).collect(Collectors.toList()));
        } finally {
            // The pattern with a leading % matches both inserted rows, since both end with the
            // same UUID text.
            jdbc.update("delete from anticoagulacao_local.mensagens_suporte where alerta like ?", "%" + alerta);
        }
    }

    @Test
    void mensagemDoSuporteComFuncaoEVariavelSobreORniApareceSoNaConsultaQueACumpre() {
        SadBean sadBean = spring.getBean(SadBean.class);
        String alerta = "RNI alto " + UUID.randomUUID();
        // Saves a function acimaDe and a boolean variable rniAlto, which a display rule can then
        // use by name.
        sadBean.getFuncao().setNome("acimaDe");
        sadBean.getFuncao().setFuncao("function acimaDe(valor, limite) { return valor > limite; }");
        sadBean.salvarFuncao();
        sadBean.getVariavel().setNome("rniAlto");
        sadBean.getVariavel().setTipo("BOOLEAN");
        sadBean.getVariavel().setCondicao("rni > 3.2");
        sadBean.salvarVariavel();
        sadBean.getObjeto().setIndice(1);
        sadBean.getObjeto().setAlerta(alerta);
        // The rule is true only when rni > 3 and rni > 3.2, so 3.4 passes and 2.5 does not.
        sadBean.getObjeto().setRegraExibicao("acimaDe(rni, 3) && rniAlto");
        sadBean.salvar();
        // Each of the three saves runs the same exibirMensagem script, and
        // ContextoFacesTeste.mensagens collects the scripts after the messages.
        assertEquals(Collections.nCopies(3, "exibirMensagem('Salvo com sucesso!', 'info')"), ContextoFacesTeste.mensagens());

        try {
            ConsultaBean consultaBean = spring.getBean(ConsultaBean.class);
            // Builds a new consultation with the given RNI and returns the alerts the bean lists
            // for display.
            Function<Double, List<String>> exibidas = rni -> {
                Consulta consulta = new Consulta();
                consulta.setValorRNI(rni);
                consultaBean.setObjeto(consulta);
                consultaBean.carregarMensagensSAD();
                return consultaBean.getListaMensagensExibir().stream().map(MensagemSuporte::getAlerta).collect(Collectors.toList());
            };
            assertTrue(exibidas.apply(3.4).contains(alerta));
            assertFalse(exibidas.apply(2.5).contains(alerta));
        } finally {
            // Removes the rule, the function and the variable; the function and variable names are
            // fixed, not randomized like the alert.
            jdbc.update("delete from anticoagulacao_local.mensagens_suporte where alerta = ?", alerta);
            jdbc.update("delete from anticoagulacao_local.mensagens_suporte_funcoes where nome = 'acimaDe'");
            jdbc.update("delete from anticoagulacao_local.variaveis_mensagem_suporte where nome = 'rniAlto'");
        }
    }
}
