/*
 * Maps one row of trombos_venosos_trombofilias to a JPA entity under PojoBase: a join record
 * pairing one TromboembolismoVenoso with one TrombofiliaPrimaria, plus a nullable ativo flag. Both
 * associations are non-optional many-to-one links, so each row is expected to reference one of
 * each. TromboembolismoTrombofiliaPrimaria maps the same two join columns to a different table.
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
@Table(name = "trombos_venosos_trombofilias", schema = PojoBase.DB)
public class TromboVenosoTrombofilia implements PojoBase {

    /**
     * Same UUID generation as the other entities; the uuid_generate_v4() default in
     * columnDefinition applies only to generated DDL.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                        name = "uuid_gen_strategy_class",
                        value = "org.hibernate.id.uuid.CustomVersionOneStrategy"
                )
            }
    )
    @Column(
            name = "id",
            columnDefinition = "UUID default uuid_generate_v4()",
            insertable = false,
            updatable = false,
            nullable = true
    )
    private UUID id;
    
    /**
     * Both many-to-one links default to eager fetching, so loading a row also loads the two
     * referenced entities.
     */
    @JoinColumn(name = "id_tromboembolismo_venoso")
    @ManyToOne(optional = false)
    private TromboembolismoVenoso tromboembolismoVenoso;
    
    @JoinColumn(name = "id_trombofilia_primaria")
    @ManyToOne(optional = false)
    private TrombofiliaPrimaria trombofiliaPrimaria;
    
    private Boolean ativo;

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public TromboembolismoVenoso getTromboembolismoVenoso() {
        return tromboembolismoVenoso;
    }

    public void setTromboembolismoVenoso(TromboembolismoVenoso tromboembolismoVenoso) {
        this.tromboembolismoVenoso = tromboembolismoVenoso;
    }

    public TrombofiliaPrimaria getTrombofiliaPrimaria() {
        return trombofiliaPrimaria;
    }

    public void setTrombofiliaPrimaria(TrombofiliaPrimaria trombofiliaPrimaria) {
        this.trombofiliaPrimaria = trombofiliaPrimaria;
    }

    /**
     * The covariant return type lets callers get a TromboVenosoTrombofilia without casting.
     * super.clone succeeds because PojoBase extends Cloneable, and it makes a shallow copy that
     * shares the id and both referenced entities. The catch branch logs at SEVERE and returns
     * null.
     */
    @Override
    @JsonIgnoreProperties
    public TromboVenosoTrombofilia getClone() {
        try {
            return (TromboVenosoTrombofilia) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TromboVenosoTrombofilia.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
}
