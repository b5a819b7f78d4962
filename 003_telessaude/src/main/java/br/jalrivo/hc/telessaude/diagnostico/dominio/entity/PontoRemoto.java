/*
 * Remote point with a readable id fixed at construction, plus a name and an Endereco that can be
 * set and read; its city is reached through the Endereco's Cidade.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class PontoRemoto implements Serializable {

    private Integer id;
    private String nome;
    private Endereco endereco;

    public PontoRemoto(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
}
