/*
 * Maps a sequence element to a code naming it and a value holding its samples. There are no
 * setters, so XStream fills both reflectively.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sequence")
public class SequenceComponent {

	private Code code;

	private Value value;

	public Code getCode() {
		return code;
	}

	public Value getValue() {
		return value;
	}
}
