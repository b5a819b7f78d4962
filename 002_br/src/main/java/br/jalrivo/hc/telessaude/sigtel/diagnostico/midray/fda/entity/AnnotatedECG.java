/*
 * Holds the root of an annotated ECG tree that XStream maps to and from XML. Each field holds one
 * child object, and the getters and setters pass references through unchanged.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * When XStream processes these annotations, the class is written as an AnnotatedECG element
 * instead of its fully qualified class name.
 */
@XStreamAlias("AnnotatedECG")

public class AnnotatedECG {

	private Id id;

	private ComponentAnnotatedECG component;

	private ComponentOfAnnotatedECG componentOf;

	private String xmlns;

	private Code code;

	private EffectiveTime effectiveTime;

	/**
	 * Written as an attribute of the AnnotatedECG element rather than as a child element.
	 */
	@XStreamAsAttribute
	private String type;

	public Id getId ()
	{
		return id;
	}

	public void setId (Id id)
	{
		this.id = id;
	}

	public ComponentAnnotatedECG getComponent ()
	{
		return component;
	}

	public void setComponent (ComponentAnnotatedECG component)
	{
		this.component = component;
	}

	public ComponentOfAnnotatedECG getComponentOf ()
	{
		return componentOf;
	}

	public void setComponentOf (ComponentOfAnnotatedECG componentOf)
	{
		this.componentOf = componentOf;
	}

	public String getXmlns ()
	{
		return xmlns;
	}

	public void setXmlns (String xmlns)
	{
		this.xmlns = xmlns;
	}

	public Code getCode ()
	{
		return code;
	}

	public void setCode (Code code)
	{
		this.code = code;
	}

	public EffectiveTime getEffectiveTime ()
	{
		return effectiveTime;
	}

	public void setEffectiveTime (EffectiveTime effectiveTime)
	{
		this.effectiveTime = effectiveTime;
	}

	public String getType ()
	{
		return type;
	}

	public void setType (String type)
	{
		this.type = type;
	}

	/**
	 * Joins each field's own toString, so any field left unset prints as null.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [id = "+id+", component = "+component+", componentOf = "+componentOf+", xmlns = "+xmlns+", code = "+code+", effectiveTime = "+effectiveTime+", type = "+type+"]";
	}
}
