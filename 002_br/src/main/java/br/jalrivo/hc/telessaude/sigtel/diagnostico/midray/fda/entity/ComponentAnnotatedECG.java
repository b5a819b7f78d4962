/*
 * Maps a component element that wraps one series child. ComponentAnnotationSet uses the same
 * component alias.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("component")
public class ComponentAnnotatedECG {

	private Series series;

	public Series getSeries() {
		return series;
	}
}
