/*
 * Holds the transfer exam types answered by retornarTiposExame, one return element per type.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarTiposExameResponse complex type. Response of retornarTiposExame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarTiposExameResponse", propOrder = {
    "_return"
})
public class RetornarTiposExameResponse {

    @XmlElement(name = "return")
    protected List<TipoExameTransferencia> _return;

    // Created on first access, so an empty answer gives an empty list rather than null; no copy is
    // made, so edits change this response.
    public List<TipoExameTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<TipoExameTransferencia>();
        }
        return this._return;
    }

}
