/*
 * Maps a row of grupos_frases_diagnosticos, a titled group tied to one TipoExame and one
 * TipoDiagnostico, with inclusion and modification timestamps. Its list of FraseDiagnostico is not
 * persisted, so whoever loads a group must fill it explicitly or it stays null. Equality and
 * hashing use only the inherited id, and the idSync accessors read and write the inherited idSync
 * field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "grupos_frases_diagnosticos")
public class TipoFraseDiagnostico extends ObjetoBase {

    /**
     * Required link through id_tipo_exame. optional = false lets the persistence provider treat a
     * missing TipoExame as an error.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "id_tipo_exame")
    private TipoExame tipoExame;

    /**
     * Required link through id_tipo_diagnostico, with the same non-optional rule as tipoExame.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "id_tipo_diagnostico")
    private TipoDiagnostico tipoDiagnostico;

    @Column(nullable = false)
    private String titulo;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    /**
     * Left nullable, unlike inclusao, so a group that was never changed can have no modification
     * time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * Transient, so it is neither saved nor loaded with the row. It is null until
     * setFrasesDiagnostico is called.
     */
    @Transient
    private List<FraseDiagnostico> frasesDiagnostico;

    public TipoFraseDiagnostico() {
    }

    public TipoFraseDiagnostico(Long id) {
        super(id);
    }

    public TipoExame getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExame tipoExame) {
        this.tipoExame = tipoExame;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public TipoDiagnostico getTipoDiagnostico() {
        return tipoDiagnostico;
    }

    public void setTipoDiagnostico(TipoDiagnostico tipoDiagnostico) {
        this.tipoDiagnostico = tipoDiagnostico;
    }

    public List<FraseDiagnostico> getFrasesDiagnostico() {
        return frasesDiagnostico;
    }

    public void setFrasesDiagnostico(List<FraseDiagnostico> frasesDiagnostico) {
        this.frasesDiagnostico = frasesDiagnostico;
    }

    @Override
    public int hashCode() {
        // Hash from id alone: a null id yields 71 * 7 + 0 = 497, and id 4 yields 501.
        int hash = 7;
        hash = 71 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class match is required, so a subclass instance never equals this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TipoFraseDiagnostico other = (TipoFraseDiagnostico) obj;
        // Two groups with null ids compare equal, since Objects.equals(null, null) is true.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        // A CloneNotSupportedException is logged at SEVERE and turned into a null result.
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TipoFraseDiagnostico.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    @Override
    public Long getIdSync() {
        return idSync;
    }

    @Override
    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

}
