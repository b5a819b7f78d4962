/*
 * Entity in retificacoes_laudos that is itself a LaudoEcg and also points to another LaudoEcg
 * through id_laudos_ecg; identity is by id only.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "retificacoes_laudos")
public class RetificacaoLaudo extends LaudoEcg {
    
    
    @JoinColumn(name = "id_laudos_ecg")
    @ManyToOne(optional = false)
    protected LaudoEcg laudo;

    public LaudoEcg getLaudo() {
        return laudo;
    }

    public void setLaudo(LaudoEcg laudo) {
        this.laudo = laudo;
    }

    /**
     * Same scheme as equals: a null id gives 97 * 5 + 0 = 485, and id 3 gives 488.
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RetificacaoLaudo other = (RetificacaoLaudo) obj;
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        return true;
    }

    /**
     * Logs at SEVERE and returns null if clone() is refused.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(RetificacaoLaudo.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

}
