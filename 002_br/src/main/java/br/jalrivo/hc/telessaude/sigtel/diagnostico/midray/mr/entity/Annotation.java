/*
 * Maps an Annotation XML element for XStream: its Type attribute and any number of Sample
 * children, held in one list.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("Annotation")
public class Annotation {
	@XStreamAsAttribute
	private String Type;
	/**
	 * Sample elements sit directly under Annotation with no wrapping element. The field is an
	 * ArrayList, so the setter accepts no other List type.
	 */
	@XStreamImplicit(itemFieldName="Sample")
	private ArrayList<Sample> Sample;

	public String getType() {
		return this.Type;
	}

	public void setType(String Type) {
		this.Type = Type;
	}

	public ArrayList<Sample> getSample() {
		return this.Sample;
	}

	public void setSample(ArrayList<Sample> Sample) {
		this.Sample = Sample;
	}

	public String toString() {
		return "ClassPojo [Type = " + this.Type + ", Sample = " + this.Sample
				+ "]";
	}
}
