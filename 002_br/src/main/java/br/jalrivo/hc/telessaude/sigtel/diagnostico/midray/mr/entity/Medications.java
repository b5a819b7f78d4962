/*
 * Gathers the repeated Medication text elements under Medications into a list of strings.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Medications")
public class Medications {
	/**
	 * Each Medication child becomes one entry in document order. There is no wrapping list
	 * element.
	 */
	@XStreamImplicit(itemFieldName="Medication")
	private List<String> Medication;

	public List<String> getMedication() {
		return this.Medication;
	}

	public void setMedication(List<String> Medication) {
		this.Medication = Medication;
	}

	public String toString() {
		return "ClassPojo [Medication = " + this.Medication + "]";
	}

}
