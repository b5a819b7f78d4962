/*
 * Wraps one Boundary in a component element for XStream mapping, with pass-through accessors.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("component")
public class ComponentSupportingROI{	

	private Boundary boundary;

	public Boundary getBoundary() {
		return boundary;
	}

	public void setBoundary(Boundary boundary) {
		this.boundary = boundary;
	}
}
