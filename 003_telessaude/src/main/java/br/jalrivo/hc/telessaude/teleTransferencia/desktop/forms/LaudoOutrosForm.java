/*
 * Modal editor for the free-text findings of one eye. It opens with the given text and wraps lines
 * at word breaks. On Confirmar it writes the text back into the LaudoRetinografiaForm passed in,
 * through that eye's setter, and then closes. Closing the window any other way leaves the report
 * form unchanged.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Other findings of one eye ("DIREITO" or "ESQUERDO") in free text; Confirmar hands the text to
 * the report form.
 */
public class LaudoOutrosForm extends JDialog {

    private final JTextArea txtOutros = new JTextArea(8, 40);

    public LaudoOutrosForm(Frame parent, final LaudoRetinografiaForm form, final String olho, String texto) {
        // The title shows the eye name in lowercase, so "DIREITO" gives "Outros - Olho direito".
        super(parent, "Outros - Olho " + olho.toLowerCase(), true);
        txtOutros.setLineWrap(true);
        txtOutros.setWrapStyleWord(true);
        txtOutros.setText(texto);
        JButton btnConfirmar = new JButton("Confirmar", new ImageIcon(getClass().getResource("/br/jalrivo/hc/telessaude/teleTransferencia/desktop/imagens/icon-confirm.png")));
        btnConfirmar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Only the exact string "DIREITO" selects the right eye. Any other value,
                // lowercase included, goes to the left-eye setter.
                if ("DIREITO".equals(olho)) {
                    form.setOutrosODireito(txtOutros.getText());
                } else {
                    form.setOutrosOEsquedo(txtOutros.getText());
                }
                dispose();
            }
        });
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(btnConfirmar);
        getContentPane().add(new JScrollPane(txtOutros), BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }
}
