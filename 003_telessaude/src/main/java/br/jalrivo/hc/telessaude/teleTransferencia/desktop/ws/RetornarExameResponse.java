/*
 * Wraps the Exame answered by retornarExame in the return element.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarExameResponse complex type. Response of retornarExame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarExameResponse", propOrder = {
    "_return"
})
public class RetornarExameResponse {

    // Field named _return since return is a Java keyword; null when the answer holds no exam.
    @XmlElement(name = "return")
    protected Exame _return;

    public Exame getReturn() {
        return _return;
    }

    public void setReturn(Exame value) {
        this._return = value;
    }

}
