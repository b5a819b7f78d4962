/*
 * Opens the desktop page on the given stage, or on Principal.stage when none is given. It passes
 * the escaped professional name to the page's start script and starts the notification thread. The
 * other methods are called from the page and hand the work to the shared static controller, except
 * reiniciarAplicacao, which calls ApplicationController directly.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.sessao.Sessao;

import com.google.gson.Gson;

import javafx.stage.Stage;

public class Desktop {
    /**
     * Static, so each new Desktop replaces the controller that every instance uses.
     */
    private static BaseController<Desktop> controller;
    private static Sessao sessao;
    
    public Desktop(Stage stage) {
        controller = new BaseController<>("Desktop", "desktop.html", "desktop", stage == null ? Principal.stage : stage, this);
        sessao = controller.getSessao();
        // escapa o nome para não quebrar a string JavaScript
        String nomeProfissional = String.valueOf(sessao.getProfissional().getNome())
                .replace("\\", "\\\\").replace("'", "\\'");
        controller.load("configInicial(); attInfoTela('" + nomeProfissional + "');");
        controller.ativaThreadNotificacao();
        controller.executarScript("");
    }
    
    /**
     * Parar Thread de notificações
     */
    public void paraThreadNotificacao() {
        controller.paraThreadNotificacao();
    }

    /**
     * Força logout da aplicação.
     */
    public void logout() {
        controller.logout();
    }
    
    public void abreTelaEspecificaNotificacao(String json) {
        controller.abreTelaEspecificaNotificacao(json);
    }
    
    public void abrirTelediagnostico() {
        controller.abrirPrincipal();
    }

    public Gson getGson() {
        return controller.getObjGSON();
    }

    /**
     * Reinicia a aplicação.
     */
    public void reiniciarAplicacao() {
        ApplicationController.reiniciarAplicacao();
    }
}
