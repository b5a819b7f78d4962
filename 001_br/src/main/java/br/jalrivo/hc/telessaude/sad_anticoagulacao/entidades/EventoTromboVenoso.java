/*
 * Maps one row of anticoagulacao_local.eventos_trombo_venosos to a JPA entity. The row holds event
 * and anticoagulation start and end timestamps and several Boolean flags. It has required links to
 * a TipoTromboVenoso, a TromboembolismoVenoso and a LocalTromboVenoso, and optional links to a
 * MetodoDiagnostico and a RespostaFaixaTerapeutica. The getters and setters pass values through
 * without checks or conversion. The fatoresTromboembolico list is never written to the table, so
 * code that needs it after a load has to fill it through setFatoresTromboembolico. getClone hands
 * back a shallow copy that still points at the same linked entities.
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
import javax.persistence.FetchType;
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

@Entity
@Table(name = "eventos_trombo_venosos", schema = "anticoagulacao_local")
public class EventoTromboVenoso implements PojoBase {

    /**
     * Version identifier that Java serialization compares when reading an instance back; if the
     * reading side has a different value, older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's UUIDGenerator with the custom version-one strategy supplies the id. The column
     * is marked as neither insertable nor updatable and declares its own uuid_generate_v4()
     * default in the database.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_evento")
    private Date dataEvento;

    private Boolean tempoApropriado;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_inicio_anti")
    private Date dataInicioAnti;

    private Boolean ativo;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_termino_anti")
    private Date dataTerminoAnti;
    
    private Boolean emUsoAnti;
    
    @Column(name = "confirmado_exame_imagem")
    private Boolean confirmadoExameImagem;

    /**
     * Declared required (optional = false), so the provider treats the foreign key in
     * id_tipo_trombo_venoso as not nullable.
     */
    @JoinColumn(name = "id_tipo_trombo_venoso")
    @ManyToOne(optional = false)
    private TipoTromboVenoso tipoTromboVenoso;
    
    /**
     * Required link to a TromboembolismoVenoso through id_tromboembolismo_venoso; many events can
     * point at the same TromboembolismoVenoso.
     */
    @JoinColumn(name = "id_tromboembolismo_venoso")
    @ManyToOne(optional = false)
    private TromboembolismoVenoso tromboembolismoVenoso;

    /**
     * Required as well; the key is held in id_local_trombo_venoso.
     */
    @JoinColumn(name = "id_local_trombo_venoso")
    @ManyToOne(optional = false)
    private LocalTromboVenoso localTromboVenoso;
    
    
    /**
     * Optional, so an event with no diagnostic method keeps id_metodo_diagnostico null and this
     * field loads as null.
     */
    @JoinColumn(name = "id_metodo_diagnostico")
    @ManyToOne(optional = true)
    private MetodoDiagnostico metodoDiagnostico;
    
    /**
     * Not mapped to any column or join table. It is null right after a load, and whatever is set
     * here is not stored by saving this entity.
     */
    @Transient
    private List<EventoFatorTromboVenoso> fatoresTromboembolico;
    
    @JoinColumn(name = "id_resposta_faixa_terapeutica")
    @ManyToOne(optional = true, fetch = FetchType.EAGER)
    private RespostaFaixaTerapeutica respostaFaixaTerapeutica;

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public Date getDataEvento() {
        return dataEvento;
    }

    public void setDataEvento(Date dataEvento) {
        this.dataEvento = dataEvento;
    }

    public Boolean getTempoApropriado() {
        return tempoApropriado;
    }

    public void setTempoApropriado(Boolean tempoApropriado) {
        this.tempoApropriado = tempoApropriado;
    }

    public Date getDataInicioAnti() {
        return dataInicioAnti;
    }

    public void setDataInicioAnti(Date dataInicioAnti) {
        this.dataInicioAnti = dataInicioAnti;
    }

    public Date getDataTerminoAnti() {
        return dataTerminoAnti;
    }

    public void setDataTerminoAnti(Date dataTerminoAnti) {
        this.dataTerminoAnti = dataTerminoAnti;
    }

    public Boolean getEmUsoAnti() {
        return emUsoAnti;
    }

    public void setEmUsoAnti(Boolean emUsoAnti) {
        this.emUsoAnti = emUsoAnti;
    }

    public TipoTromboVenoso getTipoTromboVenoso() {
        return tipoTromboVenoso;
    }

    public void setTipoTromboVenoso(TipoTromboVenoso tipoTromboVenoso) {
        this.tipoTromboVenoso = tipoTromboVenoso;
    }

    public TromboembolismoVenoso getTromboembolismoVenoso() {
        return tromboembolismoVenoso;
    }

    public void setTromboembolismoVenoso(TromboembolismoVenoso tromboembolismoVenoso) {
        this.tromboembolismoVenoso = tromboembolismoVenoso;
    }

    public LocalTromboVenoso getLocalTromboVenoso() {
        return localTromboVenoso;
    }

    public void setLocalTromboVenoso(LocalTromboVenoso localTromboVenoso) {
        this.localTromboVenoso = localTromboVenoso;
    }

    public MetodoDiagnostico getMetodoDiagnostico() {
        return metodoDiagnostico;
    }

    public void setMetodoDiagnostico(MetodoDiagnostico metodoDiagnostico) {
        this.metodoDiagnostico = metodoDiagnostico;
    }
    

    /**
     * Uses Object.clone, a field-by-field copy, so the copy shares the same Date objects, linked
     * entities and fatoresTromboembolico list. Changing any of them through the copy therefore
     * also changes the original. If CloneNotSupportedException is thrown, it is logged at SEVERE
     * and null is returned, so callers must handle a null result.
     */
    @Override
    @JsonIgnoreProperties
    public EventoTromboVenoso getClone() {
        try {
            return (EventoTromboVenoso) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(EventoTromboVenoso.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    public List<EventoFatorTromboVenoso> getFatoresTromboembolico() {
        return fatoresTromboembolico;
    }

    public void setFatoresTromboembolico(List<EventoFatorTromboVenoso> fatoresTromboembolico) {
        this.fatoresTromboembolico = fatoresTromboembolico;
    }

    public RespostaFaixaTerapeutica getRespostaFaixaTerapeutica() {
        return respostaFaixaTerapeutica;
    }

    public void setRespostaFaixaTerapeutica(RespostaFaixaTerapeutica respostaFaixaTerapeutica) {
        this.respostaFaixaTerapeutica = respostaFaixaTerapeutica;
    }

    public Boolean getConfirmadoExameImagem() {
        return confirmadoExameImagem;
    }

    public void setConfirmadoExameImagem(Boolean confirmadoExameImagem) {
        this.confirmadoExameImagem = confirmadoExameImagem;
    }

    /**
     * Implements the PojoBase accessor and returns the stored wrapper unchanged, which may be
     * null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

}
