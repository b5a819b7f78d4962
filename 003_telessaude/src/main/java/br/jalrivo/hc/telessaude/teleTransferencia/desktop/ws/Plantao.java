package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de plantao complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="plantao">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="datafim" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="datainicio" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="especialista" type="especialista" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "plantao", propOrder = {
    "datafim",
    "datainicio",
    "especialista"
})
public class Plantao
    extends PojoBase
{

    // Plantao extends PojoBase, so its XML carries the inherited id first, then datafim,
    // datainicio and especialista in propOrder order. This annotation maps the calendar to
    // xs:dateTime.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datafim;
    // The schema sequence puts datafim before datainicio, and propOrder keeps that order. Both
    // dates are optional, and a null calendar writes no element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainicio;
    // especialista is itself a PojoBase subclass listed in XmlSeeAlso. It nests as its own element
    // with its own id and may be null.
    protected Especialista especialista;

    /**
     * Obtem o valor da propriedade datafim.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatafim() {
        return datafim;
    }

    /**
     * Define o valor da propriedade datafim.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatafim(XMLGregorianCalendar value) {
        this.datafim = value;
    }

    /**
     * Obtem o valor da propriedade datainicio.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatainicio() {
        return datainicio;
    }

    /**
     * Define o valor da propriedade datainicio.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatainicio(XMLGregorianCalendar value) {
        this.datainicio = value;
    }

    /**
     * Obtem o valor da propriedade especialista.
     * 
     * @return
     *     possible object is
     *     {@link Especialista }
     *     
     */
    public Especialista getEspecialista() {
        return especialista;
    }

    /**
     * Define o valor da propriedade especialista.
     * 
     * @param value
     *     allowed object is
     *     {@link Especialista }
     *     
     */
    public void setEspecialista(Especialista value) {
        this.especialista = value;
    }

}
