/*
 * JPA entity for the unidades_federativas table, holding a description, an abbreviation, an ibge
 * code kept as text and a many-to-one link to Pais through id_pais. The link carries Hibernate's
 * SAVE_UPDATE cascade, so saving or updating a state also saves or updates the Pais it points to.
 * getClone returns the parent's clone() result, or null on CloneNotSupportedException.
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
@Table(name = "unidades_federativas")
public class UnidadeFederativa extends ObjetoBase {

    private String descricao;

    private String sigla;

    /**
     * Text, not a number: UfPNTD.converterObjeto fills it with the string form of its integer
     * code.
     */
    private String ibge;

    /**
     * Saved with the state: the sync attaches a new country to a state it stores.
     */
    @JoinColumn(name = "id_pais")
    @ManyToOne
    @Cascade(CascadeType.SAVE_UPDATE)
    private Pais pais;

    public UnidadeFederativa() {
    }

    public UnidadeFederativa(Long id) {
        super(id);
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

    public String getIbge() {
        return ibge;
    }

    public void setIbge(String ibge) {
        this.ibge = ibge;
    }

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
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
