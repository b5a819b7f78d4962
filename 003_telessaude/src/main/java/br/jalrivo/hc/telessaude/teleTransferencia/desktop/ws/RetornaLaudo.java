/*
 * Carries the exam id whose report is requested, as a single JAXB-bound string.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaLaudo complex type. Request of retornaLaudo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaLaudo", propOrder = {
    "idExame"
})
public class RetornaLaudo {

    // Serialized as id_exame; kept as a string although it is an id, and null omits the element.
    @XmlElement(name = "id_exame")
    protected String idExame;

    public String getIdExame() {
        return idExame;
    }

    public void setIdExame(String value) {
        this.idExame = value;
    }

}
