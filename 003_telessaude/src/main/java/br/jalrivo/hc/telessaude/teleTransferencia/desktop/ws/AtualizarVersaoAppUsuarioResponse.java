/*
 * Carries the single boolean answer of the version update call, bound field by field through JAXB.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for atualizarVersaoAppUsuarioResponse complex type. Response of
 * atualizarVersaoAppUsuario.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "atualizarVersaoAppUsuarioResponse", propOrder = {
    "_return"
})
public class AtualizarVersaoAppUsuarioResponse {

    // Named return in the XML because return is a Java keyword; being a primitive, an absent
    // element leaves it false.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
