/*
 * Maps anticoagulacao_local.hc_doencas, a link row pairing one HistoricoClinico with one
 * DoencaHistoriaPregressa. Both links are required. Besides the id, the only other state is the
 * ativo flag. The accessors pass values through unchanged, and getClone returns a shallow copy or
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
@Table(name = "hc_doencas", schema = "anticoagulacao_local")
public class HCDoenca implements PojoBase {

    /**
     * Hibernate's UUIDGenerator with the version-one strategy supplies the id. The column is
     * excluded from insert and update and declares uuid_generate_v4() as its database default.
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
     * Required link to the HistoricoClinico whose row this is; the key is in id_historico_clinico.
     */
    @JoinColumn(name = "id_historico_clinico")
    @ManyToOne(optional = false)
    private HistoricoClinico historicoClinico;

    /**
     * Required link to the DoencaHistoriaPregressa through id_doenca_historia_pregressa; both
     * sides are eager by the many-to-one default.
     */
    @JoinColumn(name = "id_doenca_historia_pregressa")
    @ManyToOne(optional = false)
    private DoencaHistoriaPregressa doencaHistoriaPregressa;

    private Boolean ativo;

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

    public DoencaHistoriaPregressa getDoencaHistoriaPregressa() {
        return doencaHistoriaPregressa;
    }

    public void setDoencaHistoriaPregressa(DoencaHistoriaPregressa doencaHistoriaPregressa) {
        this.doencaHistoriaPregressa = doencaHistoriaPregressa;
    }

    /**
     * Object.clone copies the fields one by one, so both linked entities are shared between
     * original and copy. If CloneNotSupportedException occurs, it is logged at SEVERE and the
     * method returns null.
     */
    @Override
    @JsonIgnoreProperties
    public HCDoenca getClone() {
        try {
            return (HCDoenca) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(HCDoenca.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Returns the stored flag as is, including null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
}
