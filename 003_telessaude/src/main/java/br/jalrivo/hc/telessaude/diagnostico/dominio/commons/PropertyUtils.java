/*
 * Loads a Properties object from a file given either as a File or through a Files value's
 * getFileName.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

public class PropertyUtils {

    public static Properties getProperties(Files file) {
        return getProperties(new File(file.getFileName()));
    }

    /**
     * Returns null if the reader cannot be opened; if load fails after that, it returns the
     * Properties filled so far, and the reader is closed either way.
     */
    public static Properties getProperties(File file) {
        Properties props = null;
        try (Reader reader = new FileReader(file)) {
            props = new Properties();
            props.load(reader);
        } catch (Exception ex) {
        }
        return props;
    }
}
