package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for atualizarVersaoAppUsuario complex type. Request of atualizarVersaoAppUsuario: the
 * user and the application version he now runs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "atualizarVersaoAppUsuario", propOrder = {
    "idUsuario",
    "versao"
})
public class AtualizarVersaoAppUsuario {

    @XmlElement(name = "id_usuario")
    protected String idUsuario;
    protected String versao;

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String value) {
        this.idUsuario = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
