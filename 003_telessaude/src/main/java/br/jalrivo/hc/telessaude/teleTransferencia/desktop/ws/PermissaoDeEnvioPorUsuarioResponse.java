package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de permissaoDeEnvioPorUsuarioResponse complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="permissaoDeEnvioPorUsuarioResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="permissaoTransferencia" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "permissaoDeEnvioPorUsuarioResponse", propOrder = {
    "_return"
})
public class PermissaoDeEnvioPorUsuarioResponse {

    // The field is named _return because return is a Java keyword. The XmlElement name keeps the
    // wire element as return, while propOrder lists the field name, so a rename must update both.
    @XmlElement(name = "return")
    protected List<PermissaoTransferencia> _return;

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
     * {@link PermissaoTransferencia }
     * 
     * 
     */
    public List<PermissaoTransferencia> getReturn() {
        // The field stays null when a reply holds no return elements. This check makes the getter
        // give an empty list then, never null.
        if (_return == null) {
            _return = new ArrayList<PermissaoTransferencia>();
        }
        // The same list is handed out on every call after the first.
        return this._return;
    }

}
