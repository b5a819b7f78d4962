/*
 * Wraps one SequenceComponent in a component element. XStream names the child element after the
 * field sequence, not after the accessor names.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("component")
public class ComponentSequenceSet {	

	private SequenceComponent sequence;

	public SequenceComponent getSeguence() {
		return sequence;
	}

	public void setSeguence(SequenceComponent seguence) {
		this.sequence = seguence;
	}
}
