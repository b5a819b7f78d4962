/*
 * Holds the Cm text of a Height element, matched by the field's exact name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Height")
public class Height {

    private String Cm;

    public String getCm() {
	return Cm;
    }

    public void setCm(String Cm) {
	this.Cm = Cm;
    }

}
