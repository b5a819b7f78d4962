package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields are bound directly, in the order conteudo, datafim, datainicio, especialista, exame,
 * modeloLaudo, plantao. This alphabetical order puts datafim before datainicio in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "laudo", propOrder = {
    "conteudo",
    "datafim",
    "datainicio",
    "especialista",
    "exame",
    "modeloLaudo",
    "plantao"
})
public class Laudo
    extends PojoBase
{

    protected String conteudo;
    // Both dates are bound as xsd:dateTime. Nothing in this class checks that datafim is not
    // earlier than datainicio.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datafim;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainicio;
    // Written as a plain integer element, not a nested Especialista as in Exame. It is null when
    // absent.
    protected Integer especialista;
    // Exame contains a list of Laudo. A Laudo here that refers back to its containing Exame
    // creates a cycle, and JAXB marshalling fails.
    protected Exame exame;
    protected ModeloLaudo modeloLaudo;
    // Nested Plantao element. A null value omits it.
    protected Plantao plantao;

    /**
     * Obtém o valor da propriedade conteudo.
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
     * Define o valor da propriedade conteudo.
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
     * Obtém o valor da propriedade datafim.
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
     * Obtém o valor da propriedade datainicio.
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
     * Obtém o valor da propriedade especialista.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEspecialista() {
        return especialista;
    }

    /**
     * Define o valor da propriedade especialista.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEspecialista(Integer value) {
        this.especialista = value;
    }

    /**
     * Obtém o valor da propriedade exame.
     * 
     * @return
     *     possible object is
     *     {@link Exame }
     *     
     */
    public Exame getExame() {
        return exame;
    }

    /**
     * Define o valor da propriedade exame.
     * 
     * @param value
     *     allowed object is
     *     {@link Exame }
     *     
     */
    public void setExame(Exame value) {
        this.exame = value;
    }

    /**
     * Obtém o valor da propriedade modeloLaudo.
     * 
     * @return
     *     possible object is
     *     {@link ModeloLaudo }
     *     
     */
    public ModeloLaudo getModeloLaudo() {
        return modeloLaudo;
    }

    /**
     * Define o valor da propriedade modeloLaudo.
     * 
     * @param value
     *     allowed object is
     *     {@link ModeloLaudo }
     *     
     */
    public void setModeloLaudo(ModeloLaudo value) {
        this.modeloLaudo = value;
    }

    /**
     * Obtém o valor da propriedade plantao.
     * 
     * @return
     *     possible object is
     *     {@link Plantao }
     *     
     */
    public Plantao getPlantao() {
        return plantao;
    }

    /**
     * Define o valor da propriedade plantao.
     * 
     * @param value
     *     allowed object is
     *     {@link Plantao }
     *     
     */
    public void setPlantao(Plantao value) {
        this.plantao = value;
    }

}
