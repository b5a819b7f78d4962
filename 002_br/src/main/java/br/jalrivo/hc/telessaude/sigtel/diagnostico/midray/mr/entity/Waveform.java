/*
 * Maps one Waveform element: Type and Unit attributes plus a Filters child and a WaveformSegment
 * child carrying the samples.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("Waveform")
public class Waveform {
	private Filters Filters;
	private WaveformSegment WaveformSegment;
	/**
	 * Type and Unit are attributes and stay raw text; nothing here checks what values they hold.
	 */
	@XStreamAsAttribute
	private String Type;
	@XStreamAsAttribute
	private String Unit;

	public Filters getFilters() {
		return this.Filters;
	}

	public void setFilters(Filters Filters) {
		this.Filters = Filters;
	}

	public WaveformSegment getWaveformSegment() {
		return this.WaveformSegment;
	}

	public void setWaveformSegment(WaveformSegment WaveformSegment) {
		this.WaveformSegment = WaveformSegment;
	}

	public String getType() {
		return this.Type;
	}

	public void setType(String Type) {
		this.Type = Type;
	}

	public String getUnit() {
		return this.Unit;
	}

	public void setUnit(String Unit) {
		this.Unit = Unit;
	}

	/**
	 * The segment's toString prints its Data field in full, so this output can be long.
	 */
	public String toString() {
		return "ClassPojo [Filters = " + this.Filters + ", WaveformSegment = "
				+ this.WaveformSegment + ", Type = " + this.Type + ", Unit = "
				+ this.Unit + "]";
	}

}
