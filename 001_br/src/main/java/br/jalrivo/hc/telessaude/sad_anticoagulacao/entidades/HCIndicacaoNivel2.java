/*
 * Maps anticoagulacao_local.hc_indicacoes_nivel2, a second-level row that names one
 * IndicacaoNivel2 and may point back to an HCIndicacaoNivel1. HCIndicacaoNivel1 keeps these rows
 * only in a transient list. The back-reference stored here is therefore the persisted way to
 * connect the two levels. The accessors pass values through, and getClone returns a shallow copy
 * or null.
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
@Table(name = "hc_indicacoes_nivel2", schema = "anticoagulacao_local")
public class HCIndicacaoNivel2 implements PojoBase {

    /**
     * The id comes from Hibernate's UUIDGenerator with the version-one strategy. The column is
     * excluded from insert and update and has its own uuid_generate_v4() default.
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
     * Optional back-reference to the first-level row, so a null leaves id_hc_indicacao_nivel1
     * empty. The accessors follow the field name's spelling as gethCIndicacaoNivel1 and
     * sethCIndicacaoNivel1.
     */
    @JoinColumn(name = "id_hc_indicacao_nivel1")
    @ManyToOne(optional = true)
    private HCIndicacaoNivel1 hCIndicacaoNivel1;

    /**
     * Required link to the IndicacaoNivel2 through id_indicacao_nivel2.
     */
    @JoinColumn(name = "id_indicacao_nivel2")
    @ManyToOne(optional = false)
    private IndicacaoNivel2 indicacaoNivel2;

    private Boolean ativo;

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public IndicacaoNivel2 getIndicacaoNivel2() {
        return indicacaoNivel2;
    }

    public void setIndicacaoNivel2(IndicacaoNivel2 indicacaoNivel2) {
        this.indicacaoNivel2 = indicacaoNivel2;
    }

    /**
     * Object.clone copies the fields one by one, so the copy refers to the same HCIndicacaoNivel1
     * and IndicacaoNivel2 objects. On CloneNotSupportedException the error is logged at SEVERE and
     * null is returned.
     */
    @Override
    @JsonIgnoreProperties
    public HCIndicacaoNivel2 getClone() {
        try {
            return (HCIndicacaoNivel2) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(HCIndicacaoNivel2.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * @return the hCIndicacaoNivel1
     */
    public HCIndicacaoNivel1 gethCIndicacaoNivel1() {
        return hCIndicacaoNivel1;
    }

    /**
     * @param hCIndicacaoNivel1 the hCIndicacaoNivel1 to set
     */
    public void sethCIndicacaoNivel1(HCIndicacaoNivel1 hCIndicacaoNivel1) {
        this.hCIndicacaoNivel1 = hCIndicacaoNivel1;
    }

    /**
     * Returns the stored flag unchanged, including null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

}
