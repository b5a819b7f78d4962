/*
 * Maps a row of the medicamentos table: description, ATC code string, inclusion and last-change
 * timestamps and an active flag, keyed by UUID. Instances compare by id. Two objects loaded by
 * separate queries for the same row are therefore equal and hash alike, while one not yet holding
 * an id equals only itself. getClone returns a shallow copy, or null when cloning fails.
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
 * Tabela de referência: medicamento (com código ATC).
 */
@Entity
@Table(name = "medicamentos", schema = PojoBase.DB)
public class Medicamento implements PojoBase {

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

    /** Código ATC */
    @Column(name = "codigo_atc")
    private String codigoATC;

    /** Data de inclusão */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_inclusao")
    private Date dataInclusao;

    /** Data da última alteração */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data_alteracao")
    private Date dataAlteracao;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    public Medicamento() {
    }

    /**
     * Builds an instance carrying only the key, with every other field null. Under equals it
     * already matches any loaded Medicamento with that id.
     */
    public Medicamento(UUID id) {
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

    public String getCodigoATC() {
        return codigoATC;
    }

    public void setCodigoATC(String codigoATC) {
        this.codigoATC = codigoATC;
    }

    public Date getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    public void setDataAlteracao(Date dataAlteracao) {
        this.dataAlteracao = dataAlteracao;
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
    public Medicamento getClone() {
        try {
            // The copy shares both Date objects with the original, so mutating one of them through
            // either object affects the other.
            return (Medicamento) super.clone();
        } catch (CloneNotSupportedException ex) {
            // A refused clone is logged at SEVERE and yields null.
            Logger.getLogger(Medicamento.class.getName()).log(Level.SEVERE, null, ex);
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
        // instanceof also accepts subclasses. The other side's id is read through getId() rather
        // than its field, so a subclass that supplies the id through the getter still compares by
        // it.
        if (!(obj instanceof Medicamento)) {
            return false;
        }
        // A null id makes the result false even against another id-less instance. Two new unsaved
        // records therefore stay distinct in a list even though both hash to 0.
        return id != null && id.equals(((Medicamento) obj).getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, and equal objects share the id and so the hash.
        // Assigning the id after the object is already in a hash-based set changes its hash, and
        // the set would no longer find it.
        return Objects.hashCode(id);
    }
}
