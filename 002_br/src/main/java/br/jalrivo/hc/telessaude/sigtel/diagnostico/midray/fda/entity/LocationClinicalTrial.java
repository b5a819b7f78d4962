/*
 * Wraps one TrialSite in a location element and serves as the type of ClinicalTrial's location
 * field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("location")
public class LocationClinicalTrial{
	
	private TrialSite trialSite;

	public TrialSite getTrialSite() {
		return trialSite;
	}

	public void setTrialSite(TrialSite trialSite) {
		this.trialSite = trialSite;
	}


}
