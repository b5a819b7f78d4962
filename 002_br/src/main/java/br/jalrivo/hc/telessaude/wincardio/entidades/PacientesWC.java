/*
 * Holds a patient's identity, birth date, sex, clinical record, blood type, address and phones as
 * JPA column fields of PACIENTES. The municipality is kept twice: an IDMUNICIPIO integer that JPA
 * persists and a MunicipiosWC object that JPA ignores. setMunicipio keeps the two in step, so the
 * object must be set before saving for its id to reach the table.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Patient row of the WinCardio PACIENTES table. The municipality is stored as IDMUNICIPIO only; the
 * municipio object is loaded by the DAO and, when set, gives IDMUNICIPIO its id.
 */
@Entity
@Table(name = "PACIENTES")
public class PacientesWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NOME")
    private String nome;
    /**
     * Persisted as a date with no time part, so the hours and minutes of the Date are dropped when
     * saved.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DATANASCIMENTO")
    private Date datanascimento;
    @Column(name = "SEXO")
    private Character sexo;
    @Column(name = "REGISTROCLINICO")
    private String registroclinico;
    @Column(name = "TIPOSANGUINEO")
    private String tiposanguineo;
    @Column(name = "ENDERECO")
    private String endereco;
    @Column(name = "CEP")
    private String cep;
    @Column(name = "FONERESIDENCIAL")
    private String foneresidencial;
    @Column(name = "FONETRABALHO")
    private String fonetrabalho;
    /**
     * Has no setter of its own, so it changes only through JPA loading or setMunicipio.
     */
    @Column(name = "IDMUNICIPIO")
    private Integer idMunicipio;
    /**
     * Marked transient, so it is null after loading until setMunicipio is called.
     */
    @Transient
    private MunicipiosWC municipio;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Date getDatanascimento() {
        return datanascimento;
    }

    public void setDatanascimento(Date datanascimento) {
        this.datanascimento = datanascimento;
    }

    public Character getSexo() {
        return sexo;
    }

    public void setSexo(Character sexo) {
        this.sexo = sexo;
    }

    public String getRegistroclinico() {
        return registroclinico;
    }

    public void setRegistroclinico(String registroclinico) {
        this.registroclinico = registroclinico;
    }

    public String getTiposanguineo() {
        return tiposanguineo;
    }

    public void setTiposanguineo(String tiposanguineo) {
        this.tiposanguineo = tiposanguineo;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getCep() {
        return cep;
    }

    public String getFoneresidencial() {
        return foneresidencial;
    }

    public void setFoneresidencial(String foneresidencial) {
        this.foneresidencial = foneresidencial;
    }

    public String getFonetrabalho() {
        return fonetrabalho;
    }

    public Integer getIdMunicipio() {
        return idMunicipio;
    }

    public MunicipiosWC getMunicipio() {
        return municipio;
    }

    public void setMunicipio(MunicipiosWC municipio) {
        this.municipio = municipio;

        // A null municipio leaves idMunicipio unchanged: with idMunicipio 42, setMunicipio(null)
        // clears the object, but the row still saves 42.
        if (municipio != null) {
            this.idMunicipio = municipio.getId();
        }
    }

}
