package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for statusTransferencia complex type. Status of a transferred exam.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statusTransferencia", propOrder = {
    "nome"
})
public class StatusTransferencia {

    protected String nome;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
