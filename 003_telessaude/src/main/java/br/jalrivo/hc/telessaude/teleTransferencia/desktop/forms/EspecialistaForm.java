package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import javax.swing.JFrame;

/**
 * Main window of a specialist. Holds, so far, only what the login and the folder watcher call:
 * the report file picked in the watched folder enables its sending.
 */
public class EspecialistaForm extends JFrame {

    private String caminhoLaudo;
    private boolean enviarLaudo;

    public EspecialistaForm() {
        super("Especialista");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(640, 480);
        setLocationRelativeTo(null);
    }

    public void habilitaEnviarLaudo() {
        enviarLaudo = true;
    }

    public void setCaminhoLaudo(String caminhoLaudo) {
        this.caminhoLaudo = caminhoLaudo;
    }
}
