/*
 * Maps table estabelecimentos with identification texts (descricao, cnpj, cns, sigla), an optional
 * address saved along with it, an active flag, and identity by id. Login uses the establishment of
 * the first EstabelecimentoAplicacao row as the session's establishment. When that establishment's
 * address is not null, Login also takes the address's municipality for the session.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "estabelecimentos")
public class Estabelecimento extends ObjetoBase {

    private String descricao;

    private String cnpj;

    private String cns;

    private String sigla;

    /**
     * Saved with the establishment: the sync stores establishments with the address the server sent.
     */
    @JoinColumn(name = "id_endereco")
    @ManyToOne
    @Cascade(CascadeType.SAVE_UPDATE)
    private Endereco endereco;

    /**
     * A Boolean object, so besides true and false it is null when never set.
     */
    private Boolean ativo;

    public Estabelecimento() {
    }

    public Estabelecimento(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * The hash is the id's hash, or 0 without an id, so it changes once an id is assigned.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Compares ids only: two instances with id 7 are equal whatever their other fields hold, and
     * two instances without an id are equal to each other.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Estabelecimento)) {
            return false;
        }
        Estabelecimento other = (Estabelecimento) object;
        return this.id == null ? other.id == null : this.id.equals(other.id);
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
