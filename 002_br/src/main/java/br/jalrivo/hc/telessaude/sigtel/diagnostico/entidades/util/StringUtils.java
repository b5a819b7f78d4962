/*
 * Formats a Date by pattern, building a fresh SimpleDateFormat on every call so that no formatter
 * is shared.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static String format(Date data, String padrao) {
        return new SimpleDateFormat(padrao).format(data);
    }
}
