/*
 * Drives the desktop client end to end through its Swing windows, against an in-process transfer
 * web service and an embedded FTP server on free loopback ports. iniciarServidores seeds the
 * service with exam types, two users, FTP settings and a version, then publishes it on the port in
 * WebServiceController.SERVER. principal() logs the sender in once, and every later test reuses
 * that window. Tests find windows and dialogs by class or title, read tables through reflection
 * and poll with aguardar, because the client answers on other threads. Tests share state, so the
 * expected row counts assume the exams that principal() seeds.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.diagnostico.dominio.download.entity.Exame;
import br.jalrivo.hc.telessaude.stubs.transferencia.TransferenciaWsServidor;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ServidorFtp;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FileChangeNotifierDesktop;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.XmlUtils;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The desktop client against the transfer service stand-in and an FTP server on 127.0.0.1,
 * driven through its windows (needs a display: run under Xvfb).
 */
class DesktopClientTest {

    /**
     * The client's main folder, taken from EnumDiretorios. It is cleared before and after the run
     * so files from another run are not picked up.
     */
    static final File ARQUIVOS = new File(EnumDiretorios.DIRETORIO_PRINCIPAL.getDiretorio());
    /**
     * Absolute, so the FTP user's home and the tests' file checks name the same folder whatever
     * the working directory.
     */
    static final File FTP_HOME = new File("target/ftp-desktop").getAbsoluteFile();

    static TransferenciaWsServidor servidor;
    static ServidorFtp ftp;
    static UsuarioTransferencia envio;
    static TipoExameTransferencia ecg;
    static TipoExameTransferencia retinografia;
    /**
     * Set once by principal() and reused by each test that needs the logged-in sender;
     * pararServidores disposes it.
     */
    static PrincipalForm principal;

    @BeforeAll
    static void iniciarServidores() throws Exception {
        // Start from empty folders so that neither the client nor the FTP server sees files from
        // an earlier run.
        apagar(ARQUIVOS);
        apagar(FTP_HOME);
        // Must be set before WebServiceController is loaded, because SERVER is a static final read
        // once from this property. A value given on the command line is kept.
        if (System.getProperty("teletransferencia.server") == null) {
            System.setProperty("teletransferencia.server", "127.0.0.1:" + portaLivre());
        }
        // A free port is found by binding port 0 and releasing it; the FTP server then binds that
        // port.
        int portaFtp = portaLivre();
        ftp = new ServidorFtp(portaFtp, FTP_HOME, "transferencia", "senha-ftp");
        servidor = new TransferenciaWsServidor();
        // Each call registers a type with its extension; ECG files end in .xml, which is what the
        // file-drop test writes.
        ecg = servidor.adicionarTipoExame("ECG", ".xml");
        retinografia = servidor.adicionarTipoExame("RETINOGRAFIA", ".jpg");
        // ENVIO may send three types, including HOLTER, which LAUDADOR is not given; the holter
        // test relies on this.
        envio = servidor.adicionarUsuario("ENVIO", "envio", "SOLICITANTE", ecg, retinografia, servidor.adicionarTipoExame("HOLTER", ".hol"));
        servidor.adicionarUsuario("LAUDADOR", "laudador", "ESPECIALISTA", ecg, retinografia);
        servidor.definirPontoRemoto("MUNICIPIO TESTE");
        // The client reads its FTP connection from these settings, so they must match the embedded
        // server's port, user and password.
        servidor.configurar(Session.FTP_HOST, "127.0.0.1");
        servidor.configurar(Session.FTP_PORTA, String.valueOf(portaFtp));
        servidor.configurar(Session.FTP_USUARIO, "transferencia");
        servidor.configurar(Session.FTP_SENHA, "senha-ftp");
        // Root "/" with work folder "exames" puts uploads in FTP_HOME/exames, where the file-drop
        // test looks for them.
        servidor.configurar(Session.FTP_PASTA_RAIZ, "/");
        servidor.configurar(Session.FTP_PASTA_TRABALHO, "exames");
        servidor.adicionarVersao("1.1", "versoes/t.jar");
        // Publishes on the port parsed from SERVER: for "host:40123" the part after the colon
        // gives 40123.
        servidor.publicar(Integer.parseInt(WebServiceController.SERVER.split(":")[1]));
    }

