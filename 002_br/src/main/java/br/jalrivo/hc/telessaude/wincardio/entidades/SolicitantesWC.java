/*
 * Maps SOLICITANTES rows to requesters with NOME, CRM, SENHA and IDFUNCAO columns. The function is
 * kept twice: IDFUNCAO persisted as a plain integer and a FuncaoSolicitanteWC object that JPA
 * skips. Unlike PacientesWC.setMunicipio, setFuncao does not copy the object's id into idFuncao,
 * so setting the object leaves IDFUNCAO as it was.
 */
package br.jalrivo.hc.telessaude.wincardio.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Requester row of the SOLICITANTES table. funcao is not persisted: the DAO loads it by IDFUNCAO.
 */
@Entity
@Table(name = "SOLICITANTES")
public class SolicitantesWC implements PojoWC {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "ID")
    private Integer id;
    @Column(name = "NOME")
    private String nome;
    @Column(name = "CRM")
    private String crm;
    @Column(name = "SENHA")
    private String senha;
    /**
     * Has no setter, so only JPA loading fills it.
     */
    @Column(name = "IDFUNCAO")
    private Integer idFuncao;
    @Transient
    private FuncaoSolicitanteWC funcao;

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

    public String getCrm() {
        return crm;
    }

    public void setCrm(String crm) {
        this.crm = crm;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public Integer getIdFuncao() {
        return idFuncao;
    }

    public FuncaoSolicitanteWC getFuncao() {
        return funcao;
    }

    public void setFuncao(FuncaoSolicitanteWC funcao) {
        this.funcao = funcao;
    }

}
