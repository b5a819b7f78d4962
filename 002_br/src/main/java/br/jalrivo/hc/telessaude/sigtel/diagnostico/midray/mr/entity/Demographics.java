/*
 * Maps the Demographics element. The capitalised field names match its child elements, and the
 * date of birth stays unparsed text.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Demographics")
public class Demographics {

	private String FirstName;

	private String LastName;

	private String DateOfBirth;

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public String getDateOfBirth() {
		return DateOfBirth;
	}
}
