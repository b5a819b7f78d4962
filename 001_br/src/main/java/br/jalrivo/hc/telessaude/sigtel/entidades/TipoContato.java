/*
 * Maps a row of sigtel.tipos_contato with an assigned id and a single string, padrao; identity
 * comes from the id alone.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "tipos_contato", schema = "sigtel")
@XmlRootElement
public class TipoContato implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    /**
     * Mapped to a column named padrao by default; this class imposes no length or format on it.
     */
    private String padrao;

    public TipoContato() {
    }

    public TipoContato(Long id) {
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

    public String getPadrao() {
        return padrao;
    }

    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }

    /**
     * For id 4 the result is 4; for an unset id it is 0, the same as every other unsaved instance.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Compares ids through Long.equals after an instanceof check, so null or another entity type
     * gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoContato)) {
            return false;
        }
        TipoContato other = (TipoContato) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.TipoContato[ id=" + id + " ]";
    }

    /**
     * Returns null when clone() throws CloneNotSupportedException.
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
