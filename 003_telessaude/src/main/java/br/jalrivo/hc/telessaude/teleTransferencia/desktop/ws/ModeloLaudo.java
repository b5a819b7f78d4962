package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for modeloLaudo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="modeloLaudo">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="datainclusao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="tipoExame" type="tipoExame" minOccurs="0"/>
 *         &lt;element name="tipoLaudo" type="tipoLaudo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modeloLaudo", propOrder = {
    "conteudo",
    "datainclusao",
    "tipoExame",
    "tipoLaudo"
})
public class ModeloLaudo
    extends PojoBase
{

    // After the pojoBase elements, these four are written in propOrder order. A field added here
    // must also be listed in propOrder, or JAXB context creation fails.
    protected String conteudo;
    // xsd:dateTime. The lower-case datainclusao is the element name and must not be camel-cased.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainclusao;
    // tipoExame and tipoLaudo are optional nested values and are null when their elements are
    // missing.
    protected TipoExame tipoExame;
    protected TipoLaudo tipoLaudo;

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
        // The stored calendar is returned without copying, so changes to it alter this model.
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

    /**
     * Gets the value of the tipoLaudo property.
     * 
     * @return
     *     possible object is
     *     {@link TipoLaudo }
     *     
     */
    public TipoLaudo getTipoLaudo() {
        return tipoLaudo;
    }

    /**
     * Sets the value of the tipoLaudo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoLaudo }
     *     
     */
    public void setTipoLaudo(TipoLaudo value) {
        this.tipoLaudo = value;
    }

}
