/*
 * Assigns a professional to an exam queue in fila_exames_profissionais, with three independent
 * role flags (solicitante, especialista, triagista), an active flag and timestamps. The
 * professional is loaded lazily, while the queue, which has no fetch type set, is loaded eagerly
 * by default. Equality and hashing depend on the id alone.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "fila_exames_profissionais")
public class FilaExameProfissional extends ObjetoBase {

    /**
     * All four flags are nullable wrappers, and nothing here stops several roles from being true
     * on the same row.
     */
    private Boolean ativo;
    private Boolean solicitante;
    private Boolean especialista;
    private Boolean triagista;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    @JoinColumn(name = "id_profissional")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Profissional profissional;

    @JoinColumn(name = "id_fila_exame")
    @ManyToOne(optional = false)
    private FilaExame filaExame;

    public FilaExameProfissional() {
    }

    public FilaExameProfissional(Long id) {
        super(id);
    }

    /**
     * Uses only the id: an unsaved instance with a null id hashes to 59 * 5 + 0 = 295, as does
     * every other unsaved one.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.id);
        return hash;
    }

    /**
     * Two unsaved instances compare equal because both ids are null, so a HashSet holding new rows
     * keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FilaExameProfissional other = (FilaExameProfissional) obj;
        return Objects.equals(this.id, other.id);
    }

    /**
     * Logs at SEVERE and returns null when cloning is refused.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(FilaExameProfissional.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /* Get and Sets */
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public FilaExame getFilaExame() {
        return filaExame;
    }

    public void setFilaExame(FilaExame filaExame) {
        this.filaExame = filaExame;
    }

    public Boolean getSolicitante() {
        return solicitante;
    }

    /**
     * Returns the same value as getSolicitante under an is-prefixed name; especialista and
     * triagista have the same pairing.
     */
    public Boolean isSolicitante() {
        return solicitante;
    }

    public void setSolicitante(Boolean solicitante) {
        this.solicitante = solicitante;
    }

    public Boolean getEspecialista() {
        return especialista;
    }

    public Boolean isEspecialista() {
        return especialista;
    }

    public void setEspecialista(Boolean especialista) {
        this.especialista = especialista;
    }

    public Boolean getTriagista() {
        return triagista;
    }

    public Boolean isTriagista() {
        return triagista;
    }

    public void setTriagista(Boolean triagista) {
        this.triagista = triagista;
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

}
