/*
 * Maps a row of sigtel.estabelecimentos_pessoas that ties one Pessoa to one Estabelecimento and
 * one Equipe, each through its own foreign-key column, plus an active flag. Equality and hashing
 * use only the id, so replacing any of the three links leaves an instance equal to its former
 * self.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "estabelecimentos_pessoas", schema = "sigtel")
@XmlRootElement
public class EstabelecimentoPessoa implements PojoBase {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the application; no generation strategy is declared.
     */
    @Id
    private Long id;

    private Boolean ativo;

    /**
     * All three links use the default many-to-one mapping, which is optional and eagerly fetched,
     * so each may be null and its join column accepts null.
     */
    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne
    private Estabelecimento estabelecimento;

    @JoinColumn(name = "id_pessoa")
    @ManyToOne
    private Pessoa pessoa;

    @JoinColumn(name = "id_equipe")
    @ManyToOne
    private Equipe equipe;

    public EstabelecimentoPessoa() {
    }

    public EstabelecimentoPessoa(Long id) {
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

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Equipe getEquipe() {
        return equipe;
    }

    public void setEquipe(Equipe equipe) {
        this.equipe = equipe;
    }

    /**
     * For id 7 the result is 7; an unset id gives 0, so every unsaved instance lands in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Ids are compared through Long.equals, so 7L matches 7L even when the two are distinct boxed
     * objects.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EstabelecimentoPessoa)) {
            return false;
        }
        EstabelecimentoPessoa other = (EstabelecimentoPessoa) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.EstabelecimentoPessoa[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: estabelecimento, pessoa and equipe are shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
