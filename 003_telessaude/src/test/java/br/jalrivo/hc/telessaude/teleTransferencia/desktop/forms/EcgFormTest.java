/*
 * Drives the ECG sender's Swing windows end to end against a freshly built Firebird WinCardio
 * database, a transfer web service published locally and an FTP server rooted in target/ftp-ecg.
 * Setup runs once for the class: it builds the database, configures and starts both servers, logs
 * in as "ecg" and waits for EcgForm and for WinCardio's database path to become BANCO. Both tests
 * share that window and that database. Exams are written through the WinCardio DAOs with
 * gravarExame, located in tables by patient name with linha, and their sent mark is read back with
 * retorno. Each step clicks on the event thread and then polls with aguardar until tables or
 * dialogs reach the expected state.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.aguardar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.apagar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.botao;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.componentes;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.entrar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.janela;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.portaLivre;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.EspecialistaFormTest.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.stubs.transferencia.TransferenciaWsServidor;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ServidorFtp;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;
import br.jalrivo.hc.telessaude.wincardio.dao.ExamesWCDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.PacientesDAO;
import br.jalrivo.hc.telessaude.wincardio.dao.VisualizadoDAO;
import br.jalrivo.hc.telessaude.wincardio.entidades.ExamesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;
import br.jalrivo.hc.telessaude.wincardio.entidades.VisualizadoWC;
import br.jalrivo.hc.telessaude.wincardio.util.HibernateUtilWC;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.firebirdsql.management.FBManager;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An ECG-only sender's windows over a WinCardio database on the local Firebird server (schema of
 * stubs/wincardio), the transfer service stand-in and an FTP server on 127.0.0.1 (needs a display:
 * run under Xvfb).
 */
class EcgFormTest {

    /**
     * Path of the database file on the Firebird server host. criarBancoWinCardio recreates it on
     * every run, and setup hands the same path to the client through the wincardio.db property.
     */
    static final String BANCO = "/var/lib/firebird/3.0/data/wincardio_003_teste.fdb";
    /**
     * Made absolute so that the FTP server's root and the listFiles check in the sending test name
     * the same folder whatever the working directory. Setup empties it, so only this run's uploads
     * are counted.
     */
    static final File FTP_HOME = new File("target/ftp-ecg").getAbsoluteFile();

    static TransferenciaWsServidor servidor;
    static ServidorFtp ftp;
    /**
     * Main window opened by the login in setup and shared by both tests, which open child windows
     * from it and must leave it open.
     */
    static EcgForm ecgForm;

    @BeforeAll
    static void iniciar() throws Exception {
        apagar(DesktopClientTest.ARQUIVOS);
        apagar(FTP_HOME);
        criarBancoWinCardio();
        System.setProperty("wincardio.db", BANCO);
        // Only set when absent, so an address already given on the command line or by another test
        // class in the same JVM is kept.
        if (System.getProperty("teletransferencia.server") == null) {
            System.setProperty("teletransferencia.server", "127.0.0.1:" + portaLivre());
        }
        int portaFtp = portaLivre();
        ftp = new ServidorFtp(portaFtp, FTP_HOME, "transferencia", "senha-ftp");
        servidor = new TransferenciaWsServidor();
        // The account the login below uses, with a SOLICITANTE profile and an ECG exam type whose
        // extension is .xml; the uploaded file name checked in the sending test ends with that
        // extension before .zip.
        servidor.adicionarUsuario("ECG", "ecg", "SOLICITANTE", servidor.adicionarTipoExame("ECG", ".xml"));
        // The FTP settings the client receives from the service point at the local FTP server, its
        // credentials and an "exames" work folder.
        servidor.configurar(Session.FTP_HOST, "127.0.0.1");
        servidor.configurar(Session.FTP_PORTA, String.valueOf(portaFtp));
        servidor.configurar(Session.FTP_USUARIO, "transferencia");
        servidor.configurar(Session.FTP_SENHA, "senha-ftp");
        servidor.configurar(Session.FTP_PASTA_RAIZ, "/");
        servidor.configurar(Session.FTP_PASTA_TRABALHO, "exames");
        servidor.adicionarVersao("1.1", "versoes/t.jar");
        servidor.publicar(Integer.parseInt(WebServiceController.SERVER.split(":")[1]));
        // Runs after the service is configured, so that the client session's FTP state is reset
        // before the login below.
        Session.getInstance().reiniciarFtp();

        entrar("ecg", "ecg");
        ecgForm = aguardar(() -> janela(EcgForm.class));
        // the window points WinCardio's access at BANCO once it opens; a test reaching the database
        // before that would get the default path
        aguardar(() -> BANCO.equals(HibernateUtilWC.getDB_WIN_PATH()) ? true : null);
    }

