/*
 * Holds the four text children of an AssignedLocation element. Each field name is the child
 * element name XStream matches, so renaming a field changes the XML it reads.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AssignedLocation")
public class AssignedLocation {
	private String Room;
	private String Facility;
	private String PointOfCare;
	private String Bed;

	public String getRoom() {
		return this.Room;
	}

	public void setRoom(String Room) {
		this.Room = Room;
	}

	public String getFacility() {
		return this.Facility;
	}

	public void setFacility(String Facility) {
		this.Facility = Facility;
	}

	public String getPointOfCare() {
		return this.PointOfCare;
	}

	public void setPointOfCare(String PointOfCare) {
		this.PointOfCare = PointOfCare;
	}

	public String getBed() {
		return this.Bed;
	}

	public void setBed(String Bed) {
		this.Bed = Bed;
	}

	/**
	 * Null fields print as "null" through string concatenation. For example, with only Bed set the
	 * output shows Room = null, Facility = null and PointOfCare = null before Bed.
	 */
	public String toString() {
		return "ClassPojo [Room = " + this.Room + ", Facility = "
				+ this.Facility + ", PointOfCare = " + this.PointOfCare
				+ ", Bed = " + this.Bed + "]";
	}

}
