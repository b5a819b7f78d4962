package br.jalrivo.hc.telessaude.sigtel.utils;

import com.logs.CustomLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Classe para conversões diferentes do padrão
 */
public class ConversorUtil {

    /**
     * Converte Object para Long
     *
     * @param objeto Objeto
     * @return Long
     */
    public static Long Object2Long(Object objeto) {
        // Null stays null; any non-numeric text, empty text included, throws
        // NumberFormatException.
        Long result = (objeto != null) ? Long.parseLong(objeto.toString()) : null;
        return result;
    }

    /**
     * Converte Object para String
     *
     * @param objeto Objeto
     * @return String
     */
    public static String Object2String(Object objeto) {
        String result = (objeto != null) ? objeto.toString() : null;
        return result;
    }

    /**
     * Converte Object para Boolean
     *
     * @param objeto Objeto
     * @return Bool
     */
    public static Boolean Object2Bool(Object objeto) {
        // Only the text "true", in any case, gives true; any other non-null value gives false.
        Boolean result = (objeto != null) ? Boolean.parseBoolean(objeto.toString()) : null;
        return result;
    }

    /**
     * Converte Object para Date
     *
     * @param objeto Objeto
     * @return Date
     */
    public static Date Object2Date(Object objeto) {
        Date result = null;
        // The text must be in JDBC timestamp form, yyyy-mm-dd hh:mm:ss with optional fraction, or
        // IllegalArgumentException is thrown.
        result = (objeto != null) ? Timestamp.valueOf(objeto.toString()) : null;
        return result;
    }

    /**
     * Retorna um Double do objeto
     *
     * @param obj {@link Object}
     * @return {@link Double}
     */
    public static double getDouble(Object obj) {
        // A null object becomes the text "null" here, so it throws NumberFormatException instead
        // of giving zero.
        return Double.valueOf(getString(obj));
    }

    /**
     * Retorna um Integer do objeto
     *
     * @param obj {@link Object}
     * @return {@link Integer}
     */
    public static int getInteger(Object obj) {
        String valor = "";
        if (obj != null) {
            valor = getString(obj);
            // Null and empty text both give 0; other non-integer text throws
            // NumberFormatException.
            return (!(valor.isEmpty())) ? Integer.valueOf(getString(obj)) : 0;
        } else {
            return 0;
        }
    }

    /**
     * Retorna uma String do objeto
     *
     * @param obj {@link Object}
     * @return {@link String}
     */
    public static String getString(Object obj) {
        // Never returns null: a null object becomes "null" before StringUtil.removeAcentos is
        // applied.
        return StringUtil.removeAcentos(String.valueOf(obj));
    }

    /**
     * Formata o INE com 10 dígitos
     *
     * @param obj {@link Object}
     * @return {@link String}
     */
    public static String formatIne(Object obj) {
        if (obj != null && !"".equals(getString(obj))) {
            // Pads with zeros to at least ten digits, e.g. 12345 gives "0000012345"; longer values
            // are not cut.
            return String.format("%010d", getInteger(obj));
        }
        return "";
    }

    /**
     * Formata o CPF, mantendo apenas os 11 primeiros dígitos
     *
     * @param obj {@link String}
     * @return {@link String}
     */
    public static String formatCpf(String obj) {
        if (obj == null) {
            return "";
        }
        // Keeps digits only, then the first 11, e.g. "123.456.789-0912" gives "12345678909".
        obj = obj.replaceAll("[^\\d]", "");
        if (obj.length() > 11) {
            obj = obj.substring(0, 11);
        }
        return obj;
    }

    public static String getDataFormatada(final String padrao, Calendar data) {
        DateFormat df = new SimpleDateFormat(padrao);
        if (data == null) {
            // A null date formats the current time instead.
            return df.format(Calendar.getInstance().getTime());
        }
        return df.format(data.getTime());
    }

    public static String decodeASCII(String encodedString) throws UnsupportedEncodingException {
        if (encodedString != null) {
            // URL form decoding also turns + into a space.
            encodedString = URLDecoder.decode(encodedString, "UTF-8");
        }
        return encodedString;
    }

    public static HashMap<String, Object> converterURI(String uri) {

        HashMap<String, Object> map = null;
        if (uri != null) {
            map = new HashMap<>();
            // Only the text after the last ? is read, e.g. "a?x=1&y" gives {x=1, y=""}.
            String campos = (uri.contains("?")) ? uri.substring(uri.lastIndexOf("?") + 1) : uri;
            String vetor[] = campos.split("&");
            for (String item : vetor) {
                String dados[] = item.split("=");
                // An item with more than one = keeps only its key with an empty value; a repeated
                // key overwrites the earlier one.
                if (dados.length == 2) {
                    map.put(decodificar(dados[0]), decodificar(dados[1]));
                } else {
                    map.put(decodificar(dados[0]), "");
                }
            }
        }
        // Null input gives null, not an empty map.
        return map;
    }

    public static String decodificar(String texto) {
        try {
            return decodeASCII(texto);
        } catch (UnsupportedEncodingException ex) {
            // If decoding fails, the text is parsed undecoded.
            CustomLogger.getLogger(ConversorUtil.class).error(ex.getMessage(), ex);
            return texto;
        }
    }

    public static String strip(final String str, final String caracterRemover) {
        // Removes every leading and trailing run of the character, escaped so a metacharacter like
        // . matches literally; e.g. "--a-b--" with "-" gives "a-b".
        return str.replaceAll(String.format("^%s+|%s+$", Pattern.quote(caracterRemover), Pattern.quote(caracterRemover)), "");
    }
}
