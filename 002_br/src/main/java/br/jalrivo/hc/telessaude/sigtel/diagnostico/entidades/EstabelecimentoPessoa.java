/*
 * JPA entity for table estabelecimento_pessoa, a link row that ties one Pessoa to one
 * Estabelecimento through the id_pessoa and id_estabelecimento foreign keys and stamps the link
 * with an inclusao timestamp. Both sides are plain many-to-one references, so the same person can
 * appear in several rows, one per establishment. Nothing in this mapping rejects a repeated pair.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "estabelecimento_pessoa")
public class EstabelecimentoPessoa extends ObjetoBase {

    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne
    private Estabelecimento estabelecimento;

    /**
     * The declared type is Pessoa, so it can also hold a Profissional, since that class extends
     * Pessoa.
     */
    @JoinColumn(name = "id_pessoa")
    @ManyToOne
    private Pessoa pessoa;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    public EstabelecimentoPessoa() {
    }

    public EstabelecimentoPessoa(Long id) {
        super(id);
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

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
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
