/*
 * Static text helpers for accent stripping, Brazilian currency formatting, blank checks and
 * keeping only the digits of a CPF.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.Locale;

public final class StringUtil {

    private StringUtil() {
    }

    public static String removeAcentos(String texto) {
        if (texto == null) {
            return null;
        }
        // NFD splits each accented letter into a base letter plus combining marks, and only the
        // marks are removed: "São" becomes "Sao", while ß, which has no mark, stays.
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Sem acentos (como PacienteDAOImpl.removeAcentos: caracteres fora do ASCII são descartados) e,
     * se pedido, em maiúsculas.
     */
    public static String removeAcentos(String texto, boolean maiusculas) {
        if (texto == null || texto.isEmpty()) {
            return texto;
        }
        // Unlike the one-argument form, this drops every non-ASCII character after NFD, marks and
        // letters alike, and it returns an empty text as it is.
        String semAcentos = Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        return maiusculas ? semAcentos.toUpperCase() : semAcentos;
    }

    public static String formatarMoeda(Number valor) {
        return valor == null ? "" : NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valor);
    }

    public static boolean NuloOuVazio(String texto) {
        // A whitespace-only text counts as empty.
        return texto == null || texto.trim().isEmpty();
    }

    public static String removerCaracteresCpf(String cpf) {
        // Keeps digits only, so "12.3-4" becomes "1234".
        return cpf == null ? null : cpf.replaceAll("[^0-9]", "");
    }
}
