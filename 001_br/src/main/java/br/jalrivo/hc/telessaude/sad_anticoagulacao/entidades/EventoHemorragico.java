/*
 * Maps one row of eventos_hemorragicos in schema anticoagulacao_local. It stores the event date,
 * an RNI value, a weekly dose and a relacionadoAnticoagulacao flag. It has required links to a
 * consulta, a cause, a bleeding type and a severity, plus an optional observation. Four @Transient
 * fields ride along that JPA neither reads nor writes, so they only live on the in-memory object.
 * Conduct links are not held here but stored as EventoHemorragicoConduta rows pointing back to
 * this entity. getClone yields a shallow copy or null.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Evento hemorrágico registrado em uma consulta.
 */
@Entity
@Table(name = "eventos_hemorragicos", schema = "anticoagulacao_local")
public class EventoHemorragico implements PojoBase {
    /**
     * Same generated-UUID mapping as the other entities: Hibernate creates the value, while
     * insertable and updatable set to false keep the column out of the INSERT and UPDATE
     * statements it writes.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {@Parameter(name = "uuid_gen_strategy_class",
                    value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;
    
    /**
     * Not mapped to any column, so on every entity loaded from the database it stays null until
     * code sets it.
     */
    @Transient
    private Long referencia;
    
    /**
     * TIMESTAMP keeps both the date and the time of day in data_evento, unlike TemporalType.DATE,
     * which would drop the time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_evento")
    private Date dataEvento;
    
    private Double rni;
    
    private Double doseSemanal;
    
    private Boolean relacionadoAnticoagulacao;
    
    /**
     * Text form kept beside the Boolean relacionadoAnticoagulacao. Being transient, it is never
     * saved, so changing only this string leaves the stored flag untouched.
     */
    @Transient
    private String stringRelacionadoAnticoagulacao;
    
    /**
     * The only optional association in this entity, so observacaoEventoHemorragico may be null.
     * The type, severity, consulta and cause links are marked optional = false and must be set
     * before saving.
     */
    @JoinColumn(name = "id_observacao_evento_hemorragico")
    @ManyToOne(optional = true)
    private ObservacaoEventoHemorragico observacaoEventoHemorragico;
        
    @JoinColumn(name = "id_tipo_sangramento_evento_hemorragico")
    @ManyToOne(optional = false)
    private TipoSangramentoEventoHemorragico tipoSangramentoEventoHemorragico;
    
    @JoinColumn(name = "id_gravidade_evento_hemorragico")
    @ManyToOne(optional = false)
    private GravidadeEventoHemorragico gravidadeEventoHemorragico;
    
    /**
     * Owning side of the link to Consulta through id_consulta; many events can point at the same
     * consulta.
     */
    @JoinColumn(name = "id_consulta")
    @ManyToOne(optional = false)
    private Consulta consulta;
    
    @JoinColumn(name = "id_causa_evento_hemorragico")
    @ManyToOne(optional = false)
    private CausaEventoHemorragico causaEventoHemorragico;
    
    /**
     * Neither listaCondutas nor stringCondutas is persisted by this entity. Stored conduct links
     * are separate EventoHemorragicoConduta rows, so filling this list alone saves nothing.
     */
    @Transient
    private List<UUID> listaCondutas;
    
    @Transient
    private String stringCondutas;
    
    /**
     * Persisted flag, read through the getAtivo override declared by PojoBase.
     */
    private Boolean ativo;

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    /**
     * @return the dataEvento
     */
    public Date getDataEvento() {
        return dataEvento;
    }

    /**
     * @param dataEvento the dataEvento to set
     */
    public void setDataEvento(Date dataEvento) {
        this.dataEvento = dataEvento;
    }

    /**
     * @return the rni
     */
    public Double getRni() {
        return rni;
    }

    /**
     * @param rni the rni to set
     */
    public void setRni(Double rni) {
        this.rni = rni;
    }

    /**
     * @return the doseSemanal
     */
    public Double getDoseSemanal() {
        return doseSemanal;
    }

    /**
     * @param doseSemanal the doseSemanal to set
     */
    public void setDoseSemanal(Double doseSemanal) {
        this.doseSemanal = doseSemanal;
    }

    /**
     * @return the relacionadoAnticoagulacao
     */
    public Boolean getRelacionadoAnticoagulacao() {
        return relacionadoAnticoagulacao;
    }

