/*
 * Collects the repeated ClinicalClassification text elements under ClinicalClassifications into a
 * list of strings.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ClinicalClassifications")
public class ClinicalClassifications {
	/**
	 * Each ClinicalClassification element adds one string entry in document order. There is no
	 * wrapping list element.
	 */
	@XStreamImplicit(itemFieldName="ClinicalClassification")
	private List<String> ClinicalClassification;

	public List<String> getClinicalClassification() {
		return this.ClinicalClassification;
	}

	public void setClinicalClassification(List<String> ClinicalClassification) {
		this.ClinicalClassification = ClinicalClassification;
	}

	public String toString() {
		return "ClassPojo [ClinicalClassification = "
				+ this.ClinicalClassification + "]";
	}

}
