/*
 * Holds the Hz text of SampleRate; converter parses it as the int sampling rate.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SampleRate")
public class SampleRate {

    private String Hz;

    public String getHz() {
	return Hz;
    }

    public void setHz(String Hz) {
	this.Hz = Hz;
    }

}
