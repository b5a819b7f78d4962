/*
 * Lists the kinds of exam equipment, each tied to a fixed integer id from 1 to 5 that getId
 * returns.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

public enum ExameEquipamento {

    TEB(1), BIONET(2), MICROMED(3), MICROMED_USB(4), MINDRAY(5);
    private Integer id;

    private ExameEquipamento(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

}
