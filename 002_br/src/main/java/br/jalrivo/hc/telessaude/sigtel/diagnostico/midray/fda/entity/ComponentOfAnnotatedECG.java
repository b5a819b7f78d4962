/*
 * Wraps a TimepointEvent in a componentOf element for XStream. It has no toString of its own, so
 * AnnotatedECG.toString prints it in Object's default form.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("componentOf")
public class ComponentOfAnnotatedECG
{
    private TimepointEvent timepointEvent;

    public TimepointEvent getTimepointEvent ()
    {
        return timepointEvent;
    }

    public void setTimepointEvent (TimepointEvent timepointEvent)
    {
        this.timepointEvent = timepointEvent;
    }

}
