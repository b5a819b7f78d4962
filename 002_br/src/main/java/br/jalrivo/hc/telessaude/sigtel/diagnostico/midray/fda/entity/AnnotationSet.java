/*
 * Groups a list of annotation set components with their activity time, which XStream maps to an
 * annotationSet element.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("annotationSet")
public class AnnotationSet {	


	/**
	 * Implicit collection: each list item is written as its own component element directly under
	 * annotationSet, with no element wrapping the list.
	 */
	@XStreamImplicit(itemFieldName="component")
	private List<ComponentAnnotationSet> component;

	private ActivityTime activityTime;

	public List<ComponentAnnotationSet> getComponent() {
		return component;
	}

	public void setComponent(List<ComponentAnnotationSet> component) {
		this.component = component;
	}


	public ActivityTime getActivityTime ()
	{
		return activityTime;
	}

	public void setActivityTime (ActivityTime activityTime)
	{
		this.activityTime = activityTime;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [component = "+component+", activityTime = "+activityTime+"]";
	}
}
