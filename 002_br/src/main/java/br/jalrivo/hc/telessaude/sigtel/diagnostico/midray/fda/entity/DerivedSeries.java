/*
 * Describes a derived series through its id, code, effective time and one ComponentSeries, which
 * in turn holds the SequenceSet. XStream maps it to a derivedSeries element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("derivedSeries")
public class DerivedSeries {

	private Id id;

	private ComponentSeries component;

	private Code code;

	private EffectiveTime effectiveTime;

	public Id getId()
	{
		return id;
	}

	public void setId(Id id)
	{
		this.id = id;
	}

	public ComponentSeries getComponent()
	{
		return component;
	}

	public void setComponent(ComponentSeries component)
	{
		this.component = component;
	}

	public Code getCode()
	{
		return code;
	}

	public void setCode(Code code)
	{
		this.code = code;
	}

	public EffectiveTime getEffectiveTime()
	{
		return effectiveTime;
	}

	public void setEffectiveTime(EffectiveTime effectiveTime)
	{
		this.effectiveTime = effectiveTime;
	}

	/**
	 * Prints all four fields. The component prints in Object's default form because
	 * ComponentSeries defines no toString.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [id = "+id+", component = "+component+", code = "+code+", effectiveTime = "+effectiveTime+"]";
	}
}
