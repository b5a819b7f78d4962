/*
 * Maps a row of status_plantoes to a status record with inclusion and modification timestamps, a
 * description, an active flag and an optional, unique type code. The code is kept as a string
 * column, and the nested StatusPlantaoEnum can supply it through the overloaded setter, which
 * stores the enum's text. Hash and equality look only at the inherited id.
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
@Table(name = "status_plantoes")
public class StatusPlantao extends ObjetoBase implements ObjetoDescricao {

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
     * At most 30 characters and unique per table. The longest enum text, DESCONECTADO, has 12.
     */
    @Column(name = "tipo_plantao", unique = true, length = 30, nullable = true)
    private String tipoPlantao;

    public StatusPlantao() {
    }

    public StatusPlantao(Long id) {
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

    /**
     * Returns the same Boolean as getAtivo, so it can be null before ativo is set.
     */
    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getTipoPlantao() {
        return tipoPlantao;
    }

    public void setTipoPlantao(String tipoPlantao) {
        this.tipoPlantao = tipoPlantao;
    }

    /**
     * Copies the enum's text into the string column, so FINALIZADO is stored as "FINALIZADO".
     * Passing null throws NullPointerException.
     */
    public void setTipoPlantao(StatusPlantaoEnum tipoPlatao) {
        this.tipoPlantao = tipoPlatao.toString();
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // With a null id the result is 97 * 5 + 0 = 485, and id 10 gives 495. This stays
        // consistent with equals, which also compares only id.
        hash = 97 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so subclass instances never match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final StatusPlantao other = (StatusPlantao) obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        // On CloneNotSupportedException the exception is logged at SEVERE and null is returned.
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(StatusPlantao.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public enum StatusPlantaoEnum {

        /**
         * Each constant's stored text matches its own name.
         */
        EM_ESPERA("EM_ESPERA"),
        LAUDANDO("LAUDANDO"),
        FINALIZADO("FINALIZADO"),
        DESCONECTADO("DESCONECTADO");

        private String valor;

        StatusPlantaoEnum(String descricao) {
            valor = descricao;
        }

        @Override
        public String toString() {
            return valor;
        }
    }

}
