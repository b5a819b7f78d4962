package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, in the order conteudo, especialidade, especialista. Both linked
 * objects are written in full as nested elements, not as references.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fraseEspecialistaEspecialidade", propOrder = {
    "conteudo",
    "especialidade",
    "especialista"
})
public class FraseEspecialistaEspecialidade
    extends PojoBase
{

    // Free text with no length or format rule in this class.
    protected String conteudo;
    // Nested Especialidade element, including its PojoBase properties. A null value omits it.
    protected Especialidade especialidade;
    // Nested Especialista element. Null omits it, leaving the phrase with no linked specialist in
    // the XML.
    protected Especialista especialista;

    /**
     * Obtém o valor da propriedade conteudo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConteudo() {
        return conteudo;
    }

    /**
     * Define o valor da propriedade conteudo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConteudo(String value) {
        this.conteudo = value;
    }

    /**
     * Obtém o valor da propriedade especialidade.
     * 
     * @return
     *     possible object is
     *     {@link Especialidade }
     *     
     */
    public Especialidade getEspecialidade() {
        return especialidade;
    }

    /**
     * Define o valor da propriedade especialidade.
     * 
     * @param value
     *     allowed object is
     *     {@link Especialidade }
     *     
     */
    public void setEspecialidade(Especialidade value) {
        this.especialidade = value;
    }

    /**
     * Obtém o valor da propriedade especialista.
     * 
     * @return
     *     possible object is
     *     {@link Especialista }
     *     
     */
    public Especialista getEspecialista() {
        return especialista;
    }

    /**
     * Define o valor da propriedade especialista.
     * 
     * @param value
     *     allowed object is
     *     {@link Especialista }
     *     
     */
    public void setEspecialista(Especialista value) {
        this.especialista = value;
    }

}
