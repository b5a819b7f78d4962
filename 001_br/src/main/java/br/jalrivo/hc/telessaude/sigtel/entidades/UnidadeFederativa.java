/*
 * Maps a row of sigtel.unidades_federativas with a description, a two-character sigla, a code of
 * up to 10 characters and a many-to-one link to Pais through id_pais. Municipio links here through
 * id_uf. Only the id decides equality and hashing.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "unidades_federativas", schema = "sigtel")
@XmlRootElement
public class UnidadeFederativa implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String descricao;

    /**
     * Length 2 limits only the generated column; the setter accepts a string of any length.
     */
    @Column(length = 2)
    private String sigla;

    /**
     * Length 10 likewise sizes only the generated column.
     */
    @Column(length = 10)
    private String ibge;

    /**
     * Optional by default and fetched eagerly, since no fetch type is given.
     */
    @JoinColumn(name = "id_pais")
    @ManyToOne
    private Pais pais;

    public UnidadeFederativa() {
    }

    public UnidadeFederativa(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getIbge() {
        return ibge;
    }

    public void setIbge(String ibge) {
        this.ibge = ibge;
    }

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    /**
     * An unset id gives 0; id 35 gives 35 through Long.hashCode.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Null or a non-UnidadeFederativa argument gives false; two null ids count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof UnidadeFederativa)) {
            return false;
        }
        UnidadeFederativa other = (UnidadeFederativa) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.UnidadeFederativa[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: the pais is shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
