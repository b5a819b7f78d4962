/*
 * Checked exception that takes no arguments and always carries the same fixed message saying the
 * description does not exist.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.exception;

public class ViolacaoDescricaoException extends Exception {

    protected static final String resources = "ApplicationResources";

    /**
     * Exceção de violação de integridade
     */
    public ViolacaoDescricaoException() {
        super("Descrição não existe");
    }
}
