/*
 * Persistent record in the plantoes table holding four timestamps, a required link to a
 * Profissional and a required StatusPlantao, with identity decided only by id. Accessors are plain
 * field reads and writes, and getClone wraps clone() so callers get null instead of a checked
 * exception.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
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

@Entity
@Table(name = "plantoes")
public class Plantao extends ObjetoBase {

    
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    private Date inicio;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date termino;
    
    @Column(name = "ultima_interacao")
    @Temporal(TemporalType.TIMESTAMP)
    private Date ultimaInteracao;
    
    /**
     * optional = false tells the provider the link is required, so a Plantao cannot be stored
     * without a colaborador; status below is required in the same way.
     */
    @JoinColumn(name = "id_colaborador")
    @ManyToOne(optional = false)
    private Profissional colaborador;
    
    @JoinColumn(name = "id_status")
    @ManyToOne(optional = false)
    private StatusPlantao status;
    
    public Plantao() {

    }

    public Plantao(Long id) {
        super(id);
    }



    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    public Date getTermino() {
        return termino;
    }

    public void setTermino(Date termino) {
        this.termino = termino;
    }

    public Profissional getColaborador() {
        return colaborador;
    }

    public void setColaborador(Profissional colaborador) {
        this.colaborador = colaborador;
    }

    public Date getUltimaInteracao() {
        return ultimaInteracao;
    }

    public void setUltimaInteracao(Date ultimaInteracao) {
        this.ultimaInteracao = ultimaInteracao;
    }

    public StatusPlantao getStatus() {
        return status;
    }

    public void setStatus(StatusPlantao status) {
        this.status = status;
    }

    /**
     * Hashes only id, matching equals; an unsaved instance with a null id gives 97 * 5 + 0 = 485,
     * and id 10 gives 495.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of any subclass never equals a Plantao, even
        // with the same id; two instances whose ids are both null compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Plantao other = (Plantao) obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            // On failure the exception is logged at SEVERE and null is returned, so callers must
            // check for null.
            Logger.getLogger(Plantao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }


}
