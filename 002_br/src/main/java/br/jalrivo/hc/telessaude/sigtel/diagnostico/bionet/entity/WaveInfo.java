/*
 * Describes how the WaveData samples are recorded: sampling rate, data unit, duration and an
 * Encoding string. converter takes the DataUnit uV value as every lead's gain and SampleRate Hz as
 * the content's sampling rate; it does not read duration or encoding.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WaveInfo")
public class WaveInfo {

    @XStreamAlias("SampleRate")
    private SampleRate sampleRate;

    @XStreamAlias("DataUnit")
    private DataUnit dataUnit;

    @XStreamAlias("Duration")
    private Duration duration;

    private String Encoding;

    public SampleRate getSampleRate() {
	return sampleRate;
    }

    public void setSampleRate(SampleRate sampleRate) {
	this.sampleRate = sampleRate;
    }

    public DataUnit getDataUnit() {
	return dataUnit;
    }

    public void setDataUnit(DataUnit dataUnit) {
	this.dataUnit = dataUnit;
    }

    public Duration getDuration() {
	return duration;
    }

    public void setDuration(Duration duration) {
	this.duration = duration;
    }

    public String getEncoding() {
	return Encoding;
    }

    public void setEncoding(String Encoding) {
	this.Encoding = Encoding;
    }

}
