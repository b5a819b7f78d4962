/*
 * Static helpers for lenient number parsing and for trimming file paths relative to the process
 * working directory.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LibUtil {

    /**
     * Any parse failure, including null or "12a", yields 0 instead of an exception, so 0 cannot be
     * told apart from a real zero.
     */
    public static Long toLong(String str) {
        Long valor = 0l;
        try {
            valor = Long.parseLong(str);
        } catch (Exception e) {

        }
        return valor;
    }

    /**
     * A null argument throws on toString, is caught, and gives 0; an Integer 42 becomes "42" and
     * then 42.
     */
    public static Long toLong(Object obj) {
        try {
            return toLong(obj.toString());
        } catch (Exception ex) {
            return 0l;
        }
    }

    /**
     * Gives the same result as getPathAplication: the canonical working directory, or an empty
     * string after logging an IOException.
     */
    public static String getPathWebAplication() {
    	try {
    		return new File(".").getCanonicalPath();
    	} catch (IOException ex) {
    		Logger.getLogger(LibUtil.class.getName()).log(Level.SEVERE, null, ex);
    		return "";
    	}
    }

    public static String getPathAplication() {
    	try {
    		return new File(".").getCanonicalPath();
    	} catch (IOException ex) {
    		Logger.getLogger(LibUtil.class.getName()).log(Level.SEVERE, null, ex);
    		return "";
    	}
    }

    /**
     * If the path contains the working directory, that prefix is removed; otherwise the path is
     * kept from its last slash on, so "C:\\dados\\a.pdf" becomes "/a.pdf" and a path with no slash
     * is returned whole.
     */
    public static String getRelativePath(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String newPath = getPathAplication();
        if (path.contains(newPath)) {
            newPath = path.replace(newPath, "");
        } else {
            path = path.replace("\\", "/");
            int initPos = path.lastIndexOf("/");
            newPath = path.substring(initPos > 0 ? initPos : 0);
        }

        return newPath;
    }

    /**
     * Same as getRelativePath, except that the fallback cuts at the last case-sensitive "PDF":
     * "d:/x/PDF/a.pdf" becomes "PDF/a.pdf".
     */
    public static String getPathPDF(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String newPath = getPathAplication();
        if (path.contains(newPath)) {
            newPath = path.replace(newPath, "");
        } else {
            path = path.replace("\\", "/");
            int initPos = path.lastIndexOf("PDF");
            newPath = path.substring(initPos > 0 ? initPos : 0);
        }

        return newPath;
    }
}
