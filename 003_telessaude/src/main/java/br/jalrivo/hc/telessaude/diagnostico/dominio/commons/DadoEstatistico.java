/*
 * Empty serializable class with no fields or methods, holding no state.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.io.Serializable;

public class DadoEstatistico implements Serializable {

}
