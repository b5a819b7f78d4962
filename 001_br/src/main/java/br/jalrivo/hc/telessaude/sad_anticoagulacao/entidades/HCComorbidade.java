/*
 * Maps anticoagulacao_local.hc_comorbidades, a link row tying one HistoricoClinico to one
 * Comorbidade. A history with several comorbidities therefore has one instance per pair. Both
 * links are required, and the row also carries an ativo flag exposed through the getAtivo that
 * PojoBase declares.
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
@Table(name = "hc_comorbidades", schema = "anticoagulacao_local")
public class HCComorbidade implements PojoBase {

    /**
     * The id comes from Hibernate's UUIDGenerator with the version-one strategy. The column itself
     * is marked non-insertable and non-updatable and has a uuid_generate_v4() database default.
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
     * Required link to the Comorbidade through id_comorbidade; as a many-to-one, it is fetched
     * eagerly by default.
     */
    @JoinColumn(name = "id_comorbidade")
    @ManyToOne(optional = false)
    private Comorbidade comorbidade;

    /**
     * Required link to the owning HistoricoClinico through id_historico_clinico.
     */
    @JoinColumn(name = "id_historico_clinico")
    @ManyToOne(optional = false)
    private HistoricoClinico historicoClinico;

    private Boolean ativo;
    
    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public Comorbidade getComorbidade() {
        return comorbidade;
    }

    public void setComorbidade(Comorbidade comorbidade) {
        this.comorbidade = comorbidade;
    }

    public HistoricoClinico getHistoricoClinico() {
        return historicoClinico;
    }

    public void setHistoricoClinico(HistoricoClinico historicoClinico) {
        this.historicoClinico = historicoClinico;
    }

    /**
     * Shallow copy through Object.clone: the copy refers to the same Comorbidade and
     * HistoricoClinico objects. It returns null after logging at SEVERE if cloning is refused.
     */
    @Override
    @JsonIgnoreProperties
    public HCComorbidade getClone() {
        try {
            return (HCComorbidade) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(HCComorbidade.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Returns the stored wrapper unchanged, so null is possible.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

}
