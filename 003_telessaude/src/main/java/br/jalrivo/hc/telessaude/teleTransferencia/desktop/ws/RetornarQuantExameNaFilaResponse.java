/*
 * Wraps the integer answer of retornarQuantExameNaFila in the return element.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarQuantExameNaFilaResponse complex type. Response of
 * retornarQuantExameNaFila.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarQuantExameNaFilaResponse", propOrder = {
    "_return"
})
public class RetornarQuantExameNaFilaResponse {

    // Boxed Integer, so it stays null when no return element arrives; unboxing it without a check
    // throws NullPointerException.
    @XmlElement(name = "return")
    protected Integer _return;

    public Integer getReturn() {
        return _return;
    }

    public void setReturn(Integer value) {
        this._return = value;
    }

}
