/*
 * Maps a row of riscos_tromboembolicos, in the schema named by PojoBase.DB, to a JPA entity with a
 * description, an integer score, an inclusion timestamp and an active flag. Equality and hashing
 * use only the UUID id, and getClone yields a field-by-field copy. Unlike the other fields, the
 * Date is mutable, and the getter, setter and clone all pass around the same Date object.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Tabela de referência: fator de risco tromboembólico e sua pontuação.
 */
@Entity
@Table(name = "riscos_tromboembolicos", schema = PojoBase.DB)
public class RiscoTromboembolico implements PojoBase {

    private static final long serialVersionUID = 1L;

    /** Identificador, gerado pelo banco (uuid_generate_v4()). */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /** Descrição */
    @Column(name = "descricao")
    private String descricao;

    /** Pontos do fator no escore */
    @Column(name = "pontuacao")
    private Integer pontuacao;

    /** Data de inclusão */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_inclusao")
    private Date dataInclusao;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    public RiscoTromboembolico() {
    }

    /**
     * Creates an instance that carries only an id; equals against any loaded row with that id is
     * true.
     */
    public RiscoTromboembolico(UUID id) {
        this.id = id;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(Integer pontuacao) {
        this.pontuacao = pontuacao;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this entity's value
     * as well.
     */
    public Date getDataInclusao() {
        return dataInclusao;
    }

    /**
     * Keeps the caller's Date reference. The field is mapped as TIMESTAMP, so both the date and
     * the time of day are stored.
     */
    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Cópia rasa: as referências a outras entidades são compartilhadas com o original.
     */
    @Override
    @JsonIgnoreProperties
    public RiscoTromboembolico getClone() {
        // The copy shares its Date with the original: after clone.getDataInclusao().setTime(0),
        // both report the epoch. A CloneNotSupportedException is logged at SEVERE and null is
        // returned.
        try {
            return (RiscoTromboembolico) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(RiscoTromboembolico.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Igualdade pelo id: as listas das telas comparam registros carregados em consultas
     * diferentes (contains/remove). Registros ainda sem id só são iguais a si mesmos.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiscoTromboembolico)) {
            return false;
        }
        return id != null && id.equals(((RiscoTromboembolico) obj).getId());
    }

    @Override
    public int hashCode() {
        // Returns 0 when id is null, as Objects.hashCode does. Equal instances share a non-null id
        // and therefore share a hash.
        return Objects.hashCode(id);
    }
}
