/*
 * Wraps one SequenceSet in a component element and serves as the type of DerivedSeries' component
 * field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("component")
public class ComponentSeries{	

	private SequenceSet sequenceSet;

	public SequenceSet getSequenceSet() {
		return sequenceSet;
	}

	public void setSequenceSet(SequenceSet sequenceSet) {
		this.sequenceSet = sequenceSet;
	}
}
