package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for laudoRetinografiaTransferencia complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="laudoRetinografiaTransferencia">
 *   &lt;complexContent>
 *     &lt;extension base="laudoTransferencia">
 *       &lt;sequence>
 *         &lt;element name="conclusao" type="respostaRetinografiaTransferencia" minOccurs="0"/>
 *         &lt;element name="olhoDireito" type="detalheOcularTransferencia" minOccurs="0"/>
 *         &lt;element name="olhoEsquedo" type="detalheOcularTransferencia" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "laudoRetinografiaTransferencia", propOrder = {
    "conclusao",
    "olhoDireito",
    "olhoEsquedo"
})
public class LaudoRetinografiaTransferencia
    extends LaudoTransferencia
{

    // With field access, each field name here is also its XML element name and must match its
    // propOrder entry. Renaming a field changes the wire format. These three elements are written
    // after all inherited laudoTransferencia elements, as the schema extension requires.
    protected RespostaRetinografiaTransferencia conclusao;
    protected DetalheOcularTransferencia olhoDireito;
    // The element is named olhoEsquedo exactly as spelled, so the field must keep this spelling to
    // stay matched with the schema.
    protected DetalheOcularTransferencia olhoEsquedo;

    /**
     * Gets the value of the conclusao property.
     * 
     * @return
     *     possible object is
     *     {@link RespostaRetinografiaTransferencia }
     *     
     */
    public RespostaRetinografiaTransferencia getConclusao() {
        // Returns null when the conclusao element was absent, since the schema makes it optional.
        return conclusao;
    }

    /**
     * Sets the value of the conclusao property.
     * 
     * @param value
     *     allowed object is
     *     {@link RespostaRetinografiaTransferencia }
     *     
     */
    public void setConclusao(RespostaRetinografiaTransferencia value) {
        this.conclusao = value;
    }

    /**
     * Gets the value of the olhoDireito property.
     * 
     * @return
     *     possible object is
     *     {@link DetalheOcularTransferencia }
     *     
     */
    public DetalheOcularTransferencia getOlhoDireito() {
        // Null when no olhoDireito element was present; the other eye's field is filled
        // independently.
        return olhoDireito;
    }

    /**
     * Sets the value of the olhoDireito property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetalheOcularTransferencia }
     *     
     */
    public void setOlhoDireito(DetalheOcularTransferencia value) {
        this.olhoDireito = value;
    }

    /**
     * Gets the value of the olhoEsquedo property.
     * 
     * @return
     *     possible object is
     *     {@link DetalheOcularTransferencia }
     *     
     */
    public DetalheOcularTransferencia getOlhoEsquedo() {
        return olhoEsquedo;
    }

    /**
     * Sets the value of the olhoEsquedo property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetalheOcularTransferencia }
     *     
     */
    public void setOlhoEsquedo(DetalheOcularTransferencia value) {
        this.olhoEsquedo = value;
    }

}
