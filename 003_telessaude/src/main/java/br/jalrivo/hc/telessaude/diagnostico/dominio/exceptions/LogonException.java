/*
 * Checked exception with only the implicit no-argument constructor and no message.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.exceptions;

public class LogonException extends Exception {

}
