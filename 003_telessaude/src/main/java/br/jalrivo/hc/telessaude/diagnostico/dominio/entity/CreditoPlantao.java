/*
 * Empty serializable class with no fields or methods, holding no state.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class CreditoPlantao implements Serializable {

}
