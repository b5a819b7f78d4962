package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Does not extend PojoBase, so id is declared here. Fourteen elements are written in the propOrder
 * order. The laudos list has no setter and is filled through getLaudos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exameTransferencia", propOrder = {
    "codEspecialista",
    "dataInclusao",
    "dataRealizacao",
    "hashArquivo",
    "id",
    "laudos",
    "linkArquivo",
    "observacao",
    "paciente",
    "pontoRemoto",
    "status",
    "tipoExame",
    "urgencia",
    "usuario"
})
public class ExameTransferencia
{

    // On the wire the element is cod_especialista, but propOrder still refers to the Java field
    // name codEspecialista. Keep both names in step when renaming.
    @XmlElement(name = "cod_especialista")
    protected String codEspecialista;
    // Bound as xsd:dateTime. The element is named dataInclusao, with a capital I, whereas Exame
    // uses datainclusao. Mapping between the two types must account for the difference. The same
    // applies to dataRealizacao.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInclusao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRealizacao;
    // Plain strings. No format or length is enforced by this class for hashArquivo or linkArquivo.
    protected String hashArquivo;
    // Boxed Integer; null when the id element is absent, not 0.
    protected Integer id;
    // nillable lets a null LaudoTransferencia entry be written as an xsi:nil element instead of
    // being skipped.
    @XmlElement(nillable = true)
    protected List<LaudoTransferencia> laudos;
    protected String linkArquivo;
    protected String observacao;
    protected PacienteTransferencia paciente;
    protected PontoRemotoTransferencia pontoRemoto;
    protected StatusTransferencia status;
    protected TipoExameTransferencia tipoExame;
    // Boolean wrapper: an absent urgencia element leaves it null, which is neither true nor false.
    protected Boolean urgencia;
    protected UsuarioTransferencia usuario;

    /**
     * Obtém o valor da propriedade codEspecialista.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodEspecialista() {
        return codEspecialista;
    }

    /**
     * Define o valor da propriedade codEspecialista.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodEspecialista(String value) {
        this.codEspecialista = value;
    }

    /**
     * Obtém o valor da propriedade dataInclusao.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInclusao() {
        return dataInclusao;
    }

    /**
     * Define o valor da propriedade dataInclusao.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInclusao(XMLGregorianCalendar value) {
        this.dataInclusao = value;
    }

    /**
     * Obtém o valor da propriedade dataRealizacao.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRealizacao() {
        return dataRealizacao;
    }

    /**
     * Define o valor da propriedade dataRealizacao.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRealizacao(XMLGregorianCalendar value) {
        this.dataRealizacao = value;
    }

    /**
     * Obtém o valor da propriedade hashArquivo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHashArquivo() {
        return hashArquivo;
    }

    /**
     * Define o valor da propriedade hashArquivo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHashArquivo(String value) {
        this.hashArquivo = value;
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
     * Gets the value of the laudos property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the laudos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLaudos().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LaudoTransferencia }
     * 
     * 
     */
    public List<LaudoTransferencia> getLaudos() {
        // Created on first access, so this never returns null. The returned list is the field
        // itself, so callers add LaudoTransferencia entries through it.
        if (laudos == null) {
            laudos = new ArrayList<LaudoTransferencia>();
        }
        return this.laudos;
    }

    /**
     * Obtém o valor da propriedade linkArquivo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLinkArquivo() {
        return linkArquivo;
    }

    /**
     * Define o valor da propriedade linkArquivo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLinkArquivo(String value) {
        this.linkArquivo = value;
    }

    /**
     * Obtém o valor da propriedade observacao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * Define o valor da propriedade observacao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObservacao(String value) {
        this.observacao = value;
    }

    /**
     * Obtém o valor da propriedade paciente.
     * 
     * @return
     *     possible object is
     *     {@link PacienteTransferencia }
     *     
     */
    public PacienteTransferencia getPaciente() {
        return paciente;
    }

    /**
     * Define o valor da propriedade paciente.
     * 
     * @param value
     *     allowed object is
     *     {@link PacienteTransferencia }
     *     
     */
    public void setPaciente(PacienteTransferencia value) {
        this.paciente = value;
    }

    /**
     * Obtém o valor da propriedade pontoRemoto.
     * 
     * @return
     *     possible object is
     *     {@link PontoRemotoTransferencia }
     *     
     */
    public PontoRemotoTransferencia getPontoRemoto() {
        return pontoRemoto;
    }

    /**
     * Define o valor da propriedade pontoRemoto.
     * 
     * @param value
     *     allowed object is
     *     {@link PontoRemotoTransferencia }
     *     
     */
    public void setPontoRemoto(PontoRemotoTransferencia value) {
        this.pontoRemoto = value;
    }

    /**
     * Obtém o valor da propriedade status.
     * 
     * @return
     *     possible object is
     *     {@link StatusTransferencia }
     *     
     */
    public StatusTransferencia getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusTransferencia }
     *     
     */
    public void setStatus(StatusTransferencia value) {
        this.status = value;
    }

    /**
     * Obtém o valor da propriedade tipoExame.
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
     * Obtém o valor da propriedade urgencia.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUrgencia() {
        // May return null. Unboxing the result into a boolean without a check throws
        // NullPointerException when the element was missing.
        return urgencia;
    }

    /**
     * Define o valor da propriedade urgencia.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUrgencia(Boolean value) {
        this.urgencia = value;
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
