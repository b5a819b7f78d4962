/*
 * Wraps one DerivedSeries in a derivation element for XStream. toString delegates to the series,
 * which in turn prints its own four fields.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("derivation")
public class Derivation {
	
	private DerivedSeries derivedSeries;

	public DerivedSeries getDerivedSeries()
	{
		return derivedSeries;
	}

	public void setDerivedSeries(DerivedSeries derivedSeries)
	{
		this.derivedSeries = derivedSeries;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [derivedSeries = "+derivedSeries+"]";
	}

}
