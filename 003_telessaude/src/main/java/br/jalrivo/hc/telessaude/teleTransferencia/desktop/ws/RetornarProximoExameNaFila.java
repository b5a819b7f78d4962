/*
 * Carries the user id sent with retornarProximoExameNaFila.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarProximoExameNaFila complex type. Request of retornarProximoExameNaFila.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarProximoExameNaFila", propOrder = {
    "idUsuario"
})
public class RetornarProximoExameNaFila {

    // Written as id_usuario rather than the field name; the id travels as a string, and null
    // leaves the element out.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

}
