/*
 * Stores the acquisition settings of one ECG recording as a JPA entity in "conteudos_exames_ecg",
 * linked to a required Exame. It holds the inclusion timestamp, a number, speed, amplitude,
 * sensitivity, the two filter flags, the lead count and optional heart rate and sampling rate. The
 * list of DerivacaoEcg is kept only in memory and must be filled by the caller after loading.
 * Equality and hashing use the id alone, with an exact class match.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity

@Table(name = "conteudos_exames_ecg")
public class ConteudoExameEcg extends ObjetoBase {

    /**
     * With optional = false, every row must reference an exame. Persisting with exame null fails
     * at the provider or database.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "id_exame")
    private Exame exame;

    /**
     * TIMESTAMP keeps both the date and the time of day of the inclusion.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inclusao;

    /**
     * nullable = false makes the generated column NOT NULL. The Java wrapper can still be null
     * before saving, and the insert then fails.
     */
    @Column(nullable = false)
    private Integer numero;

    @Column(nullable = false)
    private Float velocidade;
    
    @Column(nullable = false)
    private Float amplitude;

    /**
     * Heart rate is nullable, so a recording may be saved without it.
     */
    @Column(nullable = true, name = "frequencia_cardiaca")
    private Integer frequenciaCardiaca;

    /**
     * The filter flags are primitive booleans, so they default to false and can never be null.
     */
    @Column(nullable = false, name = "filtro_60_hz")
    private boolean filtro60Hz;

    @Column(nullable = false, name = "filtro_muscular")
    private boolean filtroMuscular;

    @Column(nullable = false)
    private Float sensibilidade;

    @Column(nullable = false, name = "quantidade_derivacao")
    private Integer quantidadeDerivacao;
    
    /**
     * The sampling rate is nullable and is an Integer wrapper, so it reads back as null when it
     * was not stored.
     */
    @Column(nullable = true, name = "taxa_amostragem")
    private Integer taxaAmostragem;

    @Transient
    private List<DerivacaoEcg> derivacoes;

    /**
     * *************************************************************************
     * @Construtores
     * *************************************************************************
     */
    public ConteudoExameEcg() {
    }

    /**
     * The id goes to the inherited field that hashCode and equals compare.
     */
    public ConteudoExameEcg(Long id) {
        super(id);
    }

    public Exame getExame() {
        return exame;
    }

    public void setExame(Exame exame) {
        this.exame = exame;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public Float getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(Float velocidade) {
        this.velocidade = velocidade;
    }

    public Integer getFrequenciaCardiaca() {
        return frequenciaCardiaca;
    }

    public void setFrequenciaCardiaca(Integer frequenciaCardiaca) {
        this.frequenciaCardiaca = frequenciaCardiaca;
    }

    public boolean isFiltro60Hz() {
        return filtro60Hz;
    }

    public void setFiltro60Hz(boolean filtro60Hz) {
        this.filtro60Hz = filtro60Hz;
    }

    public boolean isFiltroMuscular() {
        return filtroMuscular;
    }

    public void setFiltroMuscular(boolean filtroMuscular) {
        this.filtroMuscular = filtroMuscular;
    }

    public Float getSensibilidade() {
        return sensibilidade;
    }

    public void setSensibilidade(Float sensibilidade) {
        this.sensibilidade = sensibilidade;
    }

    public Integer getQuantidadeDerivacao() {
        return quantidadeDerivacao;
    }

    public void setQuantidadeDerivacao(Integer quantidadeDerivacao) {
        this.quantidadeDerivacao = quantidadeDerivacao;
    }

    /**
     * The list itself is returned, not a copy, so changes through it alter this entity's field.
     */
    public List<DerivacaoEcg> getDerivacoes() {
        return derivacoes;
    }

    public void setDerivacoes(List<DerivacaoEcg> derivacoes) {
        this.derivacoes = derivacoes;
    }

    /* *
     * *************************************************************************
     * Comparativos .
     * **************************************************************************
     */
    @Override
    public int hashCode() {
        // The hash is 43 * 7 + hash(id). A null id gives 301, and id 10 gives 301 + 10 = 311.
        int hash = 7;
        hash = 43 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Classes are compared exactly, so an instance of a subclass is never equal to a plain
        // ConteudoExameEcg with the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ConteudoExameEcg other = (ConteudoExameEcg) obj;
        // Objects.equals treats two null ids as equal, so two unsaved instances compare equal.
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The amplitude column is NOT NULL, so it must be set before persisting.
     */
    public Float getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(Float amplitude) {
        this.amplitude = amplitude;
    }

    public Integer getTaxaAmostragem() {
        return taxaAmostragem;
    }

    public void setTaxaAmostragem(Integer taxaAmostragem) {
        this.taxaAmostragem = taxaAmostragem;
    }
}
