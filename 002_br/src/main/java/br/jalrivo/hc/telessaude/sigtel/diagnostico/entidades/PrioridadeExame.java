/*
 * JPA entity for table prioridades_exames that pairs a descricao with an Integer valor.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "prioridades_exames")
public class PrioridadeExame extends ObjetoBase {

    private String descricao;

    /**
     * An Integer, so it may be null. FilaExame keeps its own prioridade number and holds no
     * reference to this table.
     */
    private Integer valor;

    public PrioridadeExame() {
    }

    public PrioridadeExame(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    /**
     * Returns null instead of throwing when cloning is refused.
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
