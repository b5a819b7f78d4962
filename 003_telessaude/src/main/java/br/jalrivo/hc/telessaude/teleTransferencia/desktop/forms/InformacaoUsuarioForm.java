/*
 * Builds a modal, read-only summary of the logged-in session. It reads the user held by the
 * Session singleton, writes one labelled line per item into a monospaced text area so the colons
 * line up, and shows it in a scroll pane centred on the parent frame. A user must already be set
 * in Session. With none, getUsu() returns null and the constructor throws before the dialog can be
 * shown.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.forms;

import br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.Session;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.PermissaoTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.UsuarioTransferencia;
import br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws.impl.WebServiceController;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The logged user: name, profile, the exam types he may send, the program version and server.
 */
public class InformacaoUsuarioForm extends JDialog {

    public InformacaoUsuarioForm(Frame parent) {
        super(parent, "Informação", true);
        UsuarioTransferencia usu = Session.getInstance().getUsu();
        StringBuilder text = new StringBuilder();
        text.append("USUÁRIO  : ").append(usu.getUsuarioDiag().getNome()).append("\n");
        text.append("PERFIL   : ").append(usu.getUsuarioDiag().getPerfilUsuario().getNome()).append("\n");
        text.append("EXAMES   :");
        // Each permission adds the name of its exam type to a single line, separated by one space.
        // With no permissions, the line ends right after the label.
        for (PermissaoTransferencia permissao : usu.getPermissoes()) {
            text.append(" ").append(permissao.getTipoExame().getNome());
        }
        text.append("\nVERSÃO   : 1.1\n");
        text.append("SERVIDOR : ").append(WebServiceController.SERVER).append("\n");
        JTextArea txtInformacao = new JTextArea(text.toString());
        txtInformacao.setEditable(false);
        txtInformacao.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 12));
        getContentPane().add(new JScrollPane(txtInformacao), BorderLayout.CENTER);
        setSize(420, 200);
        setLocationRelativeTo(parent);
    }
}
