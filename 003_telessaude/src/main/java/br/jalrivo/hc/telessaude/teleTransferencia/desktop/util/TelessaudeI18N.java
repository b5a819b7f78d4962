/*
 * Looks up screen texts by key through one lazily built, synchronized shared instance whose bundle
 * is read once, for the JVM default locale.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.util;

import java.util.ResourceBundle;

/**
 * Texts of the desktop screens, from the bundle telessaude.properties beside this class.
 */
public class TelessaudeI18N {

    private static TelessaudeI18N instance;

    private final ResourceBundle bundle = ResourceBundle.getBundle("br.jalrivo.hc.telessaude.teleTransferencia.desktop.util.telessaude");

    private TelessaudeI18N() {
    }

    public static synchronized TelessaudeI18N getInstance() {
        if (instance == null) {
            instance = new TelessaudeI18N();
        }
        return instance;
    }

    public String getText(String key) {
        // An unknown key throws MissingResourceException and never returns null.
        return bundle.getString(key);
    }
}
