/*
 * Holds the uV text of a DataUnit element, which converter parses as every lead's gain.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DataUnit")
public class DataUnit {

    private String uV;

    public String getuV() {
	return uV;
    }

    public void setuV(String uV) {
	this.uV = uV;
    }

}
