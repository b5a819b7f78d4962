/*
 * Records that a professional viewed an exam at a given moment. Each row links one Profissional
 * and one Exame, both required and loaded lazily, with a mandatory inclusion timestamp. Equality
 * and hashing compare only the inherited id.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "visualizacoes_exames")
public class VisualizacaoExame extends ObjetoBase {

    /**
     * LAZY fetch means the Profissional is loaded only when first accessed, not with the view row.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "id_profissional")
    private Profissional profissional;

    /**
     * The exam is required and, like profissional, loaded only on first access.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "id_exame")
    private Exame exame;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    public VisualizacaoExame() {
    }

    public VisualizacaoExame(Long id) {
        super(id);
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public Exame getExame() {
        return exame;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }

    @Override
    public int hashCode() {
        // Only id counts: a null id gives 29 * 7 + 0 = 203, and id 10 gives 213.
        int hash = 7;
        hash = 29 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so subclass instances never match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final VisualizacaoExame other = (VisualizacaoExame) obj;
        // Two views with null ids compare equal.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        try {
            // On CloneNotSupportedException the exception is logged at SEVERE and null is
            // returned.
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(VisualizacaoExame.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

}
