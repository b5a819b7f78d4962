/*
 * Non-modal window that renders server messages as HTML in a read-only pane. The caller sets the
 * text with setMensagem and decides with mostrarCheckbox whether the "do not show again" box
 * appears. Fechar always closes the window. When the box is both visible and checked, Fechar first
 * deletes the kept messages through FormUtil.apagarMensagem.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.FormUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the messages of the server (HTML). With the box checked, closing deletes the kept
 * messages so they are not shown again.
 */
public class MensagemForm extends JDialog {

    private final JEditorPane txtMensagem = new JEditorPane("text/html", "");
    private final JCheckBox chkNaoExibir = new JCheckBox("Não exibir estas mensagens novamente");

    public MensagemForm(Frame parent) {
        super(parent, "Mensagens", false);
        txtMensagem.setEditable(false);
        JButton btnFechar = new JButton("Fechar");
        btnFechar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Because visibility is checked too, a box hidden by mostrarCheckbox(false) never
                // causes the deletion, even if it was ticked earlier.
                if (chkNaoExibir.isVisible() && chkNaoExibir.isSelected()) {
                    FormUtil.apagarMensagem();
                }
                dispose();
            }
        });
        JPanel panelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelBotoes.add(chkNaoExibir);
        panelBotoes.add(btnFechar);
        getContentPane().add(new JScrollPane(txtMensagem), BorderLayout.CENTER);
        getContentPane().add(panelBotoes, BorderLayout.SOUTH);
        setSize(500, 350);
        setLocationRelativeTo(parent);
    }

    /**
     * The text is parsed as HTML because the pane was created with the text/html content type.
     */
    public void setMensagem(String mensagem) {
        txtMensagem.setText(mensagem);
    }

    public void mostrarCheckbox(boolean mostrar) {
        chkNaoExibir.setVisible(mostrar);
    }
}
