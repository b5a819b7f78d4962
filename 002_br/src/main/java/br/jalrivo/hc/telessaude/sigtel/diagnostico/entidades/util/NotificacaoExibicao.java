/*
 * Plain holder of a notification's display values, with a getter and setter per field and no logic
 * of its own.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

import java.util.Date;

/**
 * A notification as the pages show it (JSON).
 */
public class NotificacaoExibicao {

    private Long id;
    private String conteudo;
    private Date inclusao;
    private String tipo;
    /**
     * A primitive boolean, so it is false until set and can never be null, unlike the wrapper
     * fields of the other display classes.
     */
    private boolean urgencia;

    public NotificacaoExibicao() {
    }

    /**
     * Sets only id, leaving the content, date and type null and the urgency false.
     */
    public NotificacaoExibicao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public boolean isUrgencia() {
        return urgencia;
    }

    public void setUrgencia(boolean urgencia) {
        this.urgencia = urgencia;
    }
}
