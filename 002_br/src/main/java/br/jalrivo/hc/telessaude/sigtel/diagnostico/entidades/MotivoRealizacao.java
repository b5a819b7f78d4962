/*
 * JPA entity for the motivo_realizacao table that holds one record of yes/no flags plus a
 * free-text outros field. The persistence provider maps the fields, and callers set each flag
 * through its setter. Flags are Boolean wrappers, so each can be true, false or null. Four flags
 * are read through is-prefixed methods and three through get-prefixed ones, so code that looks
 * properties up by the JavaBeans get convention finds only the latter three.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "motivo_realizacao")
public class MotivoRealizacao extends ObjetoBase { 
    
    @Column(name = "dor_toraxica")
    private Boolean dorToraxica;
    private Boolean dispineia;
    private Boolean rotina;
    private Boolean palpitacoes;
    @Column(name = "risco_cirurgico")
    private Boolean riscoCirurgico;
    private Boolean sincope;
    private Boolean tontura;
    /**
     * Mapped as a text column, so the free text is not held to the default string column length.
     */
    @Column(columnDefinition = "text")
    private String outros;
    
    public MotivoRealizacao() {
    }

    public Boolean getRotina() {
        return rotina;
    }

    public void setRotina(Boolean rotina) {
        this.rotina = rotina;
    }

    public MotivoRealizacao(Long id) {
        super(id);
    }

    public Boolean isDorToraxica() {
        return dorToraxica;
    }

    public void setDorToraxica(Boolean dorToraxica) {
        this.dorToraxica = dorToraxica;
    }

    public Boolean isDispineia() {
        return dispineia;
    }

    public void setDispineia(Boolean dispineia) {
        this.dispineia = dispineia;
    }

    public Boolean isPalpitacoes() {
        return palpitacoes;
    }

    public void setPalpitacoes(Boolean palpitacoes) {
        this.palpitacoes = palpitacoes;
    }

    public Boolean isRiscoCirurgico() {
        return riscoCirurgico;
    }

    public void setRiscoCirurgico(Boolean riscoCirurgico) {
        this.riscoCirurgico = riscoCirurgico;
    }

    public String getOutros() {
        return outros;
    }

    public void setOutros(String outros) {
        this.outros = outros;
    }

    public Boolean getSincope() {
        return sincope;
    }

    public void setSincope(Boolean sincope) {
        this.sincope = sincope;
    }

    public Boolean getTontura() {
        return tontura;
    }

    public void setTontura(Boolean tontura) {
        this.tontura = tontura;
    }

    /**
     * Returns this.clone(). If that throws CloneNotSupportedException, the exception is logged at
     * SEVERE and null is returned, so callers must handle a null result.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(MotivoRealizacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

}
