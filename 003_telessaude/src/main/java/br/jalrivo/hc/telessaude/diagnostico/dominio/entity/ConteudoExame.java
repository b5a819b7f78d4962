/*
 * Exam content: an id fixed by the constructor, text content that can be read and written, and a
 * model reference that can be set but is not returned by any method here.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class ConteudoExame implements Serializable {

    private Integer id;
    private String conteudo;
    private ModeloConteudoExame modeloConteudoExame;

    public ConteudoExame(Integer id) {
        this.id = id;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public void setModeloConteudoExame(ModeloConteudoExame modeloConteudoExame) {
        this.modeloConteudoExame = modeloConteudoExame;
    }
}
