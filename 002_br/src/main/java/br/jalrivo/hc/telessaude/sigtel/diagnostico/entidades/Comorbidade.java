/*
 * Records a patient's comorbidities as a JPA entity in the table "comorbidades", with one Boolean
 * flag per condition and a get/set pair for each. Each column is declared as boolean with a
 * default of false, which applies to DDL generated from this mapping. In Java, a new instance has
 * every flag null until it is set. The "nenhum" flag is stored beside the others, and nothing in
 * this class checks it against them. getClone copies the object and logs any cloning failure.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 *
 * @descricao: Comorbidades
 */
@Entity
@Table(name = "comorbidades")
public class Comorbidade extends ObjetoBase {


    /**
     * The columnDefinition only shapes generated schema. It does not give the Java field a value,
     * so getHas returns null on a fresh instance.
     */
    @Column(columnDefinition = "boolean default false")
    private Boolean has;
    @Column(name = "historia_familiar_doenca_coronariana", columnDefinition = "boolean default false")
    private Boolean historiaFamiliarDoencaCoronariana;
    @Column(name = "infarto_previo", columnDefinition = "boolean default false")
    private Boolean infartoPrevio;
    /**
     * Columns with no name attribute, such as obesidade, tabagismo, displidemia and nenhum, take
     * their names from the field names as spelled.
     */
    @Column(columnDefinition = "boolean default false")
    private Boolean obesidade;
    @Column(name = "doenca_renal_cronica", columnDefinition = "boolean default false")
    private Boolean doencaRenalCronica;
    @Column(name = "avc_previo", columnDefinition = "boolean default false")
    private Boolean avcPrevio;
    @Column(name = "diabete_melitus", columnDefinition = "boolean default false")
    private Boolean diabeteMelitus;
    @Column(name = "doenca_chagas", columnDefinition = "boolean default false")
    private Boolean doencaChagas;
    @Column(name = "angioplastia_previa", columnDefinition = "boolean default false")
    private Boolean angioplastiaPrevia;
    @Column(columnDefinition = "boolean default false")
    private Boolean tabagismo;
    @Column(name = "doenca_pulmonar_cronica", columnDefinition = "boolean default false")
    private Boolean doencaPulmonarCronica;
    @Column(name = "uso_marcapasso", columnDefinition = "boolean default false")
    private Boolean usoMarcapasso;
    @Column(columnDefinition = "boolean default false")
    private Boolean displidemia;
    @Column(name = "revascularizacao_miocardia_previo", columnDefinition = "boolean default false")
    private Boolean revascularizacaoMiocardiaPrevio;
    /**
     * No method enforces that nenhum excludes the other flags. A caller can set it together with
     * any condition.
     */
    @Column(columnDefinition = "boolean default false")
    private Boolean nenhum;
    /**
     * Like every getter here, this returns the Boolean wrapper. Test it with
     * Boolean.TRUE.equals(...) to avoid a NullPointerException on unboxing null.
     */
    public Boolean getHas() {
        return has;
    }
    public void setHas(Boolean has) {
        this.has = has;
    }
    public Boolean getHistoriaFamiliarDoencaCoronariana() {
        return historiaFamiliarDoencaCoronariana;
    }
    public void setHistoriaFamiliarDoencaCoronariana(Boolean historiaFamiliarDoencaCoronariana) {
        this.historiaFamiliarDoencaCoronariana = historiaFamiliarDoencaCoronariana;
    }
    public Boolean getInfartoPrevio() {
        return infartoPrevio;
    }
    public void setInfartoPrevio(Boolean infartoPrevio) {
        this.infartoPrevio = infartoPrevio;
    }
    public Boolean getObesidade() {
        return obesidade;
    }

    public void setObesidade(Boolean obesidade) {
        this.obesidade = obesidade;
    }

    public Boolean getDoencaRenalCronica() {
        return doencaRenalCronica;
    }

    public void setDoencaRenalCronica(Boolean doencaRenalCronica) {
        this.doencaRenalCronica = doencaRenalCronica;
    }

    public Boolean getAvcPrevio() {
        return avcPrevio;
    }

    public void setAvcPrevio(Boolean avcPrevio) {
        this.avcPrevio = avcPrevio;
    }

    public Boolean getDiabeteMelitus() {
        return diabeteMelitus;
    }

    public void setDiabeteMelitus(Boolean diabeteMelitus) {
        this.diabeteMelitus = diabeteMelitus;
    }

    public Boolean getDoencaChagas() {
        return doencaChagas;
    }

    public void setDoencaChagas(Boolean doencaChagas) {
        this.doencaChagas = doencaChagas;
    }

    public Boolean getAngioplastiaPrevia() {
        return angioplastiaPrevia;
    }

    public void setAngioplastiaPrevia(Boolean angioplastiaPrevia) {
        this.angioplastiaPrevia = angioplastiaPrevia;
    }

    public Boolean getTabagismo() {
        return tabagismo;
    }

    public void setTabagismo(Boolean tabagismo) {
        this.tabagismo = tabagismo;
    }

    public Boolean getDoencaPulmonarCronica() {
        return doencaPulmonarCronica;
    }

    public void setDoencaPulmonarCronica(Boolean doencaPulmonarCronica) {
        this.doencaPulmonarCronica = doencaPulmonarCronica;
    }

    public Boolean getUsoMarcapasso() {
        return usoMarcapasso;
    }

    public void setUsoMarcapasso(Boolean usoMarcapasso) {
        this.usoMarcapasso = usoMarcapasso;
    }

    public Boolean getDisplidemia() {
        return displidemia;
    }

    public void setDisplidemia(Boolean displidemia) {
        this.displidemia = displidemia;
    }

    public Boolean getRevascularizacaoMiocardiaPrevio() {
        return revascularizacaoMiocardiaPrevio;
    }

    public void setRevascularizacaoMiocardiaPrevio(Boolean revascularizacaoMiocardiaPrevio) {
        this.revascularizacaoMiocardiaPrevio = revascularizacaoMiocardiaPrevio;
    }

    public Boolean getNenhum() {
        return nenhum;
    }

    public void setNenhum(Boolean nenhum) {
        this.nenhum = nenhum;
    }
    /**
     * This calls clone on this instance. If that throws CloneNotSupportedException, the error is
     * logged at SEVERE and null is returned, so callers must handle null.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Comorbidade.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
