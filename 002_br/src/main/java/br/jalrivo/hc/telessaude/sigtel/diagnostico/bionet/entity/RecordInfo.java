/*
 * Holds the acquisition date and time, institution and author of a study as text; converter joins
 * AcqDate and AcqTime with a space and parses them as yyyy-MM-dd HH:mm:ss.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("RecordInfo")
public class RecordInfo {

    /**
     * Unannotated fields map by exact field name, so renaming one changes which XML element is
     * read.
     */
    private String AcqDate;
    private String AcqTime;
    private String Institution;
    private String StudyAuthor;

    public String getAcqDate() {
	return AcqDate;
    }

    public void setAcqDate(String AcqDate) {
	this.AcqDate = AcqDate;
    }

    public String getAcqTime() {
	return AcqTime;
    }

    public void setAcqTime(String AcqTime) {
	this.AcqTime = AcqTime;
    }

    public String getInstitution() {
	return Institution;
    }

    public void setInstitution(String Institution) {
	this.Institution = Institution;
    }

    public String getStudyAuthor() {
	return StudyAuthor;
    }

    public void setStudyAuthor(String StudyAuthor) {
	this.StudyAuthor = StudyAuthor;
    }

}
