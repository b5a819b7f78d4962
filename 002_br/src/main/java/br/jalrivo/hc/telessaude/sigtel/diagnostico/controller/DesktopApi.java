package br.jalrivo.hc.telessaude.sigtel.diagnostico.controller;

import com.logs.CustomLogger;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Opens a link in the browser or a file in its program: java.awt.Desktop when it can, otherwise
 * the system opener (xdg-open, open or the Windows shell). Returns whether it was handed over. On
 * Linux the system opener is used straight away: java.awt.Desktop goes through GNOME there and
 * blocks the JavaFX thread that calls it.
 */
public class DesktopApi {

    private static final boolean LINUX = System.getProperty("os.name").toLowerCase().contains("linux");

    public static boolean browse(URI uri) {
        try {
            if (!LINUX && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(uri);
                return true;
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(DesktopApi.class).error(ex.getMessage(), ex);
        }
        return abrirNoSistema(uri.toString());
    }

    public static boolean open(File file) {
        try {
            if (!LINUX && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(file);
                return true;
            }
        } catch (Exception ex) {
            CustomLogger.getLogger(DesktopApi.class).error(ex.getMessage(), ex);
        }
        return abrirNoSistema(file.getAbsolutePath());
    }

    private static boolean abrirNoSistema(String alvo) {
        String os = System.getProperty("os.name").toLowerCase();
        String[] comando;
        if (os.contains("win")) {
            comando = new String[]{"rundll32", "url.dll,FileProtocolHandler", alvo};
        } else if (os.contains("mac")) {
            comando = new String[]{"open", alvo};
        } else {
            comando = new String[]{"xdg-open", alvo};
        }
        try {
            new ProcessBuilder(comando).start();
            return true;
        } catch (Exception ex) {
            CustomLogger.getLogger(DesktopApi.class).error(ex.getMessage(), ex);
            return false;
        }
    }
}
