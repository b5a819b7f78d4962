package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Does not extend PojoBase, so id is declared here. Elements are written in the order dataCriacao,
 * id, mensagem, usuario.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grupoMensagemTransferencia", propOrder = {
    "dataCriacao",
    "id",
    "mensagem",
    "usuario"
})
public class GrupoMensagemTransferencia
{

    // Bound as xsd:dateTime. A calendar with no timezone set is written without an offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCriacao;
    // Boxed Integer; null when absent, not 0.
    protected Integer id;
    // Nested MensagemTransferencia element, written in full. A null value omits it.
    protected MensagemTransferencia mensagem;
    // Nested UsuarioTransferencia element. Null omits it.
    protected UsuarioTransferencia usuario;

    /**
     * Obtém o valor da propriedade dataCriacao.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataCriacao() {
        return dataCriacao;
    }

    /**
     * Define o valor da propriedade dataCriacao.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataCriacao(XMLGregorianCalendar value) {
        this.dataCriacao = value;
    }

    /**
     * Obtém o valor da propriedade id.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Define o valor da propriedade id.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        this.id = value;
    }

    /**
     * Obtém o valor da propriedade mensagem.
     * 
     * @return
     *     possible object is
     *     {@link MensagemTransferencia }
     *     
     */
    public MensagemTransferencia getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     * 
     * @param value
     *     allowed object is
     *     {@link MensagemTransferencia }
     *     
     */
    public void setMensagem(MensagemTransferencia value) {
        this.mensagem = value;
    }

    /**
     * Obtém o valor da propriedade usuario.
     * 
     * @return
     *     possible object is
     *     {@link UsuarioTransferencia }
     *     
     */
    public UsuarioTransferencia getUsuario() {
        return usuario;
    }

    /**
     * Define o valor da propriedade usuario.
     * 
     * @param value
     *     allowed object is
     *     {@link UsuarioTransferencia }
     *     
     */
    public void setUsuario(UsuarioTransferencia value) {
        this.usuario = value;
    }

}
