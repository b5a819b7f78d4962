/*
 * Maps one row of eventos_hemorragicos_condutas in schema anticoagulacao_local, joining an
 * EventoHemorragico to a CondutaEventoHemorragico with an ativo flag. Several rows for one event
 * give that event several conducts. Both links are required many-to-one foreign keys, and the UUID
 * id follows the same generated-id mapping as the other entities. getClone gives a shallow copy or
 * null.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "eventos_hemorragicos_condutas", schema = "anticoagulacao_local")
public class EventoHemorragicoConduta implements PojoBase {
    /**
     * Hibernate generates the UUID, while insertable and updatable set to false keep this column
     * out of the INSERT and UPDATE statements it writes.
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
     * Required link through id_evento_hemorragico. EventoHemorragico maps no collection of these
     * rows, so the links are only reachable from this side.
     */
    @JoinColumn(name = "id_evento_hemorragico")
    @ManyToOne(optional = false)
    private EventoHemorragico eventoHemorragico;
    
    /**
     * Required link to the chosen conduct through id_conduta_evento_hemorragico; the same conduct
     * may be shared by many events.
     */
    @JoinColumn(name = "id_conduta_evento_hemorragico")
    @ManyToOne(optional = false)
    private CondutaEventoHemorragico condutaEventoHemorragico;
    
    /**
     * Persisted flag with default column mapping, read through the getAtivo override from
     * PojoBase.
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
     * Object.clone copies the fields as they are, so the clone shares the same event and conduct
     * objects. A CloneNotSupportedException is logged at SEVERE and yields null.
     */
    @Override
    @JsonIgnoreProperties
    public EventoHemorragicoConduta getClone() {
        try {
            return (EventoHemorragicoConduta) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(EventoHemorragicoConduta.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * @return the eventoHemorragico
     */
    public EventoHemorragico getEventoHemorragico() {
        return eventoHemorragico;
    }

    /**
     * @param eventoHemorragico the eventoHemorragico to set
     */
    public void setEventoHemorragico(EventoHemorragico eventoHemorragico) {
        this.eventoHemorragico = eventoHemorragico;
    }

    /**
     * @return the condutaEventoHemorragico
     */
    public CondutaEventoHemorragico getCondutaEventoHemorragico() {
        return condutaEventoHemorragico;
    }

    /**
     * @param condutaEventoHemorragico the condutaEventoHemorragico to set
     */
    public void setCondutaEventoHemorragico(CondutaEventoHemorragico condutaEventoHemorragico) {
        this.condutaEventoHemorragico = condutaEventoHemorragico;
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
}
