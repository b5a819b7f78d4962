/*
 * Maps the Header element, keeping its DateTime and IsDemo children as unparsed text.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Header")
public class Header {
	/**
	 * Neither value is converted: the date is not parsed and IsDemo is not turned into a boolean.
	 */
	private String DateTime;
	private String IsDemo;

	public String getDateTime() {
		return this.DateTime;
	}

	public void setDateTime(String DateTime) {
		this.DateTime = DateTime;
	}

	public String getIsDemo() {
		return this.IsDemo;
	}

	public void setIsDemo(String IsDemo) {
		this.IsDemo = IsDemo;
	}

	public String toString() {
		return "ClassPojo [DateTime = " + this.DateTime + ", IsDemo = "
				+ this.IsDemo + "]";
	}

}
