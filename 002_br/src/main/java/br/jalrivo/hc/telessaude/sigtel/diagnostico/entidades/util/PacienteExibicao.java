/*
 * Plain holder of a patient's display values with a getter and setter per field. Apart from the
 * Long codigo, every value is a String, so no parsing or formatting happens in this class.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.util;

/**
 * A patient as the new-exam page shows it (JSON).
 */
public class PacienteExibicao {

    /**
     * The only non-String field. It is null until set, because the sole constructor takes no
     * arguments.
     */
    private Long codigo;
    private String nome;
    private String cpf;
    /**
     * Kept as text, unlike the Date in ExameExibicao, so it carries whatever format the code that
     * fills it produced.
     */
    private String nascimento;
    private String mae;
    private String sexo;
    private String regist;
    private String sus;
    private String tipoSanguineo;
    private String contato;

    /**
     * The only constructor, so every field starts null and is filled through the setters.
     */
    public PacienteExibicao() {
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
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

    public String getNascimento() {
        return nascimento;
    }

    public void setNascimento(String nascimento) {
        this.nascimento = nascimento;
    }

    public String getMae() {
        return mae;
    }

    public void setMae(String mae) {
        this.mae = mae;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getRegist() {
        return regist;
    }

    public void setRegist(String regist) {
        this.regist = regist;
    }

    public String getSus() {
        return sus;
    }

    public void setSus(String sus) {
        this.sus = sus;
    }

    public String getTipoSanguineo() {
        return tipoSanguineo;
    }

    public void setTipoSanguineo(String tipoSanguineo) {
        this.tipoSanguineo = tipoSanguineo;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }
}
