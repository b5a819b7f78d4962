package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPrioridadesResponse", propOrder = {
    "_return"
})
public class GetPrioridadesResponse
{

    // The element is named "return", a Java keyword, so the field is _return. Each Prioridade is
    // written as a separate, repeated "return" element.
    @XmlElement(name = "return")
    protected List<Prioridade> _return;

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
     * {@link Prioridade }
     * 
     * 
     */
    public List<Prioridade> getReturn() {
        // Created on first access, so an empty response yields an empty list, never null. Callers
        // can iterate without a null check.
        if (_return == null) {
            _return = new ArrayList<Prioridade>();
        }
        return this._return;
    }

}
