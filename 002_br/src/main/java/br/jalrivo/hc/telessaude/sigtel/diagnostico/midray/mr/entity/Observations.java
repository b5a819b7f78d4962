/*
 * Maps the Observations element: a Time attribute, a QTCFormula child and the repeated Observation
 * children as one list.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("Observations")
public class Observations {
	/**
	 * Time is read from an attribute while QTCFormula is a child element. Moving either one
	 * between the two forms requires changing the annotation.
	 */
	@XStreamAsAttribute
	private String Time;
	private String QTCFormula;
	/**
	 * Implicit list of Observation elements placed directly under Observations, in document order.
	 */
	@XStreamImplicit(itemFieldName="Observation")
	private List<Observation> Observation;

	public String getTime() {
		return this.Time;
	}

	public void setTime(String Time) {
		this.Time = Time;
	}

	public String getQTCFormula() {
		return this.QTCFormula;
	}

	public void setQTCFormula(String QTCFormula) {
		this.QTCFormula = QTCFormula;
	}

	public List<Observation> getObservation() {
		return this.Observation;
	}

	public void setObservation(List<Observation> Observation) {
		this.Observation = Observation;
	}

	public String toString() {
		return "ClassPojo [Time = " + this.Time + ", QTCFormula = "
				+ this.QTCFormula + ", Observation = " + this.Observation + "]";
	}

}
