/*
 * Maps a row of trombofilias_primarias, in the schema named by PojoBase.DB, to a description and
 * an active flag. The id is filled by the database default, because the column is excluded from
 * INSERT and UPDATE. Records match by that id through equals and hashCode, so a stub built with
 * only an id finds the loaded record in a collection.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Tabela de referência: trombofilia primária.
 */
@Entity
@Table(name = "trombofilias_primarias", schema = PojoBase.DB)
public class TrombofiliaPrimaria implements PojoBase {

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

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    /**
     * JPA instantiates the entity through this constructor before setting fields from the row.
     */
    public TrombofiliaPrimaria() {
    }

    /**
     * Gives a record with only its id, used to look up or select the matching loaded record by
     * equality.
     */
    public TrombofiliaPrimaria(UUID id) {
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
    public TrombofiliaPrimaria getClone() {
        try {
            // A copy of a record without an id equals only itself, since equality needs a non-null
            // id. A failed clone is logged and returns null.
            return (TrombofiliaPrimaria) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TrombofiliaPrimaria.class.getName()).log(Level.SEVERE, null, ex);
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
        // Returns false for null as well, since instanceof is false for null.
        if (!(obj instanceof TrombofiliaPrimaria)) {
            return false;
        }
        return id != null && id.equals(((TrombofiliaPrimaria) obj).getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; a UUID id hashes by UUID.hashCode, so the hash is fixed only
        // after the id exists.
        return Objects.hashCode(id);
    }
}
