/*
 * JPA entity for table municipios holding a descricao, an ibge code kept as text, a populacao
 * count and a link to its UnidadeFederativa through id_uf. Equality and hashing use only the id.
 * Two instances loaded separately for the same row are therefore equal even if their other fields
 * differ.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "municipios")
public class Municipio extends ObjetoBase {

    private String descricao;

    @JoinColumn(name = "id_uf")
    @ManyToOne
    private UnidadeFederativa uf;

    /**
     * Stored as a String, so leading zeros in the value are kept, which an Integer would drop.
     */
    private String ibge;

    /**
     * An Integer, so it may be null when the column is empty.
     */
    private Integer populacao;

    public Municipio() {
    }

    public Municipio(Long id) {
        super(id);
    }

    /**
     * Fills every field in one call, id included, to build an instance without loading it from the
     * database.
     */
    public Municipio(Long id, String descricao, UnidadeFederativa uf, String ibge, Integer populacao) {
        super(id);
        this.descricao = descricao;
        this.uf = uf;
        this.ibge = ibge;
        this.populacao = populacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    public String getIbge() {
        return ibge;
    }

    public void setIbge(String ibge) {
        this.ibge = ibge;
    }

    public Integer getPopulacao() {
        return populacao;
    }

    public void setPopulacao(Integer populacao) {
        this.populacao = populacao;
    }

    /**
     * The hash is the id's hash, or 0 when the id is null.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Id 10 equals id 10 whatever the descricao or uf, and two null ids also count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Municipio)) {
            return false;
        }
        Municipio other = (Municipio) object;
        return this.id == null ? other.id == null : this.id.equals(other.id);
    }

    /**
     * Returns null when CloneNotSupportedException occurs.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
