package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de permissaoTransferencia complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="permissaoTransferencia">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="tipoExame" type="tipoExameTransferencia" minOccurs="0"/>
 *         &lt;element name="usuario" type="usuarioTransferencia" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "permissaoTransferencia", propOrder = {
    "id",
    "tipoExame",
    "usuario"
})
public class PermissaoTransferencia {

    // With field access, JAXB reads and writes these fields directly and skips the setters. Their
    // XML order is fixed by propOrder: id, tipoExame, usuario.
    protected Integer id;
    // tipoExame and usuario are optional in the schema, so either may be null after unmarshalling.
    // Check them before use.
    protected TipoExameTransferencia tipoExame;
    // A null value here writes no usuario element at all, not an empty one.
    protected UsuarioTransferencia usuario;

    /**
     * Obtem o valor da propriedade id.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        // Integer rather than int, so this returns null when no id was set or received.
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
     * Obtem o valor da propriedade tipoExame.
     * 
     * @return
     *     possible object is
     *     {@link TipoExameTransferencia }
     *     
     */
    public TipoExameTransferencia getTipoExame() {
        return tipoExame;
    }

    /**
     * Define o valor da propriedade tipoExame.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoExameTransferencia }
     *     
     */
    public void setTipoExame(TipoExameTransferencia value) {
        this.tipoExame = value;
    }

    /**
     * Obtem o valor da propriedade usuario.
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
