/*
 * Serializable value holder pairing a specialist name with two counts, quantidadeDePlatao and
 * quantidadeDeExame. The no-arg constructor leaves the name null and both counts at zero.
 */
package br.jalrivo.hc.telessaude.diagnostico.dominio.commons;

import java.io.Serializable;

public class TotalExame implements Serializable{
    
    
    /**
     * The fields have package access, so classes in this package can read them without the
     * getters.
     */
    String nomeEspecialista;
    
    int quantidadeDePlatao;
    
    int quantidadeDeExame;
    
    public TotalExame(){ }

    public TotalExame(String nomeEspecialista, int quantidadeDePlatao, int quantidadeDeExame) {
        this.nomeEspecialista = nomeEspecialista;
        this.quantidadeDePlatao = quantidadeDePlatao;
        this.quantidadeDeExame = quantidadeDeExame;
    }

    public String getNomeEspecialista() {
        return nomeEspecialista;
    }

    public void setNomeEspecialista(String nomeEspecialista) {
        this.nomeEspecialista = nomeEspecialista;
    }

    public int getQuantidadeDePlatao() {
        return quantidadeDePlatao;
    }

    public void setQuantidadeDePlatao(int quantidadeDePlatao) {
        this.quantidadeDePlatao = quantidadeDePlatao;
    }

    public int getQuantidadeDeExame() {
        return quantidadeDeExame;
    }

    public void setQuantidadeDeExame(int quantidadeDeExame) {
        this.quantidadeDeExame = quantidadeDeExame;
    }
    
}
