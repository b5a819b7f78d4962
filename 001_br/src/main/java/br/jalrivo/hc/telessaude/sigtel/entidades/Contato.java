/*
 * Maps one contact row of sigtel.contatos, with a description, a free-text reference and a
 * many-to-one link to its contact type, and reports whether that type marks the contact as a phone
 * number. The text setters strip accents through StringUtil before storing, while the constructors
 * store text as given. Equality needs both id and description to match, but the hash uses id
 * alone.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "contatos", schema = "sigtel")
@XmlRootElement
public class Contato implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    @Column(name = "descricao")
    private String descricao;

    /**
     * The text column definition leaves the reference without the provider's default string length
     * limit.
     */
    @Column(name = "referencia", columnDefinition = "text")
    private String referencia;

    @JoinColumn(name = "id_tipo")
    @ManyToOne
    private TipoContato tipo;

    @Column(name = "idsync")
    private Long idSync;

    public Contato() {
    }

    public Contato(Long id) {
        this.id = id;
    }

    /**
     * The Long given here becomes the id of a new TipoContato that holds only that id; the
     * contact's own id stays null.
     */
    public Contato(String descricao, Long id) {
        this.descricao = descricao;
        tipo = new TipoContato(id);
    }

    public Contato(Long id, String descricao, String referencia) {
        this.id = id;
        this.descricao = descricao;
        this.referencia = referencia;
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
        this.descricao = StringUtil.removeAcentos(descricao);
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = StringUtil.removeAcentos(referencia);
    }

    public TipoContato getTipo() {
        return tipo;
    }

    public void setTipo(TipoContato tipo) {
        this.tipo = tipo;
    }

    public boolean validarTelefone() {
        // A null type or a null padrao yields false. The match is exact and case-sensitive, so
        // "Telefone" also gives false.
        if (getTipo() != null && getTipo().getPadrao() != null) {
            return getTipo().getPadrao().equals("telefone");
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        // Only id feeds the hash, so contacts that equals treats as equal (same id) share a hash:
        // id 5 gives 5, and a null id gives 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Contato)) {
            return false;
        }
        Contato other = (Contato) object;
        // Equal only when both id and descricao match, with null matching null: id 1 with "a"
        // differs from id 1 with "b".
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        if ((this.descricao == null && other.descricao != null) || (this.descricao != null && !this.descricao.equals(other.descricao))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Contatos[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same TipoContato
            // instance. The catch is not reached, because PojoBase extends Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public Long getIdSync() {
        return idSync;
    }

    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

}
