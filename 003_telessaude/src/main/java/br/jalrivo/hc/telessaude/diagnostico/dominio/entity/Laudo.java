/*
 * Report with an id fixed at construction, text content, start and end dates, the specialist's id
 * and the exam it belongs to; only the content and especialista can be read back. The setters keep
 * the caller's Date objects rather than copies, so later changes to those objects show through
 * here.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;
import java.util.Date;

public class Laudo implements Serializable {

    private Integer id;
    private String conteudo;
    private Date datainicio;
    private Date datafim;
    /**
     * The specialist's id; PDFUtil names the signature image after it.
     */
    private Integer especialista;
    private Exame exame;

    public Laudo(Integer id) {
        this.id = id;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public void setDatainicio(Date datainicio) {
        this.datainicio = datainicio;
    }

    public void setDatafim(Date datafim) {
        this.datafim = datafim;
    }

    public Integer getEspecialista() {
        return especialista;
    }

    public void setEspecialista(Integer especialista) {
        this.especialista = especialista;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }
}
