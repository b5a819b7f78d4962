/*
 * Join entity in projetos_objetivo linking a required Projeto to a required Objetivo with an
 * inclusion timestamp; @XmlRootElement lets JAXB marshal it as a top-level XML element.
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
@Table(name = "projetos_objetivo")
@XmlRootElement
public class ProjetoObjetivo extends ObjetoBase {

    /**
     * Unlike the pre-cadastro join entities, this column carries no NOT NULL constraint, so
     * inclusao may be stored as null.
     */
    @Column(name = "inclusao")
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    
    @JoinColumn(name = "id_projeto")
    @ManyToOne(optional = false)
    private Projeto projeto;

    @JoinColumn(name = "id_objetivo")
    @ManyToOne(optional = false)
    private Objetivo objetivo;

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Projeto getProjeto() {
        return projeto;
    }

    public void setProjeto(Projeto projeto) {
        this.projeto = projeto;
    }

    public Objetivo getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(Objetivo objetivo) {
        this.objetivo = objetivo;
    }

    /**
     * Returns super.clone(), or null when cloning is refused.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Builds a new link without an id; the superclass no-argument constructor runs implicitly,
     * leaving id to it or to the persistence provider.
     */
    public ProjetoObjetivo(Date inclusao, Projeto projeto, Objetivo objetivo) {
        this.inclusao = inclusao;
        this.projeto = projeto;
        this.objetivo = objetivo;
    }

    public ProjetoObjetivo(Long id) {
        super(id);
    }

    public ProjetoObjetivo() {
    }

}
