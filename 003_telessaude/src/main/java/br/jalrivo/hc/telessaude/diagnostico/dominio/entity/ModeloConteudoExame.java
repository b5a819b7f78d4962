/*
 * Exam content model holding only an id set at construction.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class ModeloConteudoExame implements Serializable {

    private Integer id;

    public ModeloConteudoExame(Integer id) {
        this.id = id;
    }
}
