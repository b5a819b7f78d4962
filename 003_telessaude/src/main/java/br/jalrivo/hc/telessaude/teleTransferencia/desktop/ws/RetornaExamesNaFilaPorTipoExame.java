package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retornaExamesNaFilaPorTipoExame complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="retornaExamesNaFilaPorTipoExame">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id_usuario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id_tipo_exame" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaExamesNaFilaPorTipoExame", propOrder = {
    "idUsuario",
    "idTipoExame"
})
public class RetornaExamesNaFilaPorTipoExame {

    // Both parameters are optional strings with underscore wire names. propOrder fixes id_usuario
    // before id_tipo_exame, matching the schema sequence.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;
    // A null idTipoExame writes no element at all rather than an empty one. Keep the XmlElement
    // name in step with the schema if the field is renamed.
    @XmlElement(name = "id_tipo_exame")
    protected String idTipoExame;

    /**
     * Obtém o valor da propriedade idUsuario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdUsuario() {
        return idUsuario;
    }

    /**
     * Define o valor da propriedade idUsuario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

    /**
     * Obtém o valor da propriedade idTipoExame.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdTipoExame() {
        return idTipoExame;
    }

    /**
     * Define o valor da propriedade idTipoExame.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdTipoExame(String value) {
        this.idTipoExame = value;
    }

}
