/*
 * JPA entity for table pessoas and the root of a JOINED hierarchy. A subclass such as Profissional
 * adds its own table, and loading one reads both rows joined on the key. Each row holds a nome, a
 * birth date stored as DATE, a one-character sexo, a cpf, mae, pai and an inclusao timestamp.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A person. JOINED: patients and professionals keep their own rows keyed by the idSync of the pessoas row.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "pessoas")
public class Pessoa extends ObjetoBase {

    private String nome;

    /**
     * The DATE mapping keeps only the day, so any time of day set on the Date is dropped when it
     * is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date nascimento;

    /**
     * A Character wrapper, so a missing value is null, and unboxing it to char without a check
     * throws NullPointerException.
     */
    private Character sexo;

    /**
     * Held as a String with no format check here, so the value is stored exactly as given, with or
     * without punctuation.
     */
    private String cpf;

    private String mae;

    private String pai;

    /**
     * Unlike nascimento, this keeps the full date and time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    public Pessoa() {
    }

    public Pessoa(Long id) {
        super(id);
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public void setNascimento(Date nascimento) {
        this.nascimento = nascimento;
    }

    public Character getSexo() {
        return sexo;
    }

    public void setSexo(Character sexo) {
        this.sexo = sexo;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getMae() {
        return mae;
    }

    public void setMae(String mae) {
        this.mae = mae;
    }

    public String getPai() {
        return pai;
    }

    public void setPai(String pai) {
        this.pai = pai;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    /**
     * Returns null when cloning fails; Profissional overrides this in the same way.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
