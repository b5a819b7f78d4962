/*
 * Maps a row of sigtel.estabelecimentos holding a description, a sigla, two length-limited
 * identifier strings, an active flag and a many-to-one link to Endereco through id_endereco. The
 * id alone decides equality and hash, so two instances with equal ids match whatever their other
 * fields hold. Two unsaved instances with null ids also match each other.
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
@Table(name = "estabelecimentos", schema = "sigtel")
@XmlRootElement
public class Estabelecimento implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String descricao;

    private String sigla;

    /**
     * The length of 20 only sizes the column in a generated schema; the setter stores any string
     * as given.
     */
    @Column(length = 20)
    private String cnpj;

    @Column(length = 20)
    private String cns;

    /**
     * Boxed, so it may be null as well as true or false; nothing in this class gives it a default.
     */
    private Boolean ativo;

    /**
     * No fetch type is set, so JPA's eager default for many-to-one loads the Endereco together
     * with the establishment.
     */
    @JoinColumn(name = "id_endereco")
    @ManyToOne
    private Endereco endereco;

    public Estabelecimento() {
    }

    public Estabelecimento(Long id) {
        this.id = id;
    }

    /**
     * Leaves sigla, cnpj, cns and ativo null.
     */
    public Estabelecimento(Long id, String descricao, Endereco endereco) {
        this.id = id;
        this.descricao = descricao;
        this.endereco = endereco;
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

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Null, or any object that is not an Estabelecimento, gives false; otherwise the ids are
     * compared, and two null ids count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Estabelecimento)) {
            return false;
        }
        Estabelecimento other = (Estabelecimento) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Estabelecimento[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: the endereco is shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
