/*
 * Maps subjectDemographicPerson. The name is read as element text, while the birth time is a
 * nested element whose value is an attribute.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("subjectDemographicPerson")
public class SubjectDemographicPerson {

	private String name;

	private BirthTime birthTime;

	public String getName() {
		return name;
	}

	public BirthTime getBirthTime() {
		return birthTime;
	}
}
