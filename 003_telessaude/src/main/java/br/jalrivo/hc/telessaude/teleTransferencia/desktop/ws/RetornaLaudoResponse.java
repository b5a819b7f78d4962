/*
 * Wraps the one transfer report answered by retornaLaudo under the element return.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaLaudoResponse complex type. Response of retornaLaudo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaLaudoResponse", propOrder = {
    "_return"
})
public class RetornaLaudoResponse {

    @XmlElement(name = "return")
    protected LaudoTransferencia _return;

    // Null when the answer holds no return element; unlike the list responses, nothing is created
    // lazily here.
    public LaudoTransferencia getReturn() {
        return _return;
    }

    public void setReturn(LaudoTransferencia value) {
        this._return = value;
    }

}
