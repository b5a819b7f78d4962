/*
 * Wraps the AnnotatedECG passed to the constructor, which stores it through the setter. The field
 * has the same name as its type, AnnotatedECG.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

public class MindrayFDA {

	private AnnotatedECG AnnotatedECG;
	
	public MindrayFDA(AnnotatedECG annotatedECG){		
		setAnnotatedECG(annotatedECG);		
	}

	public AnnotatedECG getAnnotatedECG ()
	{
		return AnnotatedECG;
	}

	public void setAnnotatedECG (AnnotatedECG AnnotatedECG)
	{
		this.AnnotatedECG = AnnotatedECG;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [AnnotatedECG = "+AnnotatedECG+"]";
	}
}
