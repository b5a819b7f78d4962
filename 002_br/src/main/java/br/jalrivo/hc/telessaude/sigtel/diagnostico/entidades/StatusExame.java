/*
 * Maps a row of status_exames to a status record with creation and change timestamps, a
 * description, an active flag and an optional type code. The type code is stored as plain text,
 * and the nested enum gives a typed way to set it through setTipoStatus(StatusExameEnum). Equality
 * and hashing depend only on the inherited id, so two instances with the same id match whatever
 * their other fields hold.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "status_exames")
public class StatusExame extends ObjetoBase implements ObjetoDescricao {

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true)
    private Date modificado;

    @Column(nullable = false)
    private String descricao;

    @Column(nullable = false)
    private Boolean ativo;

    /**
     * Unique across the table and limited to 30 characters. Every enum text fits, the longest
     * being CORROMPIDO at 10.
     */
    @Column(name = "tipo_status", unique = true, length = 30, nullable = true)
    private String tipoStatus;

    public StatusExame() {
    }

    public StatusExame(Long id) {
        super(id);
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getModificado() {
        return modificado;
    }

    public void setModificado(Date modificado) {
        this.modificado = modificado;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    @Override
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getTipoStatus() {
        return tipoStatus;
    }

    public void setTipoStatus(String tipoStatus) {
        this.tipoStatus = tipoStatus;
    }

    /**
     * Stores the enum's toString text, so CONCLUIDO becomes "CONCLUIDO". A null argument throws
     * NullPointerException at the toString call.
     */
    public void setTipoStatus(StatusExameEnum tipoStatus) {
        this.tipoStatus = tipoStatus.toString();
    }

    @Override
    public int hashCode() {
        // Only id feeds the hash: a null id gives 97 * 5 + 0 = 485, and id 3 gives 488.
        int hash = 5;
        hash = 97 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a StatusExame, even with
        // the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final StatusExame other = (StatusExame) obj;
        // Two instances whose ids are both null also compare equal here.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        // If clone throws CloneNotSupportedException, the error is logged at SEVERE and the caller
        // gets null rather than an exception.
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(StatusExame.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public enum StatusExameEnum {

        EM_ESPERA("EM_ESPERA"),
        LAUDANDO("LAUDANDO"),
        CONCLUIDO("CONCLUIDO"),
        ERRO("ERRO"),
        CORROMPIDO("CORROMPIDO"),
        CANCELADO("CANCELADO");

        private String valor;

        private StatusExameEnum(String descricao) {
            valor = descricao;
        }

        @Override
        public String toString() {
            return valor;
        }

    }

}
