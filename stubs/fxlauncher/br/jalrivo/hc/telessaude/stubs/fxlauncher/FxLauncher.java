/*
 * Stand-in for fxlauncher, the host program 002_br's desktop client is deployed with (it fetches
 * the client's updates from its update server, then starts the client). The real one can't be had
 * and is not rebuilt: ApplicationController.reiniciarAplicacao runs "java -jar <folder of the
 * program's jar>/fxlauncher", and 002_br's build puts this stand-in there, as a jar named
 * fxlauncher whose manifest holds the program's main class and class path. It fetches nothing: it
 * starts the program again as the README's command does, in the same working folder.
 */
package br.jalrivo.hc.telessaude.stubs.fxlauncher;

import java.io.File;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

public class FxLauncher {

    public static void main(String[] args) throws Exception {
        File launcher = new File(FxLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Attributes manifesto;
        try (JarFile jar = new JarFile(launcher)) {
            manifesto = jar.getManifest().getMainAttributes();
        }
        String classPath = manifesto.getValue("App-Class-Path");
        String javafx = Arrays.stream(classPath.split(File.pathSeparator)).filter(j -> j.contains("javafx-"))
                .collect(Collectors.joining(File.pathSeparator));
        new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "--module-path", javafx, "--add-modules", "javafx.web", "--add-opens", "java.base/java.util=ALL-UNNAMED",
                "-cp", classPath, manifesto.getValue("App-Main-Class")).inheritIO().start();
    }
}
