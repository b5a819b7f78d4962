/*
 * Maps a row of sigtel.estabelecimento_pessoa_perfil that assigns one Perfil to one
 * EstabelecimentoPessoa. The row also carries inclusion and modification timestamps and a non-null
 * active flag. Identity comes from the id alone, not from the pair of links.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Links a profile to an establishment-person entry. Both associations are mandatory and must be
 * set before persisting.
 */
@Entity
@Table(name = "estabelecimento_pessoa_perfil", schema = "sigtel")
@XmlRootElement
public class EstabelecimentoPessoaPerfil implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    /**
     * TIMESTAMP keeps both the date and the time of day; this class fills neither inclusao nor
     * modificacao itself, so they hold whatever the caller sets.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * The column rejects null. The default of true lives only in the column definition used when
     * the schema is generated from this mapping.
     */
    @Column(name = "ativo", columnDefinition = "boolean default true", nullable = false)
    private Boolean ativo;

    /**
     * optional = false marks the Perfil link as required to the JPA provider; with no fetch type
     * given, it is loaded eagerly.
     */
    @JoinColumn(name = "id_perfil")
    @ManyToOne(optional = false)
    private Perfil perfil;

    /**
     * Declared non-optional in the same way, and joined through id_estabelecimento_pessoa.
     */
    @JoinColumn(name = "id_estabelecimento_pessoa")
    @ManyToOne(optional = false)
    private EstabelecimentoPessoa estabelecimentoPessoa;

    public EstabelecimentoPessoaPerfil() {
    }

    /**
     * Sets only the id; ativo and both timestamps stay null along with the links.
     */
    public EstabelecimentoPessoaPerfil(Long id) {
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

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    /**
     * Returns the boxed flag as stored, so a newly built instance yields null until setAtivo runs.
     */
    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Perfil getPerfil() {
        return perfil;
    }

    public void setPerfil(Perfil perfil) {
        this.perfil = perfil;
    }

    public EstabelecimentoPessoa getEstabelecimentoPessoa() {
        return estabelecimentoPessoa;
    }

    public void setEstabelecimentoPessoa(EstabelecimentoPessoa estabelecimentoPessoa) {
        this.estabelecimentoPessoa = estabelecimentoPessoa;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Returns false for null or any other type; two instances whose ids are both null are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EstabelecimentoPessoaPerfil)) {
            return false;
        }
        EstabelecimentoPessoaPerfil other = (EstabelecimentoPessoaPerfil) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.EstabelecimentoPessoaPerfil[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: perfil and estabelecimentoPessoa are shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
