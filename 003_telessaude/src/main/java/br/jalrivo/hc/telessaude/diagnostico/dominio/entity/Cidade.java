/*
 * City with an id fixed at construction and a settable name; only the name can be read back.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class Cidade implements Serializable {

    private Integer id;
    private String nome;

    public Cidade(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
