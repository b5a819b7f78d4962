/*
 * Maps sequenceSet. XStreamImplicit gathers every repeated component child directly into the list,
 * with no wrapping list element in the XML.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import java.util.List;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

@XStreamAlias("sequenceSet")
public class SequenceSet {

	@XStreamImplicit(itemFieldName="component")
	private List<ComponentSequenceSet> component;

	public List<ComponentSequenceSet> getComponent() {
		return component;
	}
}
