/*
 * JPA entity for table tipos_contatos holding a descricao and a padrao text for each row.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tipos_contatos")
public class TipoContato extends ObjetoBase {

    private String descricao;

    /**
     * A String, not a Boolean, so it holds whatever text the column contains, and nothing here
     * checks its form.
     */
    private String padrao;

    public TipoContato() {
    }

    public TipoContato(Long id) {
        super(id);
    }

    /**
     * Sets the id and descricao but leaves padrao null.
     */
    public TipoContato(Long id, String descricao) {
        super(id);
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPadrao() {
        return padrao;
    }

    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }

    /**
     * Null is returned when cloning is refused.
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
