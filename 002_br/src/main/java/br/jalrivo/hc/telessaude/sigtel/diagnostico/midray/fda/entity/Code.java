/*
 * Maps the code element, reading its code attribute as text; no setter exists, so XStream fills
 * the field reflectively.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("code")
public class Code {

	@XStreamAsAttribute
	private String code;

	public String getCode() {
		return code;
	}
}
