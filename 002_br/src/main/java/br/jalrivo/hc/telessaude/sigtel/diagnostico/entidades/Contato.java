/*
 * Models a contact entry for a person or organisation as a JPA entity in the table "contatos". It
 * holds a description, a free-text reference and a many-to-one link to a TipoContato.
 * validarTelefone decides whether the contact counts as a phone by looking at the type's padrao.
 * Equality and hashing use the description and not the id, while toString prints the id.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

/**
 *
 * @descricao: Contatos de uma pessoa física ou juridica.
 */
@Entity
@Table(name = "contatos")
@XmlRootElement
public class Contato extends ObjetoBase {

    @Column(name = "descricao")
    private String descricao;
    /**
     * Declaring the column as text lets the reference exceed the usual varchar size.
     */
    @Column(name = "referencia", columnDefinition = "text")
    private String referencia;

    //Relacionamentos
    @JoinColumn(name = "id_tipo")
    @ManyToOne
    private TipoContato tipo;

    public Contato() {
    }

    public Contato(Long id) {
        super(id);
    }

    /**
     * Here id is the TipoContato's id, not this contact's, and the contact's own id stays unset.
     * For example, new Contato("casa", 3L) gives a contact whose type holds only id 3.
     */
    public Contato(String descricao, Long id) {
        this.descricao = descricao;
        this.tipo = new TipoContato(id);
    }

    public Contato(Long id, String descricao, String referencia) {
        super(id);
        this.descricao = descricao;
        this.referencia = referencia;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public TipoContato getTipo() {
        return tipo;
    }

    public void setTipo(TipoContato tipo) {
        this.tipo = tipo;
    }

    /**
     * This returns true only when a type is set, its padrao is non-null, and padrao equals
     * "telefone" exactly, with case mattering. Otherwise it returns false. The referencia value is
     * not inspected.
     */
    public boolean validarTelefone() {
        if (getTipo() != null && getTipo().getPadrao() != null) {
            return getTipo().getPadrao().equals("telefone");
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash depends only on descricao, and a null descricao hashes to 0.
        Integer hash = 0;
        hash += (descricao != null ? descricao.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Two contacts with the same descricao are equal even when their ids or types differ. Two
        // with a null descricao are also equal, so a HashSet keeps only one of them.
        if (!(object instanceof Contato)) {
            return false;
        }
        Contato other = (Contato) object;
        if ((this.descricao == null && other.descricao != null) || (this.descricao != null && !this.descricao.equals(other.descricao))) {
            return false;
        }
        return true;
    }

    /**
     * The printed id does not match the notion of equality, so two equal contacts can print
     * differently.
     */
    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Contatos[ id=" + id + " ]";
    }

    /**
     * If the inherited clone throws CloneNotSupportedException, the method returns null without
     * logging.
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
