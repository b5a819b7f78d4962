/*
 * Entity in respostas_retinografia storing a required text content with inclusion and modification
 * timestamps and a nullable active flag.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "respostas_retinografia")
public class RespostaRetinografia extends ObjetoBase {

    /**
     * nullable = false makes conteudo a NOT NULL column, so it must be set before persisting.
     */
    @Column(name = "conteudo", nullable = false)
    private String conteudo;
    @Column(name = "inclusao")
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Column(name = "modificacao")
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * A Boolean wrapper with no column default, so it can be null until setAtivo is called.
     */
    private Boolean ativo;

    public RespostaRetinografia() {
    }

    public RespostaRetinografia(Long id) {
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

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    /**
     * Returns the wrapper as-is; unboxing a null result into boolean in a caller throws
     * NullPointerException, and under JavaBeans rules an is-prefixed getter counts only for
     * primitive boolean, so property tools may not see ativo through it.
     */
    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Calls this.clone(); on CloneNotSupportedException it logs at SEVERE and returns null, so
     * callers must expect null.
     */
    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(RespostaRetinografia.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public Long getIdSync() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setIdSync(Long id) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
