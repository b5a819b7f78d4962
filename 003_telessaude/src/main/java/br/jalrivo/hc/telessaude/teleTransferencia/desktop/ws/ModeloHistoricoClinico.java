package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for modeloHistoricoClinico complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="modeloHistoricoClinico">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="datainclusao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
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
@XmlType(name = "modeloHistoricoClinico", propOrder = {
    "conteudo",
    "datainclusao",
    "tipoExame"
})
public class ModeloHistoricoClinico
    extends PojoBase
{

    // pojoBase elements are written first, then conteudo, datainclusao and tipoExame in propOrder
    // order. The field names are the element names, so datainclusao keeps its lower case.
    protected String conteudo;
    // xsd:dateTime, kept with whatever offset the text carried. Null when absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainclusao;
    // A nested complex value; null when the element is missing.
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
        // Returns the same calendar instance that is stored, not a copy.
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
