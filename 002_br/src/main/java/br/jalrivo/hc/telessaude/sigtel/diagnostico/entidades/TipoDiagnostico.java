/*
 * JPA entity for table tipos_diagnosticos that adds no columns of its own to those from
 * ObjetoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tipos_diagnosticos")
public class TipoDiagnostico extends ObjetoBase {

    public TipoDiagnostico() {
    }

    public TipoDiagnostico(Long id) {
        super(id);
    }


    /**
     * Returns null instead of throwing when CloneNotSupportedException occurs.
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
