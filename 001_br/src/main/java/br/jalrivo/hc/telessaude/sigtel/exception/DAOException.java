/*
 * Checked exception for data-access failures, with a message and an optional cause.
 */
package br.jalrivo.hc.telessaude.sigtel.exception;

public class DAOException extends Exception {

    public DAOException(String message) {
        super(message);
    }

    public DAOException(String message, Throwable cause) {
        super(message, cause);
    }
}
