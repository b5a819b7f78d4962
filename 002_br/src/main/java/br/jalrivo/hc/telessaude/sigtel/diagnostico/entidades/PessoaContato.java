/*
 * JPA entity for table pessoas_contatos, a link row joining one Pessoa through id_pessoa to one
 * Contato through id_contato.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "pessoas_contatos")
public class PessoaContato extends ObjetoBase {

    @JoinColumn(name = "id_pessoa")
    @ManyToOne
    private Pessoa pessoa;

    @JoinColumn(name = "id_contato")
    @ManyToOne
    private Contato contato;

    public PessoaContato() {
    }

    public PessoaContato(Long id) {
        super(id);
    }

    /**
     * Sets both ends of the link but no id, so the instance counts as new until it is persisted.
     */
    public PessoaContato(Pessoa pessoa, Contato contato) {
        this.pessoa = pessoa;
        this.contato = contato;
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Contato getContato() {
        return contato;
    }

    public void setContato(Contato contato) {
        this.contato = contato;
    }

    /**
     * Returns null when CloneNotSupportedException is raised.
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
