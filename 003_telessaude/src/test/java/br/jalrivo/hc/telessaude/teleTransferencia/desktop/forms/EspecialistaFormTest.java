/*
 * Drives a specialist's windows against a locally published transfer web service and an FTP server
 * rooted in target/ftp-especialista, both started once for the class. The test registers a
 * retinography type, a sending user and a specialist, queues one exam, and puts that exam's zip of
 * two images in the FTP work folder. It then logs in, opens the exam with a double click, fills
 * the report form, saves it and answers both dialogs. Finally it checks the two tables and the
 * report the service stored. campo reads private form fields by reflection, and responder answers
 * an option pane by its message; EcgFormTest also imports responder.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.aguardar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.apagar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.botao;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.componentes;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.entrar;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.janela;
import static br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms.DesktopClientTest.portaLivre;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.jalrivo.hc.telessaude.stubs.transferencia.TransferenciaWsServidor;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ServidorFtp;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.LaudoRetinografiaTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.TipoExameTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A specialist reports a retinography exam of his queue, against the transfer service stand-in
 * and an FTP server on 127.0.0.1 (needs a display: run under Xvfb).
 */
class EspecialistaFormTest {

    /**
     * A folder separate from the ECG test's, so the files of the two classes never mix.
     */
    static final File FTP_HOME = new File("target/ftp-especialista").getAbsoluteFile();

    static TransferenciaWsServidor servidor;
    static ServidorFtp ftp;

    @BeforeAll
    static void iniciarServidores() throws Exception {
        apagar(DesktopClientTest.ARQUIVOS);
        apagar(FTP_HOME);
        // Only set when absent, so an address already set in this JVM is kept.
        if (System.getProperty("teletransferencia.server") == null) {
            System.setProperty("teletransferencia.server", "127.0.0.1:" + portaLivre());
        }
        int portaFtp = portaLivre();
        ftp = new ServidorFtp(portaFtp, FTP_HOME, "transferencia", "senha-ftp");
        servidor = new TransferenciaWsServidor();
        servidor.configurar(Session.FTP_HOST, "127.0.0.1");
        servidor.configurar(Session.FTP_PORTA, String.valueOf(portaFtp));
        servidor.configurar(Session.FTP_USUARIO, "transferencia");
        servidor.configurar(Session.FTP_SENHA, "senha-ftp");
        servidor.configurar(Session.FTP_PASTA_RAIZ, "/");
        servidor.configurar(Session.FTP_PASTA_TRABALHO, "exames");
        servidor.adicionarVersao("1.1", "versoes/t.jar");
        // Uses the port after the colon in WebServiceController.SERVER, which must hold host:port.
        servidor.publicar(Integer.parseInt(WebServiceController.SERVER.split(":")[1]));
        // Resets the client session's FTP state now that the service points at this class's FTP
        // server.
        Session.getInstance().reiniciarFtp();
    }

