/*
 * Holds a list of medication strings for XStream mapping, with pass-through accessors and a
 * toString that prints the list.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Medications {
	
	/**
	 * Each string becomes its own Medication element, and the list itself gets no wrapping
	 * element.
	 */
	@XStreamImplicit(itemFieldName="Medication")
	private List<String> Medication;

	public List<String> getMedication() {
		return Medication;
	}

	public void setMedication(List<String> Medication) {
		this.Medication = Medication;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [Medication = "+Medication+"]";
	}
	

}
