/*
 * Maps anticoagulacao_local.hc_indicacoes_nivel1, linking one HistoricoClinico to one
 * IndicacaoNivel1. HCIndicacaoNivel2 rows point back to it through id_hc_indicacao_nivel1, but
 * that side is not mapped here. listaHCIndicacaoNivel2 is transient, so callers load the
 * second-level rows separately and attach them with setListaHCIndicacaoNivel2. Three constructors
 * build an empty instance, one known only by its id, or one prefilled with its IndicacaoNivel1.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "hc_indicacoes_nivel1", schema = "anticoagulacao_local")
public class HCIndicacaoNivel1 implements PojoBase {

    /**
     * Hibernate's UUIDGenerator with a version-one strategy supplies the id. The column is marked
     * non-insertable and non-updatable and has a uuid_generate_v4() database default.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /**
     * LAZY, so the HistoricoClinico is loaded only when first read. Under Hibernate, reading it
     * after the session has closed can fail with a lazy-initialization error.
     */
    @JoinColumn(name = "id_historico_clinico")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private HistoricoClinico historicoClinico;

    /**
     * Required link to the IndicacaoNivel1; it is eager, as is the many-to-one default.
     */
    @JoinColumn(name = "id_indicacao_nivel1")
    @ManyToOne(optional = false)
    private IndicacaoNivel1 indicacaoNivel1;

    /**
     * Not persisted and not filled on load, so it stays null until a caller sets it; saving this
     * entity does not store these children.
     */
    @Transient
    private List<HCIndicacaoNivel2> listaHCIndicacaoNivel2;

    private Boolean ativo;

    /**
     * No-argument constructor that JPA needs to instantiate loaded rows.
     */
    public HCIndicacaoNivel1() {
    }

    /**
     * Builds an instance carrying only the id, with every link and the flag left null.
     */
    public HCIndicacaoNivel1(UUID id) {
        this.id = id;
    }

    /**
     * Prefills only the IndicacaoNivel1. The id, historicoClinico and ativo stay null, and the
     * required historicoClinico must be set before persisting.
     */
    public HCIndicacaoNivel1(IndicacaoNivel1 ind1) {
        this.indicacaoNivel1 = ind1;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public HistoricoClinico getHistoricoClinico() {
        return historicoClinico;
    }

    public void setHistoricoClinico(HistoricoClinico historicoClinico) {
        this.historicoClinico = historicoClinico;
    }

    public IndicacaoNivel1 getIndicacaoNivel1() {
        return indicacaoNivel1;
    }

    public void setIndicacaoNivel1(IndicacaoNivel1 indicacaoNivel1) {
        this.indicacaoNivel1 = indicacaoNivel1;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same listaHCIndicacaoNivel2 list, so
     * adding to or removing from one list changes both. It returns null after logging at SEVERE if
     * cloning is refused.
     */
    @Override
    @JsonIgnoreProperties
    public HCIndicacaoNivel1 getClone() {
        try {
            return (HCIndicacaoNivel1) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(HCIndicacaoNivel1.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Returns the stored wrapper unchanged, possibly null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public List<HCIndicacaoNivel2> getListaHCIndicacaoNivel2() {
        return listaHCIndicacaoNivel2;
    }

    public void setListaHCIndicacaoNivel2(List<HCIndicacaoNivel2> listaHCIndicacaoNivel2) {
        this.listaHCIndicacaoNivel2 = listaHCIndicacaoNivel2;
    }
    

}
