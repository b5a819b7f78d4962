/*
 * JPA entity for table alerta_laudos recording an alert tied to a LaudoEcg: when it was included,
 * its text, an urgency flag and when the requester and triager viewed it. The LaudoEcg link is
 * required, while the two Profissional links are optional; all three load lazily, so they must be
 * read while the loading session is open. The id comes from ObjetoBase; the sync id accessors
 * always throw here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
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
@Table(name = "alerta_laudos")
public class AlertaLaudo extends ObjetoBase {

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    
    /**
     * optional=false means an alert cannot be stored without a LaudoEcg in id_laudos_ecg.
     */
    @JoinColumn(name = "id_laudos_ecg")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private LaudoEcg laudo;    
    
    /**
     * TEXT column type, so the content is not bounded by a VARCHAR length.
     */
    @Column(columnDefinition = "TEXT")
    private String conteudo;
    
    private Boolean urgente;
    
    @Column(name = "data_visualizacao_solicitante")
    @Temporal(TemporalType.TIMESTAMP)
    private Date visualizacaoSolicitante;

    @Column(name = "data_visualizacao_triagista")
    @Temporal(TemporalType.TIMESTAMP)
    private Date visualizacaoTriagista;
    
    @JoinColumn(name = "id_triagista")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Profissional triagista;
    
    @JoinColumn(name = "id_solicitante")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Profissional solicitante;

    /**
     * No-argument constructor that JPA uses to instantiate loaded rows.
     */
    public AlertaLaudo() {
    }

    public AlertaLaudo(Long id) {
        super(id);
    }
    
    @Override
    public Object getClone() {
        try {
            // Object.clone makes a shallow copy that shares the Date and entity references; if no
            // superclass implements Cloneable, the exception is logged at SEVERE and null is
            // returned.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(AlertaLaudo.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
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

    public Laudo getLaudo() {
        return laudo;
    }

    /**
     * The setter accepts only LaudoEcg, matching the join on id_laudos_ecg.
     */
    public void setLaudo(LaudoEcg laudo) {
        this.laudo = laudo;
    }

    public Boolean getUrgente() {
        return urgente;
    }

    public void setUrgente(Boolean urgente) {
        this.urgente = urgente;
    }

    public Date getVisualizacaoSolicitante() {
        return visualizacaoSolicitante;
    }

    public void setVisualizacaoSolicitante(Date visualizacaoSolicitante) {
        this.visualizacaoSolicitante = visualizacaoSolicitante;
    }

    public Date getVisualizacaoTriagista() {
        return visualizacaoTriagista;
    }

    public void setVisualizacaoTriagista(Date visualizacaoTriagista) {
        this.visualizacaoTriagista = visualizacaoTriagista;
    }

    public Profissional getTriagista() {
        return triagista;
    }

    public void setTriagista(Profissional triagista) {
        this.triagista = triagista;
    }

    public Profissional getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(Profissional solicitante) {
        this.solicitante = solicitante;
    }
    
    @Override
    public Long getIdSync() {
        // Any generic code calling getIdSync or setIdSync on this entity gets
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setIdSync(Long id) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
