/*
 * Carries the user id for the unsent-messages query, serialized by JAXB from its field.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for consultarMensagensNaoEnviadas complex type. Request of
 * consultarMensagensNaoEnviadas.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarMensagensNaoEnviadas", propOrder = {
    "idUsuario"
})
public class ConsultarMensagensNaoEnviadas {

    // Written as id_usuario in the XML, not idUsuario; the id is sent as a string, and null omits
    // the element.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

}
