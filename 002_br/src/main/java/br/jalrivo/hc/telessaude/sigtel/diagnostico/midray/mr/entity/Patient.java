/*
 * Maps the Patient element, grouping classifications, medications, demographics, location,
 * technician, doctor and the paced flag as child objects. Every field is a child element named
 * after the field, so the field names mirror the XML tags.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Patient")
public class Patient {
	private ClinicalClassifications ClinicalClassifications;
	private Technician Technician;
	private Medications Medications;
	/**
	 * Paced is the only non-String, non-object value in this class. XStream converts its element
	 * text to a Boolean, and the boxed type lets it stay null when the element is absent.
	 */
	private Boolean Paced;
	private Demographics Demographics;
	private AssignedLocation AssignedLocation;
	private Doctor Doctor;

	public ClinicalClassifications getClinicalClassifications() {
		return this.ClinicalClassifications;
	}

	public void setClinicalClassifications(
			ClinicalClassifications ClinicalClassifications) {
		this.ClinicalClassifications = ClinicalClassifications;
	}

	public Technician getTechnician() {
		return this.Technician;
	}

	public void setTechnician(Technician Technician) {
		this.Technician = Technician;
	}

	public Medications getMedications() {
		return this.Medications;
	}

	public void setMedications(Medications Medications) {
		this.Medications = Medications;
	}

	public Boolean getPaced() {
		return this.Paced;
	}

	public void setPaced(Boolean Paced) {
		this.Paced = Paced;
	}

	public Demographics getDemographics() {
		return this.Demographics;
	}

	public void setDemographics(Demographics Demographics) {
		this.Demographics = Demographics;
	}

	public AssignedLocation getAssignedLocation() {
		return this.AssignedLocation;
	}

	public void setAssignedLocation(AssignedLocation AssignedLocation) {
		this.AssignedLocation = AssignedLocation;
	}

	public Doctor getDoctor() {
		return this.Doctor;
	}

	public void setDoctor(Doctor Doctor) {
		this.Doctor = Doctor;
	}

	/**
	 * Nested objects print through their own toString, so the output is one nested ClassPojo
	 * string for the whole patient subtree.
	 */
	public String toString() {
		return "ClassPojo [ClinicalClassifications = "
				+ this.ClinicalClassifications + ", Technician = "
				+ this.Technician + ", Medications = " + this.Medications
				+ ", Paced = " + this.Paced + ", Demographics = "
				+ this.Demographics + ", AssignedLocation = "
				+ this.AssignedLocation + ", Doctor = " + this.Doctor + "]";
	}

}
