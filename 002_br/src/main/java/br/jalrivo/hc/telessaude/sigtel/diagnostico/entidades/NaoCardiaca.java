/*
 * JPA entity for the nao_cardiaca table: eight Boolean flags and one free-text outro field. Every
 * flag has both an is-prefixed and a get-prefixed reader returning the same field, so lookups by
 * either naming convention resolve it, plus one setter. The persistence provider reads and writes
 * the fields through their mappings, and getClone gives a copy through clone().
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "nao_cardiaca")
public class NaoCardiaca extends ObjetoBase {

    /**
     * The columnDefinition gives each flag column a database default of false. It only takes
     * effect when the schema is generated from these mappings. In memory a field stays null until
     * set, so the readers can return null.
     */
    @Column(name = "dissecacao_aorta", columnDefinition = "boolean default false")
    private Boolean dissecacaoAorta;
    @Column(name = "embolia_pulmonar", columnDefinition = "boolean default false")
    private Boolean emboliaPulmonar;
    @Column(columnDefinition = "boolean default false")
    private Boolean pneumonia;
    @Column(columnDefinition = "boolean default false")
    private Boolean pneumotorax;
    @Column(name = "doenca_ulcerosa", columnDefinition = "boolean default false")
    private Boolean doencaUlcerosa;
    @Column(name = "musculo_esqueletico", columnDefinition = "boolean default false")
    private Boolean musculoEsqueletico;
    @Column(columnDefinition = "boolean default false")
    private Boolean cutanea;
    @Column(columnDefinition = "boolean default false")
    private Boolean refluxo;
    /**
     * Unlike the flags, this column has no default and keeps the JPA default string length of 255.
     */
    @Column(name = "outro")
    private String outro;

    /**
     * No-argument constructor that the JPA provider needs to instantiate loaded rows.
     */
    public NaoCardiaca() {

    }

    public NaoCardiaca(Long id) {
        super(id);
    }

    public Boolean isDissecacaoAorta() {
        return dissecacaoAorta;
    }

    public Boolean getDissecacaoAorta() {
        return dissecacaoAorta;
    }

    public void setDissecacaoAorta(Boolean dissecacaoAorta) {
        this.dissecacaoAorta = dissecacaoAorta;
    }

    public Boolean isEmboliaPulmonar() {
        return emboliaPulmonar;
    }

    public Boolean getEmboliaPulmonar() {
        return emboliaPulmonar;
    }

    public void setEmboliaPulmonar(Boolean emboliaPulmonar) {
        this.emboliaPulmonar = emboliaPulmonar;
    }

    public Boolean isPneumonia() {
        return pneumonia;
    }

    public Boolean getPneumonia() {
        return pneumonia;
    }

    public void setPneumonia(Boolean pneumonia) {
        this.pneumonia = pneumonia;
    }

    public Boolean isPneumotorax() {
        return pneumotorax;
    }

    public Boolean getPneumotorax() {
        return pneumotorax;
    }

    public void setPneumotorax(Boolean pneumotorax) {
        this.pneumotorax = pneumotorax;
    }

    public Boolean isDoencaUlcerosa() {
        return doencaUlcerosa;
    }

    public Boolean getDoencaUlcerosa() {
        return doencaUlcerosa;
    }

    public void setDoencaUlcerosa(Boolean doencaUlcerosa) {
        this.doencaUlcerosa = doencaUlcerosa;
    }

    public Boolean isMusculoEsqueletico() {
        return musculoEsqueletico;
    }

    public Boolean getMusculoEsqueletico() {
        return musculoEsqueletico;
    }

    public void setMusculoEsqueletico(Boolean musculoEsqueletico) {
        this.musculoEsqueletico = musculoEsqueletico;
    }

    public Boolean isCutanea() {
        return cutanea;
    }

    public Boolean getCutanea() {
        return cutanea;
    }

    public void setCutanea(Boolean cutanea) {
        this.cutanea = cutanea;
    }

    public Boolean isRefluxo() {
        return refluxo;
    }

    public Boolean getRefluxo() {
        return refluxo;
    }

    public void setRefluxo(Boolean refluxo) {
        this.refluxo = refluxo;
    }

    public String getOutro() {
        return outro;
    }

    public void setOutro(String outro) {
        this.outro = outro;
    }

    /**
     * Returns this.clone(), or logs the CloneNotSupportedException at SEVERE and returns null, so
     * a null result means the copy failed.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(NaoCardiaca.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

}
