/*
 * Opens a jar file and lists the fully qualified names of the classes that sit directly in one
 * package. It skips subpackages and non-class entries. Read failures are logged instead of thrown.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import com.logs.CustomLogger;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.apache.log4j.Priority;

public class ClassUtil {

    private static final char PKG_SEPARATOR = '.';

    private static final char DIR_SEPARATOR = '/';

    public static List<String> getClassNamesFromJar(String crunchifyJarName, String pkg) {
        
        // A null pkg fails here, outside the try, so the exception reaches the caller.
        pkg = pkg.replace(PKG_SEPARATOR, DIR_SEPARATOR);
        List<String> listofClasses = new ArrayList<>();
        JarEntry crunchifyJar;
        try (FileInputStream crunchifyJarStream = new FileInputStream(crunchifyJarName);
                JarInputStream crunchifyJarFile = new JarInputStream(crunchifyJarStream)) {
            while (true) {
                crunchifyJar = crunchifyJarFile.getNextJarEntry();

                if (crunchifyJar == null) {
                    break;
                }

                // Keeps an entry only if the part of its name before the last separator equals the
                // package path. An empty pkg therefore matches classes at the jar root.
                if (!crunchifyJar.isDirectory()
                        && crunchifyJar.getName().substring(0, Math.max(0, crunchifyJar.getName().lastIndexOf(47))).equals(pkg)
                        && crunchifyJar.getName().endsWith(".class")) {
                    // "br/x/Foo.class" becomes "br.x.Foo.class", then loses its suffix after the
                    // last dot to give "br.x.Foo".
                    String className = crunchifyJar.getName().replaceAll("/", "\\.");
                    String myClass = className.substring(0, className.lastIndexOf('.'));
                    listofClasses.add(myClass);
                }
            }
        } catch (Exception e) {
            // After a failure the classes found so far are still returned, possibly an empty list.
            CustomLogger.getLogger(ClassUtil.class.getName()).log(Priority.ERROR, null, e);
        }
        return listofClasses;
    }
}
