package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de pontoRemotoTransferencia complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="pontoRemotoTransferencia">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="idDiagnostico" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="municipio" type="municipioTransferencia" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pontoRemotoTransferencia", propOrder = {
    "id",
    "idDiagnostico",
    "municipio"
})
public class PontoRemotoTransferencia {

    // This type does not extend PojoBase and is absent from its XmlSeeAlso list. It declares its
    // own id, and propOrder fixes the order id, idDiagnostico, municipio.
    protected Integer id;
    // Held as Integer, so null is possible here. A null value writes no element when marshalled.
    protected Integer idDiagnostico;
    // municipio is optional and nests as its own element. When null, nothing is written for it.
    protected MunicipioTransferencia municipio;

    /**
     * Obtem o valor da propriedade id.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Define o valor da propriedade id.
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
     * Obtem o valor da propriedade idDiagnostico.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIdDiagnostico() {
        return idDiagnostico;
    }

    /**
     * Define o valor da propriedade idDiagnostico.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIdDiagnostico(Integer value) {
        this.idDiagnostico = value;
    }

    /**
     * Obtem o valor da propriedade municipio.
     * 
     * @return
     *     possible object is
     *     {@link MunicipioTransferencia }
     *     
     */
    public MunicipioTransferencia getMunicipio() {
        return municipio;
    }

    /**
     * Define o valor da propriedade municipio.
     * 
     * @param value
     *     allowed object is
     *     {@link MunicipioTransferencia }
     *     
     */
    public void setMunicipio(MunicipioTransferencia value) {
        this.municipio = value;
    }

}
