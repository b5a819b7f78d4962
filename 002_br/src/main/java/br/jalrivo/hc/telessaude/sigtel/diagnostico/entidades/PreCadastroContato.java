/*
 * Join entity in pre_cadastro_contatos tying one PreCadastro to one Contato, stamped with an
 * inclusion time.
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
@Table(name = "pre_cadastro_contatos")
public class PreCadastroContato extends ObjetoBase {

    /**
     * nullable = false declares the column NOT NULL, so inclusao must be set before the row is
     * written.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    /**
     * Both links are required (optional = false), so a row always names one PreCadastro and one
     * Contato.
     */
    @JoinColumn(name = "id_pre_cadastro")
    @ManyToOne(optional = false)
    private PreCadastro preCadastro;

    @JoinColumn(name = "id_contato")
    @ManyToOne(optional = false)
    private Contato contato;

    public PreCadastroContato() {
    }

    public PreCadastroContato(Long id) {
        super(id);
    }

    /**
     * Fills every field at once, passing id up to the superclass constructor.
     */
    public PreCadastroContato(Long id, Date inclusao, PreCadastro preCadastro, Contato contato) {
        super(id);
        this.inclusao = inclusao;
        this.preCadastro = preCadastro;
        this.contato = contato;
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

    public Contato getContato() {
        return contato;
    }

    public void setContato(Contato contato) {
        this.contato = contato;
    }

    /**
     * Returns super.clone(), or null without logging anything if cloning is refused; callers must
     * handle null.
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
