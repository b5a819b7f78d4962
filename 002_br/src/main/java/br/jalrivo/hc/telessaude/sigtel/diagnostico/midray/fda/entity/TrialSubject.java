/*
 * Maps trialSubject to its subjectDemographicPerson child, which holds the patient's name and
 * birth time.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("trialSubject")
public class TrialSubject {

	private SubjectDemographicPerson subjectDemographicPerson;

	public SubjectDemographicPerson getSubjectDemographicPerson() {
		return subjectDemographicPerson;
	}
}
