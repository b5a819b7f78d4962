/*
 * Carries the user id sent with retornarQuantExameNaFila, bound through its field.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarQuantExameNaFila complex type. Request of retornarQuantExameNaFila.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarQuantExameNaFila", propOrder = {
    "idUsuario"
})
public class RetornarQuantExameNaFila {

    // Serialized as id_usuario; kept as a string, with null omitting the element rather than
    // sending it empty.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

}
