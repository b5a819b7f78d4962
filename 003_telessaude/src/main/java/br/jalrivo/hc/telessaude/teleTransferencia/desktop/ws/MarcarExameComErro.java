package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for marcarExameComErro complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="marcarExameComErro">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id_exame" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "marcarExameComErro", propOrder = {
    "idExame"
})
public class MarcarExameComErro {

    // The wire element is id_exame; this annotation maps it to idExame, and propOrder must use the
    // Java name. The id travels as a string and is passed on unchecked.
    @XmlElement(name = "id_exame")
    protected String idExame;

    /**
     * Gets the value of the idExame property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdExame() {
        return idExame;
    }

    /**
     * Sets the value of the idExame property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdExame(String value) {
        this.idExame = value;
    }

}
