package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import javax.swing.JFrame;

/**
 * Main window of a user who only sends ECGs. Holds, so far, only what the login calls.
 */
public class EcgForm extends JFrame {

    public EcgForm() {
        super("ECG");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(640, 480);
        setLocationRelativeTo(null);
    }
}
