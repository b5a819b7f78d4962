/*
 * Clinical history model holding only an id set at its construction.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class ModeloHistoricoClinico implements Serializable {

    private Integer id;

    public ModeloHistoricoClinico(Integer id) {
        this.id = id;
    }
}
