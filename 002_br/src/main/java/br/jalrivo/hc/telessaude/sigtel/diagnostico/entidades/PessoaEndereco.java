/*
 * JPA entity for table pessoas_enderecos linking one Pessoa, by id_pessoa, to one Endereco, by
 * id_endereco. Both links are many-to-one, so a person may have several address rows and one
 * address may appear in several of them.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "pessoas_enderecos")
public class PessoaEndereco extends ObjetoBase {

    @JoinColumn(name = "id_pessoa")
    @ManyToOne
    private Pessoa pessoa;

    @JoinColumn(name = "id_endereco")
    @ManyToOne
    private Endereco endereco;

    public PessoaEndereco() {
    }

    public PessoaEndereco(Long id) {
        super(id);
    }

    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    /**
     * Null is returned if the superclass clone is not supported.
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
