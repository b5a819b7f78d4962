/*
 * Holds the Kg text of a Weight element, matched by the field's exact name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Weight")
public class Weight {

    private String Kg;

    public String getKg() {
	return Kg;
    }

    public void setKg(String Kg) {
	this.Kg = Kg;
    }

}
