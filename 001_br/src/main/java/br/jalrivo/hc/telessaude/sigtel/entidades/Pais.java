/*
 * Maps a row of sigtel.paises holding only an assigned id, which alone drives equals, hashCode and
 * toString.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "paises", schema = "sigtel")
@XmlRootElement
public class Pais implements PojoBase {

    private static final long serialVersionUID = 1L;

    /**
     * Not generated, so callers set it before persisting; UnidadeFederativa points here through
     * id_pais.
     */
    @Id
    private Long id;

    public Pais() {
    }

    public Pais(Long id) {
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
     * Returns 0 for an unset id, otherwise Long.hashCode of it; id 3 gives 3.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Two countries with null ids count as equal; null or any other type gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pais)) {
            return false;
        }
        Pais other = (Pais) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Pais[ id=" + id + " ]";
    }

    /**
     * Returns null if clone() throws CloneNotSupportedException.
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
