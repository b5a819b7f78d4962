package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for pacienteTransferencia complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="pacienteTransferencia">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codSus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dataNascimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="idDiagnostico" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="municipio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeMae" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="prontuario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sexo" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pacienteTransferencia", propOrder = {
    "codSus",
    "dataNascimento",
    "id",
    "idDiagnostico",
    "municipio",
    "nome",
    "nomeMae",
    "prontuario",
    "sexo"
})
public class PacienteTransferencia {

    // Every element except sexo is optional. sexo is the last entry in propOrder and the only one
    // always written.
    protected String codSus;
    // xsd:dateTime. The offset from the incoming text is kept, so date-only comparisons across
    // zones can shift the day.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataNascimento;
    // id and idDiagnostico are Integer, so absence reads as null rather than 0.
    protected Integer id;
    protected Integer idDiagnostico;
    // municipio is a plain string here, not a MunicipioTransferencia.
    protected String municipio;
    protected String nome;
    protected String nomeMae;
    protected String prontuario;
    // A primitive int with schema type unsignedShort. It is never null, defaults to 0 when unset,
    // and is always marshalled. The schema range is 0 to 65535, but the setter accepts any int, so
    // -1 or 70000 would be written outside that type.
    @XmlSchemaType(name = "unsignedShort")
    protected int sexo;

    /**
     * Gets the value of the codSus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodSus() {
        return codSus;
    }

    /**
     * Sets the value of the codSus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodSus(String value) {
        this.codSus = value;
    }

    /**
     * Gets the value of the dataNascimento property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataNascimento() {
        return dataNascimento;
    }

    /**
     * Sets the value of the dataNascimento property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataNascimento(XMLGregorianCalendar value) {
        this.dataNascimento = value;
    }

    /**
     * Gets the value of the id property.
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
     * Sets the value of the id property.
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
     * Gets the value of the idDiagnostico property.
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
     * Sets the value of the idDiagnostico property.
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
     * Gets the value of the municipio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMunicipio() {
        return municipio;
    }

    /**
     * Sets the value of the municipio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMunicipio(String value) {
        this.municipio = value;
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
     * Gets the value of the nomeMae property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeMae() {
        return nomeMae;
    }

    /**
     * Sets the value of the nomeMae property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeMae(String value) {
        this.nomeMae = value;
    }

    /**
     * Gets the value of the prontuario property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProntuario() {
        return prontuario;
    }

    /**
     * Sets the value of the prontuario property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProntuario(String value) {
        this.prontuario = value;
    }

    /**
     * Gets the value of the sexo property.
     * 
     */
    public int getSexo() {
        // Returns 0 both when the element carried 0 and when it was never set; the two cases
        // cannot be told apart.
        return sexo;
    }

    /**
     * Sets the value of the sexo property.
     * 
     */
    public void setSexo(int value) {
        // No range check is made; see the field comment for the schema range.
        this.sexo = value;
    }

}
