package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike most types here, this one does not extend PojoBase, so id is its own field and appears in
 * propOrder. Fields are bound directly, so the accessors add no behaviour on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "especialistaTransferencia", propOrder = {
    "id",
    "idDiagnostico",
    "nome",
    "usuario"
})
public class EspecialistaTransferencia
{

    // Boxed Integer, so an absent id element stays null instead of becoming 0. The same holds for
    // idDiagnostico.
    protected Integer id;
    protected Integer idDiagnostico;
    protected String nome;
    // Nested UsuarioTransferencia element. Null omits it.
    protected UsuarioTransferencia usuario;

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
     * Obtém o valor da propriedade idDiagnostico.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIdDiagnostico() {
        return idDiagnostico;
    }

    /**
     * Define o valor da propriedade idDiagnostico.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIdDiagnostico(Integer value) {
        this.idDiagnostico = value;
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
