/*
 * Wraps the groups of unsent transfer messages returned for a user, with the list bound to the
 * return element.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for consultarMensagensNaoEnviadasResponse complex type. Response of
 * consultarMensagensNaoEnviadas.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarMensagensNaoEnviadasResponse", propOrder = {
    "_return"
})
public class ConsultarMensagensNaoEnviadasResponse {

    // Named _return since return is reserved in Java.
    @XmlElement(name = "return")
    protected List<GrupoMensagemTransferencia> _return;

    // Lazily created, so an empty answer yields an empty list, not null.
    public List<GrupoMensagemTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<GrupoMensagemTransferencia>();
        }
        return this._return;
    }

}
