/*
 * Maps timepointEvent to its componentOf child, which XStream fills reflectively since there is no
 * setter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("timepointEvent")
public class TimepointEvent {

	private ComponentOfTimepointEvent componentOf;

	public ComponentOfTimepointEvent getComponentOf() {
		return componentOf;
	}
}
