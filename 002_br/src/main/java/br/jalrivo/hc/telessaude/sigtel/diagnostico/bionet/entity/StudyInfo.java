/*
 * Groups one ECG study: identifier, date and time text, acquisition record, device settings,
 * measurement summary, interpretation, waveform format and per-lead samples. converter reads
 * RecordInfo for the timestamps, Device for the filter flags, ShortMeasurementSegment for the
 * heart rate and WaveInfo for gain and sampling rate, and it turns each WaveData into one lead.
 * Aliased fields take the element names in their annotations, while Id, Date and Time map by field
 * name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("StudyInfo")
public class StudyInfo {

    private String Id;
    private String Date;
    private String Time;

    @XStreamAlias("RecordInfo")
    private RecordInfo recordInfo;

    @XStreamAlias("Device")
    private Device device;

    @XStreamAlias("ShortMeasurementSegment")
    private ShortMeasurementSegment shortMeasurementSegment;

    @XStreamAlias("Interpretation")
    private Interpretation interpretation;

    @XStreamAlias("WaveInfo")
    private WaveInfo waveInfo;

    /**
     * Implicit list: each WaveData element placed directly under StudyInfo becomes one entry in
     * document order, and converter keeps that order for the leads.
     */
    @XStreamImplicit(itemFieldName = "WaveData")
    private ArrayList<WaveData> waveData;

    public String getId() {
	return Id;
    }

    public void setId(String Id) {
	this.Id = Id;
    }

    public String getDate() {
	return Date;
    }

    public void setDate(String Date) {
	this.Date = Date;
    }

    public String getTime() {
	return Time;
    }

    public void setTime(String Time) {
	this.Time = Time;
    }

    public RecordInfo getRecordInfo() {
	return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
	this.recordInfo = recordInfo;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public ShortMeasurementSegment getShortMeasurementSegment() {
	return shortMeasurementSegment;
    }

    public void setShortMeasurementSegment(ShortMeasurementSegment shortMeasurementSegment) {
	this.shortMeasurementSegment = shortMeasurementSegment;
    }

    public Interpretation getInterpretation() {
	return interpretation;
    }

    public void setInterpretation(Interpretation interpretation) {
	this.interpretation = interpretation;
    }

    public WaveInfo getWaveInfo() {
	return waveInfo;
    }

    public void setWaveInfo(WaveInfo waveInfo) {
	this.waveInfo = waveInfo;
    }

    public ArrayList<WaveData> getWaveData() {
	return waveData;
    }

    public void setWaveData(ArrayList<WaveData> waveData) {
	this.waveData = waveData;
    }

}