    @AfterAll
    static void pararServidores() throws Exception {
        // principal stays null when no test needed the logged-in window.
        if (principal != null) {
            principal.dispose();
        }
        servidor.parar();
        ftp.parar();
        apagar(ARQUIVOS);
    }

    @Test
    void aWrongPasswordShowsTheLoginError() throws Exception {
        LoginForm login = entrar("ENVIO", "errada");
        // A wrong password brings up the dialog titled "Login invalido"; answering it leaves the
        // login window open.
        JOptionPane erro = aguardarMensagem("Login invalido");
        erro.setValue(JOptionPane.OK_OPTION);
        assertTrue(login.isDisplayable());
        // Disposed on the event thread so that later tests do not find this window.
        SwingUtilities.invokeAndWait(login::dispose);
    }

    @Test
    void loginRoutesASenderToPrincipalFormWithItsThreeListsFilled() throws Exception {
        PrincipalForm form = principal();
        // the lists are refilled after each exam sent: wait for a full refill
        aguardar(() -> linhas(form, "tblExamsReports") == 2 ? true : null);
        // Column 1 holds the patient name in each table. The pending exam comes from the XML that
        // principal() wrote to the pending folder.
        assertEquals("PACIENTE PENDENTE", celula(form, "tblExamsAguardandoEnvio", 0, 1));
        assertEquals("PACIENTE NA FILA", celula(form, "tblWaitingReport", 0, 1));
    }

    @Test
    void aFileDroppedInTheWatchedFolderIsSentToTheStandInAndTheFtpServer() throws Exception {
        principal();
        // Writing into the watched exams folder makes the client open NovoExameForm for the file.
        File arquivo = new File(EnumDiretorios.DIRETORIO_EXAMES.getDiretorio(), "ecg-novo.xml");
        Files.writeString(arquivo.toPath(), "<ecg/>");
        NovoExameForm novo = aguardar(() -> janela(NovoExameForm.class));
        // The fields in container order: first the patient name, then the birth date as
        // dd/MM/yyyy.
        List<JTextField> campos = componentes(novo, JTextField.class);
        SwingUtilities.invokeAndWait(() -> {
            campos.get(0).setText("Paciente Novo");
            campos.get(1).setText("02/03/1950");
            botao(novo, "Urgente").doClick();
        });
        // Clicked later on the event thread, so this thread stays free to poll the service while
        // the send runs.
        SwingUtilities.invokeLater(() -> botao(novo, "Enviar").doClick());

        ExameTransferencia salvo = aguardar(() -> {
            for (ExameTransferencia e : servidor.retornaExamesNaFila(envio.getId().toString())) {
                // The name is stored upper-cased: typed as "Paciente Novo", it comes back as
                // "PACIENTE NOVO".
                if (e.getPaciente().getNome().equals("PACIENTE NOVO")) {
                    return e;
                }
            }
            return null;
        });
        assertEquals("ECG", salvo.getTipoExame().getNome());
        assertTrue(salvo.isUrgencia());
        // The exam's linkArquivo names the uploaded file inside the FTP work folder exames.
        File remoto = new File(FTP_HOME, "exames/" + salvo.getLinkArquivo());
        assertTrue(remoto.isFile(), remoto.toString());
        // After a successful send, the dropped file is gone from the watched folder and the form
        // is closed.
        aguardar(() -> !arquivo.exists() && !novo.isDisplayable() ? true : null);
        // the form closes, then the lists are refilled with the new exam (the reports list last): let that end
        aguardar(() -> linhas(principal, "tblWaitingReport") == 2 && linhas(principal, "tblExamsReports") == 2 ? true : null);
    }

