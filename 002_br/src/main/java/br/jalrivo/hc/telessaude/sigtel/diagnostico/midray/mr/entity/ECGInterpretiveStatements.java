/*
 * Maps the ECGInterpretiveStatements element: its statements become a list of strings and its
 * Confirmed attribute stays raw text.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("ECGInterpretiveStatements")
public class ECGInterpretiveStatements {
	/**
	 * Each ECGInterpretiveStatement child appends one string in document order, with no wrapper
	 * element around them.
	 */
	@XStreamImplicit(itemFieldName="ECGInterpretiveStatement")
	private List<String> ECGInterpretiveStatement;
	/**
	 * Confirmed is kept as a String, not parsed, so callers compare or convert the text
	 * themselves.
	 */
	@XStreamAsAttribute
	private String Confirmed;

	public List<String> getECGInterpretiveStatement() {
		return this.ECGInterpretiveStatement;
	}

	public void setECGInterpretiveStatement(
			List<String> ECGInterpretiveStatement) {
		this.ECGInterpretiveStatement = ECGInterpretiveStatement;
	}

	public String getConfirmed() {
		return this.Confirmed;
	}

	public void setConfirmed(String Confirmed) {
		this.Confirmed = Confirmed;
	}

	public String toString() {
		return "ClassPojo [ECGInterpretiveStatement = "
				+ this.ECGInterpretiveStatement + ", Confirmed = "
				+ this.Confirmed + "]";
	}

}