    @AfterAll
    static void pararServidores() throws Exception {
        // Disposes every window left by the test, including any dialogs, before the servers stop.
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
    void aSpecialistReportsAnExamOfHisQueueAndItMovesToReported() throws Exception {
        TipoExameTransferencia retinografia = servidor.adicionarTipoExame("RETINOGRAFIA", ".jpg");
        UsuarioTransferencia envio = servidor.adicionarUsuario("ENVIO", "envio", "SOLICITANTE", retinografia);
        UsuarioTransferencia especialista = servidor.adicionarUsuario("ESPECIALISTA", "especialista", "ESPECIALISTA", retinografia);
        // Each answer registered here is shown in the report form as a radio button, and the test
        // picks one by its text below.
        servidor.adicionarResposta("Sem retinopatia diabética");
        servidor.adicionarResposta("Retinopatia diabética não proliferativa");
        // The zip name given here must match the file written below into the FTP "exames" folder.
        ExameTransferencia exame = servidor.adicionarExameNaFila(envio.getId(), retinografia, "PACIENTE RETINO", "20240101100000_retino.zip");
        exame.getPaciente().setDataNascimento(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(1970, 0, 1)));
        new File(FTP_HOME, "exames").mkdirs();
        // The bytes of login.png serve as the contents of both entries, named Dolho.jpg and
        // Eolho.jpg.
        byte[] imagem = getClass().getResourceAsStream("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/login.png").readAllBytes();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(FTP_HOME, "exames/20240101100000_retino.zip")))) {
            for (String nome : new String[] { "Dolho.jpg", "Eolho.jpg" }) {
                zip.putNextEntry(new ZipEntry(nome));
                zip.write(imagem);
            }
        }

        entrar("especialista", "especialista");
        EspecialistaForm form = aguardar(() -> janela(EspecialistaForm.class));
        JTable fila = componentes(form, JTable.class).get(0);
        JTable laudados = componentes(form, JTable.class).get(1);
        // The queue fills after the window opens, so the test polls until it shows exactly one
        // row.
        aguardar(() -> fila.getRowCount() == 1 ? true : null);
        assertEquals("PACIENTE RETINO", fila.getValueAt(0, 1));
        // Selects the row and sends a MOUSE_CLICKED event with a click count of 2 at (1,1), which
        // the test expects to open LaudoRetinografiaForm.
        SwingUtilities.invokeLater(() -> {
            fila.setRowSelectionInterval(0, 0);
            fila.dispatchEvent(new MouseEvent(fila, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 2, false));
        });

        LaudoRetinografiaForm laudo = aguardar(() -> janela(LaudoRetinografiaForm.class));
        // Image checkboxes are recognised by names ending in ".jpg". Polling goes on until both
        // are present, because they only appear after the zip has been fetched.
        List<JCheckBox> imagens = aguardar(() -> {
            List<JCheckBox> lista = componentes(laudo, JCheckBox.class);
            lista.removeIf(c -> c.getName() == null || !c.getName().endsWith(".jpg"));
            return lista.size() == 2 ? lista : null;
        });
        // Private fields of the form, read by reflection.
        JCheckBox preretinianaOD = campo(laudo, "chkODHemorragiasPretiniana");
        JTextArea texto = campo(laudo, "txtLaudo");
        // All ticks, the answer and the text are set in one invokeAndWait, so they are complete
        // before Save is clicked.
        SwingUtilities.invokeAndWait(() -> {
            imagens.forEach(JCheckBox::doClick);
            preretinianaOD.doClick();
            for (JRadioButton resposta : componentes(laudo, JRadioButton.class)) {
                if (resposta.getText().equals("Sem retinopatia diabética")) {
                    resposta.doClick();
                }
            }
            texto.setText("Retina sem alterações");
        });
        // invokeLater is used because Save shows a modal confirmation; invokeAndWait would block
        // until that dialog closed, but responder only closes it afterwards.
        SwingUtilities.invokeLater(() -> botao(laudo, "Salvar").doClick());
        responder("Deseja realmente salvar o laudo?", JOptionPane.YES_OPTION);
        responder("Operação realizada com sucesso.", JOptionPane.OK_OPTION);

        // A saved report moves the exam from the queue to the reported table.
        aguardar(() -> laudados.getRowCount() == 1 && fila.getRowCount() == 0 ? true : null);
        // the report form closes once the lists are refreshed
        aguardar(() -> laudo.isDisplayable() ? null : true);
        List<ExameTransferencia> reportados = servidor.retornaExamesLaudados(especialista.getId().toString());
        assertEquals(exame.getId(), reportados.get(0).getId());
        LaudoRetinografiaTransferencia salvo = (LaudoRetinografiaTransferencia) reportados.get(0).getLaudos().get(0);
        assertEquals("Sem retinopatia diabética", salvo.getConclusao().getConteudo());
        // The saved text is the typed text, a blank line, then the list of attached images
        // starting with "#".
        assertTrue(salvo.getConteudo().startsWith("Retina sem alterações\n\nImagens anexas no laudo:\n#"), salvo.getConteudo());
        // The right eye's preretinal box was ticked and the left eye's was not.
        assertTrue(salvo.getOlhoDireito().isHemorragiaPreretiniana());
        assertFalse(salvo.getOlhoEsquedo().isHemorragiaPreretiniana());
        // the exam folder keeps only its zip
        File[] pasta = new File(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio(), exame.getId().toString()).listFiles();
        assertEquals(1, pasta.length);
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object form, String nome) throws Exception {
        // getDeclaredField only searches the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException. The cast is unchecked, so a wrong T fails with
        // ClassCastException only at the caller.
        java.lang.reflect.Field campo = form.getClass().getDeclaredField(nome);
        campo.setAccessible(true);
        return (T) campo.get(form);
    }

    /** Answers the option pane showing that message. */
    static void responder(String mensagem, int resposta) throws Exception {
        // Searches every showing JDialog for an option pane whose message equals the given text
        // exactly, and polls until one appears.
        JOptionPane pane = aguardar(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (JOptionPane p : componentes(w, JOptionPane.class)) {
                        if (mensagem.equals(p.getMessage())) {
                            return p;
                        }
                    }
                }
            }
            return null;
        });
        // Setting the value on the event thread closes the pane as if that option were chosen.
        // Both 0, YES_OPTION and OK_OPTION are passed in this code.
        SwingUtilities.invokeLater(() -> pane.setValue(resposta));
    }
}
