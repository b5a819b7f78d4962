/*
 * Maps a row of anticoagulacao_local.eventos_tromboembolicos. The row holds an event timestamp, a
 * numeric rni value and an ativo flag. It has required links to a CondutaEventoTrombo, a
 * TipoEventoTrombo and a Consulta, and an optional link to a RespostaFaixaTerapeutica. The
 * referencia value lives only in memory and never reaches the table. The accessors pass values
 * through unchanged, and getClone gives a shallow copy or null.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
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

@Entity
@Table(name = "eventos_tromboembolicos", schema = "anticoagulacao_local")
public class EventoTromboembolico implements PojoBase {

    /**
     * Hibernate's UUIDGenerator with a version-one strategy supplies the id. The column is
     * excluded from insert and update statements and carries its own uuid_generate_v4() default.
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

    /**
     * Transient, so it is neither read nor written. It is null after every load and holds only
     * what callers set on this instance.
     */
    @Transient
    private Long referencia;

    private Double rni;

    /**
     * The conduct, type and consultation links are all declared optional = false. Their keys live
     * in id_conduta_evento_trombo, id_tipo_evento_trombo and id_consulta.
     */
    @JoinColumn(name = "id_conduta_evento_trombo")
    @ManyToOne(optional = false)
    private CondutaEventoTrombo condutaEventoTrombo;

    @JoinColumn(name = "id_tipo_evento_trombo")
    @ManyToOne(optional = false)
    private TipoEventoTrombo tipoEventoTrombo;

    @JoinColumn(name = "id_consulta")
    @ManyToOne(optional = false)
    private Consulta consulta;

    private Boolean ativo;
    
    /**
     * Optional link to RespostaFaixaTerapeutica. Its join column here is named
     * id_resposta_evento_trombo, unlike the id_resposta_faixa_terapeutica column that
     * EventoTromboVenoso uses for the same target type.
     */
    @JoinColumn(name = "id_resposta_evento_trombo")
    @ManyToOne(optional = true)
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

    public Double getRni() {
        return rni;
    }

    public void setRni(Double rni) {
        this.rni = rni;
    }

    public CondutaEventoTrombo getCondutaEventoTrombo() {
        return condutaEventoTrombo;
    }

    public void setCondutaEventoTrombo(CondutaEventoTrombo condutaEventoTrombo) {
        this.condutaEventoTrombo = condutaEventoTrombo;
    }

    public TipoEventoTrombo getTipoEventoTrombo() {
        return tipoEventoTrombo;
    }

    public void setTipoEventoTrombo(TipoEventoTrombo tipoEventoTrombo) {
        this.tipoEventoTrombo = tipoEventoTrombo;
    }

    public Consulta getConsulta() {
        return consulta;
    }

    public void setConsulta(Consulta consulta) {
        this.consulta = consulta;
    }

    /**
     * Object.clone copies the fields one by one, so the Date and the linked Consulta and other
     * entities are shared with the original. On CloneNotSupportedException the error is logged at
     * SEVERE and null is returned.
     */
    @Override
    @JsonIgnoreProperties
    public EventoTromboembolico getClone() {
        try {
            return (EventoTromboembolico) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(EventoTromboembolico.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    public Long getReferencia() {
        return referencia;
    }

    public void setReferencia(Long referencia) {
        this.referencia = referencia;
    }

    /**
     * Returns the stored flag unchanged; it is null when the column is null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public RespostaFaixaTerapeutica getRespostaFaixaTerapeutica() {
        return respostaFaixaTerapeutica;
    }

    public void setRespostaFaixaTerapeutica(RespostaFaixaTerapeutica respostaFaixaTerapeutica) {
        this.respostaFaixaTerapeutica = respostaFaixaTerapeutica;
    }

    
}
