/*
 * Pairs a trial identifier with its location, which XStream maps to a clinicalTrial element.
 * toString prints both fields through their own toString.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("clinicalTrial")
public class ClinicalTrial {
	
	private Id id;

	private LocationClinicalTrial location;

	public Id getId()
	{
		return id;
	}

	public void setId(Id id)
	{
		this.id = id;
	}

	public LocationClinicalTrial getLocation()
	{
		return location;
	}

	public void setLocation(LocationClinicalTrial location)
	{
		this.location = location;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [id = "+id+", location = "+location+"]";
	}
}
