/*
 * Formats and parses dates with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads; parse throws ParseException on non-matching text.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date parse(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }
}
