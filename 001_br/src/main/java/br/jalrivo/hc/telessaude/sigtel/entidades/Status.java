/*
 * Maps one status row of sigtel.status, with a description, timestamps and an optional category
 * link. It overrides clone so that getClone yields a copy holding its own copy of the category
 * instead of sharing it. Identity and hash rest on id alone.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "status", schema = "sigtel")
@XmlRootElement
public class Status implements PojoBase, ObjetoDescricao {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    /**
     * Stored in column decricao: native SQL must use that column name, while JPQL uses the field
     * name descricao.
     */
    @Column(name = "decricao")
    private String descricao;

    @Column(name = "idsync")
    private Long idSync;
    
    /**
     * insertable=false keeps JPA from writing this column on insert, so the database default now()
     * fills it. A value set before persisting is not stored by the insert, but updates still write
     * it.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(insertable = false, columnDefinition = "timestamp without time zone default now()")
    private Date inclusao;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * The join column is nullable, so a status may have no category; clone checks for this case.
     */
    @JoinColumn(name = "id_categoria", nullable = true)
    @ManyToOne
    private CategoriaStatus categoria;

    public Status() {
    }

    public Status(Long id) {
        this.id = id;
    }

    /**
     * This constructor stores the description as given, without the accent stripping the setter
     * applies.
     */
    public Status(Long id, String decricao) {
        this.id = id;
        this.descricao = decricao;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    @Override
    public void setDescricao(String decricao) {
        this.descricao = StringUtil.removeAcentos(decricao);
    }

    public CategoriaStatus getCategoria() {
        return categoria;
    }

    public void setCategoria(CategoriaStatus categoria) {
        this.categoria = categoria;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        // The hash comes from id alone: id 4 gives 4, and a null id gives 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Status)) {
            return false;
        }
        Status other = (Status) object;
        // Equality rests on id only; two instances that both have a null id compare equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone first makes a shallow copy. The category is then replaced with its own
        // clone, so changes to the copy's category leave the original's untouched. The Date fields
        // stay shared.
        Status copia = (Status) super.clone();
        if (this.getCategoria() != null) {
            copia.setCategoria(this.getCategoria().clone());
        }
        return copia;
    }

    @Override
    public Object getClone(){
        try{
            // This calls the clone override above, so the result carries its own category. Any
            // CloneNotSupportedException raised while copying turns into a null result.
            return this.clone();
        }
        catch(CloneNotSupportedException ex){
            return null;
        }
    }
    
    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Status[ id=" + id + " ]";
    }

    public Long getIdSync() {
        return idSync;
    }

    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

}
