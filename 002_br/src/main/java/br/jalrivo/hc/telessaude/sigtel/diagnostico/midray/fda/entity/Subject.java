/*
 * Maps subject to its trialSubject child, one step on the path down to the patient's name and
 * birth time.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("subject")
public class Subject {

	private TrialSubject trialSubject;

	public TrialSubject getTrialSubject() {
		return trialSubject;
	}
}
