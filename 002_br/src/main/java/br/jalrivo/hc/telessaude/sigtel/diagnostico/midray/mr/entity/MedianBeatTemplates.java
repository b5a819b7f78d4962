/*
 * Holds the Waveform elements found directly under MedianBeatTemplates, using the same Waveform
 * type that Waveforms holds.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("MedianBeatTemplates")
public class MedianBeatTemplates {
	/**
	 * Implicit list: repeated Waveform children with no wrapper, kept in document order.
	 */
	@XStreamImplicit(itemFieldName="Waveform")
	private List<Waveform> Waveform;

	public List<Waveform> getWaveform() {
		return this.Waveform;
	}

	public void setWaveform(List<Waveform> Waveform) {
		this.Waveform = Waveform;
	}

	public String toString() {
		return "ClassPojo [Waveform = " + this.Waveform + "]";
	}

}
