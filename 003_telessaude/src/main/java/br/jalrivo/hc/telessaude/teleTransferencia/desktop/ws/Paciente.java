package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for paciente complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="paciente">
 *   &lt;complexContent>
 *     &lt;extension base="pojoBase">
 *       &lt;sequence>
 *         &lt;element name="cartaosus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cidade" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="datanascimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="endereco" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="estado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="naturalidade" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomemae" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pais" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="registroclinico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sexo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="telefone1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="telefone2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tiposanguineo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paciente", propOrder = {
    "cartaosus",
    "cep",
    "cidade",
    "datanascimento",
    "endereco",
    "estado",
    "naturalidade",
    "nome",
    "nomemae",
    "pais",
    "registroclinico",
    "sexo",
    "telefone1",
    "telefone2",
    "tiposanguineo"
})
public class Paciente
    extends PojoBase
{

    // Fifteen optional elements, written after the pojoBase elements in the order propOrder gives.
    // A new field must be added to propOrder too, or context creation fails. Field names are the
    // element names and are all lower case; camel-casing one, such as nomemae to nomeMae, would
    // change its wire name. cartaosus is a string, so leading zeros survive as sent.
    protected String cartaosus;
    // Kept as a string, so leading zeros and any punctuation are preserved as sent.
    protected String cep;
    // The city is a plain string here, not a MunicipioTransferencia.
    protected String cidade;
    // An xsd:dateTime, so a birth date carries a time part and possibly an offset.
    // 1980-05-10T00:00:00-03:00 keeps the -03:00; converting it to a zone further west moves it to
    // the previous day.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datanascimento;
    protected String endereco;
    protected String estado;
    protected String naturalidade;
    protected String nome;
    protected String nomemae;
    // The country is a plain string here, not a Pais object.
    protected String pais;
    // Optional string; no format is checked.
    protected String registroclinico;
    // Here sexo is an optional string. In PacienteTransferencia it is a required unsignedShort
    // held as int. Nothing in these classes converts one form to the other.
    protected String sexo;
    // telefone1 and telefone2 are free strings; no phone format is enforced.
    protected String telefone1;
    protected String telefone2;
    // A free string; no fixed set of values is enforced here.
    protected String tiposanguineo;

    /**
     * Gets the value of the cartaosus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCartaosus() {
        return cartaosus;
    }

    /**
     * Sets the value of the cartaosus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCartaosus(String value) {
        this.cartaosus = value;
    }

    /**
     * Gets the value of the cep property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCep() {
        return cep;
    }

    /**
     * Sets the value of the cep property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCep(String value) {
        this.cep = value;
    }

    /**
     * Gets the value of the cidade property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCidade() {
        return cidade;
    }

    /**
     * Sets the value of the cidade property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCidade(String value) {
        this.cidade = value;
    }

    /**
     * Gets the value of the datanascimento property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatanascimento() {
        // Returns the stored calendar, not a copy, and null when the element was absent.
        return datanascimento;
    }

    /**
     * Sets the value of the datanascimento property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatanascimento(XMLGregorianCalendar value) {
        this.datanascimento = value;
    }

    /**
     * Gets the value of the endereco property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndereco() {
        return endereco;
    }

    /**
     * Sets the value of the endereco property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndereco(String value) {
        this.endereco = value;
    }

    /**
     * Gets the value of the estado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstado() {
        return estado;
    }

    /**
     * Sets the value of the estado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstado(String value) {
        this.estado = value;
    }

    /**
     * Gets the value of the naturalidade property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNaturalidade() {
        return naturalidade;
    }

    /**
     * Sets the value of the naturalidade property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNaturalidade(String value) {
        this.naturalidade = value;
    }

    /**
     * Gets the value of the nome property.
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
     * Sets the value of the nome property.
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
     * Gets the value of the nomemae property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomemae() {
        return nomemae;
    }

    /**
     * Sets the value of the nomemae property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomemae(String value) {
        this.nomemae = value;
    }

    /**
     * Gets the value of the pais property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPais() {
        return pais;
    }

    /**
     * Sets the value of the pais property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPais(String value) {
        this.pais = value;
    }

    /**
     * Gets the value of the registroclinico property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistroclinico() {
        return registroclinico;
    }

    /**
     * Sets the value of the registroclinico property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistroclinico(String value) {
        this.registroclinico = value;
    }

    /**
     * Gets the value of the sexo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSexo() {
        return sexo;
    }

    /**
     * Sets the value of the sexo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSexo(String value) {
        this.sexo = value;
    }

    /**
     * Gets the value of the telefone1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelefone1() {
        return telefone1;
    }

    /**
     * Sets the value of the telefone1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelefone1(String value) {
        this.telefone1 = value;
    }

    /**
     * Gets the value of the telefone2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelefone2() {
        return telefone2;
    }

    /**
     * Sets the value of the telefone2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelefone2(String value) {
        this.telefone2 = value;
    }

    /**
     * Gets the value of the tiposanguineo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTiposanguineo() {
        return tiposanguineo;
    }

    /**
     * Sets the value of the tiposanguineo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTiposanguineo(String value) {
        this.tiposanguineo = value;
    }

}
