/*
 * JPA entity for table indicadores with no fields of its own. It adds equality and hashing based
 * on the inherited id.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "indicadores")
public class Indicador extends ObjetoBase {

    public Indicador() {
    }

    public Indicador(Long id) {
        super(id);
    }


    /**
     * Hashes by id alone and gives 0 while the id is null, so the hash changes once an id is set.
     * An instance put in a HashSet before that will not be found there afterwards.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Two Indicador objects with the same id, say 5 and 5, are equal. Two objects whose ids are
     * both null are equal too, and subclass instances also pass the instanceof test.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Indicador)) {
            return false;
        }
        Indicador other = (Indicador) object;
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
