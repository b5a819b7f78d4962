/*
 * Holds the transfer reports answered by retornaLaudos, one return element each.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaLaudosResponse complex type. Response of retornaLaudos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaLaudosResponse", propOrder = {
    "_return"
})
public class RetornaLaudosResponse {

    // Named _return because return is reserved in Java; the element name stays return.
    @XmlElement(name = "return")
    protected List<LaudoTransferencia> _return;

    // Never null: an empty list is created on first access.
    public List<LaudoTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<LaudoTransferencia>();
        }
        return this._return;
    }

}
