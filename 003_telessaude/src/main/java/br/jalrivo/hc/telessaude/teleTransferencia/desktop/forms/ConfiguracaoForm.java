/*
 * Edits one local setting, the folder of exams, in a small window that ends the whole program when
 * closed or on Sair. The field starts with the saved value read through FormUtil.getParams, or
 * with the built-in exam folder when nothing is saved. The folder chooser only fills the field,
 * and nothing is written until Salvar hands the trimmed text to FormUtil.setParams.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.EnumDiretorios;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Local configuration of this computer, opened by the support login: the folder watched for new
 * exams (key "diretorio-exames" of FormUtil.configFile).
 */
public class ConfiguracaoForm extends JFrame {

    private final JTextField txtDiretorioExames = new JTextField(30);

    public ConfiguracaoForm() {
        super("Configuração local");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        FormUtil.setIcon(this);

        HashMap<String, String> params = FormUtil.getParams(new String[] { "diretorio-exames" });
        // Falls back to the default folder both when no parameters come back and when the key is
        // absent from them.
        txtDiretorioExames.setText(params != null && params.get("diretorio-exames") != null
                ? params.get("diretorio-exames") : EnumDiretorios.DIRETORIO_EXAMES.getDiretorio());

        JButton btnSelecionar = new JButton("...");
        btnSelecionar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Opens the chooser at the folder currently typed and allows folders only;
                // cancelling leaves the field as it was.
                JFileChooser jfc = new JFileChooser(txtDiretorioExames.getText());
                jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                if (jfc.showOpenDialog(ConfiguracaoForm.this) == JFileChooser.APPROVE_OPTION) {
                    txtDiretorioExames.setText(jfc.getSelectedFile().getAbsolutePath());
                }
            }
        });
        JButton btnSalvar = new JButton("Salvar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png")));
        btnSalvar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                salvar();
            }
        });
        JButton btnSair = new JButton("Sair", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-cancel.png")));
        btnSair.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Ends the JVM, not just this window, in line with EXIT_ON_CLOSE.
                System.exit(0);
            }
        });

        JPanel panelPasta = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelPasta.add(new JLabel("Pasta de exames:"));
        panelPasta.add(txtDiretorioExames);
        panelPasta.add(btnSelecionar);
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(btnSalvar);
        panelBotoes.add(btnSair);
        getContentPane().add(panelPasta, BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    private void salvar() {
        // The text is trimmed before saving, so spaces around a pasted path are not stored. The
        // dialog reports the boolean outcome of setParams, and the window stays open either way.
        if (FormUtil.setParams(new String[][] { { "diretorio-exames", txtDiretorioExames.getText().trim() } })) {
            JOptionPane.showMessageDialog(this, "Configuração salva.", "Configuração", JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(this, "Não foi possível salvar a configuração.", "Configuração", JOptionPane.WARNING_MESSAGE);
        }
    }
}
