/*
 * Checked exception whose three constructors forward an optional message and cause to Exception,
 * adding no state of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.exception;

public class ViolacaoDescricaoException extends Exception {

    public ViolacaoDescricaoException() {
        super();
    }

    public ViolacaoDescricaoException(String message) {
        super(message);
    }

    public ViolacaoDescricaoException(String message, Throwable cause) {
        super(message, cause);
    }

}
