/*
 * Maps a row of sigtel.pessoas with a name, a cpf, a single-character sex code and a birth date,
 * and serves as the base of an inheritance hierarchy. Equality uses only the id and an instanceof
 * check. As a result, a Pessoa and a subclass instance with the same id compare equal.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JOINED: Profissional keeps its own columns in profissionais, joined to pessoas by id. The id is
 * protected so the subclass can reach it.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "pessoas", schema = "sigtel")
@XmlRootElement
public class Pessoa implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    protected Long id;

    private String nome;

    private String cpf;

    /**
     * Character is boxed, so null is allowed alongside any single char; this class enforces no set
     * of valid codes.
     */
    private Character sexo;

    /**
     * DATE keeps only the calendar day, so any time of day on the Date is dropped when the value
     * is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date nascimento;

    public Pessoa() {
    }

    public Pessoa(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public Character getSexo() {
        return sexo;
    }

    public void setSexo(Character sexo) {
        this.sexo = sexo;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public void setNascimento(Date nascimento) {
        this.nascimento = nascimento;
    }

    /**
     * A subclass instance that keeps this method hashes the same as a Pessoa with the same id, for
     * example 9 for id 9, which matches the equals below.
     */
    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pessoa)) {
            return false;
        }
        Pessoa other = (Pessoa) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is a fixed literal, so subclass instances print with this same prefix
        // unless they override the method.
        return "br.jalrivo.hc.sigtel.entidades.Pessoa[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: the Date is shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
