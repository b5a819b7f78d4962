/*
 * Holds the queued transfer exams returned for one exam type, bound to repeated return elements.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaExamesNaFilaPorTipoExameResponse complex type. Response of
 * retornaExamesNaFilaPorTipoExame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaExamesNaFilaPorTipoExameResponse", propOrder = {
    "_return"
})
public class RetornaExamesNaFilaPorTipoExameResponse {

    @XmlElement(name = "return")
    protected List<ExameTransferencia> _return;

    // Lazily created on first call, so never null; edits made to the returned list change this
    // response, as no copy is made.
    public List<ExameTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<ExameTransferencia>();
        }
        return this._return;
    }

}
