package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for cidade complex type. PDFUtilEcg copies the name of the remote point's city.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cidade", propOrder = {
    "nome"
})
public class Cidade extends PojoBase {

    protected String nome;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
