/*
 * Wraps a SubjectAssignment in a componentOf element for XStream. It has no toString of its own,
 * so it prints in Object's default form.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("componentOf")
public class ComponentOfTimepointEvent {
	

	private SubjectAssignment subjectAssignment;

	public SubjectAssignment getSubjectAssignment() {
		return subjectAssignment;
	}

	public void setSubjectAssignment(SubjectAssignment subjectAssignment) {
		this.subjectAssignment = subjectAssignment;
	}

}
