package br.jalrivo.hc.telessaude.sigtel.diagnostico;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.BaseController;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.Login;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.Principal;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils.HibernateUtil;

import javafx.application.Application;
import javafx.stage.Stage;

/**
 * Início do programa: the one stage every screen uses, the version, the local database, then Login.
 */
public class SigDiagnostico extends Application {

    public static final String VERSAO = "1.0";

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        Principal.stage = stage;
        BaseController.setVersaoApp(VERSAO);
        BaseController.setAppEmSegundoPlano(false);
        HibernateUtil.init();
        new Login(stage);
        // The window is shown now, sized by its scene. A size that only comes from the scene is lost
        // when the window manager answers the first show with the toolkit's 200x200 default; set
        // explicitly, it is kept.
        stage.setWidth(stage.getWidth());
        stage.setHeight(stage.getHeight());
    }
}
