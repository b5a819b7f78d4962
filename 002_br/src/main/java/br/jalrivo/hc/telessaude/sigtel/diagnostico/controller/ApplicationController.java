/*
 * Restarts the desktop application by starting a new process that runs "fxlauncher" from the
 * running jar's folder, using this JVM's own java binary, and then ends the current process.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.UsuarioVersaoAplicativoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.impl.VersaoAplicativoDAOImpl;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.VersaoAplicativo;

import com.logs.CustomLogger;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class ApplicationController {

    private static final VersaoAplicativoDAOImpl VERSAO_APLICATIVO = new VersaoAplicativoDAOImpl();

    private static final UsuarioVersaoAplicativoDAOImpl USUARIO_VERSAO_APLICATIVO = new UsuarioVersaoAplicativoDAOImpl();

    private static VersaoAplicativo current;

    private static VersaoAplicativo release;

    private static String caminhoAtualizacoes;

    private static String serverIp;

    public static void reiniciarAplicacao() {
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

        File currentJar = null;
        try {
            // Finds where this class was loaded from; if that fails or is not a .jar file, as when
            // running from class folders, the method returns without restarting.
            currentJar = new File(ApplicationController.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException ex) {
            CustomLogger.getLogger(ApplicationController.class).error(ex.getMessage(), ex);
        }

        /* is it a jar file? */
        if (currentJar == null || !currentJar.getName().endsWith(".jar")) {
            return;
        }

        // Swaps the jar's file name in its path for "fxlauncher", so /app/sigtel.jar becomes
        // /app/fxlauncher.
        String jarName = currentJar.getPath().replace(currentJar.getName(), "fxlauncher");

        /* Build command: java -jar fxlauncher */
        final ArrayList<String> command = new ArrayList<>();
        command.add(javaBin);
        command.add("-jar");
        command.add(jarName);

        final ProcessBuilder builder = new ProcessBuilder(command);
        try {
            // Does not wait for the launcher; if it cannot start, the error is only logged.
            builder.start();
        } catch (IOException ex) {
            CustomLogger.getLogger(ApplicationController.class).error(ex.getMessage(), ex);
        }

        // Exits with status 0 even when the launcher failed to start.
        System.exit(0);
    }
}
