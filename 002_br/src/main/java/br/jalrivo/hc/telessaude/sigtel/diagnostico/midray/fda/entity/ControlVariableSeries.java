/*
 * Wraps a ControlVariableControlVariable in a controlVariable element. Because the field is also
 * named controlVariable, the XML nests one controlVariable element inside another.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("controlVariable")
public class ControlVariableSeries{

	private ControlVariableControlVariable controlVariable;

	public ControlVariableControlVariable getControlVariable() {
		return controlVariable;
	}

	public void setControlVariable(ControlVariableControlVariable controlVariable) {
		this.controlVariable = controlVariable;
	}


}
