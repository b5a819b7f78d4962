package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for modeloConteudoExame complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="modeloConteudoExame">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="datainclusao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="tipoConteudoExame" type="tipoConteudoExame" minOccurs="0"/>
 *         &lt;element name="tipoExame" type="tipoExame" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modeloConteudoExame", propOrder = {
    "conteudo",
    "datainclusao",
    "tipoConteudoExame",
    "tipoExame"
})
public class ModeloConteudoExame
    extends PojoBase
{

    // Elements inherited from pojoBase come first in the XML, then these four in propOrder order.
    // The lower-case datainclusao must stay as spelled, since the field name is the element name.
    protected String conteudo;
    // An xsd:dateTime. datainclusao differs in case from dataInclusao in LaudoTransferencia, and
    // the two are different elements.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainclusao;
    // Nested complex values; each is null when its element is absent, so check before reading
    // their contents.
    protected TipoConteudoExame tipoConteudoExame;
    protected TipoExame tipoExame;

    /**
     * Gets the value of the conteudo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConteudo() {
        return conteudo;
    }

    /**
     * Sets the value of the conteudo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConteudo(String value) {
        this.conteudo = value;
    }

    /**
     * Gets the value of the datainclusao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatainclusao() {
        // The stored calendar is returned as is, not copied, and may be null.
        return datainclusao;
    }

    /**
     * Sets the value of the datainclusao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatainclusao(XMLGregorianCalendar value) {
        this.datainclusao = value;
    }

    /**
     * Gets the value of the tipoConteudoExame property.
     * 
     * @return
     *     possible object is
     *     {@link TipoConteudoExame }
     *     
     */
    public TipoConteudoExame getTipoConteudoExame() {
        return tipoConteudoExame;
    }

    /**
     * Sets the value of the tipoConteudoExame property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoConteudoExame }
     *     
     */
    public void setTipoConteudoExame(TipoConteudoExame value) {
        this.tipoConteudoExame = value;
    }

    /**
     * Gets the value of the tipoExame property.
     * 
     * @return
     *     possible object is
     *     {@link TipoExame }
     *     
     */
    public TipoExame getTipoExame() {
        return tipoExame;
    }

    /**
     * Sets the value of the tipoExame property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoExame }
     *     
     */
    public void setTipoExame(TipoExame value) {
        this.tipoExame = value;
    }

}
