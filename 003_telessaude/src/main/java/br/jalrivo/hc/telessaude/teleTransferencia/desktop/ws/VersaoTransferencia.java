package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for versaoTransferencia complex type. A published version of the desktop application
 * and the path of its file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "versaoTransferencia", propOrder = {
    "linkArquivo",
    "versao"
})
public class VersaoTransferencia {

    protected String linkArquivo;
    protected String versao;

    public String getLinkArquivo() {
        return linkArquivo;
    }

    public void setLinkArquivo(String value) {
        this.linkArquivo = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
