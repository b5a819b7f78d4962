package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersionResponse", propOrder = {
    "_return"
})
public class GetVersionResponse
{

    // "return" is a Java keyword, hence _return. There is a single value, not a list, so it has a
    // setter, and it is null when the element is absent.
    @XmlElement(name = "return")
    protected VersaoTransferencia _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link VersaoTransferencia }
     *     
     */
    public VersaoTransferencia getReturn() {
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link VersaoTransferencia }
     *     
     */
    public void setReturn(VersaoTransferencia value) {
        this._return = value;
    }

}
