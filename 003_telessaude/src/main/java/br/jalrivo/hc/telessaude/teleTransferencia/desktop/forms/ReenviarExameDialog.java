/*
 * Lets the user pick a local file and upload it again under the remote name of an exam. The dialog
 * shows the patient and the exam's linkArquivo, and a chooser opened in the main folder fills the
 * path field. On Reenviar, the chosen file is copied into the temporary folder under the name
 * FormUtil.getNomeArquivo takes from the link. That copy goes to the session FTP client's
 * reenviarExame and is then deleted. Success shows a message and closes the dialog; an IOException
 * or a false result shows a warning and leaves the dialog open for another try.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.ExameTransferencia;

import com.logs.CustomLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Sends again the file of an exam the server found corrupted: the chosen file replaces the remote
 * file of the exam (same name as its link).
 */
public class ReenviarExameDialog extends JDialog {

    /**
     * Kept for the whole dialog. Its linkArquivo decides the name the upload gets.
     */
    private final ExameTransferencia exame;
    private final JTextField txtArquivo = new JTextField(30);

    public ReenviarExameDialog(Frame parent, ExameTransferencia exame, boolean modal) {
        super(parent, "Reenviar arquivo", modal);
        this.exame = exame;

        JButton btnSelecionar = new JButton("...");
        btnSelecionar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The path field can also be typed by hand. reenviar reads only the text present
                // at click time.
                JFileChooser jfc = new JFileChooser(EnumDiretorios.DIRETORIO_PRINCIPAL.getDiretorio());
                if (jfc.showOpenDialog(ReenviarExameDialog.this) == JFileChooser.APPROVE_OPTION) {
                    txtArquivo.setText(jfc.getSelectedFile().getAbsolutePath());
                }
            }
        });
        JButton btnReenviar = new JButton("Reenviar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/sync.png")));
        btnReenviar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                reenviar();
            }
        });
        JButton btnCancelar = new JButton("Cancelar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-cancel.png")));
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        JPanel panelDados = new JPanel(new GridLayout(0, 1));
        panelDados.add(new JLabel("Paciente: " + exame.getPaciente().getNome()));
        panelDados.add(new JLabel("Arquivo no servidor: " + exame.getLinkArquivo()));
        JPanel panelArquivo = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelArquivo.add(new JLabel("Arquivo:"));
        panelArquivo.add(txtArquivo);
        panelArquivo.add(btnSelecionar);
        panelDados.add(panelArquivo);
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(btnReenviar);
        panelBotoes.add(btnCancelar);
        getContentPane().add(panelDados, BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }

    private void reenviar() {
        File arquivo = new File(txtArquivo.getText().trim());
        // The path is trimmed. An empty field, a folder or a missing file stops here with a
        // warning, before anything is copied.
        if (!arquivo.isFile()) {
            JOptionPane.showMessageDialog(this, "Selecione o arquivo do exame.", "Reenviar arquivo", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            // Copying under the link's file name, instead of uploading the picked file directly,
            // gives the upload the remote name whatever the local file is called.
            File remoto = new File(EnumDiretorios.DIRETORIO_TEMPORARIO.getDiretorio(), FormUtil.getNomeArquivo(exame.getLinkArquivo()));
            // Creates the temporary folder if it is missing; without it, Files.copy would fail.
            remoto.getParentFile().mkdirs();
            // REPLACE_EXISTING overwrites a copy left by an earlier attempt with the same name.
            Files.copy(arquivo.toPath(), remoto.toPath(), StandardCopyOption.REPLACE_EXISTING);
            boolean enviado = Session.getInstance().getFtp().reenviarExame(remoto);
            // The copy is removed whatever the upload returned. If an IOException is thrown first,
            // this line is not reached.
            remoto.delete();
            if (enviado) {
                JOptionPane.showMessageDialog(this, "Arquivo reenviado.", "Reenviar arquivo", JOptionPane.INFORMATION_MESSAGE);
                dispose();
                return;
            }
        } catch (IOException ex) {
            CustomLogger.getLogger(ReenviarExameDialog.class).error(ex.getMessage(), ex);
        }
        // Reached both after a caught IOException and after reenviarExame returns false.
        JOptionPane.showMessageDialog(this, "Falha ao reenviar o arquivo.", "Reenviar arquivo", JOptionPane.WARNING_MESSAGE);
    }
}
