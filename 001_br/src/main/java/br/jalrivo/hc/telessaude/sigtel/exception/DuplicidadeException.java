/*
 * Checked exception for duplicate records, built from a message, a cause, or a class plus message.
 */
package br.jalrivo.hc.telessaude.sigtel.exception;

public class DuplicidadeException extends Exception {

    public DuplicidadeException(Class T, String msg) {
        // The class's simple name is joined to msg with no separator, so msg should begin with a
        // space.
        super(T.getSimpleName() + msg);
    }

    public DuplicidadeException() {
        super();
    }

    public DuplicidadeException(String message) {
        super(message);
    }

    public DuplicidadeException(String message, Throwable cause) {
        super(message, cause);
    }
}
