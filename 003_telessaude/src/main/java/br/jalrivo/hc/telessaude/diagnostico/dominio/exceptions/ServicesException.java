/*
 * Checked exception whose only constructor passes its message text up to Exception.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions;

public class ServicesException extends Exception {

    public ServicesException(String message) {
        super(message);
    }
}
