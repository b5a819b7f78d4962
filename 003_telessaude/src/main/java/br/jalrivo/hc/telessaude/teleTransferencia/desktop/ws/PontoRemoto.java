package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de pontoRemoto complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="pontoRemoto">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="cliente" type="cliente" minOccurs="0"/>
 *         &lt;element name="cnes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="endereco" type="endereco" minOccurs="0"/>
 *         &lt;element name="identificador" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pontoRemoto", propOrder = {
    "cliente",
    "cnes",
    "cnpj",
    "endereco",
    "identificador",
    "nome"
})
public class PontoRemoto
    extends PojoBase
{

    // Field order must match propOrder and the schema sequence: cliente, cnes, cnpj, endereco,
    // identificador, nome, after the inherited id. Renaming a field means changing propOrder too,
    // or creating the JAXB context fails.
    protected Cliente cliente;
    // cnes, cnpj, identificador and nome are optional strings. Their setters store whatever is
    // given, null or empty included, and a null writes no element.
    protected String cnes;
    protected String cnpj;
    // cliente and endereco are nested PojoBase subclasses. Each is written as its own element
    // carrying its own id, and either may be null.
    protected Endereco endereco;
    protected String identificador;
    protected String nome;

    /**
     * Obtem o valor da propriedade cliente.
     * 
     * @return
     *     possible object is
     *     {@link Cliente }
     *     
     */
    public Cliente getCliente() {
        return cliente;
    }

    /**
     * Define o valor da propriedade cliente.
     * 
     * @param value
     *     allowed object is
     *     {@link Cliente }
     *     
     */
    public void setCliente(Cliente value) {
        // Only the reference is stored, so later changes to the Cliente object show up when this
        // point is marshalled.
        this.cliente = value;
    }

    /**
     * Obtem o valor da propriedade cnes.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnes() {
        return cnes;
    }

    /**
     * Define o valor da propriedade cnes.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnes(String value) {
        this.cnes = value;
    }

    /**
     * Obtem o valor da propriedade cnpj.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpj() {
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpj(String value) {
        this.cnpj = value;
    }

    /**
     * Obtem o valor da propriedade endereco.
     * 
     * @return
     *     possible object is
     *     {@link Endereco }
     *     
     */
    public Endereco getEndereco() {
        return endereco;
    }

    /**
     * Define o valor da propriedade endereco.
     * 
     * @param value
     *     allowed object is
     *     {@link Endereco }
     *     
     */
    public void setEndereco(Endereco value) {
        this.endereco = value;
    }

    /**
     * Obtem o valor da propriedade identificador.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificador() {
        return identificador;
    }

    /**
     * Define o valor da propriedade identificador.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificador(String value) {
        this.identificador = value;
    }

    /**
     * Obtem o valor da propriedade nome.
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
