/*
 * Holds database settings as static values: DBTYPES is final, while DATABASE can be reassigned at
 * runtime.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

public abstract class ConfigSQLBuilder {

    public static String DATABASE = "DIAGNOSTICOBETA";

    public static final String DBTYPES = "postgres";

    private ConfigSQLBuilder() {

    }

}