    @Test
    void aHolterFileDroppedOpensTheFormWithThePatientReadFromIt() throws Exception {
        principal();
        File arquivo = new File(ARQUIVOS, "holter.hol");
        // Written outside and then moved in, so the watched folder only ever holds the finished
        // file.
        Files.write(arquivo.toPath(), "HOLTER\u0011JOSÉ  DA\tSILVA\u00DE01\nREG 19800115000000\n".getBytes("windows-1252"));
        Files.move(arquivo.toPath(), new File(EnumDiretorios.DIRETORIO_EXAMES.getDiretorio(), "holter.hol").toPath());
        NovoExameForm novo = aguardar(() -> janela(NovoExameForm.class));
        List<JTextField> campos = componentes(novo, JTextField.class);
        // The same parsing as the reader test: whitespace in the name collapses to one space, and
        // the form shows only the date part.
        assertEquals("JOSÉ DA SILVA", campos.get(0).getText());
        assertEquals("15/01/1980", campos.get(1).getText());
        SwingUtilities.invokeAndWait(novo::dispose);
    }

    @Test
    void aFileSavedWhileAPendingFileIsOfferedIsOfferedAfterIt() throws Exception {
        principal();
        File pasta = new File(ARQUIVOS, "observada");
        pasta.mkdirs();
        // A file already in the folder when watching starts is treated as pending and announced
        // with the "Arquivos pendentes" dialog.
        Files.writeString(new File(pasta, "pendente.xml").toPath(), "<ecg/>");
        FileChangeNotifierDesktop notifier = new FileChangeNotifierDesktop();
        // watchDir blocks, so it runs on its own thread until parar() ends it.
        Thread watcher = new Thread(() -> {
            try {
                notifier.watchDir(pasta.getPath());
            } catch (Exception ex) {
                // parar() ends the watch
            }
        });
        watcher.start();
        try {
            JOptionPane aviso = aguardarMensagem("Arquivos pendentes");
            // Saved while the dialog is still open, so it arrives during the pending offer and
            // must be offered after it.
            Files.writeString(new File(pasta, "durante.xml").toPath(), "<ecg/>");
            aviso.setValue(JOptionPane.OK_OPTION);
            NovoExameForm pendente = aguardar(() -> janela(NovoExameForm.class));
            SwingUtilities.invokeAndWait(pendente::dispose);
            // Waits for a NovoExameForm that is a different window from the first one, which is
            // the form for durante.xml.
            NovoExameForm durante = aguardar(() -> {
                NovoExameForm f = janela(NovoExameForm.class);
                return f != pendente ? f : null;
            });
            SwingUtilities.invokeAndWait(durante::dispose);
        } finally {
            // Stops the watch even when an assertion fails, so the watcher thread does not outlive
            // the test.
            notifier.parar();
        }
    }

    @Test
    void aReportedExamsReportIsFetchedOverFtp() throws Exception {
        PrincipalForm form = principal();
        // A double click on the reported ECG row asks whether to download its report.
        clicarDuasVezes(form, "tblExamsReports", "PACIENTE ECG LAUDADO");
        aguardarMensagem("Baixar laudo").setValue(JOptionPane.YES_OPTION);
        // Declining to open the folder lets the test check the downloaded file directly.
        aguardarMensagem("Abrir pasta").setValue(JOptionPane.NO_OPTION);
        // The bytes match the file principal() put under FTP_HOME/laudos, so the report arrived
        // over FTP.
        assertArrayEquals("laudo do ecg".getBytes(),
                Files.readAllBytes(new File(EnumDiretorios.DIRETORIO_LAUDOS.getDiretorio(), "laudo-ecg.pdf").toPath()));
    }

