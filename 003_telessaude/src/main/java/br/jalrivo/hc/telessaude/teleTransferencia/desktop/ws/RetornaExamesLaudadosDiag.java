package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retornaExamesLaudadosDiag complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="retornaExamesLaudadosDiag">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id_ponto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaExamesLaudadosDiag", propOrder = {
    "idPonto"
})
public class RetornaExamesLaudadosDiag {

    // This request is keyed by id_ponto instead of id_usuario. The XmlElement name keeps the
    // schema's underscore spelling, and the id travels as a string that is omitted when null.
    @XmlElement(name = "id_ponto")
    protected String idPonto;

    /**
     * Obtém o valor da propriedade idPonto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdPonto() {
        return idPonto;
    }

    /**
     * Define o valor da propriedade idPonto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdPonto(String value) {
        this.idPonto = value;
    }

}
