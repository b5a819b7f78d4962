/*
 * Join entity in pre_cadastro_servico linking a PreCadastro to an Objetivo held in the field
 * servico, with an inclusion timestamp.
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

@Entity
@Table(name = "pre_cadastro_servico")
public class PreCadastroServico extends ObjetoBase {

    /**
     * NOT NULL column, so inclusao must be set before persisting.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    @JoinColumn(name = "id_pre_cadastro")
    @ManyToOne(optional = false)
    private PreCadastro preCadastro;

    /**
     * The column is id_servico but the target type is Objetivo; the link is required, so a row
     * always names one.
     */
    @JoinColumn(name = "id_servico")
    @ManyToOne(optional = false)
    private Objetivo servico;

    public PreCadastroServico() {
    }

    public PreCadastroServico(Long id) {
        super(id);
    }

    /**
     * Sets every field, passing id up to the superclass constructor.
     */
    public PreCadastroServico(Long id, Date inclusao, PreCadastro preCadastro, Objetivo servico) {
        super(id);
        this.inclusao = inclusao;
        this.preCadastro = preCadastro;
        this.servico = servico;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public PreCadastro getPreCadastro() {
        return preCadastro;
    }

    public void setPreCadastro(PreCadastro preCadastro) {
        this.preCadastro = preCadastro;
    }

    public Objetivo getServico() {
        return servico;
    }

    public void setServico(Objetivo servico) {
        this.servico = servico;
    }

    /**
     * Returns super.clone(), or null without logging if cloning is refused.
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
