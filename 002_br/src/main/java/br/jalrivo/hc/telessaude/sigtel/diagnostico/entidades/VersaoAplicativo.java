/*
 * Maps a row of versoes_aplicativos, a published version of an application with its description,
 * numeric version, application name, link, inclusion time and active flag. Every persisted column
 * is declared not null, so all six fields must be set before saving. The descriptive text comes
 * through the ObjetoDescricao accessors, and idSync is exposed through overrides of the inherited
 * field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "versoes_aplicativos")
public class VersaoAplicativo extends ObjetoBase implements ObjetoDescricao {

    /**
     * Declared as a TEXT column, so the description is not bound to the default string column
     * length.
     */
    @Column(nullable = false, columnDefinition = "TEXT")
    private String descricao;

    /**
     * The version is a Float, so numbers such as 1.10 and 1.1 are the same value.
     */
    @Column(nullable = false)
    private Float numero;

    /**
     * The application name is limited to 100 characters.
     */
    @Column(nullable = false, length = 100)
    private String aplicativo;
    
    @Column(nullable = false)
    private String link;

    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @Column(nullable = false)
    private Boolean ativo;

    public VersaoAplicativo() {
    }

    public VersaoAplicativo(Long id) {
        super(id);
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    @Override
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public Long getIdSync() {
        return idSync;
    }

    @Override
    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

    public Float getNumero() {
        return numero;
    }

    public void setNumero(Float numero) {
        this.numero = numero;
    }

    public String getAplicativo() {
        return aplicativo;
    }

    public void setAplicativo(String aplicativo) {
        this.aplicativo = aplicativo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public Object getClone() {
         try {
            // Returns null without logging if clone throws CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Shows only the id, for example "...VersaoAplicativo[ id=5 ]"; a null id prints
        // "id=null".
        return "br.jalrivo.hc.sigtel.entidades.VersaoAplicativo[ id=" + id + " ]";
    }

}
