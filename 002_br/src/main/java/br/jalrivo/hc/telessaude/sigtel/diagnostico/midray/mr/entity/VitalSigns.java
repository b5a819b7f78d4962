/*
 * Maps the VitalSigns element, whose only child mapped here is a TwelveLeadReport. DataExport
 * reaches the report through this class.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("VitalSigns")
public class VitalSigns {
	private TwelveLeadReport TwelveLeadReport;

	public TwelveLeadReport getTwelveLeadReport() {
		return this.TwelveLeadReport;
	}

	public void setTwelveLeadReport(TwelveLeadReport TwelveLeadReport) {
		this.TwelveLeadReport = TwelveLeadReport;
	}

	public String toString() {
		return "ClassPojo [TwelveLeadReport = " + this.TwelveLeadReport + "]";
	}

}
