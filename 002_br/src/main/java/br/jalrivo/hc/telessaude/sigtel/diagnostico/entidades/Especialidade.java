/*
 * Maps table especialidades as a description plus the id from ObjetoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "especialidades")
public class Especialidade extends ObjetoBase {

    private String descricao;

    public Especialidade() {
    }

    public Especialidade(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException, so a null result means the
     * copy failed and must be checked.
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
