/*
 * Maps a row of sigtel.polos with an assigned id and a description; Municipio links here through
 * id_polo. The id alone decides equals and hashCode.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "polos", schema = "sigtel")
@XmlRootElement
public class Polo implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String descricao;

    public Polo() {
    }

    public Polo(Long id) {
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

    /**
     * An unset id gives 0; otherwise the result is the Long's hash, for example 12 for id 12.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Null or another type gives false; two null ids count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Polo)) {
            return false;
        }
        Polo other = (Polo) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Polo[ id=" + id + " ]";
    }

    /**
     * A CloneNotSupportedException from clone() becomes a null return.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
