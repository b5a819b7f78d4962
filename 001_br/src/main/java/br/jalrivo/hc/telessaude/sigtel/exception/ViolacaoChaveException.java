/*
 * Hibernate constraint-violation exception subtype that passes the message, the SQLException and
 * the violated constraint's name straight to its parent.
 */
package br.jalrivo.hc.telessaude.sigtel.exception;

import java.sql.SQLException;

import org.hibernate.exception.ConstraintViolationException;

public class ViolacaoChaveException extends ConstraintViolationException {

    public ViolacaoChaveException(String message, SQLException root, String constraintName) {
        super(message, root, constraintName);
    }
}
