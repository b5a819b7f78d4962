/*
 * Address known by an id given at construction, linking to a Cidade that can be replaced or read
 * back.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class Endereco implements Serializable {

    private Integer id;
    private Cidade cidade;

    public Endereco(Integer id) {
        this.id = id;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }
}
