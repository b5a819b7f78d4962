/*
 * Stores one ECG lead of an exam content record in the derivacoes_ecg table. Each row has a
 * required link to ConteudoExameEcg, a description, a gain, and all sample values in one text
 * column. Equality and hashing rely on the id alone, and amostraCompactada inspects the sample
 * text for letters.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Representa a classe de uma derivação ECG.
 *
 *
 */
@Entity
@Table(name = "derivacoes_ecg")
public class DerivacaoEcg extends ObjetoBase {

    /**
     * Relação do conteúdo de um exame ECG com sua derivação.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "id_conteudo_exame_ecg")
    private ConteudoExameEcg conteudoExameEcg;

    /**
     * Descrição da derivação.
     *
     */
    @Column(nullable = false)
    private String descricao;

    /**
     * Ganho utilizado para gerar a forma de onda ECG dessa derivação.
     *
     */
    @Column(nullable = false)
    private Integer ganho;

    /**
     * Contém a amostra de valores dessa derivação (utizado para gerar as ondas
     * ECGs).
     *
     */
    @Column(nullable = false, columnDefinition = "text")
    private String amostra;

    public DerivacaoEcg() {
    }

    /**
     * Sets only the id through the superclass constructor; the link, description, gain and sample
     * stay null.
     */
    public DerivacaoEcg(Long id) {
        super(id);
    }

    public ConteudoExameEcg getConteudoExameEcg() {
        return conteudoExameEcg;
    }

    public void setConteudoExameEcg(ConteudoExameEcg conteudoExameEcg) {
        this.conteudoExameEcg = conteudoExameEcg;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getGanho() {
        return ganho;
    }

    public void setGanho(Integer ganho) {
        this.ganho = ganho;
    }

    public String getAmostra() {
        return amostra;
    }

    public void setAmostra(String amostra) {
        this.amostra = amostra;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 41 * hash + Objects.hashCode(this.id);
        return hash;
    }

    /**
     * Compares only ids, so two unsaved instances whose ids are both null are equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DerivacaoEcg other = (DerivacaoEcg) obj;
        return Objects.equals(this.id, other.id);
    }

    /**
     * Logs at SEVERE and returns null when cloning is refused, so callers must check the result.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(DerivacaoEcg.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Returns false for a null sample. Otherwise it returns true as soon as one character falls in
     * the range A to z, which covers letters and also the six characters between Z and a, such as
     * underscore and caret. For example "12,-3,40" gives false and "12A3" gives true. The pattern
     * is compiled anew on every call.
     */
    public boolean amostraCompactada() {
        Pattern pattern = Pattern.compile("[A-z]");
        return this.amostra != null ? pattern.matcher(this.amostra).find() : false;
    }
}
