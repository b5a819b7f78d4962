/*
 * Links a Perfil to an EstabelecimentoPessoa, both required, in the estabelecimento_pessoa_perfil
 * table, with inclusion and modification timestamps and an active flag. XmlRootElement lets JAXB
 * marshal an instance as a root element. Only getClone is overridden here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "estabelecimento_pessoa_perfil")
@XmlRootElement
public class EstabelecimentoPessoaPerfil extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;
    /**
     * The default true lives only in the column definition used for schema generation; the Java
     * field still starts null, and nullable = false marks the column as rejecting null.
     */
    @Column(name = "ativo", columnDefinition = "boolean default true", nullable = false)
    private Boolean ativo;

    @JoinColumn(name = "id_perfil")
    @ManyToOne(optional = false)
    private Perfil perfil;

    @JoinColumn(name = "id_estabelecimento_pessoa")
    @ManyToOne(optional = false)
    private EstabelecimentoPessoa estabelecimentoPessoa;

    public EstabelecimentoPessoaPerfil() {
    }

    public EstabelecimentoPessoaPerfil(Long id) {
        super(id);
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
     * Returns the Boolean wrapper, so the result can be null before setAtivo is called.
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

    /**
     * Always throws UnsupportedOperationException, unlike the other entities here, which log and
     * return null.
     */
    @Override
    public Object getClone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
