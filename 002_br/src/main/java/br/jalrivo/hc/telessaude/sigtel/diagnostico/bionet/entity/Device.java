package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Filter settings of the recorder, as text ("60Hz", "On"); the capitalized names match the XML
 * element names.
 */
@XStreamAlias("Device")
public class Device {

    private String ACFilter;
    private String MuscleFilter;

    public String getACFilter() {
        return ACFilter;
    }

    public String getMuscleFilter() {
        return MuscleFilter;
    }

}
