/*
 * Maps the scale element, reading its value attribute as text, which Value pairs with a lead's
 * digits.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("scale")
public class Scale {

	@XStreamAsAttribute
	private String value;

	public String getValue() {
		return value;
	}
}
