package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import java.util.Date;

/**
 * Plain value holder with no JPA annotations, so nothing here is mapped to a table. Every field is
 * set and read only through its accessors, and no value is derived or checked inside the class.
 */
public class CalculoTTR {
    private Long numeroConsulta;
    private Date dataConsulta;
    private Date dataRNI;
    private Double valorRNI;
    private Double alvoMinimoConsulta;
    private Double alvoMaximoConsulta;
    private Double alvoMinimoHistorico;
    private Double alvoMaximoHistorico;
    /**
     * This is a Boolean wrapper, so it stays null until set. Unboxing an unset value to boolean
     * throws a NullPointerException.
     */
    private Boolean dentroFaixaConsulta;
    
    /**
     * Unlike the other numeric fields, this is a primitive int. It reads 0 when never set, so "not
     * set" cannot be told apart from "same day".
     */
    private int    diferencaDias;
    private Double diferencaRNI;
    /**
     * rniPrevio and rniAtual are held as text, while valorRNI and diferencaRNI are Doubles.
     * Nothing here converts between the two forms.
     */
    private String rniPrevio;
    private String rniAtual;
    private String cenario;
    
    /**
     * From here on, every count and percentage is a Double wrapper that stays null until its
     * setter runs. The class does not check that a percentage matches its totals, or that it falls
     * in any range.
     */
    private Double diferencaRNIAcima;
    private Double diferencaRNIDentro;
    private Double diferencaRNIAbaixo;
    private Double porcDiasDentro;
    private Double qtdeDiasDentro;
    /**
     * totalDias and totalExames are Doubles rather than integers, so callers dividing by them get
     * 0.0 or null checks to handle themselves. No guard against a zero total exists here.
     */
    private Double totalDias;
    private Double totalDiasDentro;
    private Double porcTotalDiasDentro;
    private Double totalExames;
    private Double totalExamesDentro;
    private Double porcTotalExamesDentro;

    /**
     * @return the numeroConsulta
     */
    public Long getNumeroConsulta() {
        return numeroConsulta;
    }

    /**
     * @param numeroConsulta the numeroConsulta to set
     */
    public void setNumeroConsulta(Long numeroConsulta) {
        this.numeroConsulta = numeroConsulta;
    }
    
    /**
     * @return the dataConsulta
     */
    public Date getDataConsulta() {
        // Returns the stored Date itself, not a copy. A caller that mutates it changes this
        // object's dataConsulta too.
        return dataConsulta;
    }

    /**
     * @param dataConsulta the dataConsulta to set
     */
    public void setDataConsulta(Date dataConsulta) {
        this.dataConsulta = dataConsulta;
    }

    /**
     * @return the valorRNI
     */
    public Double getValorRNI() {
        return valorRNI;
    }

    /**
     * @param valorRNI the valorRNI to set
     */
    public void setValorRNI(Double valorRNI) {
        this.valorRNI = valorRNI;
    }

    /**
     * @return the alvoMinimoConsulta
     */
    public Double getAlvoMinimoConsulta() {
        return alvoMinimoConsulta;
    }

    /**
     * @param alvoMinimoConsulta the alvoMinimoConsulta to set
     */
    public void setAlvoMinimoConsulta(Double alvoMinimoConsulta) {
        this.alvoMinimoConsulta = alvoMinimoConsulta;
    }

    /**
     * @return the alvoMaximoConsulta
     */
    public Double getAlvoMaximoConsulta() {
        return alvoMaximoConsulta;
    }

    /**
     * @param alvoMaximoConsulta the alvoMaximoConsulta to set
     */
    public void setAlvoMaximoConsulta(Double alvoMaximoConsulta) {
        this.alvoMaximoConsulta = alvoMaximoConsulta;
    }

    /**
     * @return the alvoMinimoHistorico
     */
    public Double getAlvoMinimoHistorico() {
        return alvoMinimoHistorico;
    }

    /**
     * @param alvoMinimoHistorico the alvoMinimoHistorico to set
     */
    public void setAlvoMinimoHistorico(Double alvoMinimoHistorico) {
        this.alvoMinimoHistorico = alvoMinimoHistorico;
    }

    /**
     * @return the alvoMaximoHistorico
     */
    public Double getAlvoMaximoHistorico() {
        return alvoMaximoHistorico;
    }

    /**
     * @param alvoMaximoHistorico the alvoMaximoHistorico to set
     */
    public void setAlvoMaximoHistorico(Double alvoMaximoHistorico) {
        this.alvoMaximoHistorico = alvoMaximoHistorico;
    }

    /**
     * @return the dentroFaixaConsulta
     */
    public Boolean getDentroFaixaConsulta() {
        return dentroFaixaConsulta;
    }

    /**
     * @param dentroFaixaConsulta the dentroFaixaConsulta to set
     */
    public void setDentroFaixaConsulta(Boolean dentroFaixaConsulta) {
        this.dentroFaixaConsulta = dentroFaixaConsulta;
    }

    /**
     * @return the dataRNI
     */
    public Date getDataRNI() {
        // Same as dataConsulta: the stored Date is shared with the caller, not copied.
        return dataRNI;
    }

    /**
     * @param dataRNI the dataRNI to set
     */
    public void setDataRNI(Date dataRNI) {
        this.dataRNI = dataRNI;
    }