    @Test
    void theRetinographyPdfOfAReportedExamIsWritten() throws Exception {
        PrincipalForm form = principal();
        clicarDuasVezes(form, "tblExamsReports", "PACIENTE RETINO");
        // The client writes the retinography report as a local PDF named after the patient with
        // spaces removed.
        File pdf = new File(EnumDiretorios.DIRETORIO_LAUDOS.getDiretorio(), "PACIENTERETINO.pdf");
        // Polls until the file has more than 1000 bytes, which the test takes as written.
        aguardar(() -> pdf.length() > 1000 ? true : null);
        String texto = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(texto.startsWith("%PDF"));
        // the image named by the report was fetched with the exam's zip and put in the PDF
        assertTrue(texto.contains("/Subtype/Image"));
    }

    /** Logs ENVIO in once, with one pending exam in the local folder and the exams on the stand-in. */
    static synchronized PrincipalForm principal() throws Exception {
        // Synchronized and lazy: only the first caller seeds the data and logs in, and every other
        // caller gets the same window.
        if (principal == null) {
            Exame pendente = new Exame();
            pendente.setNomePaciente("PACIENTE PENDENTE");
            pendente.setDataNascimento("01/01/1960 00:00:00");
            pendente.setDataRealizacao("01/01/2024 - 10:00:00");
            pendente.setTipoExame("ECG");
            pendente.setDiretorioArquivo(new File(ARQUIVOS, "x.xml").getPath());
            XmlUtils xml = new XmlUtils();
            // The Exame XML in the pending folder fills tblExamsAguardandoEnvio without being
            // sent.
            xml.criar("pendente.xml", xml.criarObject(pendente, Exame.class), EnumDiretorios.DIRETORIO_EXAMES_PENDENTES.getDiretorio());

            // A queued exam with no report; it fills tblWaitingReport.
            servidor.adicionarExameNaFila(envio.getId(), ecg, "PACIENTE NA FILA", "fila.zip");

            // LAUDADOR's id is needed as the report author; senha() gives the password in the form
            // the service login expects.
            int laudador = servidor.login("LAUDADOR", senha("laudador")).getId();
            ExameTransferencia exameEcg = servidor.adicionarExameNaFila(envio.getId(), ecg, "PACIENTE ECG LAUDADO", "ecg.zip");
            LaudoTransferencia laudoEcg = new LaudoTransferencia();
            laudoEcg.setConteudo("Ritmo sinusal");
            // The link names the file fetched from FTP_HOME/laudos, which is written just below
            // with known contents.
            laudoEcg.setLinkArquivo("laudo-ecg.pdf");
            servidor.adicionarLaudo(exameEcg.getId(), laudador, laudoEcg);
            new File(FTP_HOME, "laudos").mkdirs();
            Files.writeString(new File(FTP_HOME, "laudos/laudo-ecg.pdf").toPath(), "laudo do ecg");

            // The link matches the zip written under exames below, which holds the image the
            // report refers to.
            ExameTransferencia exameRetino = servidor.adicionarExameNaFila(envio.getId(), retinografia, "PACIENTE RETINO", "20240101100000_retino.zip");
            exameRetino.getPaciente().setDataNascimento(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(1970, 0, 1)));
            exameRetino.getPaciente().setSexo('F');
            new File(FTP_HOME, "exames").mkdirs();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(FTP_HOME, "exames/20240101100000_retino.zip")))) {
                // Any image bytes will do: a PNG from the client's resources is stored under the
                // name Dolho.jpg.
                zip.putNextEntry(new ZipEntry("Dolho.jpg"));
                zip.write(DesktopClientTest.class.getResourceAsStream("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/login.png").readAllBytes());
            }
            LaudoRetinografiaTransferencia laudoRetino = new LaudoRetinografiaTransferencia();
            // The line starting with # names the image inside the exam zip that the PDF must
            // include.
            laudoRetino.setConteudo("Sem alterações\n#Dolho.jpg");
            servidor.adicionarLaudo(exameRetino.getId(), laudador, laudoRetino);

            entrar("envio", "envio");
            principal = aguardar(() -> janela(PrincipalForm.class));
            // Waits until the reports table is filled before any test reads it.
            aguardar(() -> linhas(principal, "tblExamsReports") > 0 ? true : null);
        }
        return principal;
    }

    static LoginForm entrar(String usuario, String senha) throws Exception {
        // A one-element array lets the lambda hand the form back from the event thread.
        LoginForm[] login = new LoginForm[1];
        SwingUtilities.invokeAndWait(() -> {
            login[0] = new LoginForm();
            login[0].setVisible(true);
            login[0].setTxtUsername(usuario);
            login[0].setTxtPassword(senha);
        });
        // The default button is clicked later, so a modal dialog the login shows cannot block the
        // test thread.
        SwingUtilities.invokeLater(() -> login[0].getRootPane().getDefaultButton().doClick());
        return login[0];
    }

    static String senha(String senha) throws Exception {
        // Upper-cases before hashing, so "laudador" is hashed as "LAUDADOR".
        return br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.SecurityUtil.createPassword(senha.toUpperCase());
    }

    static void clicarDuasVezes(PrincipalForm form, String tabela, String paciente) throws Exception {
        JTable table = tabela(form, tabela);
        // On the event thread, selects the matching row and sends a MOUSE_CLICKED event with click
        // count 2, which the table's listener sees as a double click.
        SwingUtilities.invokeLater(() -> {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (paciente.equals(table.getValueAt(i, 1))) {
                    table.setRowSelectionInterval(i, i);
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 2, false));
                }
            }
        });
    }

    /**
     * Finds a showing JDialog by its title and returns its JOptionPane; setting the pane's value
     * closes the dialog with that answer.
     */
    static JOptionPane aguardarMensagem(String titulo) throws Exception {
        return aguardar(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle())) {
                    return componentes(w, JOptionPane.class).get(0);
                }
            }
            return null;
        });
    }

    /**
     * Returns the first showing window of the class, or null so that aguardar keeps polling.
     */
    static <T extends Window> T janela(Class<T> tipo) {
        for (Window w : Window.getWindows()) {
            if (tipo.isInstance(w) && w.isShowing()) {
                return tipo.cast(w);
            }
        }
        return null;
    }

    /**
     * The tables are private fields of PrincipalForm, read by field name through reflection.
     */
    static JTable tabela(PrincipalForm form, String nome) throws Exception {
        java.lang.reflect.Field campo = PrincipalForm.class.getDeclaredField(nome);
        campo.setAccessible(true);
        return (JTable) campo.get(form);
    }

    static int linhas(PrincipalForm form, String tabela) throws Exception {
        return tabela(form, tabela).getRowCount();
    }

    static Object celula(PrincipalForm form, String tabela, int linha, int coluna) throws Exception {
        return tabela(form, tabela).getValueAt(linha, coluna);
    }

    static AbstractButton botao(Container c, String texto) {
        for (AbstractButton b : componentes(c, AbstractButton.class)) {
            if (texto.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the whole component tree in container order, so index 0 is the first
     * match met.
     */
    static <T> List<T> componentes(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho)) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(componentes((Container) filho, tipo));
            }
        }
        return lista;
    }

    /**
     * Polls every 100 ms, up to 300 times, about 30 s. null means "not yet" and any other value
     * ends the wait, which is why conditions return true or null rather than false.
     */
    static <T> T aguardar(Callable<T> condicao) throws Exception {
        for (int i = 0; i < 300; i++) {
            T valor = condicao.call();
            if (valor != null) {
                return valor;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static int portaLivre() throws Exception {
        // Binds port 0 on loopback so the system picks a free port, which is released when the
        // socket closes.
        try (ServerSocket livre = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return livre.getLocalPort();
        }
    }

    static void apagar(File dir) throws Exception {
        if (dir.exists()) {
            try (Stream<java.nio.file.Path> arvore = Files.walk(dir.toPath())) {
                // Reverse order deletes children before their folders, since a folder must be
                // empty before it can be deleted.
                arvore.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
    }
}
