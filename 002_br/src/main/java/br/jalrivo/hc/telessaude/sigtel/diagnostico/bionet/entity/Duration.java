/*
 * Holds the sec text of a Duration element, matched by the field's exact name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Duration")
public class Duration {

    private String sec;

    public String getSec() {
	return sec;
    }

    public void setSec(String sec) {
	this.sec = sec;
    }

}
