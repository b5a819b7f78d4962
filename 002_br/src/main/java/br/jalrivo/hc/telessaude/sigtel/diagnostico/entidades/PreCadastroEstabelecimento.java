/*
 * Join entity in pre_cadastro_estabelecimento linking a PreCadastro to an Estabelecimento,
 * optionally narrowed to an Equipe, stamped with an inclusion time.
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
@Table(name = "pre_cadastro_estabelecimento")
public class PreCadastroEstabelecimento extends ObjetoBase {

    /**
     * Declared NOT NULL, so inclusao must be set before the row is written.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    /**
     * Required link; with optional = false a row cannot be stored without its PreCadastro, and the
     * same holds for estabelecimento.
     */
    @JoinColumn(name = "id_pre_cadastro")
    @ManyToOne(optional = false)
    private PreCadastro preCadastro;

    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne(optional = false)
    private Estabelecimento estabelecimento;
    
    /**
     * Unlike the other two links, equipe is optional, so id_equipe may be null and the entity
     * persists without a team.
     */
    @JoinColumn(name = "id_equipe")
    @ManyToOne(optional = true)
    private Equipe equipe;

    public PreCadastroEstabelecimento() {
    }

    public PreCadastroEstabelecimento(Long id) {
        super(id);
    }

    /**
     * The parameter named servico is stored in estabelecimento; equipe may be passed as null
     * because its link is optional.
     */
    public PreCadastroEstabelecimento(Long id, Date inclusao, PreCadastro preCadastro, Estabelecimento servico, Equipe equipe) {
        super(id);
        this.inclusao = inclusao;
        this.preCadastro = preCadastro;
        this.estabelecimento = servico;
        this.equipe = equipe;
    }

    /**
     * Yields super.clone(), or null without logging when cloning is refused; callers must handle
     * null.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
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

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public Equipe getEquipe() {
        return equipe;
    }

    public void setEquipe(Equipe equipe) {
        this.equipe = equipe;
    }

}
