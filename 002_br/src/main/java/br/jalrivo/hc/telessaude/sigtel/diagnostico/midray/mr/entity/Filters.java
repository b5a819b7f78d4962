/*
 * Maps the Filters element of a Waveform, keeping the four filter settings as the raw text of
 * their child elements.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Filters")
public class Filters {
	/**
	 * All values stay Strings, so no unit or number check happens here. A missing child leaves its
	 * field null.
	 */
	private String BaselineDriftRemoval;
	private String Notch;

	private String HighPass;
	private String LowPass;

	public String getBaselineDriftRemoval() {
		return this.BaselineDriftRemoval;
	}

	public void setBaselineDriftRemoval(String BaselineDriftRemoval) {
		this.BaselineDriftRemoval = BaselineDriftRemoval;
	}

	public String getNotch() {
		return this.Notch;
	}

	public void setNotch(String Notch) {
		this.Notch = Notch;
	}

	public String getHighPass() {
		return this.HighPass;
	}

	public void setHighPass(String HighPass) {
		this.HighPass = HighPass;
	}

	public String getLowPass() {
		return this.LowPass;
	}

	public void setLowPass(String LowPass) {
		this.LowPass = LowPass;
	}

	/**
	 * Prints every setting, nulls included, in a fixed order.
	 */
	public String toString() {
		return "ClassPojo [BaselineDriftRemoval = " + this.BaselineDriftRemoval
				+ ", Notch = " + this.Notch + ", HighPass = " + this.HighPass
				+ ", LowPass = " + this.LowPass + "]";
	}
}
