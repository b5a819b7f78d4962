/*
 * JPA entity for table status holding a descricao and a CategoriaStatus reached through
 * id_categoria, so each status row refers to at most one category.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "status")
public class Status extends ObjetoBase {

    private String descricao;

    /**
     * Many statuses can share one category; the field is categoria and the column is id_categoria.
     */
    @JoinColumn(name = "id_categoria")
    @ManyToOne
    private CategoriaStatus categoria;

    public Status() {
    }

    public Status(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public CategoriaStatus getCategoria() {
        return categoria;
    }

    public void setCategoria(CategoriaStatus categoria) {
        this.categoria = categoria;
    }

    /**
     * Returns null when the superclass clone throws.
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
