/*
 * JPA and JAXB entity for the objetivos_objetivo table that relates one Objetivo to another.
 * objetivo is stored in id_objetivo and referencia in id_referencia, alongside an inclusao
 * timestamp and a description. Both links point to Objetivo, so the column each one lands in
 * depends only on which setter or constructor argument receives it.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "objetivos_objetivo")
@XmlRootElement
public class ObjetivosObjetivo extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    /**
     * Neither association here is marked optional = false, so under JPA defaults either may be
     * null.
     */
    @JoinColumn(name = "id_objetivo")
    @ManyToOne
    private Objetivo objetivo;

    @JoinColumn(name = "id_referencia")
    @ManyToOne
    private Objetivo referencia;

    @Column(name = "descricao")
    private String descricao;

    public ObjetivosObjetivo(Long id) {
        super(id);
    }

    /**
     * Sets every field declared here but takes no id, so the inherited id keeps whatever the base
     * class's no-argument construction leaves.
     */
    public ObjetivosObjetivo(Date inclusao, Objetivo objetivo, Objetivo referencia, String descricao) {
        this.inclusao = inclusao;
        this.objetivo = objetivo;
        this.referencia = referencia;
        this.descricao = descricao;
    }

    public ObjetivosObjetivo() {
    }

    @Override
    public Object getClone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Objetivo getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(Objetivo objetivo) {
        this.objetivo = objetivo;
    }

    public Objetivo getReferencia() {
        return referencia;
    }

    public void setReferencia(Objetivo referencia) {
        this.referencia = referencia;
    }

}