    @AfterAll
    static void parar() throws Exception {
        // Disposes every window, including EcgForm and any dialog a failing test left open, before
        // the servers stop.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        servidor.parar();
        ftp.parar();
        apagar(DesktopClientTest.ARQUIVOS);
        // the next test's FTP server is another
        Session.getInstance().reiniciarFtp();
    }

    @Test
    void winCardioExamsAreListedByNameAndDateMarkedSentAndUnmarked() throws Exception {
        // GregorianCalendar months are zero-based: (1950, 4, 2) is 2 May 1950 and must show as
        // 02/05/1950 in column 3, and (2024, 0, 10) shows as 10/01/2024 in column 4.
        Integer ana = gravarExame("ANA LIMA", new GregorianCalendar(1950, 4, 2), new GregorianCalendar(2024, 0, 10));
        Integer bruno = gravarExame("BRUNO COSTA", new GregorianCalendar(1961, 10, 20), new GregorianCalendar(2024, 1, 20));
        // a sending that failed
        new VisualizadoDAO().salvar(new VisualizadoWC(bruno, -1));

        // The click runs on the event thread without waiting for it, and the test then polls for
        // the window it opens.
        SwingUtilities.invokeLater(() -> botao(ecgForm, "Exames locais").doClick());
        EcgEnviadoForm form = aguardar(() -> janela(EcgEnviadoForm.class));
        JTable tabela = componentes(form, JTable.class).get(0);
        // Rows arrive after the window appears, so the test waits for ANA LIMA before it takes her
        // row index.
        aguardar(() -> linha(tabela, "ANA LIMA") >= 0 ? true : null);
        int i = linha(tabela, "ANA LIMA");
        assertEquals("02/05/1950", tabela.getValueAt(i, 3));
        assertEquals("10/01/2024", tabela.getValueAt(i, 4));
        // BRUNO, whose mark is -1, is absent from the default list; he only appears once the
        // with-errors box is ticked below.
        assertEquals(-1, linha(tabela, "BRUNO COSTA"));

        // Column 5 holds the selection tick. Setting it through the model on the event thread
        // selects ANA LIMA without a click.
        SwingUtilities.invokeAndWait(() -> tabela.getModel().setValueAt(true, linha(tabela, "ANA LIMA"), 5));
        SwingUtilities.invokeLater(() -> botao(form, "Marcar exames como enviados").doClick());
        // responder waits for the confirmation dialog and closes it with option 0.
        responder("Exames atualizados com sucesso", 0);
        aguardar(() -> linha(tabela, "ANA LIMA") < 0 ? true : null);
        // Marking an exam as sent stores retorno 0 for it.
        assertEquals(0, retorno(ana));

        // with errors, ticked with the mouse: the failed one, made not sent again
        JCheckBox comErro = componentes(form, JCheckBox.class).get(0);
        // A real mouse click lands half the box's height in from its top-left screen corner, so
        // the checkbox reacts as it would to a user's click.
        Point ponto = comErro.getLocationOnScreen();
        Robot robo = new Robot();
        robo.mouseMove(ponto.x + comErro.getHeight() / 2, ponto.y + comErro.getHeight() / 2);
        robo.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robo.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        aguardar(() -> linha(tabela, "BRUNO COSTA") >= 0 ? true : null);
        // BRUNO can appear before the reload finishes, so the tick below is only set once no
        // LoadingForm is open.
        aguardar(() -> janela(LoadingForm.class) == null ? true : null);
        SwingUtilities.invokeAndWait(() -> tabela.getModel().setValueAt(true, linha(tabela, "BRUNO COSTA"), 5));
        SwingUtilities.invokeLater(() -> botao(form, "Marcar como não enviados").doClick());
        responder("Exames atualizados com sucesso", 0);
        aguardar(() -> linha(tabela, "BRUNO COSTA") < 0 ? true : null);
        // Marking as not sent leaves no mark for the exam, so retorno gives null.
        assertEquals(null, retorno(bruno));
        // Unticking the with-errors box returns to the default list, where BRUNO now appears
        // because he is no longer marked.
        SwingUtilities.invokeLater(comErro::doClick);
        aguardar(() -> linha(tabela, "BRUNO COSTA") >= 0 ? true : null);
        // Closed so that the next test finds EcgForm as the only window.
        SwingUtilities.invokeAndWait(form::dispose);
    }

