/*
 * Wraps the single ExameTransferencia answered by retornarProximoExameNaFila.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarProximoExameNaFilaResponse complex type. Response of
 * retornarProximoExameNaFila.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarProximoExameNaFilaResponse", propOrder = {
    "_return"
})
public class RetornarProximoExameNaFilaResponse {

    // Named _return since return is a Java keyword; null when no return element arrived, which
    // callers need to handle before use.
    @XmlElement(name = "return")
    protected ExameTransferencia _return;

    public ExameTransferencia getReturn() {
        return _return;
    }

    public void setReturn(ExameTransferencia value) {
        this._return = value;
    }

}
