/*
 * Maps series to its single component child. XStream fills the field reflectively, since there is
 * no setter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("series")
public class Series {

	private ComponentSeries component;

	public ComponentSeries getComponent() {
		return component;
	}
}
