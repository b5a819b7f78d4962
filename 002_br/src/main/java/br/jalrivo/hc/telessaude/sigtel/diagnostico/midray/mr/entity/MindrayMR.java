/*
 * Wraps one parsed DataExport tree. It has no XStream alias, and the constructor stores its
 * argument through the setter.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

public class MindrayMR {

	private DataExport DataExport;

	public MindrayMR(DataExport de) {
		this.setDataExport(de);
	}

	public DataExport getDataExport() {
		return this.DataExport;
	}

	public void setDataExport(DataExport DataExport) {
		this.DataExport = DataExport;
	}

	public String toString() {
		return "ClassPojo [DataExport = " + this.DataExport + "]";
	}

}
