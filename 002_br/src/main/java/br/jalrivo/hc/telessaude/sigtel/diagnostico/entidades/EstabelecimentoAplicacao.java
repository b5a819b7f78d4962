/*
 * JPA entity mapped to table estabelecimento_aplicacao that records one Estabelecimento, through
 * the id_estabelecimento foreign key, together with an inclusao timestamp. Its key and the
 * id-taking constructor come from ObjetoBase. getClone returns the object made by the superclass
 * clone, or null when cloning is refused.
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

/**
 * The establishment this installation works for.
 */
@Entity
@Table(name = "estabelecimento_aplicacao")
public class EstabelecimentoAplicacao extends ObjetoBase {

    /**
     * Many rows may point at the same Estabelecimento; the column id_estabelecimento holds that
     * row's key.
     */
    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne
    private Estabelecimento estabelecimento;

    /**
     * TIMESTAMP keeps both the date and the time of day, unlike a DATE mapping.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    public EstabelecimentoAplicacao() {
    }

    public EstabelecimentoAplicacao(Long id) {
        super(id);
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    /**
     * CloneNotSupportedException is caught and null is returned, so callers must check the result
     * before casting or using it.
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
