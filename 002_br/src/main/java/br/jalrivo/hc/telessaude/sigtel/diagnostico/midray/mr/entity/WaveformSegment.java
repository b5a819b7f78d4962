/*
 * Maps a WaveformSegment element holding the sample data, its rate and resolution, a Time
 * attribute and an optional Annotation.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("WaveformSegment")
public class WaveformSegment {
	/**
	 * Data keeps the element text as one String. This class does no decoding or splitting of the
	 * samples.
	 */
	private String Data;
	@XStreamAsAttribute
	private String Time;
	/**
	 * DataResolution and SampleRate are text too, so callers must parse them before using them as
	 * numbers.
	 */
	private String DataResolution;
	private Annotation Annotation;
	private String SampleRate;

	public String getData() {
		return this.Data;
	}

	public void setData(String Data) {
		this.Data = Data;
	}

	public String getTime() {
		return this.Time;
	}

	public void setTime(String Time) {
		this.Time = Time;
	}

	public String getDataResolution() {
		return this.DataResolution;
	}

	public void setDataResolution(String DataResolution) {
		this.DataResolution = DataResolution;
	}

	public Annotation getAnnotation() {
		return this.Annotation;
	}

	public void setAnnotation(Annotation Annotation) {
		this.Annotation = Annotation;
	}

	public String getSampleRate() {
		return this.SampleRate;
	}

	public void setSampleRate(String SampleRate) {
		this.SampleRate = SampleRate;
	}

	public String toString() {
		return "ClassPojo [Data = " + this.Data + ", Time = " + this.Time
				+ ", DataResolution = " + this.DataResolution + ", Annotation = "
				+ this.Annotation + ", SampleRate = " + this.SampleRate + "]";
	}

}
