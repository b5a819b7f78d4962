/*
 * Wraps one ControlVariableComponent in a component element for XStream. The field name
 * controlVariable names the nested element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("component")
public class ComponentControlVariable{

	private ControlVariableComponent controlVariable;

	public ControlVariableComponent getControlVariable() {
		return controlVariable;
	}

	public void setControlVariable(ControlVariableComponent controlVariable) {
		this.controlVariable = controlVariable;
	}

}
