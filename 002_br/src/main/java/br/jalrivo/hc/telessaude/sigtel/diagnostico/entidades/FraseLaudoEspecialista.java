/*
 * Stores a titled text phrase in frases_laudos_especialistas, belonging to a required
 * GrupoFraseLaudoEspecialista that is fetched lazily. The phrase body sits in an unbounded TEXT
 * column. Equality and hashing use only the id.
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
@Table(name = "frases_laudos_especialistas")
public class FraseLaudoEspecialista extends ObjetoBase {

    /**
     * Fixes the serialization version, so the serialized form's version number does not shift when
     * fields change.
     */
    protected static final long serialVersionUID = 1L;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;
    private String titulo;
    @Column(columnDefinition = "TEXT")
    private String conteudo;

    /**
     * Lazy many-to-one: the group is fetched when first accessed rather than together with the
     * phrase.
     */
    @JoinColumn(name = "id_grupo_frases")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private GrupoFraseLaudoEspecialista grupoFraseLaudoEspecialista;

    public FraseLaudoEspecialista() {
    }

    public FraseLaudoEspecialista(Long id) {
        super(id);
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = conteudo;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    /**
     * With a null id the result is 59 * 5 = 295 for every unsaved phrase, so new instances collide
     * in hash-based collections.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.id);
        return hash;
    }

    /**
     * Equal whenever ids match, including two unsaved phrases whose ids are both null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FraseLaudoEspecialista other = (FraseLaudoEspecialista) obj;
        return Objects.equals(this.id, other.id);
    }

    /**
     * Returns null after logging at SEVERE if cloning is refused, so callers must check the
     * result.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(FraseLaudoEspecialista.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public GrupoFraseLaudoEspecialista getGrupoFraseLaudoEspecialista() {
        return grupoFraseLaudoEspecialista;
    }

    public void setGrupoFraseLaudoEspecialista(GrupoFraseLaudoEspecialista grupoFraseLaudoEspecialista) {
        this.grupoFraseLaudoEspecialista = grupoFraseLaudoEspecialista;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
