/*
 * Modal progress window with an indeterminate bar under a message label. Its close button is
 * ignored, so only code that disposes it can close it. setMensagem fills in its title and text.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Modal window shown while a task runs (FormUtil.DoIt); it closes when the task ends.
 */
public class LoadingForm extends JDialog {

    /**
     * A single space keeps the label one line tall before setMensagem gives it text.
     */
    private final JLabel lblMensagem = new JLabel(" ");

    public LoadingForm(Frame parent) {
        super(parent, true);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JProgressBar progress = new JProgressBar();
        progress.setIndeterminate(true);
        lblMensagem.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(lblMensagem, BorderLayout.CENTER);
        getContentPane().add(progress, BorderLayout.SOUTH);
        setSize(320, 110);
        setLocationRelativeTo(parent);
    }

    public void setMensagem(String titulo, String mensagem) {
        setTitle(titulo);
        lblMensagem.setText(mensagem);
    }
}
