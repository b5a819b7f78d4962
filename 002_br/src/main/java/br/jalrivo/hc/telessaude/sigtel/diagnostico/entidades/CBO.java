/*
 * Maps a row of table cbos that holds a code and a description, with identity by id alone. By the
 * JPA defaults, each field without annotations maps to a column of the same name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "cbos")
public class CBO extends ObjetoBase {

    private String codigo;

    private String descricao;

    public CBO() {
    }

    public CBO(Long id) {
        super(id);
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The hash is the id's hash, or 0 when there is no id, so it changes once an unsaved instance
     * is given an id.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Compares ids only: two instances with id 5 are equal even with different codes, and two
     * instances that both lack an id are also equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CBO)) {
            return false;
        }
        CBO other = (CBO) object;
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
