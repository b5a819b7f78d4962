/*
 * JPA entity for table paises holding a descricao and a sigla for each row, with its key from
 * ObjetoBase.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "paises")
public class Pais extends ObjetoBase {

    private String descricao;

    private String sigla;

    public Pais() {
    }

    public Pais(Long id) {
        super(id);
    }

    /**
     * Builds a complete instance in one step, id included, without going through the setters.
     */
    public Pais(Long id, String descricao, String sigla) {
        super(id);
        this.descricao = descricao;
        this.sigla = sigla;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * Returns null instead of throwing when the superclass clone is not supported.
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
