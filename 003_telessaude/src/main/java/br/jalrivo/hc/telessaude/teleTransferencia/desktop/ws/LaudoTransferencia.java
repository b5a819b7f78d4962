package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for laudoTransferencia complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="laudoTransferencia">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dataInclusao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dataRealizacao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="especialista" type="especialistaTransferencia" minOccurs="0"/>
 *         &lt;element name="exame" type="exameTransferencia" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="linkArquivo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "laudoTransferencia", propOrder = {
    "conteudo",
    "dataInclusao",
    "dataRealizacao",
    "especialista",
    "exame",
    "id",
    "linkArquivo"
})
@XmlSeeAlso({
    // Listing the subclass puts it in the same JAXB context. A LaudoRetinografiaTransferencia can
    // then be read or written where a laudoTransferencia is expected, told apart by xsi:type.
    LaudoRetinografiaTransferencia.class
})
public class LaudoTransferencia {

    // Every element of this type is optional, so any of these fields stays null when its element
    // is missing. Callers must check for null before use.
    protected String conteudo;
    // Maps to xsd:dateTime. The calendar keeps whatever timezone offset the incoming text carried,
    // or none if it had none.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInclusao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRealizacao;
    protected EspecialistaTransferencia especialista;
    protected ExameTransferencia exame;
    // Integer rather than int, so an absent id stays null instead of reading as 0.
    protected Integer id;
    // A plain string; no format is checked before it is stored or sent.
    protected String linkArquivo;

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
     * Gets the value of the dataInclusao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInclusao() {
        // Returns the stored calendar itself, not a copy, so changing the returned object changes
        // this laudo.
        return dataInclusao;
    }

    /**
     * Sets the value of the dataInclusao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInclusao(XMLGregorianCalendar value) {
        this.dataInclusao = value;
    }

    /**
     * Gets the value of the dataRealizacao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRealizacao() {
        return dataRealizacao;
    }

    /**
     * Sets the value of the dataRealizacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRealizacao(XMLGregorianCalendar value) {
        this.dataRealizacao = value;
    }

    /**
     * Gets the value of the especialista property.
     * 
     * @return
     *     possible object is
     *     {@link EspecialistaTransferencia }
     *     
     */
    public EspecialistaTransferencia getEspecialista() {
        return especialista;
    }

    /**
     * Sets the value of the especialista property.
     * 
     * @param value
     *     allowed object is
     *     {@link EspecialistaTransferencia }
     *     
     */
    public void setEspecialista(EspecialistaTransferencia value) {
        this.especialista = value;
    }

    /**
     * Gets the value of the exame property.
     * 
     * @return
     *     possible object is
     *     {@link ExameTransferencia }
     *     
     */
    public ExameTransferencia getExame() {
        return exame;
    }

    /**
     * Sets the value of the exame property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExameTransferencia }
     *     
     */
    public void setExame(ExameTransferencia value) {
        this.exame = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        // Null means no id element was present; unboxing it into an int would throw.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        this.id = value;
    }

    /**
     * Gets the value of the linkArquivo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLinkArquivo() {
        return linkArquivo;
    }

    /**
     * Sets the value of the linkArquivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLinkArquivo(String value) {
        this.linkArquivo = value;
    }

}
