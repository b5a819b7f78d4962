/*
 * Wraps one TrialInvestigator in a responsibleParty element for XStream mapping. toString
 * delegates to the investigator's own toString and prints null when no investigator is set.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("responsibleParty")
public class ResponsibleParty{

	private TrialInvestigator trialInvestigator;

	public TrialInvestigator getTrialInvestigator() {
		return trialInvestigator;
	}

	public void setTrialInvestigator(TrialInvestigator trialInvestigator) {
		this.trialInvestigator = trialInvestigator;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [trialInvestigator = "+trialInvestigator+"]";
	}
}
