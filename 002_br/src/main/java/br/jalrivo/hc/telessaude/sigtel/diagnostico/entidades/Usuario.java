/*
 * JPA entity for the usuarios table, holding a name, a password string, an active flag and a
 * many-to-one Status read through id_status. The four-argument constructor sets id, name, password
 * and flag but leaves status null, so status has to be set separately.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "usuarios")
public class Usuario extends ObjetoBase {

    private String nome;

    private String senha;

    /**
     * No cascade is declared, so the Status is not saved along with the user and must already be
     * persisted.
     */
    @JoinColumn(name = "id_status")
    @ManyToOne
    private Status status;

    private Boolean ativo;

    public Usuario() {
    }

    public Usuario(Long id) {
        super(id);
    }

    /**
     * Passes the id to ObjetoBase and then copies the three values as given, with no checks on
     * them.
     */
    public Usuario(Long id, String nome, String senha, Boolean ativo) {
        super(id);
        this.nome = nome;
        this.senha = senha;
        this.ativo = ativo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
