package br.jalrivo.hc.telessaude.teletransferencia.exceptions;

/**
 * A report PDF could not be written.
 */
public class PDFException extends Exception {

	private static final long serialVersionUID = 1L;
}
