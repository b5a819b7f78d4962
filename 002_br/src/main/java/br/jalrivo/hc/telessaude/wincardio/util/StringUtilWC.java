package br.jalrivo.hc.telessaude.wincardio.util;

import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and text helpers for the WinCardio tables, whose dates and times are kept apart
 * (dd/MM/yyyy and HH:mm).
 */
public class StringUtilWC {

    public static String formatarData(Date data) {
        return formatarData(data, "dd/MM/yyyy");
    }

    public static String formatarData(Date data, String padrao) {
        return new SimpleDateFormat(padrao).format(data);
    }

    /**
     * Returns null when the text does not fit the pattern.
     */
    public static Date parse(String data, String padrao) {
        try {
            return new SimpleDateFormat(padrao).parse(data);
        } catch (ParseException ex) {
            return null;
        }
    }

    public static String removeAcentos(String texto) {
        return StringUtil.removeAcentos(texto);
    }

    /**
     * Text without accents and surrounding blanks.
     */
    public static String normalizar(String texto) {
        return texto == null ? null : StringUtil.removeAcentos(texto).trim();
    }
}
