/*
 * Sends a retinography transfer report with the user id to salvarLaudo, laudo first then
 * id_usuario as propOrder sets.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for salvarLaudo complex type. Request of salvarLaudo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "salvarLaudo", propOrder = {
    "laudo",
    "idUsuario"
})
public class SalvarLaudo {

    // Nested complex type; the reference is stored as given, so later changes to it before
    // marshalling are sent too.
    protected LaudoRetinografiaTransferencia laudo;
    @XmlElement(name = "id_usuario")
    protected String idUsuario;

    public LaudoRetinografiaTransferencia getLaudo() {
        return laudo;
    }

    public void setLaudo(LaudoRetinografiaTransferencia value) {
        this.laudo = value;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

}
