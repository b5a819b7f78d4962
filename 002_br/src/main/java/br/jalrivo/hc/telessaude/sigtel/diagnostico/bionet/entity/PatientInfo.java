/*
 * Holds the patient name that XStream reads from a PatientInfo XML element; the capitalized field
 * matches the element name.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PatientInfo")
public class PatientInfo {

    private String Name;

    public String getName() {
        return Name;
    }

}
