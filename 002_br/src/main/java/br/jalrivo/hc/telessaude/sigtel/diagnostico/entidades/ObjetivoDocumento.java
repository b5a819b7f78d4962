/*
 * JPA and JAXB join entity for the objetivos_documentos table that ties one Objetivo to one
 * Documento under one TipoDocumentoProjeto, stamped with an inclusao time. All three associations
 * are declared optional = false, so the provider expects each one to be set before the row is
 * persisted, yet the id-based constructors leave them null. equals and hashCode use only the
 * inherited id.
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
@Table(name = "objetivos_documentos")
@XmlRootElement
public class ObjetivoDocumento extends ObjetoBase {

    @Column(name = "inclusao")
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @JoinColumn(name = "id_objetivo")
    @ManyToOne(optional = false)
    private Objetivo objetivo;

    @JoinColumn(name = "id_documento")
    @ManyToOne(optional = false)
    private Documento documento;

    @JoinColumn(name = "id_tipo_documento")
    @ManyToOne(optional = false)
    private TipoDocumentoProjeto tipo;

    public ObjetivoDocumento() {
    }

    public ObjetivoDocumento(Long id) {
        super(id);
    }

    /**
     * Only sets id and inclusao; objetivo, documento and tipo must still be assigned through their
     * setters before persisting.
     */
    public ObjetivoDocumento(Long id, Date inclusao) {
        super(id);
        this.inclusao = inclusao;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public TipoDocumentoProjeto getTipo() {
        return tipo;
    }

    public void setTipo(TipoDocumentoProjeto tipo) {
        this.tipo = tipo;
    }

    /**
     * Returns the id's hash, or 0 when id is null; boxing into Integer does not change the value.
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
        if (!(object instanceof ObjetivoDocumento)) {
            return false;
        }
        ObjetivoDocumento other = (ObjetivoDocumento) object;
        // instanceof admits subclasses with the same id, and two instances with null ids compare
        // equal because neither condition holds.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.ProjetoDocumento[ id=" + id + " ]";
    }

    /**
     * Copies through super.clone(), or returns null if cloning is refused.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public Objetivo getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(Objetivo objetivo) {
        this.objetivo = objetivo;
    }
}
