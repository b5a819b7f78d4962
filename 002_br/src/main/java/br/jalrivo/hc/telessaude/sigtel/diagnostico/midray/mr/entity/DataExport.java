/*
 * Root DataExport element: a Version attribute plus Header, Patient and VitalSigns children, each
 * mapped to its own class. A parsed export is navigated top-down from here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("DataExport")
public class DataExport {
	/**
	 * Element names come from these field names, which is why each field shares its type's name.
	 * Java resolves the name as field or type by context.
	 */
	private Header Header;
	private Patient Patient;
	private VitalSigns VitalSigns;
	@XStreamAsAttribute
	private String Version;

	public Header getHeader() {
		return this.Header;
	}

	public void setHeader(Header Header) {
		this.Header = Header;
	}

	public Patient getPatient() {
		return this.Patient;
	}

	public void setPatient(Patient Patient) {
		this.Patient = Patient;
	}

	public VitalSigns getVitalSigns() {
		return this.VitalSigns;
	}

	public void setVitalSigns(VitalSigns VitalSigns) {
		this.VitalSigns = VitalSigns;
	}

	public String getVersion() {
		return this.Version;
	}

	public void setVersion(String Version) {
		this.Version = Version;
	}

	public String toString() {
		return "ClassPojo [Header = " + this.Header + ", Patient = "
				+ this.Patient + ", VitalSigns = " + this.VitalSigns
				+ ", Version = " + this.Version + "]";
	}

}
