package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, in the order conteudo, exame, modeloHistoricoClinico. The properties
 * inherited from PojoBase come first in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "historicoClinico", propOrder = {
    "conteudo",
    "exame",
    "modeloHistoricoClinico"
})
public class HistoricoClinico
    extends PojoBase
{

    protected String conteudo;
    // Holds a full Exame, and Exame holds a list of HistoricoClinico. If an entry points back to
    // the Exame that contains it, JAXB reports a cycle and marshalling fails.
    protected Exame exame;
    // Nested ModeloHistoricoClinico element. Null omits it.
    protected ModeloHistoricoClinico modeloHistoricoClinico;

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
     * Obtém o valor da propriedade exame.
     * 
     * @return
     *     possible object is
     *     {@link Exame }
     *     
     */
    public Exame getExame() {
        return exame;
    }

    /**
     * Define o valor da propriedade exame.
     * 
     * @param value
     *     allowed object is
     *     {@link Exame }
     *     
     */
    public void setExame(Exame value) {
        this.exame = value;
    }

    /**
     * Obtém o valor da propriedade modeloHistoricoClinico.
     * 
     * @return
     *     possible object is
     *     {@link ModeloHistoricoClinico }
     *     
     */
    public ModeloHistoricoClinico getModeloHistoricoClinico() {
        return modeloHistoricoClinico;
    }

    /**
     * Define o valor da propriedade modeloHistoricoClinico.
     * 
     * @param value
     *     allowed object is
     *     {@link ModeloHistoricoClinico }
     *     
     */
    public void setModeloHistoricoClinico(ModeloHistoricoClinico value) {
        this.modeloHistoricoClinico = value;
    }

}
