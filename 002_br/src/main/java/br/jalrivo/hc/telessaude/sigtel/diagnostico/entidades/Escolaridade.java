/*
 * Maps table escolaridades, which has no state of its own; its rows carry only the ObjetoBase id
 * passed to super.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "escolaridades")
public class Escolaridade extends ObjetoBase {

    public Escolaridade() {
    }

    public Escolaridade(Long id) {
        super(id);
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
