/*
 * Maps a TwelveLeadReport element: a Time attribute and child elements for the source, the full
 * waveforms, the median beat templates, the interpretive statements and the observations. It is
 * reached from DataExport through VitalSigns and carries all the signal and analysis data of one
 * report.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("TwelveLeadReport")
public class TwelveLeadReport {
	private Source Source;
	private MedianBeatTemplates MedianBeatTemplates;
	/**
	 * Time is an XML attribute here, unlike the other members, which are child elements.
	 */
	@XStreamAsAttribute
	private String Time;
	/**
	 * Waveforms and MedianBeatTemplates both wrap lists of the same Waveform type and differ only
	 * in the parent element.
	 */
	private Waveforms Waveforms;
	private ECGInterpretiveStatements ECGInterpretiveStatements;
	private Observations Observations;

	public Source getSource() {
		return this.Source;
	}

	public void setSource(Source Source) {
		this.Source = Source;
	}

	public MedianBeatTemplates getMedianBeatTemplates() {
		return this.MedianBeatTemplates;
	}

	public void setMedianBeatTemplates(MedianBeatTemplates MedianBeatTemplates) {
		this.MedianBeatTemplates = MedianBeatTemplates;
	}

	public String getTime() {
		return this.Time;
	}

	public void setTime(String Time) {
		this.Time = Time;
	}

	public Waveforms getWaveforms() {
		return this.Waveforms;
	}

	public void setWaveforms(Waveforms Waveforms) {
		this.Waveforms = Waveforms;
	}

	public ECGInterpretiveStatements getECGInterpretiveStatements() {
		return this.ECGInterpretiveStatements;
	}

	public void setECGInterpretiveStatements(
			ECGInterpretiveStatements ECGInterpretiveStatements) {
		this.ECGInterpretiveStatements = ECGInterpretiveStatements;
	}

	public Observations getObservations() {
		return this.Observations;
	}

	public void setObservations(Observations Observations) {
		this.Observations = Observations;
	}

	public String toString() {
		return "ClassPojo [Source = " + this.Source + ", MedianBeatTemplates = "
				+ this.MedianBeatTemplates + ", Time = " + this.Time + ", Waveforms = "
				+ this.Waveforms + ", ECGInterpretiveStatements = " + this.ECGInterpretiveStatements
				+ ", Observations = " + this.Observations + "]";
	}

}
