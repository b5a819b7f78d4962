/*
 * Maps one row of the logs_usuarios table: a free-text message in a text column, the numeric id of
 * the acting user, a timestamp and an active flag, with the key typed as java.util.UUID. Callers
 * build an entry with the three-argument constructor and hand it to the persistence layer.
 * getClone gives a field-by-field copy, so a record can be worked on without touching the loaded
 * instance.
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
 * Registro de uma ação de um usuário (exclusões e alterações feitas nas telas).
 */
@Entity
@Table(name = "logs_usuarios", schema = PojoBase.DB)
public class LogUsuario implements PojoBase {

    /**
     * Fixed stream version, so the serialization runtime does not compute one from the class shape
     * and reject instances written before a compatible change.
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

    /** Ação realizada */
    @Column(name = "mensagem", columnDefinition = "text")
    private String mensagem;

    /** Id do usuário (sigtel.usuarios) */
    @Column(name = "id_usuario")
    private Long idUsuario;

    /** Momento da ação */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "data")
    private Date data;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    /**
     * No-argument constructor, which JPA uses to instantiate the entity when reading rows.
     */
    public LogUsuario() {
    }

    public LogUsuario(UUID id) {
        this.id = id;
    }

    /**
     * Fills the three descriptive fields only. id stays null here, and ativo stays null too, so
     * set it explicitly wherever a null flag would matter.
     */
    public LogUsuario(String mensagem, Long idUsuario, Date data) {
        this.mensagem = mensagem;
        this.idUsuario = idUsuario;
        this.data = data;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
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
    public LogUsuario getClone() {
        try {
            // super.clone copies each field reference, so the copy shares the same Date instance;
            // calling setTime on it through either object changes both.
            return (LogUsuario) super.clone();
        } catch (CloneNotSupportedException ex) {
            // If cloning is refused, the failure is only logged at SEVERE and null is returned, so
            // callers must check the result before using it.
            Logger.getLogger(LogUsuario.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
