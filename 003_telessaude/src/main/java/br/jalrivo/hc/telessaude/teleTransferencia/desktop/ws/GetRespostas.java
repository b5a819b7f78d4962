package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with a single child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRespostas", propOrder = {
    "idUsuario"
})
public class GetRespostas
{

    // The wire name is id_usuario. The value is sent as a String, not an Integer.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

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

}
