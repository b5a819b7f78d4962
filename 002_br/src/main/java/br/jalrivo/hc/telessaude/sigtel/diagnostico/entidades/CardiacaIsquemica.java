/*
 * JPA entity for table cardiaca_isquemica with three Boolean flags, infarto, anginaInstavel and
 * anginaEstavel, each with is and get accessors; nothing here stops several flags from being true
 * together.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "cardiaca_isquemica")
public class CardiacaIsquemica extends ObjetoBase {

    /**
     * The false default exists only in the generated column; the Java field starts null, so the
     * getters can return null.
     */
    @Column(columnDefinition = "boolean default false")
    private Boolean infarto;

    @Column(name = "angina_instavel", columnDefinition = "boolean default false")
    private Boolean anginaInstavel;

    @Column(name = "angina_estavel", columnDefinition = "boolean default false")
    private Boolean anginaEstavel;

    public CardiacaIsquemica() {
    }

    public CardiacaIsquemica(Long id) {
        super(id);
    }

    /**
     * The is and get forms return the same field; bean tools match the get form for a Boolean
     * wrapper.
     */
    public Boolean isInfarto() {
        return infarto;
    }

    public Boolean getInfarto() {
        return infarto;
    }

    public void setInfarto(Boolean infarto) {
        this.infarto = infarto;
    }

    public Boolean isAnginaInstavel() {
        return anginaInstavel;
    }

    public Boolean getAnginaInstavel() {
        return anginaInstavel;
    }

    public void setAnginaInstavel(Boolean anginaInstavel) {
        this.anginaInstavel = anginaInstavel;
    }

    public Boolean isAnginaEstavel() {
        return anginaEstavel;
    }

    public Boolean getAnginaEstavel() {
        return anginaEstavel;
    }

    public void setAnginaEstavel(Boolean anginaEstavel) {
        this.anginaEstavel = anginaEstavel;
    }

    @Override
    public Object getClone() {
        try {
            // Shallow Object.clone; without Cloneable up the hierarchy it logs at SEVERE and
            // returns null.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(CardiacaIsquemica.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

}
