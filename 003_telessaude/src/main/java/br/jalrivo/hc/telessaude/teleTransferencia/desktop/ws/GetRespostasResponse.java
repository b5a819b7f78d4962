package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRespostasResponse", propOrder = {
    "_return"
})
public class GetRespostasResponse
{

    // "return" is a Java keyword, so the field is _return. Each RespostaRetinografiaTransferencia
    // is written as a repeated "return" element.
    @XmlElement(name = "return")
    protected List<RespostaRetinografiaTransferencia> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RespostaRetinografiaTransferencia }
     * 
     * 
     */
    public List<RespostaRetinografiaTransferencia> getReturn() {
        // Created on first access, so a response with no "return" elements gives an empty list
        // rather than null.
        if (_return == null) {
            _return = new ArrayList<RespostaRetinografiaTransferencia>();
        }
        return this._return;
    }

}
