/*
 * Entity in sintomas_dor holding eight Boolean flags, one of them nenhum, each with paired getX
 * and isX accessors that return the same field, plus a setter and a getClone that returns null on
 * failure.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "sintomas_dor")
public class SintomasDor extends ObjetoBase {
    
    /**
     * columnDefinition puts the false default only into generated DDL; the Java field itself
     * starts as null, so an instance built in code reads null until set.
     */
    @Column(columnDefinition = "boolean default false")
    private Boolean dispineia;
    @Column(columnDefinition = "boolean default false")
    private Boolean tonteira;
    @Column(columnDefinition = "boolean default false")
    private Boolean ortopneia;
    @Column(columnDefinition = "boolean default false")
    private Boolean nauseas;
    @Column(columnDefinition = "boolean default false")
    private Boolean sincope;
    @Column(columnDefinition = "boolean default false")
    private Boolean sudorese;
    @Column(columnDefinition = "boolean default false")
    private Boolean palpitacao;
    @Column(columnDefinition = "boolean default false")
    private Boolean nenhum;

    /**
     * Each getX and isX pair returns the same Boolean; either may be null, and unboxing null into
     * boolean throws NullPointerException.
     */
    public Boolean getDispineia() {
        return dispineia;
    }
    /**
     * Under JavaBeans rules an is-prefixed getter counts only for primitive boolean, so property
     * tools find this Boolean through getDispineia.
     */
    public Boolean isDispineia() {
        return dispineia;
    }

    public void setDispineia(Boolean dispineia) {
        this.dispineia = dispineia;
    }

    public Boolean getTonteira() {
        return tonteira;
    }

    public Boolean isTonteira() {
        return tonteira;
    }
    
    
    public void setTonteira(Boolean tonteira) {
        this.tonteira = tonteira;
    }

    public Boolean getOrtopneia() {
        return ortopneia;
    }

    public Boolean isOrtopneia() {
        return ortopneia;
    }
    
    public void setOrtopneia(Boolean ortopneia) {
        this.ortopneia = ortopneia;
    }

    public Boolean getNauseas() {
        return nauseas;
    }
    public Boolean isNauseas() {
        return nauseas;
    }

    public void setNauseas(Boolean nauseas) {
        this.nauseas = nauseas;
    }

    public Boolean getSincope() {
        return sincope;
    }
    public Boolean isSincope() {
        return sincope;
    }
    public void setSincope(Boolean sincope) {
        this.sincope = sincope;
    }

    public Boolean getSudorese() {
        return sudorese;
    }

    public Boolean isSudorese() {
        return sudorese;
    }

    
    public void setSudorese(Boolean sudorese) {
        this.sudorese = sudorese;
    }

    public Boolean getPalpitacao() {
        return palpitacao;
    }
    
    public Boolean isPalpitacao() {
        return palpitacao;
    }

    public void setPalpitacao(Boolean palpitacao) {
        this.palpitacao = palpitacao;
    }

    /**
     * Calls clone(); on CloneNotSupportedException it logs at SEVERE and returns null, so callers
     * must expect null.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(SintomasDor.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * nenhum is stored independently; nothing here clears the other flags when it is set, or
     * clears it when they are.
     */
    public Boolean getNenhum() {
        return nenhum;
    }

    public Boolean isNenhum() {
        return nenhum;
    }

    public void setNenhum(Boolean nenhum) {
        this.nenhum = nenhum;
    }
    
    
    
   


}
