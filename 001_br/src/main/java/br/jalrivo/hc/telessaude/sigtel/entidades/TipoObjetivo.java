/*
 * Maps a row of sigtel.tipos_objetivo that carries only an assigned id; equals, hashCode and
 * toString all rest on that id.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "tipos_objetivo", schema = "sigtel")
@XmlRootElement
public class TipoObjetivo implements PojoBase {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the caller sets the id before persisting.
     */
    @Id
    private Long id;

    public TipoObjetivo() {
    }

    public TipoObjetivo(Long id) {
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

    /**
     * Returns the id's Long hash, for example 2 for id 2, or 0 when the id is unset.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Two instances whose ids are both null are equal; null or a different type gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoObjetivo)) {
            return false;
        }
        TipoObjetivo other = (TipoObjetivo) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.TipoObjetivo[ id=" + id + " ]";
    }

    /**
     * Returns null rather than throwing if clone() is not supported.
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
