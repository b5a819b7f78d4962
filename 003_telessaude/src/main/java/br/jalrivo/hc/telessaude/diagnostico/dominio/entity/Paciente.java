/*
 * Patient with an id set at construction and settable fields for name, sex, address, postal code,
 * city, phone, clinical record and birth date. Every field except id and registroclinico has a
 * getter; registroclinico can only be set.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * XmlReader writes the fields of a Paciente into the exam XML with XStream.
 */
public class Paciente implements Serializable {

    private Integer id;
    private String nome;
    /**
     * "M" or "F".
     */
    private String sexo;
    /**
     * Held as a Date, not text; the setter keeps the caller's Date object itself rather than a
     * copy, so changing that object later changes this patient.
     */
    private Date datanascimento;
    /**
     * Address, postal code, city and phone are free text with no format check, and each stays null
     * until set.
     */
    private String endereco;
    private String cep;
    private String cidade;
    private String telefone1;
    private String registroclinico;

    public Paciente(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public Date getDatanascimento() {
        return datanascimento;
    }

    public void setDatanascimento(Date datanascimento) {
        this.datanascimento = datanascimento;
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

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getTelefone1() {
        return telefone1;
    }

    public void setTelefone1(String telefone1) {
        this.telefone1 = telefone1;
    }

    public void setRegistroclinico(String registroclinico) {
        this.registroclinico = registroclinico;
    }
}
