/*
 * Maps the table hc_riscos_hemorragicos in schema anticoagulacao_local as a JPA entity. Each row
 * links one HistoricoClinico to one RiscoHemorragico and carries its own ativo flag. Because both
 * links are many-to-one, one history can hold many such rows and one risk can appear in many
 * histories. Apart from the shallow copy in getClone, the class only stores and returns values.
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
@Table(name = "hc_riscos_hemorragicos", schema = "anticoagulacao_local")
public class HCRiscoHemorragico implements PojoBase {

    /**
     * Hibernate's UUIDGenerator, set to a version-one (time-based) strategy, fills this id in
     * memory. The uuid_generate_v4() default in columnDefinition only reaches the database when
     * Hibernate writes the schema DDL.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                        name = "uuid_gen_strategy_class",
                        value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            }
    )
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /**
     * optional = false declares this link required, so every row should point to an existing
     * RiscoHemorragico.
     */
    @JoinColumn(name = "id_risco_hemorragico")
    @ManyToOne(optional = false)
    private RiscoHemorragico riscoHemorragico;

    @JoinColumn(name = "id_historico_clinico")
    @ManyToOne(optional = false)
    private HistoricoClinico historicoClinico;

    private Boolean ativo;

    public HCRiscoHemorragico() {
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public RiscoHemorragico getRiscoHemorragico() {
        return riscoHemorragico;
    }

    public void setRiscoHemorragico(RiscoHemorragico riscoHemorragico) {
        this.riscoHemorragico = riscoHemorragico;
    }

    public HistoricoClinico getHistoricoClinico() {
        return historicoClinico;
    }

    public void setHistoricoClinico(HistoricoClinico historicoClinico) {
        this.historicoClinico = historicoClinico;
    }

    @Override
    @JsonIgnoreProperties
    public HCRiscoHemorragico getClone() {
       // Object.clone copies field by field, so the copy shares the same RiscoHemorragico and
       // HistoricoClinico instances. If cloning is refused, the exception is logged and null is
       // returned.
       try {
           return (HCRiscoHemorragico) super.clone();
       } catch (CloneNotSupportedException ex) {
           Logger.getLogger(HCRiscoHemorragico.class.getName()).log(Level.SEVERE, null, ex);
       }
       return null;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
}
