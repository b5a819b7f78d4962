/*
 * Holds one eye's findings as flat JAXB-bound fields: boolean flags for each finding, plus
 * conclusao, discoOpticoEscavacao, observacao and qualidadeImagem. With FIELD access the XML
 * element names come from the field names, and propOrder, which JAXB requires to name every mapped
 * field, fixes their alphabetical sequence. The accessors only read or write their field, with no
 * checks or copies.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for detalheOcularTransferencia complex type. Findings of one eye in a retinography
 * report.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detalheOcularTransferencia", propOrder = {
    "conclusao",
    "descolamentoTradicional",
    "discoOpticoAnormal",
    "discoOpticoEscavacao",
    "emcs",
    "exsudatosDuros",
    "hemorragiaPreretiniana",
    "hemorragiaVitrea",
    "hemorragiasRetinianas",
    "irma",
    "maculaAnormal",
    "manchasAlgodonosas",
    "microaneurismas",
    "neovascularizacaoDisco",
    "neovascularizacaoRetina",
    "observacao",
    "periferiaRetinianaAnormal",
    "qualidadeImagem",
    "redeVascularAnormal"
})
public class DetalheOcularTransferencia {

    // Nested complex type holding the conclusion; null when the element is absent, and null is
    // written by leaving the element out.
    protected RespostaRetinografiaTransferencia conclusao;
    // Primitive flag: a missing element leaves it false, the same as a finding reported absent,
    // and false is still written out; this holds for every boolean field here.
    protected boolean descolamentoTradicional;
    protected boolean discoOpticoAnormal;
    // Boxed Float, so it stays null when no value arrives, unlike the flags, which fall back to
    // false.
    protected Float discoOpticoEscavacao;
    protected boolean emcs;
    protected boolean exsudatosDuros;
    protected boolean hemorragiaPreretiniana;
    protected boolean hemorragiaVitrea;
    protected boolean hemorragiasRetinianas;
    protected boolean irma;
    protected boolean maculaAnormal;
    protected boolean manchasAlgodonosas;
    protected boolean microaneurismas;
    protected boolean neovascularizacaoDisco;
    protected boolean neovascularizacaoRetina;
    // Free text with no length or content check here.
    protected String observacao;
    protected boolean periferiaRetinianaAnormal;
    // A plain string, so any label passes through unchecked.
    protected String qualidadeImagem;
    protected boolean redeVascularAnormal;

    // Returns the stored reference itself, so changes to it alter this detail.
    public RespostaRetinografiaTransferencia getConclusao() {
        return conclusao;
    }

    // Keeps the given reference without copying; null removes the element from the next marshalled
    // XML.
    public void setConclusao(RespostaRetinografiaTransferencia value) {
        this.conclusao = value;
    }

    // Renaming accessors never changes the XML, because FIELD access binds fields; renaming a
    // field changes its element name and must be mirrored in propOrder.
    public boolean isDescolamentoTradicional() {
        return descolamentoTradicional;
    }

    public void setDescolamentoTradicional(boolean value) {
        this.descolamentoTradicional = value;
    }

    public boolean isDiscoOpticoAnormal() {
        return discoOpticoAnormal;
    }

    public void setDiscoOpticoAnormal(boolean value) {
        this.discoOpticoAnormal = value;
    }

    // May return null; unboxing it into a float without a check throws NullPointerException.
    public Float getDiscoOpticoEscavacao() {
        return discoOpticoEscavacao;
    }

    // Null is accepted and leads to the element being left out.
    public void setDiscoOpticoEscavacao(Float value) {
        this.discoOpticoEscavacao = value;
    }

    public boolean isEmcs() {
        return emcs;
    }

    public void setEmcs(boolean value) {
        this.emcs = value;
    }

    public boolean isExsudatosDuros() {
        return exsudatosDuros;
    }

    public void setExsudatosDuros(boolean value) {
        this.exsudatosDuros = value;
    }

    public boolean isHemorragiaPreretiniana() {
        return hemorragiaPreretiniana;
    }

    public void setHemorragiaPreretiniana(boolean value) {
        this.hemorragiaPreretiniana = value;
    }

    public boolean isHemorragiaVitrea() {
        return hemorragiaVitrea;
    }

    public void setHemorragiaVitrea(boolean value) {
        this.hemorragiaVitrea = value;
    }

    public boolean isHemorragiasRetinianas() {
        return hemorragiasRetinianas;
    }

    public void setHemorragiasRetinianas(boolean value) {
        this.hemorragiasRetinianas = value;
    }

    public boolean isIrma() {
        return irma;
    }

    public void setIrma(boolean value) {
        this.irma = value;
    }

    public boolean isMaculaAnormal() {
        return maculaAnormal;
    }

    public void setMaculaAnormal(boolean value) {
        this.maculaAnormal = value;
    }

    public boolean isManchasAlgodonosas() {
        return manchasAlgodonosas;
    }

    public void setManchasAlgodonosas(boolean value) {
        this.manchasAlgodonosas = value;
    }

    public boolean isMicroaneurismas() {
        return microaneurismas;
    }

    public void setMicroaneurismas(boolean value) {
        this.microaneurismas = value;
    }

    public boolean isNeovascularizacaoDisco() {
        return neovascularizacaoDisco;
    }

    public void setNeovascularizacaoDisco(boolean value) {
        this.neovascularizacaoDisco = value;
    }

    public boolean isNeovascularizacaoRetina() {
        return neovascularizacaoRetina;
    }

    public void setNeovascularizacaoRetina(boolean value) {
        this.neovascularizacaoRetina = value;
    }

    // Null when no observation was sent.
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String value) {
        this.observacao = value;
    }

    public boolean isPeriferiaRetinianaAnormal() {
        return periferiaRetinianaAnormal;
    }

    public void setPeriferiaRetinianaAnormal(boolean value) {
        this.periferiaRetinianaAnormal = value;
    }

    // Null when no quality label was sent.
    public String getQualidadeImagem() {
        return qualidadeImagem;
    }

    public void setQualidadeImagem(String value) {
        this.qualidadeImagem = value;
    }

    public boolean isRedeVascularAnormal() {
        return redeVascularAnormal;
    }

    public void setRedeVascularAnormal(boolean value) {
        this.redeVascularAnormal = value;
    }

}
