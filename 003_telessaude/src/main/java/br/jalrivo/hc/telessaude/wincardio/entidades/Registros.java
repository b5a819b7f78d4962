/*
 * JPA entity for one row of the REGISTROS table, linked to an exam by the integer idexame and
 * holding recording settings, channel names, binary LOB data, a timestamp and a separate time
 * string. Identity is the id column alone: equality and hashing read only id, and the other
 * members are plain accessors.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.io.Serializable;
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
public class Registros implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No generated-value strategy is declared, so the id must be set before the entity is
     * persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID")
    private Integer id;
    /**
     * Primitive int, so an entity built without it holds 0 rather than null; the column is
     * declared non-optional.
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
    @Column(name = "FILTRO60HZ")
    private Short filtro60hz;
    @Column(name = "FILTROMUSCULAR")
    private Short filtromuscular;
    @Column(name = "NOMESCANAIS")
    private String nomescanais;
    /**
     * Lob columns mapped as raw byte arrays; this class does not interpret their contents.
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
     * Stored as a full timestamp, while the time of day also has its own string column HORA, which
     * this class does not derive from data.
     */
    @Column(name = "DATA")
    @Temporal(TemporalType.TIMESTAMP)
    private Date data;
    @Column(name = "HORA")
    private String hora;

    public Registros() {
    }

    public Registros(Integer id) {
        this.id = id;
    }

    /**
     * Sets only the two non-optional columns; every other field stays null.
     */
    public Registros(Integer id, int idexame) {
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

    /**
     * Returns the stored array itself, not a copy, so changes to it alter the entity; the other
     * byte-array getters and setters also pass the reference straight through.
     */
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

    /**
     * The hash is id's hash, or 0 when id is null, matching equals, which also compares only id.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Registros)) {
            return false;
        }
        Registros other = (Registros) object;
        // Two null ids compare equal; new Registros(3) equals new Registros(3, 9) because idexame
        // and every other field are ignored.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text shows only the id, so id 3 gives a string ending in "[ id=3 ]".
        return "br.jalrivo.entidades.Registros[ id=" + id + " ]";
    }
    
}
