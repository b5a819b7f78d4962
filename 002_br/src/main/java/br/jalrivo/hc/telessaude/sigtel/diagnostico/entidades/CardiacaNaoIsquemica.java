/*
 * JPA entity for table cardiaca_nao_isquemica holding two Boolean flags, miocardite and
 * periocardite, and a free-text outros field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "cardiaca_nao_isquemica")
public class CardiacaNaoIsquemica extends ObjetoBase {

    /**
     * No columnDefinition, so generated DDL gives this column no false default, unlike
     * pericardite.
     */
    private Boolean miocardite;

    /**
     * Field periocardite maps to column pericardite; Criteria and HQL must use the field name.
     */
    @Column(name = "pericardite", columnDefinition = "boolean default false")
    private Boolean periocardite;

    /**
     * Default JPA string mapping, which gives 255 characters when Hibernate generates the schema.
     */
    private String outros;

    public CardiacaNaoIsquemica() {
    }

    public CardiacaNaoIsquemica(Long id) {
        super(id);
    }

    public Boolean isMiocardite() {
        return miocardite;
    }

    public Boolean getMiocardite() {
        return miocardite;
    }

    public void setMiocardite(Boolean miocardite) {
        this.miocardite = miocardite;
    }

    public Boolean isPeriocardite() {
        return periocardite;
    }

    public Boolean getPeriocardite() {
        return periocardite;
    }

    public void setPeriocardite(Boolean pericardite) {
        this.periocardite = pericardite;
    }

    public String getOutros() {
        return outros;
    }

    public void setOutros(String outros) {
        this.outros = outros;
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: outros and the Boolean references are shared, and null is returned if
            // cloning is unsupported.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(CardiacaNaoIsquemica.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

}
