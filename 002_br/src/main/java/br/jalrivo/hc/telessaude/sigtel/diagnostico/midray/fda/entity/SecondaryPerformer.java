/*
 * Pairs a FunctionCode with a SeriesPerformer under a secondaryPerformer element for XStream
 * mapping. The two fields are set independently and stay null until set, and toString prints an
 * unset field as null.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("secondaryPerformer")
public class SecondaryPerformer {
	

	private FunctionCode functionCode;

	private SeriesPerformer seriesPerformer;

	public FunctionCode getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(FunctionCode functionCode) {
		this.functionCode = functionCode;
	}

	public SeriesPerformer getSeriesPerformer() {
		return seriesPerformer;
	}

	public void setSeriesPerformer(SeriesPerformer seriesPerformer) {
		this.seriesPerformer = seriesPerformer;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [functionCode = "+functionCode+", seriesPerformer = "+seriesPerformer+"]";
	}
}
