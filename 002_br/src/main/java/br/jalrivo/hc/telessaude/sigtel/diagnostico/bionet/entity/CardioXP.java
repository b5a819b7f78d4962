/*
 * Root of the deserialized XML tree; its alias makes CardioXP the expected root element, and its
 * two children hold the patient data and the whole study.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CardioXP")
public class CardioXP {

    @XStreamAlias("PatientInfo")
    private PatientInfo patientInfo;

    @XStreamAlias("StudyInfo")
    private StudyInfo studyInfo;

    public PatientInfo getPatientInfo() {
	return patientInfo;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
	this.patientInfo = patientInfo;
    }

    public StudyInfo getStudyInfo() {
	return studyInfo;
    }

    public void setStudyInfo(StudyInfo studyInfo) {
	this.studyInfo = studyInfo;
    }

}
