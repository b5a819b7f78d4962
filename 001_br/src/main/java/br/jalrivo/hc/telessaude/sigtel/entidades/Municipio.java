/*
 * Maps a row of sigtel.municipios with a description, a short code, an active flag and two
 * many-to-one links: to UnidadeFederativa through id_uf and to Polo through id_polo. Equality and
 * hashing ignore every field except id.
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
@Table(name = "municipios", schema = "sigtel")
@XmlRootElement
public class Municipio implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String descricao;

    /**
     * Length 10 sizes the column only when the schema is generated; the setter does not trim or
     * check the value.
     */
    @Column(length = 10)
    private String ibge;

    private Boolean ativo;

    /**
     * With no fetch type, JPA loads uf eagerly, and UnidadeFederativa loads its Pais the same way,
     * so reading a Municipio pulls in both.
     */
    @JoinColumn(name = "id_uf")
    @ManyToOne
    private UnidadeFederativa uf;

    /**
     * Both links are optional by default, so a municipality with no polo keeps a null id_polo.
     */
    @JoinColumn(name = "id_polo")
    @ManyToOne
    private Polo polo;

    public Municipio() {
    }

    public Municipio(Long id) {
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

    public String getIbge() {
        return ibge;
    }

    public void setIbge(String ibge) {
        this.ibge = ibge;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public UnidadeFederativa getUf() {
        return uf;
    }

    public void setUf(UnidadeFederativa uf) {
        this.uf = uf;
    }

    public Polo getPolo() {
        return polo;
    }

    public void setPolo(Polo polo) {
        this.polo = polo;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * An instance equals another Municipio only when both ids are null or Long.equals holds
     * between them.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Municipio)) {
            return false;
        }
        Municipio other = (Municipio) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Municipio[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: uf and polo are shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
