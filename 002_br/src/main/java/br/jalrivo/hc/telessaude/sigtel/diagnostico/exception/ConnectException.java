/*
 * Checked exception carrying a message and, optionally, the underlying cause, which callers must
 * declare or catch.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.exception;

public class ConnectException extends Exception {

    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectException(String message) {
        super(message);
    }
}
