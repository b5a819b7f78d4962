/*
 * JPA entity at the root of a JOINED hierarchy over unidades_servicos. It holds the inclusion and
 * modification timestamps and the active flag that every subclass shares. Loading a subclass joins
 * its own table to this one, because these three columns live only here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Base of the services a unit provides (an Exame is one). JOINED: each subclass row shares its idSync with the unidades_servicos row.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "unidades_servicos")
public class UnidadeServico extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * A Boolean wrapper, so it may be null as well as true or false, and a caller that unboxes it
     * must handle the null case.
     */
    private Boolean ativo;

    public UnidadeServico() {
    }

    public UnidadeServico(Long id) {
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

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Returns the parent's clone() result, or null when that throws CloneNotSupportedException, so
     * callers must check for null.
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
