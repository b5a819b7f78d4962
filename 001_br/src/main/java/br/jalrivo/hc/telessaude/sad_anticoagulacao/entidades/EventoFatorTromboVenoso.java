/*
 * Maps one row of eventos_fatores_trombo_venoso in schema anticoagulacao_local, joining one
 * EventoTromboVenoso to one FatorTromboVenoso and carrying an ativo flag. Because each row points
 * to exactly one event and one factor, an event gets several factors through several rows. The id
 * is a Hibernate-generated UUID, both links are required many-to-one foreign keys, and getClone
 * gives a shallow copy through Object.clone.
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
@Table(name = "eventos_fatores_trombo_venoso", schema = "anticoagulacao_local")
public class EventoFatorTromboVenoso implements PojoBase {
    /**
     * Hibernate's UUIDGenerator with the version-one strategy supplies the value. insertable =
     * false and updatable = false leave the id column out of the INSERT and UPDATE statements
     * Hibernate writes. The uuid_generate_v4() default in columnDefinition only takes effect when
     * the table is created from this mapping.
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
     * optional = false marks the association as required, so every row must name an event through
     * the id_evento_trombo_venoso foreign key.
     */
    @JoinColumn(name = "id_evento_trombo_venoso")
    @ManyToOne(optional = false)
    private EventoTromboVenoso eventoTromboVenoso;
    
    /**
     * Also required; several rows may share the same factor, which is what lets one factor appear
     * in many events.
     */
    @JoinColumn(name = "id_fator_trombo_venoso")
    @ManyToOne(optional = false)
    private FatorTromboVenoso fatorTromboVenoso;
    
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
     * @return the eventoTromboVenoso
     */
    public EventoTromboVenoso getEventoTromboVenoso() {
        return eventoTromboVenoso;
    }

    /**
     * @param eventoTromboVenoso the eventoTromboVenoso to set
     */
    public void setEventoTromboVenoso(EventoTromboVenoso eventoTromboVenoso) {
        this.eventoTromboVenoso = eventoTromboVenoso;
    }

    /**
     * @return the fatorTromboVenoso
     */
    public FatorTromboVenoso getFatorTromboVenoso() {
        return fatorTromboVenoso;
    }

    /**
     * @param fatorTromboVenoso the fatorTromboVenoso to set
     */
    public void setFatorTromboVenoso(FatorTromboVenoso fatorTromboVenoso) {
        this.fatorTromboVenoso = fatorTromboVenoso;
    }

    /**
     * Object.clone copies the fields as they are, so the clone shares the same event and factor
     * objects. If cloning is refused, the exception is logged at SEVERE and null is returned,
     * which callers must check.
     */
    @Override
    @JsonIgnoreProperties
    public EventoFatorTromboVenoso getClone() {
        try {
            return (EventoFatorTromboVenoso) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(EventoFatorTromboVenoso.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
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
