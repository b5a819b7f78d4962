/*
 * Holds a study's ECG measurement summary as raw text, with one field per child element of the
 * same name. converter uses HeartRate, storing 0 when it is absent and throwing when it is not an
 * integer.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ShortMeasurementSegment")
public class ShortMeasurementSegment {

    /**
     * Values stay strings, so no unit or numeric check happens while the XML is read.
     */
    private String HeartRate;
    private String MeanPRint;
    private String MeanQRSdur;
    private String MeanQTint;
    private String MeanQTc;
    private String Paxis;
    private String Taxis;

    public String getHeartRate() {
	return HeartRate;
    }

    public void setHeartRate(String HeartRate) {
	this.HeartRate = HeartRate;
    }

    public String getMeanPRint() {
	return MeanPRint;
    }

    public void setMeanPRint(String MeanPRint) {
	this.MeanPRint = MeanPRint;
    }

    public String getMeanQRSdur() {
	return MeanQRSdur;
    }

    public void setMeanQRSdur(String MeanQRSdur) {
	this.MeanQRSdur = MeanQRSdur;
    }

    public String getMeanQTint() {
	return MeanQTint;
    }

    public void setMeanQTint(String MeanQTint) {
	this.MeanQTint = MeanQTint;
    }

    public String getMeanQTc() {
	return MeanQTc;
    }

    public void setMeanQTc(String MeanQTc) {
	this.MeanQTc = MeanQTc;
    }

    public String getPaxis() {
	return Paxis;
    }

    public void setPaxis(String Paxis) {
	this.Paxis = Paxis;
    }

    public String getTaxis() {
	return Taxis;
    }

    public void setTaxis(String Taxis) {
	this.Taxis = Taxis;
    }

}
