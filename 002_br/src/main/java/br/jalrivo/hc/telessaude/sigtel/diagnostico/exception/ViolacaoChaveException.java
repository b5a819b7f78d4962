package br.jalrivo.hc.telessaude.sigtel.diagnostico.exception;

import java.sql.SQLException;

import org.hibernate.exception.ConstraintViolationException;

/**
 * Constraint violation raised for a key conflict; it always carries the same fixed message.
 */
public class ViolacaoChaveException extends ConstraintViolationException {

    /**
     * Exceção de violação de Chave Primária
     *
     * @param message ignorada; a mensagem é fixa
     * @param root
     * @param constraintName
     */
    public ViolacaoChaveException(String message, SQLException root, String constraintName) {
        // The given message is dropped, while root and constraintName are passed on unchanged.
        super("Erro violação de chave", root, constraintName);
    }
}
