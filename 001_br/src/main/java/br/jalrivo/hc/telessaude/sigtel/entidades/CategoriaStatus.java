/*
 * Maps a sigtel.categorias_status row that holds only a Long id. No generator is declared, so
 * callers must assign the id. Instances are compared and hashed by that id, and clone copies them
 * field by field.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The categoria of a Status (status.id_categoria).
 */
@Entity
@Table(name = "categorias_status", schema = "sigtel")
@XmlRootElement
public class CategoriaStatus implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    public CategoriaStatus() {
    }

    public CategoriaStatus(Long id) {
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

    @Override
    public int hashCode() {
        // For a Long id this equals (int)(value ^ (value >>> 32)), so id 5 hashes to 5; a null id
        // hashes to 0.
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CategoriaStatus)) {
            return false;
        }
        CategoriaStatus other = (CategoriaStatus) object;
        // Two instances with null ids count as equal here, as do two with the same id.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Public, so Status.clone can copy its categoria.
     */
    @Override
    public CategoriaStatus clone() throws CloneNotSupportedException {
        return (CategoriaStatus) super.clone();
    }

    @Override
    public Object getClone() {
        try {
            // Returns null, without logging, when the class is not Cloneable.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.CategoriaStatus[ id=" + id + " ]";
    }
}
