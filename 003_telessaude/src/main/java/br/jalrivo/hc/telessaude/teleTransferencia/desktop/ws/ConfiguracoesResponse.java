/*
 * Holds the list of named transfer settings answered by the configuracoes call, bound through JAXB
 * fields.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for configuracoesResponse complex type. Response of configuracoes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configuracoesResponse", propOrder = {
    "_return"
})
public class ConfiguracoesResponse {

    @XmlElement(name = "return")
    protected List<ConfiguracaoTransferencia> _return;

    // Created on first access, so never null; with no setter, edits go through the returned list,
    // which is the field itself.
    public List<ConfiguracaoTransferencia> getReturn() {
        if (_return == null) {
            _return = new ArrayList<ConfiguracaoTransferencia>();
        }
        return this._return;
    }

}
