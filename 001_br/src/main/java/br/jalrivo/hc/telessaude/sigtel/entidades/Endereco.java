/*
 * Maps a sigtel.enderecos row holding a bairro, a numero and a many-to-one municipio, under an id
 * the code must assign because no generator is declared. Equality and hash come from the id alone,
 * so two addresses without ids compare equal and both hash to 0.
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
@Table(name = "enderecos", schema = "sigtel")
@XmlRootElement
public class Endereco implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String bairro;

    /**
     * The length of 20 applies when the schema is generated from the mapping; longer values depend
     * on the actual column.
     */
    @Column(length = 20)
    private String numero;

    @JoinColumn(name = "id_municipio")
    @ManyToOne
    private Municipio municipio;

    public Endereco() {
    }

    public Endereco(Long id) {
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

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    @Override
    public int hashCode() {
        // Gives the same result as Long.hashCode of the id: id 5 gives 5, and null gives 0.
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Endereco)) {
            return false;
        }
        Endereco other = (Endereco) object;
        // Null matches null; otherwise Long.equals decides, so 5L and 5L match while 5L and 6L do
        // not.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Endereco[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        // Object.clone is protected but callable from inside the class; without Cloneable it
        // throws, and null is returned.
        try {
            // Shallow copy: the municipio is shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
