/*
 * Clinical history entry with an id from its constructor and readable text content; its Exame and
 * model links can only be set, and setting the Exame does not add this entry to that exam's list.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;

public class HistoricoClinico implements Serializable {

    private Integer id;
    private String conteudo;
    private Exame exame;
    private ModeloHistoricoClinico modeloHistoricoClinico;

    public HistoricoClinico(Integer id) {
        this.id = id;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }

    public void setModeloHistoricoClinico(ModeloHistoricoClinico modeloHistoricoClinico) {
        this.modeloHistoricoClinico = modeloHistoricoClinico;
    }
}
