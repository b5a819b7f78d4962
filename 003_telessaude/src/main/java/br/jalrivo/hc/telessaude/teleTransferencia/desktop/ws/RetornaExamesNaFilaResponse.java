/*
 * Holds the transfer exams from the queue query, one return element per entry.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaExamesNaFilaResponse complex type. Response of retornaExamesNaFila.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaExamesNaFilaResponse", propOrder = {
    "_return"
})
public class RetornaExamesNaFilaResponse {

    // Field _return because return is a Java keyword; the XML name stays return.
    @XmlElement(name = "return")
    protected List<ExameTransferencia> _return;

    // Builds an empty list if the answer had none, so callers need no null check.
    public List<ExameTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<ExameTransferencia>();
        }
        return this._return;
    }

}
