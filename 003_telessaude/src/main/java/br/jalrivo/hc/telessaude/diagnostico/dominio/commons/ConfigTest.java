/*
 * Holds a single process-wide static flag, false by default, that any code can read or set.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

public class ConfigTest {

    public static boolean test = false;

}
