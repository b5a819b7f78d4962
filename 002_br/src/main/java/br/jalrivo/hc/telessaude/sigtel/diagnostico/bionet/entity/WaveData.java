/*
 * One lead of the recording: Channel names it, and Data holds its space-separated samples, which
 * converter rewrites with semicolons.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WaveData")
public class WaveData {

    private String Channel;
    private String Data;

    public String getChannel() {
	return Channel;
    }

    public void setChannel(String Channel) {
	this.Channel = Channel;
    }

    public String getData() {
	return Data;
    }

    public void setData(String Data) {
	this.Data = Data;
    }

}
