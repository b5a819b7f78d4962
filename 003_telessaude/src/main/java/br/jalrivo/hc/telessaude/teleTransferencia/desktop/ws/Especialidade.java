package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound in the order modelofrase, then nome. Properties inherited from PojoBase follow
 * that class's own mapping and are written before these elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "especialidade", propOrder = {
    "modelofrase",
    "nome"
})
public class Especialidade
    extends PojoBase
{

    // The XML element name is taken from the field name exactly as spelled, all lower case.
    protected String modelofrase;
    protected String nome;

    /**
     * Obtém o valor da propriedade modelofrase.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModelofrase() {
        return modelofrase;
    }

    /**
     * Define o valor da propriedade modelofrase.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModelofrase(String value) {
        this.modelofrase = value;
    }

    /**
     * Obtém o valor da propriedade nome.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Define o valor da propriedade nome.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

}
