/*
 * Carries the id of the exam to fetch with retornarExame.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for retornarExame complex type. Request of retornarExame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retornarExame", propOrder = {
    "idExame"
})
public class RetornarExame {

    // No @XmlElement here, so the element is named idExame, unlike id_exame in RetornaLaudo.
    protected String idExame;

    public String getIdExame() {
        return idExame;
    }

    public void setIdExame(String value) {
        this.idExame = value;
    }

}
