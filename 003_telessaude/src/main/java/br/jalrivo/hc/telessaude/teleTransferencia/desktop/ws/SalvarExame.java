/*
 * Sends an exam together with a key string to salvarExame, exame written before chave as propOrder
 * sets.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for salvarExame complex type. Request of salvarExame.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "salvarExame", propOrder = {
    "exame",
    "chave"
})
public class SalvarExame {

    protected Exame exame;
    // Plain string sent beside the exam; no check is made here, and null omits the element.
    protected String chave;

    public Exame getExame() {
        return exame;
    }

    public void setExame(Exame value) {
        this.exame = value;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String value) {
        this.chave = value;
    }

}
