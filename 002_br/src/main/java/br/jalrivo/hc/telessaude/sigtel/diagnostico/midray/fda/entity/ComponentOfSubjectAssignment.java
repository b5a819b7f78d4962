/*
 * Wraps a ClinicalTrial in a componentOf element for XStream. toString delegates to the trial's
 * own toString and prints null when no trial is set.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("componentOf")
public class ComponentOfSubjectAssignment {
	
	private ClinicalTrial clinicalTrial;

	public ClinicalTrial getClinicalTrial() {
		return clinicalTrial;
	}

	public void setClinicalTrial(ClinicalTrial clinicalTrial) {
		this.clinicalTrial = clinicalTrial;
	}

	@Override
	public String toString() {
		return "ClassPojo [clinicalTrial = " + clinicalTrial + "]";
	}
}
