/*
 * Pairs an exam's content text with its content model, adding both to the fields inherited from
 * PojoBase; JAXB writes conteudo before modeloConteudoExame as propOrder sets.
 */
package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for conteudoExame complex type. Content of an exam and the model it follows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "conteudoExame", propOrder = {
    "conteudo",
    "modeloConteudoExame"
})
public class ConteudoExame extends PojoBase {

    protected String conteudo;
    // Nested complex type; null leaves the element out of the XML.
    protected ModeloConteudoExame modeloConteudoExame;

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String value) {
        this.conteudo = value;
    }

    public ModeloConteudoExame getModeloConteudoExame() {
        return modeloConteudoExame;
    }

    public void setModeloConteudoExame(ModeloConteudoExame value) {
        this.modeloConteudoExame = value;
    }

}
