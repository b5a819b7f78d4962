/*
 * JPA and JAXB entity for the objetivos table and the root of a JOINED inheritance hierarchy: each
 * subclass keeps its extra columns in its own table, joined to objetivos by primary key. The
 * shared fields are protected so subclasses can use them directly. It holds timestamps, a
 * description, text content, an availability string and an optional TipoObjetivo link. equals and
 * hashCode depend only on the inherited id, so they behave the same across the hierarchy.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "objetivos")
@XmlRootElement
public class Objetivo extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    protected Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    protected Date inicio;
    @Temporal(TemporalType.TIMESTAMP)
    protected Date modificacao;
    @Column(name = "descricao")
    protected String descricao;

    /**
     * Private, unlike the fields above, so subclasses reach it only through its accessors.
     */
    @Column(name = "disponivel_em")
    private String disponivelEm;

    @Column(name = "conteudo", columnDefinition = "text")
    protected String conteudo;

    @JoinColumn(name = "id_tipo")
    @ManyToOne
    private TipoObjetivo tipoObjetivo;

    public Objetivo() {
    }

    public Objetivo(Long id) {
        super(id);
    }

    /**
     * Sets the three timestamps, descricao and conteudo; disponivelEm and tipoObjetivo stay null
     * until set.
     */
    public Objetivo(Long id, Date inclusao, Date inicio, Date modificacao, String descricao, String conteudo) {
        super(id);
        this.inclusao = inclusao;
        this.inicio = inicio;
        this.modificacao = modificacao;
        this.descricao = descricao;
        this.conteudo = conteudo;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    /**
     * The result is the id's hash, boxed in an Integer: id 7 gives 7, and a null id gives 0.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Objetivo)) {
            return false;
        }
        Objetivo other = (Objetivo) object;
        // Because of instanceof, any subclass instance with the same id equals this one. Two null
        // ids also count as equal, since neither branch of the check fires.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Objetivos[ id=" + id + " ]";
    }

    /**
     * Copies through super.clone(). On CloneNotSupportedException it returns null without logging.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getDisponivelEm() {
        return disponivelEm;
    }

    public void setDisponivelEm(String disponivelEm) {
        this.disponivelEm = disponivelEm;
    }

    public TipoObjetivo getTipoObjetivo() {
        return tipoObjetivo;
    }

    public void setTipoObjetivo(TipoObjetivo tipoObjetivo) {
        this.tipoObjetivo = tipoObjetivo;
    }
}
