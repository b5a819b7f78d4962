/*
 * Hibernate/JPA entity mapped to table REGISTROS, one column per field, with plain getters and
 * setters. The id is assigned by the caller, since no generation strategy is declared, and
 * identity for equals and hashCode rests on that id alone. The byte-array fields are @Lob columns,
 * data is a TIMESTAMP, and hora is stored separately as a String.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "REGISTROS")
public class RegistrosWC implements PojoWC {

    /**
     * Explicit serialization version for the Serializable contract inherited from PojoWC.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no generated value: it must be set, directly or through a constructor,
     * before the entity is saved.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    /**
     * Primitive int on a non-optional column, so an unset value is stored as 0 rather than null.
     */
    @Basic(optional = false)
    @Column(name = "IDEXAME")
    private int idexame;
    @Column(name = "REGISTRONUMERO")
    private Integer registronumero;
    @Column(name = "AMOSTRASNUMERO")
    private Integer amostrasnumero;
    @Column(name = "NUMCANALRITMO")
    private Integer numcanalritmo;
    @Column(name = "VELOCIDADE")
    private Integer velocidade;
    @Column(name = "FREQUENCIACARDIACA")
    private Integer frequenciacardiaca;
    /**
     * Wrapper Short types, so filtro60hz and filtromuscular may hold null.
     */
    @Column(name = "FILTRO60HZ")
    private Short filtro60hz;
    @Column(name = "FILTROMUSCULAR")
    private Short filtromuscular;
    @Column(name = "NOMESCANAIS")
    private String nomescanais;
    /**
     * Large-object columns read and written as raw bytes; their content is not interpreted
     * anywhere in this class.
     */
    @Lob
    @Column(name = "VETORDESENSIBILIDADES")
    private byte[] vetordesensibilidades;
    @Lob
    @Column(name = "VETORDECORES")
    private byte[] vetordecores;
    @Lob
    @Column(name = "VETORAMOSTRAS")
    private byte[] vetoramostras;
    @Lob
    @Column(name = "COMENTARIO")
    private byte[] comentario;
    /**
     * Stored as a full TIMESTAMP; hora is a separate String column and is not derived from data.
     */
    @Column(name = "DATA")
    @Temporal(TemporalType.TIMESTAMP)
    private Date data;
    @Column(name = "HORA")
    private String hora;

    public RegistrosWC() {
    }

    /**
     * Sets only the id; idexame stays at its default of 0.
     */
    public RegistrosWC(Integer id) {
        this.id = id;
    }

    /**
     * Sets the id and the non-optional idexame column together.
     */
    public RegistrosWC(Integer id, int idexame) {
        this.id = id;
        this.idexame = idexame;

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getIdexame() {
        return idexame;
    }

    public void setIdexame(int idexame) {
        this.idexame = idexame;
    }

    public Integer getRegistronumero() {
        return registronumero;
    }

    public void setRegistronumero(Integer registronumero) {
        this.registronumero = registronumero;
    }

    public Integer getAmostrasnumero() {
        return amostrasnumero;
    }

    public void setAmostrasnumero(Integer amostrasnumero) {
        this.amostrasnumero = amostrasnumero;
    }

    public Integer getNumcanalritmo() {
        return numcanalritmo;
    }

    public void setNumcanalritmo(Integer numcanalritmo) {
        this.numcanalritmo = numcanalritmo;
    }

    public Integer getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(Integer velocidade) {
        this.velocidade = velocidade;
    }

    public Integer getFrequenciacardiaca() {
        return frequenciacardiaca;
    }

    public void setFrequenciacardiaca(Integer frequenciacardiaca) {
        this.frequenciacardiaca = frequenciacardiaca;
    }

    public Short getFiltro60hz() {
        return filtro60hz;
    }

    public void setFiltro60hz(Short filtro60hz) {
        this.filtro60hz = filtro60hz;
    }

    public Short getFiltromuscular() {
        return filtromuscular;
    }

    public void setFiltromuscular(Short filtromuscular) {
        this.filtromuscular = filtromuscular;
    }

    public String getNomescanais() {
        return nomescanais;
    }

    public void setNomescanais(String nomescanais) {
        this.nomescanais = nomescanais;
    }

    public byte[] getVetordesensibilidades() {
        return vetordesensibilidades;
    }

    public void setVetordesensibilidades(byte[] vetordesensibilidades) {
        this.vetordesensibilidades = vetordesensibilidades;
    }

    public byte[] getVetordecores() {
        return vetordecores;
    }

    public void setVetordecores(byte[] vetordecores) {
        this.vetordecores = vetordecores;
    }

    public byte[] getVetoramostras() {
        return vetoramostras;
    }

    public void setVetoramostras(byte[] vetoramostras) {
        this.vetoramostras = vetoramostras;
    }

    public byte[] getComentario() {
        return comentario;
    }

    public void setComentario(byte[] comentario) {
        this.comentario = comentario;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's value, or 0 when id is null; e.g. id 42 gives 42, consistent with
        // equals, which compares ids only.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof RegistrosWC)) {
            return false;
        }
        RegistrosWC other = (RegistrosWC) object;
        // Equal when both ids are null or both are equal, e.g. two new RegistrosWC() instances
        // compare equal; null or objects of other types fail the instanceof check above.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text carries only the id, e.g. id 7 ends in "[ id=7 ]".
        return "br.jalrivo.entidades.Registros[ id=" + id + " ]";
    }

}
