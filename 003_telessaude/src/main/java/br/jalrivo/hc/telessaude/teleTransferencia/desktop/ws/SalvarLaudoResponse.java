/*
 * Carries the boolean result of the salvarLaudo call, bound by JAXB field access from the element
 * named return; the field is named _return because return is a Java keyword.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for salvarLaudoResponse complex type. Response of salvarLaudo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "salvarLaudoResponse", propOrder = {
    "_return"
})
public class SalvarLaudoResponse {

    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
