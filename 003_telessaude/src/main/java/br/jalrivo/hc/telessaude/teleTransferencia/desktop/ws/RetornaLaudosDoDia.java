/*
 * Carries only the user id sent with the retornaLaudosDoDia call, bound through its field.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornaLaudosDoDia complex type. Request of retornaLaudosDoDia.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornaLaudosDoDia", propOrder = {
    "idUsuario"
})
public class RetornaLaudosDoDia {

    // Element name id_usuario in the XML; a null id leaves the element out, and no format check is
    // made here.
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

}