    /**
     * @param relacionadoAnticoagulacao the relacionadoAnticoagulacao to set
     */
    public void setRelacionadoAnticoagulacao(Boolean relacionadoAnticoagulacao) {
        this.relacionadoAnticoagulacao = relacionadoAnticoagulacao;
    }

    /**
     * @return the observacaoEventoHemorragico
     */
    public ObservacaoEventoHemorragico getObservacaoEventoHemorragico() {
        return observacaoEventoHemorragico;
    }

    /**
     * @param observacaoEventoHemorragico the observacaoEventoHemorragico to set
     */
    public void setObservacaoEventoHemorragico(ObservacaoEventoHemorragico observacaoEventoHemorragico) {
        this.observacaoEventoHemorragico = observacaoEventoHemorragico;
    }

    /**
     * @return the tipoSangramentoEventoHemorragico
     */
    public TipoSangramentoEventoHemorragico getTipoSangramentoEventoHemorragico() {
        return tipoSangramentoEventoHemorragico;
    }

    /**
     * @param tipoSangramentoEventoHemorragico the tipoSangramentoEventoHemorragico to set
     */
    public void setTipoSangramentoEventoHemorragico(TipoSangramentoEventoHemorragico tipoSangramentoEventoHemorragico) {
        this.tipoSangramentoEventoHemorragico = tipoSangramentoEventoHemorragico;
    }

    /**
     * @return the gravidadeEventoHemorragico
     */
    public GravidadeEventoHemorragico getGravidadeEventoHemorragico() {
        return gravidadeEventoHemorragico;
    }

    /**
     * @param gravidadeEventoHemorragico the gravidadeEventoHemorragico to set
     */
    public void setGravidadeEventoHemorragico(GravidadeEventoHemorragico gravidadeEventoHemorragico) {
        this.gravidadeEventoHemorragico = gravidadeEventoHemorragico;
    }
    
    /**
     * @return the consulta
     */
    public Consulta getConsulta() {
        return consulta;
    }

    /**
     * @param consulta the consulta to set
     */
    public void setConsulta(Consulta consulta) {
        this.consulta = consulta;
    }
    
    /**
     * @return the causaEventoHemorragico
     */
    public CausaEventoHemorragico getCausaEventoHemorragico() {
        return causaEventoHemorragico;
    }

    /**
     * @param causaEventoHemorragico the causaEventoHemorragico to set
     */
    public void setCausaEventoHemorragico(CausaEventoHemorragico causaEventoHemorragico) {
        this.causaEventoHemorragico = causaEventoHemorragico;
    }

    /**
     * super.clone copies the fields as they are, so the copy shares the Consulta, the lookup
     * entities and the very same listaCondutas list. On CloneNotSupportedException the error is
     * logged at SEVERE and null is returned.
     */
    @Override
    @JsonIgnoreProperties
    public EventoHemorragico getClone() {
        try {
            return (EventoHemorragico) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(EventoHemorragico.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * @return the referencia
     */
    public Long getReferencia() {
        return referencia;
    }

    /**
     * @param referencia the referencia to set
     */
    public void setReferencia(Long referencia) {
        this.referencia = referencia;
    }

    /**
     * @return the stringRelacionadoAnticoagulacao
     */
    public String getStringRelacionadoAnticoagulacao() {
        return stringRelacionadoAnticoagulacao;
    }

    /**
     * @param stringRelacionadoAnticoagulacao the stringRelacionadoAnticoagulacao to set
     */
    public void setStringRelacionadoAnticoagulacao(String stringRelacionadoAnticoagulacao) {
        this.stringRelacionadoAnticoagulacao = stringRelacionadoAnticoagulacao;
    }

    /**
     * @return the ativo
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    /**
     * @param ativo the ativo to set
     */
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * @return the listaCondutas
     */
    public List<UUID> getListaCondutas() {
        // Returns the list instance held by the field, so changes the caller makes to it show up
        // in this entity.
        return listaCondutas;
    }

    /**
     * @param listaCondutas the listaCondutas to set
     */
    public void setListaCondutas(List<UUID> listaCondutas) {
        this.listaCondutas = listaCondutas;
    }

    /**
     * @return the stringCondutas
     */
    public String getStringCondutas() {
        return stringCondutas;
    }

    /**
     * @param stringCondutas the stringCondutas to set
     */
    public void setStringCondutas(String stringCondutas) {
        this.stringCondutas = stringCondutas;
    }

}
