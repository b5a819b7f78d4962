/*
 * Drives the desktop application end to end through its JavaFX WebView. Setup drops the database
 * schema, points user.home at a temporary folder, starts a central-server test server on a free
 * port and writes the config file the controllers read, then logs in and picks an establishment.
 * Ordered tests share static state (the patient name, the server and idExame, set in test 2), and
 * each starts on the page the previous one left. js runs scripts on the FX thread through naFx;
 * pagina and esperar poll every 200 ms for up to 30 s.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.SigDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.ExameDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.pdf.PDFExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.DadosServidor;
import br.jalrivo.hc.telessaude.stubs.sigtelserver.SigtelServidor;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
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
 * A new exam from the pages to its printed report: logged in as a professional the central
 * server's stand-in knows, on the local PostgreSQL database sigdiagnostico (schema dropped first).
 * Needs a display (xvfb-run). The tests follow one another as a user goes.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ExameFluxoTest {

    /**
     * Name used to find the exam in the lists, the search and the PDFs; test 5 relies on a
     * different name matching nothing.
     */
    private static final String PACIENTE = "Maria Teste da Silva";
    /**
     * Started once in iniciar and stopped in parar; tests read the exams it received and issue
     * reports through it.
     */
    private static SigtelServidor servidor;
    /**
     * Local sync id of the exam saved in test 2; consultarPorId(idExame).getId() gives the id the
     * server assigned, which is null until the exam is sent.
     */
    private static Long idExame;

    /**
     * Static, so one folder serves the whole class: the config file, the application's user.home
     * and the printed PDFs under .td/laudos.
     */
    @TempDir
    static Path pasta;

    @BeforeAll
    static void iniciar() throws Exception {
        // Starting from an empty schema lets the migration rebuild it, so counts such as the 23
        // exams of test 9 start from a known state.
        BancoLocal.recriarEsquema();
        // Set before the application starts, so files it writes under the home folder, such as
        // .td/laudos, land in the temporary folder.
        System.setProperty("user.home", pasta.toString());
        // Port 0 is passed; the port read back by getPorta goes into servidor.ip below.
        servidor = new SigtelServidor(new DadosServidor()).iniciar(0);
        Path config = pasta.resolve("application_config.properties");
        Files.writeString(config, "servidor.ip=127.0.0.1:" + servidor.getPorta() + "\naplicacao.idioma=portugues\n");
        // Points BaseController at this file before the application is started.
        BaseController.CONFIG = config.toString();

        CompletableFuture<Void> iniciado = new CompletableFuture<>();
        // The future completes once the FX toolkit is running; get waits at most 30 s for it.
        Platform.startup(() -> iniciado.complete(null));
        iniciado.get(30, TimeUnit.SECONDS);
        // The Stage must be created on the FX thread, hence naFx.
        naFx(() -> {
            new SigDiagnostico().start(new Stage());
            return null;
        });
        pagina("login.html", "login");
        js("$('#usuario').val('ana'); $('#senha').val('ana123'); entrar();");
        // After login the establishment choice opens, and BaseController.obj then holds that
        // page's controller.
        esperar(() -> "configuracao_estabelecimento.html".equals(BaseController.pagina));
        ConfiguracaoEstabelecimento estab = (ConfiguracaoEstabelecimento) BaseController.obj;
        // Calls the page controller directly, as the page would: a search, then the pick of code
        // "1", which leads on to the main page.
        naFx(() -> estab.consultar("clínicas"));
        naFx(() -> estab.selecionarEstab("1"));
        pagina("principal.html", "principal");
    }

    @AfterAll
    static void parar() {
        servidor.parar();
    }

    @Test
    @Order(1)
    void novoExameSemPacienteRecusadoComMensagemDaPagina() throws Exception {
        js("$('#btnNovoExame').click();");
        pagina("novoExame.html", "novoExame");
        js("$('#peso').val('70'); $('#btnSalvar').click();");
        assertEquals("Selecione o paciente do exame.", js("$('#mensagem.erro').text()"));
        // The refused save must leave no new exam in the session.
        assertNull(Sessao.getInstancia().getNovoExame());
        js("$('#btnSalvarPaciente').click();");
        assertEquals("Informe o nome, o nascimento (dd/mm/aaaa) e o sexo do paciente.", js("$('#mensagem.erro').text()"));
    }

    @Test
    @Order(2)
    void novoExameDeNovoPacienteApareceNaListaPrincipal() throws Exception {
        // Saves the patient from the inline form; the wait below polls #cod-paciente, which gets a
        // value once the patient is saved.
        js("$('#btnNovoPaciente').click(); $('#nomePaciente_add').val('" + PACIENTE + "');"
                + "$('#nascimento_add').val('02/03/1960'); $('#sexo_add').val('F'); $('#btnSalvarPaciente').click();");
        esperar(() -> !"".equals(js("$('#cod-paciente').val()")));
        js("$('#btnNovoSolicitante').click(); $('#nomeSolicitante_add').val('Carlos Solicitante'); $('#docSolicitante_add').val('CRM 1234');"
                + " $('#btnSalvarSolicitante').click();");
        // The suggestion list fills once the requester is saved.
        esperar(() -> ((Number) js("$('#sugestoesSolicitante li').length")).intValue() > 0);
        // Reuses the same CRM under another name, which must be refused as a duplicate
        // registration.
        js("$('#nomeSolicitante_add').val('Outro Solicitante'); $('#btnSalvarSolicitante').click();");
        assertEquals("Já existe um profissional cadastrado com este registro de classe!", js("$('#mensagem.erro').text()"));
        // Picks the saved requester, then tries an ISO date, which the page rejects for not being
        // dd/mm/aaaa.
        js("$('#sugestoesSolicitante li').first().click(); $('#data_exame').val('2026-12-17'); $('#btnSalvar').click();");
        assertEquals("Informe a data do exame no formato dd/mm/aaaa.", js("$('#mensagem.erro').text()"));
        // hoje() gives today in the accepted format; the weight 70,5 typed with a comma is what
        // test 10 reads back as 70.5.
        js("$('#data_exame').val(hoje()); $('#peso').val('70,5'); $('#dor_toracica').prop('checked', true);"
                + " novoExame.salvar($('#formExame').serialize());");
        Exame exame = Sessao.getInstancia().getNovoExame();
        assertNotNull(exame.getPaciente().getIdSync());
        // handed back by the trace screen, which saves it with its leads and the session's queue
        exame.setFilaExame(Sessao.getInstancia().getFilaExame());
        // The idSync read after this save becomes the key for every later test.
        new ExameDAOImpl().salvarExameCompleto(exame);
        idExame = exame.getIdSync();

        js("novoExame.abrirPrincipal();");
        pagina("principal.html", "principal");
        // The patient may show as pending or as sent, since the sync can run before this check.
        esperar(() -> js("$('#pendentes, #enviados').text()").toString().contains(PACIENTE));
    }

    @Test
    @Order(3)
    void reenviarMarcaOExameEASincronizacaoOEnviaDeNovo() throws Exception {
        // the main screen started the 30 s sync; its first round sends the exam
        esperar(() -> new ExameDAOImpl().consultarPorId(idExame).getId() != null);
        // Server id of the first send, compared below with the id after resending.
        Long primeiroEnvio = new ExameDAOImpl().consultarPorId(idExame).getId();
        // Waits for the background round to end, so it does not race the manual sync run below.
        esperar(() -> !Sessao.getInstancia().getSync().isThreadRodando());
        js("principal.getController().abrirConfiguracoes();");
        pagina("configuracao_app.html", "configApp");
        // buscarExames(1) loads the first page of the resend list; clicking Reenviar must clear
        // the exam's server id, which marcado checks.
        js("buscarExames(1); $('#exames button:contains(Reenviar)').first().click();");
        Long marcado = new ExameDAOImpl().consultarPorId(idExame).getId();
        // Runs one sending round directly instead of waiting for the timer.
        Sessao.getInstancia().getSync().syncronizarExame();
        Long idServidor = new ExameDAOImpl().consultarPorId(idExame).getId();
        js("configApp.abrirTelediagnostico();");
        pagina("principal.html", "principal");

        // A resend must create a new server record, and that record must carry the same local sync
        // id.
        assertNull(marcado);
        assertNotEquals(primeiroEnvio, idServidor);
        assertEquals(idExame, servidor.getExames().exames().stream().filter(e -> e.getId().equals(idServidor))
                .findFirst().orElseThrow().getIdSync());
    }

    @Test
    @Order(4)
    void umaRodadaDeSincronismoEnviaEBuscaOLaudo() throws Exception {
        // The exam must be on the server before a report can be given for it.
        esperar(() -> new ExameDAOImpl().consultarPorId(idExame).getId() != null);
        Long idServidor = new ExameDAOImpl().consultarPorId(idExame).getId();
        assertEquals(idExame, servidor.getExames().exames().stream().filter(e -> e.getId().equals(idServidor))
                .findFirst().orElseThrow().getIdSync());

        // the round that sent it goes on to fetch the reports: let it end before the report is given
        esperar(() -> !Sessao.getInstancia().getSync().isThreadRodando());
        // Issues the report on the server for the record the exam was sent as.
        assertNotNull(servidor.getExames().laudar(idServidor, "Ritmo sinusal. ECG dentro dos limites da normalidade.", null));
        // Fetching reports directly returns the text shown to the user and must move the local
        // status to CONCLUIDO.
        assertEquals("Novos laudos disponíveis", Sessao.getInstancia().getSync().syncronizarLaudos());
        assertEquals("CONCLUIDO", new ExameDAOImpl().consultarExameCompletoPorId(idExame).getStatusExame().getTipoStatus());
        // Reloads the first page of the reported list, where the patient must now appear.
        js("carregarLaudados(1);");
        assertTrue(js("$('#laudados').text()").toString().contains(PACIENTE));
    }

    @Test
    @Order(5)
    void pesquisaEncontraPeloNomeDoPaciente() throws Exception {
        js("principal.abrirPesquisa();");
        pagina("pesquisaExame.html", "pesquisaExame");
        js("$('#nome').val('" + PACIENTE + "'); $('#btnPesquisar').click();");
        assertTrue(js("$('#resultado tbody').text()").toString().contains(PACIENTE));
        js("$('#nome').val('Outro Paciente'); $('#btnPesquisar').click();");
        // Rows are counted, so any row shown for an empty result would fail this.
        assertEquals(0, ((Number) js("$('#resultado tbody tr').length")).intValue());
    }

    @Test
    @Order(6)
    void laudoImpressoEmPdf() throws Exception {
        js("pesquisaExame.abrirTelediagnostico();");
        pagina("principal.html", "principal");
        // Prints from the first reported exam; the PDF is named after the server id, so that id is
        // read next.
        js("$('#laudados button:contains(Imprimir laudo)').first().click();");
        Long idServidor = new ExameDAOImpl().consultarPorId(idExame).getId();
        File pdf = new File(pasta.toFile(), ".td/laudos/Impressao" + idServidor + ".pdf");
        // The file is written asynchronously, so its existence is polled.
        esperar(pdf::exists);
        String texto = textoDoPdf(pdf);
        assertTrue(texto.contains("Ritmo sinusal"), texto);
        assertTrue(texto.contains(PACIENTE), texto);
        assertTrue(texto.contains("Visualizar laudo"), "the report's QR code");
    }

    @Test
    @Order(7)
    void laudoImpressoDaPesquisaTemOTextoDoLaudo() throws Exception {
        // Deletes test 6's PDF, so the wait below proves a new print from the search page.
        File pdf = new File(pasta.toFile(), ".td/laudos/Impressao" + new ExameDAOImpl().consultarPorId(idExame).getId() + ".pdf");
        Files.delete(pdf.toPath());
        js("principal.abrirPesquisa();");
        pagina("pesquisaExame.html", "pesquisaExame");
        js("$('#nome').val('" + PACIENTE + "'); $('#btnPesquisar').click(); $('#resultado button:contains(Imprimir laudo)').first().click();");
        esperar(pdf::exists);
        // Returns to the main page so test 8 starts there.
        js("pesquisaExame.abrirTelediagnostico();");
        pagina("principal.html", "principal");
        assertTrue(textoDoPdf(pdf).contains("Ritmo sinusal"), textoDoPdf(pdf));
    }

    /** A clinical history without the reason for the exam, and a trace of 12 s (3600 samples at 300 per second). */
    @Test
    void exameDeDozeSegundosSemMotivoImpressoEmPdf() throws Exception {
        // Has no @Order, so it runs after the ordered tests; it uses no page and no DAO, only
        // PDFExame on an exam built in memory.
        Exame exame = new Exame();
        exame.setId(991L);
        exame.setRealizacao(new Date());
        exame.setHistorico(new HistoricoClinico());
        ConteudoExameEcg conteudo = new ConteudoExameEcg();
        conteudo.setTaxaAmostragem(300);
        conteudo.setVelocidade(25f);
        conteudo.setSensibilidade(1f);
        conteudo.setDerivacoes(new ArrayList<>());
        for (String derivacao : new String[] { "DI", "DII", "DIII", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6" }) {
            DerivacaoEcg lida = new DerivacaoEcg();
            lida.setDescricao(derivacao);
            lida.setGanho(10);
            // TracadoTest.onda supplies the 3600 samples as one ';'-separated text.
            lida.setAmostra(TracadoTest.onda(0, 3600, ";"));
            conteudo.getDerivacoes().add(lida);
        }
        exame.setConteudosExame(new ArrayList<>(Arrays.asList(conteudo)));

        // imprimirLaudo returns the path of the PDF it wrote to the temporary folder.
        String pdf = new PDFExame("").imprimirLaudo(exame, pasta.toString());
        // The trace must print as a single record, "1 de 1".
        assertTrue(textoDoPdf(new File(pdf)).contains("Registro: 1 de 1"), textoDoPdf(new File(pdf)));
    }

    @Test
    @Order(8)
    void mensagemLidaNaoVoltaAoReabrirATelaPrincipal() throws Exception {
        // The test server's messages must have reached the main page.
        assertNotEquals(0, ((Number) js("$('#mensagens li').length")).intValue());
        // Marks the messages as read, then leaves and comes back, so the list is rebuilt from
        // stored state.
        js("$('#mensagens button:contains(Lida)').click(); principal.abrirPesquisa();");
        pagina("pesquisaExame.html", "pesquisaExame");
        js("pesquisaExame.abrirTelediagnostico();");
        pagina("principal.html", "principal");
        assertEquals(0, ((Number) js("$('#mensagens li').length")).intValue());
    }

    @Test
    @Order(9)
    void listaDeReenvioMostraCadaExameUmaVez() throws Exception {
        // 22 copies plus the original make 23 exams; at 10 per page the list shows pages of 10, 10
        // and 3.
        BancoLocal.copiarExame(idExame, 22);
        js("principal.getController().abrirConfiguracoes();");
        pagina("configuracao_app.html", "configApp");
        Set<String> codigos = new HashSet<>();
        for (int pagina = 1; pagina <= 3; pagina++) {
            js("buscarExames(" + pagina + ");");
            assertEquals(pagina < 3 ? 10 : 3, ((Number) js("$('#exames tbody tr').length")).intValue());
            // Codes go into a set, so an exam repeated across pages would leave fewer than 23.
            codigos.addAll(Arrays.asList(js("$('#exames tbody tr td:first-child').map(function () { return $(this).text(); }).get().join()").toString().split(",")));
        }
        assertEquals(23, codigos.size());
    }

    /**
     * Joins the text of every page; PdfReader numbers pages from 1.
     */
    private static String textoDoPdf(File pdf) throws Exception {
        PdfReader leitor = new PdfReader(pdf.getAbsolutePath());
        StringBuilder texto = new StringBuilder();
        for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
            texto.append(PdfTextExtractor.getTextFromPage(leitor, pagina));
        }
        return texto.toString();
    }

    @Test
    @Order(10)
    void visualizarDaPesquisaMostraOExameEmClaro() throws Exception {
        // Starts on the settings page that test 9 left open.
        js("configApp.abrirTelediagnostico();");
        pagina("principal.html", "principal");
        js("principal.abrirPesquisa();");
        pagina("pesquisaExame.html", "pesquisaExame");
        js("$('#nome').val('" + PACIENTE + "'); $('#btnPesquisar').click(); $('#resultado button:contains(Visualizar)').first().click();");
        pagina("novoExame.html", "novoExame");
        // The chosen patient's line joins name, birth date and sex spelled out, so the "F" saved
        // in test 2 shows as Feminino.
        esperar(() -> js("$('#pacienteEscolhido').text()").toString().contains(PACIENTE + " — 02/03/1960 — Feminino"));
        assertEquals("Carlos Solicitante", js("$('#buscaSolicitante').val()"));
        // The weight typed with a comma in test 2 comes back with a dot.
        assertEquals("70.5", js("$('#peso').val()"));
    }

    @Test
    @Order(11)
    void salvarGuardaOMarcapassoEAAlturaComVirgula() throws Exception {
        // The form string is URL-encoded: %2C is the comma, so altura 172,5 must be stored as
        // 172.5 and the checkbox value "on" as true.
        js("novoExame.salvar('comorb_marcapasso=on&peso=70&altura=172%2C5');");
        HistoricoClinico historico = Sessao.getInstancia().getNovoExame().getHistorico();
        assertTrue(historico.getComorbidade().getUsoMarcapasso());
        assertEquals(172.5f, historico.getAltura());
    }

    /**
     * WebEngine must be used on the FX thread; the script's value comes back as a Java String,
     * Number, Boolean or JSObject.
     */
    private static Object js(String script) throws Exception {
        return naFx(() -> BaseController.webView.getEngine().executeScript(script));
    }

    /**
     * Ready means BaseController reports the page, its bridge object ponte exists, and both the
     * document and jQuery have loaded; checking only the page name could run scripts before the
     * bridge is set.
     */
    private static void pagina(String pagina, String ponte) throws Exception {
        esperar(() -> pagina.equals(BaseController.pagina) && (Boolean) js("typeof " + ponte
                + " === 'object' && document.readyState === 'complete' && typeof $ === 'function'"));
    }

    /**
     * Queues the action on the FX thread and blocks the test thread for at most 30 s; a failure in
     * the action is rethrown wrapped in an ExecutionException.
     */
    private static Object naFx(Callable<?> acao) throws Exception {
        CompletableFuture<Object> resultado = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                resultado.complete(acao.call());
            } catch (Throwable t) {
                resultado.completeExceptionally(t);
            }
        });
        return resultado.get(30, TimeUnit.SECONDS);
    }

    /**
     * A boolean check that may throw, so conditions can call js.
     */
    private interface Condicao {
        boolean valer() throws Exception;
    }

    /**
     * Checks every 200 ms and fails on the first false result after 30 s; an exception from the
     * condition ends the wait at once.
     */
    private static void esperar(Condicao condicao) throws Exception {
        long fim = System.currentTimeMillis() + 30000;
        while (!condicao.valer()) {
            if (System.currentTimeMillis() > fim) {
                fail("condition not met within 30 s");
            }
            Thread.sleep(200);
        }
    }
}