    /**
     * @return the diferencaDias
     */
    public int getDiferencaDias() {
        return diferencaDias;
    }

    /**
     * @param diferencaDias the diferencaDias to set
     */
    public void setDiferencaDias(int diferencaDias) {
        this.diferencaDias = diferencaDias;
    }

    /**
     * @return the diferencaRNI
     */
    public Double getDiferencaRNI() {
        return diferencaRNI;
    }

    /**
     * @param diferencaRNI the diferencaRNI to set
     */
    public void setDiferencaRNI(Double diferencaRNI) {
        this.diferencaRNI = diferencaRNI;
    }

    /**
     * @return the rniPrevio
     */
    public String getRniPrevio() {
        return rniPrevio;
    }

    /**
     * @param rniPrevio the rniPrevio to set
     */
    public void setRniPrevio(String rniPrevio) {
        this.rniPrevio = rniPrevio;
    }

    /**
     * @return the rniAtual
     */
    public String getRniAtual() {
        return rniAtual;
    }

    /**
     * @param rniAtual the rniAtual to set
     */
    public void setRniAtual(String rniAtual) {
        this.rniAtual = rniAtual;
    }

    /**
     * @return the cenario
     */
    public String getCenario() {
        return cenario;
    }

    /**
     * @param cenario the cenario to set
     */
    public void setCenario(String cenario) {
        this.cenario = cenario;
    }

    /**
     * @return the diferencaRNIAcima
     */
    public Double getDiferencaRNIAcima() {
        return diferencaRNIAcima;
    }

    /**
     * @param diferencaRNIAcima the diferencaRNIAcima to set
     */
    public void setDiferencaRNIAcima(Double diferencaRNIAcima) {
        this.diferencaRNIAcima = diferencaRNIAcima;
    }

    /**
     * @return the diferencaRNIDentro
     */
    public Double getDiferencaRNIDentro() {
        return diferencaRNIDentro;
    }

    /**
     * @param diferencaRNIDentro the diferencaRNIDentro to set
     */
    public void setDiferencaRNIDentro(Double diferencaRNIDentro) {
        this.diferencaRNIDentro = diferencaRNIDentro;
    }

    /**
     * @return the diferencaRNIAbaixo
     */
    public Double getDiferencaRNIAbaixo() {
        return diferencaRNIAbaixo;
    }

    /**
     * @param diferencaRNIAbaixo the diferencaRNIAbaixo to set
     */
    public void setDiferencaRNIAbaixo(Double diferencaRNIAbaixo) {
        this.diferencaRNIAbaixo = diferencaRNIAbaixo;
    }

    /**
     * @return the porcDiasDentro
     */
    public Double getPorcDiasDentro() {
        return porcDiasDentro;
    }

    /**
     * @param porcDiasDentro the porcDiasDentro to set
     */
    public void setPorcDiasDentro(Double porcDiasDentro) {
        this.porcDiasDentro = porcDiasDentro;
    }

    /**
     * @return the qtdeDiasDentro
     */
    public Double getQtdeDiasDentro() {
        return qtdeDiasDentro;
    }

    /**
     * @param qtdeDiasDentro the qtdeDiasDentro to set
     */
    public void setQtdeDiasDentro(Double qtdeDiasDentro) {
        this.qtdeDiasDentro = qtdeDiasDentro;
    }

    /**
     * @return the totalDias
     */
    public Double getTotalDias() {
        return totalDias;
    }

    /**
     * @param totalDias the totalDias to set
     */
    public void setTotalDias(Double totalDias) {
        this.totalDias = totalDias;
    }
    
    /**
     * @return the totalDiasDentro
     */
    public Double getTotalDiasDentro() {
        return totalDiasDentro;
    }

    /**
     * @param totalDiasDentro the totalDiasDentro to set
     */
    public void setTotalDiasDentro(Double totalDiasDentro) {
        this.totalDiasDentro = totalDiasDentro;
    }
    
    /**
     * @return the porcTotalDiasDentro
     */
    public Double getPorcTotalDiasDentro() {
        return porcTotalDiasDentro;
    }

    /**
     * @param porcTotalDiasDentro the porcTotalDiasDentro to set
     */
    public void setPorcTotalDiasDentro(Double porcTotalDiasDentro) {
        this.porcTotalDiasDentro = porcTotalDiasDentro;
    }

    /**
     * @return the totalExames
     */
    public Double getTotalExames() {
        return totalExames;
    }

    /**
     * @param totalExames the totalExames to set
     */
    public void setTotalExames(Double totalExames) {
        this.totalExames = totalExames;
    }

    /**
     * @return the totalExamesDentro
     */
    public Double getTotalExamesDentro() {
        return totalExamesDentro;
    }

    /**
     * @param totalExamesDentro the totalExamesDentro to set
     */
    public void setTotalExamesDentro(Double totalExamesDentro) {
        this.totalExamesDentro = totalExamesDentro;
    }

    /**
     * @return the porcTotalExamesDentro
     */
    public Double getPorcTotalExamesDentro() {
        return porcTotalExamesDentro;
    }

    /**
     * @param porcTotalExamesDentro the porcTotalExamesDentro to set
     */
    public void setPorcTotalExamesDentro(Double porcTotalExamesDentro) {
        this.porcTotalExamesDentro = porcTotalExamesDentro;
    }
}
