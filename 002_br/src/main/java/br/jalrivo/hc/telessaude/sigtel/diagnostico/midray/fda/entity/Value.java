package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A lead's samples: digits holds the values separated by spaces; each one times scale gives the voltage.
 */
@XStreamAlias("value")
public class Value {

	private String digits;

	private Scale scale;

	public String getDigits() {
		return digits;
	}

	public Scale getScale() {
		return scale;
	}
}
