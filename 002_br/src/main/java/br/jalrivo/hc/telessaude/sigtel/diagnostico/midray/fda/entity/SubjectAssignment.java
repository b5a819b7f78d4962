/*
 * Maps subjectAssignment to its subject child; the patient data is reached through subject,
 * trialSubject and subjectDemographicPerson.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("subjectAssignment")
public class SubjectAssignment {

	private Subject subject;

	public Subject getSubject() {
		return subject;
	}
}
