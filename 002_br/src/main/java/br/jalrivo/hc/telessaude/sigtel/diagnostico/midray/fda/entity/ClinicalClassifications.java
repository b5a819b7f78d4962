/*
 * Holds a list of classification strings that XStream maps to a ClinicalClassifications element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ClinicalClassifications")
public class ClinicalClassifications {
	
	/**
	 * Each string in the list becomes its own ClinicalClassification text element, and the list
	 * itself gets no wrapping element.
	 */
	@XStreamImplicit(itemFieldName="ClinicalClassification")
	private List<String> ClinicalClassification;

	
	public List<String> getClinicalClassification() {
		return ClinicalClassification;
	}

	public void setClinicalClassification(List<String> ClinicalClassification) {
		this.ClinicalClassification = ClinicalClassification;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [ClinicalClassification = "+ClinicalClassification+"]";
	}
}
