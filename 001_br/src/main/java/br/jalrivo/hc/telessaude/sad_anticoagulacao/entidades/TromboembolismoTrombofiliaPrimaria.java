/*
 * Maps one row of tromboembolismos_trombofilia_primaria to a JPA entity pairing a
 * TromboembolismoVenoso with a TrombofiliaPrimaria, plus a nullable ativo flag. Both links are
 * non-optional many-to-one associations, so each row is expected to reference one of each. Its
 * join columns match those of TromboVenosoTrombofilia, which maps the same pair to
 * trombos_venosos_trombofilias, so choosing one class over the other chooses the table.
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
@Table(name = "tromboembolismos_trombofilia_primaria", schema = PojoBase.DB)
public class TromboembolismoTrombofiliaPrimaria implements PojoBase {

    /**
     * A pinned serialVersionUID keeps serialized instances compatible across recompiles while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    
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
     * Eager by default as a many-to-one, so loading this row also loads its TromboembolismoVenoso;
     * the same holds for trombofiliaPrimaria below.
     */
    @JoinColumn(name = "id_tromboembolismo_venoso")
    @ManyToOne(optional = false)
    private TromboembolismoVenoso tromboembolismoVenoso;
    
    @JoinColumn(name = "id_trombofilia_primaria")
    @ManyToOne(optional = false)
    private TrombofiliaPrimaria trombofiliaPrimaria;
    
    private Boolean ativo;

    /**
     * @return the id
     */
    @Override
    public UUID getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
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
     * The declared return type is Object, unlike the covariant getClone of
     * TromboVenosoTrombofilia, so callers must cast. The shallow copy shares the id and both
     * references, and the catch branch logs at SEVERE and returns null.
     */
    @Override
    @JsonIgnoreProperties
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TromboembolismoTrombofiliaPrimaria.class.getName()).log(Level.SEVERE, null, ex);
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
