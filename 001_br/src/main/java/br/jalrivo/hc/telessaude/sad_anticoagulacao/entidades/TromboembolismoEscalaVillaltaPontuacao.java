/*
 * Maps one row of tromboembolismos_escala_villalta_pontuacao to a JPA entity that ties a
 * TromboembolismoVenoso to an EscalaVillalta and a PontuacaoEscalaVillalta, plus a nullable ativo
 * flag. All three associations are non-optional many-to-one links through their own join columns,
 * so each row is expected to carry one of each. Apart from the shallow getClone, the class only
 * stores and returns these references.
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
@Table(name = "tromboembolismos_escala_villalta_pontuacao", schema = PojoBase.DB)
public class TromboembolismoEscalaVillaltaPontuacao implements PojoBase {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles as long as
     * the fields stay compatible, which matters because PojoBase extends Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's UUIDGenerator with the version-one strategy assigns the id on persist; the
     * uuid_generate_v4() default in columnDefinition applies only to generated DDL.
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
     * Many-to-one links default to eager fetch, so loading one row also loads the three referenced
     * entities.
     */
    @JoinColumn(name = "id_tromboembolismo_venoso")
    @ManyToOne(optional = false)
    private TromboembolismoVenoso tromboembolismoVenoso;
    
    @JoinColumn(name = "id_escala_villalta")
    @ManyToOne(optional = false)
    private EscalaVillalta escalaVillalta;
    
    @JoinColumn(name = "id_pontuacao_escala_villalta")
    @ManyToOne(optional = false)
    private PontuacaoEscalaVillalta pontuacaoEscalaVillalta;
    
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

    public EscalaVillalta getEscalaVillalta() {
        return escalaVillalta;
    }

    public void setEscalaVillalta(EscalaVillalta escalaVillalta) {
        this.escalaVillalta = escalaVillalta;
    }

    public PontuacaoEscalaVillalta getPontuacaoEscalaVillalta() {
        return pontuacaoEscalaVillalta;
    }

    public void setPontuacaoEscalaVillalta(PontuacaoEscalaVillalta pontuacaoEscalaVillalta) {
        this.pontuacaoEscalaVillalta = pontuacaoEscalaVillalta;
    }

    /**
     * Object.clone is allowed because PojoBase extends Cloneable, and it returns a shallow copy
     * that shares the id and all three references. On CloneNotSupportedException the method logs
     * at SEVERE and returns null.
     */
    @Override
    @JsonIgnoreProperties
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TromboembolismoEscalaVillaltaPontuacao.class.getName()).log(Level.SEVERE, null, ex);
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
