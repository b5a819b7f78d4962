/*
 * JPA entity for the notificacoes table that links text content to one Profissional and one
 * TipoNotificacao, with a creation timestamp, an optional viewing timestamp and an urgency flag.
 * inclusao, conteudo, urgencia and both associations are declared non-null, so all must be set
 * before persisting, while visualizacao may stay null. Equality and hashing use only the inherited
 * id.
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
@Table(name = "notificacoes")
public class Notificacao extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;
    @Column(nullable = false, columnDefinition = "TEXT")
    private String conteudo;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = true)
    private Date visualizacao;
    /**
     * Primitive boolean, so it defaults to false and can never be null, which matches the non-null
     * column.
     */
    @Column(nullable = false)
    private boolean urgencia;
    @JoinColumn(name = "id_profissional", nullable = false)
    @ManyToOne
    private Profissional profissional;
    @JoinColumn(name = "id_tipo_notificacao", nullable = false)
    @ManyToOne
    private TipoNotificacao tipoNotificacao;

    public Notificacao() {
    }

    public Notificacao(Long id) {
        super(id);
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public Date getVisualizacao() {
        return visualizacao;
    }

    public void setVisualizacao(Date visualizacao) {
        this.visualizacao = visualizacao;
    }

    public boolean getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(boolean urgencia) {
        this.urgencia = urgencia;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public TipoNotificacao getTipoNotificacao() {
        return tipoNotificacao;
    }

    public void setTipoNotificacao(TipoNotificacao tipoNotificacao) {
        this.tipoNotificacao = tipoNotificacao;
    }

    /**
     * Starts at 5 and adds 97 times that to the id hash: a null id gives 97*5 = 485, and an id of
     * 3 gives 485 + 3 = 488.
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
        // The getClass comparison requires the exact same runtime class, so a subclass instance
        // never equals a Notificacao, even with the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Notificacao other = (Notificacao) obj;
        // Objects.equals treats two null ids as equal, so two instances without ids compare equal.
        return Objects.equals(this.id, other.id);
    }

    /**
     * Returns this.clone(). On CloneNotSupportedException it logs at SEVERE and returns null.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Notificacao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
}
