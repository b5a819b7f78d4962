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
 * Thirteen elements in a fixed propOrder. Every name must match a field below. The three list
 * properties have no setters; callers fill them through the live lists their getters return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exame", propOrder = {
    "conteudosExames",
    "datainclusao",
    "datarealizacao",
    "especialista",
    "historicosClinicos",
    "laudos",
    "paciente",
    "path",
    "pontoRemoto",
    "prioridade",
    "status",
    "tipoExame",
    "visualizado"
})
public class Exame
    extends PojoBase
{

    // nillable lets a null entry in this list be written as an element marked xsi:nil="true"
    // instead of being dropped. An empty or null list writes no elements at all.
    @XmlElement(nillable = true)
    protected List<ConteudoExame> conteudosExames;
    // Bound as xsd:dateTime. If no timezone is set on the XMLGregorianCalendar, the value is
    // written without an offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datainclusao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar datarealizacao;
    // A nested Especialista object. In Laudo the field with the same name is a plain Integer, so
    // values cannot be copied between the two types directly.
    protected Especialista especialista;
    // Same nillable rule as conteudosExames: null entries become nil elements.
    @XmlElement(nillable = true)
    protected List<HistoricoClinico> historicosClinicos;
    @XmlElement(nillable = true)
    protected List<Laudo> laudos;
    // Nested Paciente element. Null omits it.
    protected Paciente paciente;
    protected String path;
    protected PontoRemoto pontoRemoto;
    protected Prioridade prioridade;
    protected Status status;
    protected TipoExame tipoExame;
    // Boxed Integer: null when the element is absent, which is distinct from 0.
    protected Integer visualizado;

    /**
     * Gets the value of the conteudosExames property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the conteudosExames property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConteudosExames().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConteudoExame }
     * 
     * 
     */
    public List<ConteudoExame> getConteudosExames() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it directly. Calling it on an empty instance does not change the XML, since an
        // empty list writes no elements.
        if (conteudosExames == null) {
            conteudosExames = new ArrayList<ConteudoExame>();
        }
        return this.conteudosExames;
    }

    /**
     * Obtém o valor da propriedade datainclusao.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatainclusao() {
        return datainclusao;
    }

    /**
     * Define o valor da propriedade datainclusao.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatainclusao(XMLGregorianCalendar value) {
        this.datainclusao = value;
    }

    /**
     * Obtém o valor da propriedade datarealizacao.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatarealizacao() {
        return datarealizacao;
    }

    /**
     * Define o valor da propriedade datarealizacao.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatarealizacao(XMLGregorianCalendar value) {
        this.datarealizacao = value;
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

    /**
     * Gets the value of the historicosClinicos property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the historicosClinicos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHistoricosClinicos().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HistoricoClinico }
     * 
     * 
     */
    public List<HistoricoClinico> getHistoricosClinicos() {
        // Same lazy creation as conteudosExames. The returned list is the field itself, so
        // additions are marshalled.
        if (historicosClinicos == null) {
            historicosClinicos = new ArrayList<HistoricoClinico>();
        }
        return this.historicosClinicos;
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
     * {@link Laudo }
     * 
     * 
     */
    public List<Laudo> getLaudos() {
        // Same lazy creation: never returns null, and changes to the returned list go straight
        // into this object.
        if (laudos == null) {
            laudos = new ArrayList<Laudo>();
        }
        return this.laudos;
    }

    /**
     * Obtém o valor da propriedade paciente.
     * 
     * @return
     *     possible object is
     *     {@link Paciente }
     *     
     */
    public Paciente getPaciente() {
        return paciente;
    }

    /**
     * Define o valor da propriedade paciente.
     * 
     * @param value
     *     allowed object is
     *     {@link Paciente }
     *     
     */
    public void setPaciente(Paciente value) {
        this.paciente = value;
    }

    /**
     * Obtém o valor da propriedade path.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Define o valor da propriedade path.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Obtém o valor da propriedade pontoRemoto.
     * 
     * @return
     *     possible object is
     *     {@link PontoRemoto }
     *     
     */
    public PontoRemoto getPontoRemoto() {
        return pontoRemoto;
    }

    /**
     * Define o valor da propriedade pontoRemoto.
     * 
     * @param value
     *     allowed object is
     *     {@link PontoRemoto }
     *     
     */
    public void setPontoRemoto(PontoRemoto value) {
        this.pontoRemoto = value;
    }

    /**
     * Obtém o valor da propriedade prioridade.
     * 
     * @return
     *     possible object is
     *     {@link Prioridade }
     *     
     */
    public Prioridade getPrioridade() {
        return prioridade;
    }

    /**
     * Define o valor da propriedade prioridade.
     * 
     * @param value
     *     allowed object is
     *     {@link Prioridade }
     *     
     */
    public void setPrioridade(Prioridade value) {
        this.prioridade = value;
    }

    /**
     * Obtém o valor da propriedade status.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

    /**
     * Obtém o valor da propriedade tipoExame.
     * 
     * @return
     *     possible object is
     *     {@link TipoExame }
     *     
     */
    public TipoExame getTipoExame() {
        return tipoExame;
    }

    /**
     * Define o valor da propriedade tipoExame.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoExame }
     *     
     */
    public void setTipoExame(TipoExame value) {
        this.tipoExame = value;
    }

    /**
     * Obtém o valor da propriedade visualizado.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVisualizado() {
        return visualizado;
    }

    /**
     * Define o valor da propriedade visualizado.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVisualizado(Integer value) {
        this.visualizado = value;
    }

}
