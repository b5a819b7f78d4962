/*
 * Plain holder of three smoking-history strings; unlike the other entities here, it has no XStream
 * alias annotations.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

public class Smoke {
    private String Smoking;
    private String Years;
    private String Pack;

    public String getSmoking() {
        return Smoking;
    }

    public void setSmoking(String Smoking) {
        this.Smoking = Smoking;
    }

    public String getYears() {
        return Years;
    }

    public void setYears(String Years) {
        this.Years = Years;
    }

    public String getPack() {
        return Pack;
    }

    public void setPack(String Pack) {
        this.Pack = Pack;
    }

}
