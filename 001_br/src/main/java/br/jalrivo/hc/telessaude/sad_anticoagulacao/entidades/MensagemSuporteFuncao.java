/*
 * Maps a row of mensagens_suporte_funcoes: a function name, a description, the function's source
 * text kept in a text column, inclusion and change timestamps and an active flag, keyed by UUID.
 * Nothing here fills the timestamps or checks the source text; callers set them before saving.
 * Equality is the inherited reference comparison, so a list matches only the very same instance.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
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
 * Função JavaScript carregada no motor do suporte à decisão antes das regras das mensagens.
 */
@Entity
@Table(name = "mensagens_suporte_funcoes", schema = PojoBase.DB)
public class MensagemSuporteFuncao implements PojoBase {

    /**
     * Fixed stream version, so serialized instances are not rejected because of a recomputed class
     * signature.
     */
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

    /** Nome da função */
    @Column(name = "nome")
    private String nome;

    /** Código JavaScript da função */
    @Column(name = "funcao", columnDefinition = "text")
    private String funcao;

    /** Data de inclusão */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "inclusao")
    private Date inclusao;

    /** Data da última alteração */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "alteracao")
    private Date alteracao;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    /**
     * No-argument constructor used by JPA when building instances from rows.
     */
    public MensagemSuporteFuncao() {
    }

    /**
     * Key-only instance; nome, funcao and every other field stay null.
     */
    public MensagemSuporteFuncao(UUID id) {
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getFuncao() {
        return funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getAlteracao() {
        return alteracao;
    }

    public void setAlteracao(Date alteracao) {
        this.alteracao = alteracao;
    }

    /**
     * Returns the boxed flag as stored, which is null when never set. Unboxing it in a condition
     * throws NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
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
    public MensagemSuporteFuncao getClone() {
        try {
            // Shallow copy. The strings are immutable, but both Date fields point at the same
            // objects as in the original, so setTime on either affects both.
            return (MensagemSuporteFuncao) super.clone();
        } catch (CloneNotSupportedException ex) {
            // On a refused clone the exception is logged at SEVERE and null is returned, so
            // callers must handle null.
            Logger.getLogger(MensagemSuporteFuncao.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