    @Test
    void theSelectedExamGoesToTheFtpServerAndIsMarkedSent() throws Exception {
        Integer carla = gravarExame("CARLA SOUZA", new GregorianCalendar(1970, 0, 1), new GregorianCalendar(2024, 2, 5));
        // The main window's table, refreshed below, lists the exams that have not been sent.
        JTable tabela = componentes(ecgForm, JTable.class).get(0);
        SwingUtilities.invokeLater(() -> botao(ecgForm, "Atualizar").doClick());
        aguardar(() -> linha(tabela, "CARLA SOUZA") >= 0 ? true : null);
        SwingUtilities.invokeAndWait(() -> tabela.setRowSelectionInterval(linha(tabela, "CARLA SOUZA"), linha(tabela, "CARLA SOUZA")));
        SwingUtilities.invokeLater(() -> botao(ecgForm, "Enviar exame").doClick());
        responder("Exame enviado com sucesso.", 0);
        // A successful send drops the row from the list and stores retorno 0.
        aguardar(() -> linha(tabela, "CARLA SOUZA") < 0 ? true : null);
        assertEquals(0, retorno(carla));
        // sent, zipped, to the FTP root folder
        File[] raiz = FTP_HOME.listFiles((dir, nome) -> nome.startsWith("ecg_" + carla + "_CARLA") && nome.endsWith(".xml.zip"));
        assertEquals(1, raiz.length);
        try (ZipFile zip = new ZipFile(raiz[0])) {
            // Only the first entry is read, and the test expects it to be the exam's XML.
            ZipEntry xml = zip.entries().nextElement();
            String texto = new String(zip.getInputStream(xml).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(texto.contains("<nome>CARLA SOUZA</nome>"), texto);
        }
    }

    /**
     * Compares against column 2, the patient name. Returns the first matching row, or -1 if no row
     * matches, including when the table is empty.
     */
    static int linha(JTable tabela, String paciente) {
        for (int i = 0; i < tabela.getRowCount(); i++) {
            if (paciente.equals(tabela.getValueAt(i, 2))) {
                return i;
            }
        }
        return -1;
    }

    /** The retorno WinCardio keeps for the exam, null when it is not marked. */
    static Integer retorno(Integer idExame) {
        // Queries with an example that holds only the exam id. An empty result means the exam has
        // no mark, and otherwise the first row's retorno is returned.
        List<VisualizadoWC> lista = new VisualizadoDAO().consultar(0, 0, new VisualizadoWC(idExame, null));
        return lista.isEmpty() ? null : lista.get(0).getRetorno();
    }

    /**
     * The patient is saved first so it gets an id, which is also used as the exam number. The hour
     * is always 10:30. Returns the new exam's id.
     */
    static Integer gravarExame(String nome, GregorianCalendar nascimento, GregorianCalendar data) {
        PacientesWC paciente = new PacientesWC();
        paciente.setNome(nome);
        paciente.setDatanascimento(nascimento.getTime());
        paciente = new PacientesDAO().salvar(paciente);
        ExamesWC exame = new ExamesWC();
        exame.setPaciente(paciente);
        exame.setNumeroexame(paciente.getId());
        exame.setData(data.getTime());
        exame.setHora("10:30");
        return new ExamesWCDAO().salvar(exame).getId();
    }

    /** Made anew on the local Firebird server from the schema script in stubs/wincardio. */
    static void criarBancoWinCardio() throws Exception {
        // Connects to localhost:3050, where forceCreate replaces any existing file at BANCO, so
        // each run starts from an empty database.
        FBManager manager = new FBManager();
        manager.setServer("localhost");
        manager.setPort(3050);
        manager.setForceCreate(true);
        manager.setDefaultCharacterSet("UTF8");
        manager.start();
        manager.createDatabase(BANCO, "SYSDBA", "masterkey");
        manager.stop();
        // Resolved against the working directory, so tests must run from this module's folder for
        // ../stubs to exist.
        String script = new String(Files.readAllBytes(Paths.get("../stubs/wincardio/wincardio-schema.sql")), StandardCharsets.UTF_8);
        try (Connection con = DriverManager.getConnection("jdbc:firebirdsql://localhost:3050/" + BANCO + "?encoding=UTF8", "SYSDBA", "masterkey");
                Statement st = con.createStatement()) {
            // Whole-line "--" comments are removed and the rest is split at every semicolon, so
            // the script must contain no semicolons except at the ends of statements.
            List<String> comandos = new ArrayList<>(List.of(script.replaceAll("(?m)^--.*$", "").split(";")));
            for (String sql : comandos) {
                // Blank pieces and COMMIT statements are skipped; each remaining statement runs on
                // the connection's default auto-commit.
                if (!sql.isBlank() && !sql.trim().equalsIgnoreCase("COMMIT")) {
                    st.execute(sql);
                }
            }
        }
    }
}
