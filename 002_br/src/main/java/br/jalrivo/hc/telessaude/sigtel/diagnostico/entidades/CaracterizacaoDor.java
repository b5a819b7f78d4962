/*
 * JPA entity for table caracterizacoes_dor holding an intensidade value and six Boolean flags. The
 * database column defaults apply only to generated DDL and to inserts that omit the column;
 * Hibernate normally writes every mapped column, so a null field is stored as NULL unless
 * validarCampos has turned it into false first. Each flag has both an is and a get accessor
 * returning the same field.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "caracterizacoes_dor")
public class CaracterizacaoDor extends ObjetoBase {

    /**
     * No range check is done here; any Integer, or null, is stored.
     */
    private Integer intensidade;
    
    /**
     * columnDefinition is only used when Hibernate generates the schema; a new instance still
     * starts with null.
     */
    @Column(name = "provocada_esforco_emocao", columnDefinition = "boolean default false")
    private Boolean provocadaEsforcoEmocao; 
    
    @Column(name = "dor_ventilatorio_dependente", columnDefinition = "boolean default false")
    private Boolean dorVentilatorioDependente;

    @Column(name = "dor_queimacao_aperto", columnDefinition = "boolean default false")
    private Boolean dorQueimacaoAperto;

    @Column(name = "aliviada_repouso_nitrato", columnDefinition = "boolean default false")
    private Boolean aliviadaRepousoNitrato;
    
    /**
     * Column pioracao_palpitacao differs from field pioraPalpitacao; Criteria and HQL use the
     * field name, native SQL uses the column name.
     */
    @Column(name = "pioracao_palpitacao", columnDefinition = "boolean default false")
    private Boolean pioraPalpitacao;
    
    @Column(name = "nenhum", columnDefinition = "boolean default false")
    private Boolean nenhum;
    
    public CaracterizacaoDor(Long id) {
        super(id);
    }

    public CaracterizacaoDor() {
    }

    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(CaracterizacaoDor.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }    

    public Integer getIntensidade() {
        return intensidade;
    }

    public void setIntensidade(Integer intensidade) {
        this.intensidade = intensidade;
    }

    /**
     * JavaBeans introspection recognizes the is prefix only for primitive boolean, so the get
     * variant is what bean-based tools find for these Boolean wrappers.
     */
    public Boolean isProvocadaEsforcoEmocao() {
        return provocadaEsforcoEmocao;
    }
    
    public Boolean getProvocadaEsforcoEmocao(){
        return provocadaEsforcoEmocao;
    }

    public void setProvocadaEsforcoEmocao(Boolean provocada) {
        this.provocadaEsforcoEmocao = provocada;
    }

    public Boolean isDorVentilatorioDependente() {
        return dorVentilatorioDependente;
    }
    
    public Boolean getDorVentilatorioDependente(){
        return dorVentilatorioDependente;
    }

    public void setDorVentilatorioDependente(Boolean dorVentilatorioDependente) {
        this.dorVentilatorioDependente = dorVentilatorioDependente;
    }

    public Boolean isDorQueimacaoAperto() {
        return dorQueimacaoAperto;
    }

    public Boolean getDorQueimacaoAperto() {
        return dorQueimacaoAperto;
    }

    public void setDorQueimacaoAperto(Boolean dorQueimacaoAperto) {
        this.dorQueimacaoAperto = dorQueimacaoAperto;
    }

    public Boolean isAliviadaRepousoNitrato() {
        return aliviadaRepousoNitrato;
    }

    public Boolean getAliviadaRepousoNitrato() {
        return aliviadaRepousoNitrato;
    }

    public void setAliviadaRepousoNitrato(Boolean aliviadaRepousoNitrato) {
        this.aliviadaRepousoNitrato = aliviadaRepousoNitrato;
    }

    public Boolean isPioraPalpitacao() {
        return pioraPalpitacao;
    }

    public Boolean getPioraPalpitacao() {
        return pioraPalpitacao;
    }

    public void setPioraPalpitacao(Boolean pioraPalpitacao) {
        this.pioraPalpitacao = pioraPalpitacao;
    }

    public Boolean isNenhum() {
        return nenhum;
    }

    public Boolean getNenhum() {
        return nenhum;
    }

    public void setNenhum(Boolean nenhum) {
        this.nenhum = nenhum;
    }
    
    /**
     * Replaces each null flag with false and leaves the other values as they are. For example,
     * provocadaEsforcoEmocao null and nenhum true become false and true. intensidade is not
     * touched, and nothing stops nenhum from being true alongside other flags.
     */
    public void validarCampos() {
        this.provocadaEsforcoEmocao = this.provocadaEsforcoEmocao == null ? false : this.provocadaEsforcoEmocao;
        this.dorVentilatorioDependente = this.dorVentilatorioDependente == null ? false : this.dorVentilatorioDependente;
        this.dorQueimacaoAperto = this.dorQueimacaoAperto == null ? false : this.dorQueimacaoAperto ;
        this.aliviadaRepousoNitrato = this.aliviadaRepousoNitrato == null ? false : this.aliviadaRepousoNitrato;
        this.pioraPalpitacao = this.pioraPalpitacao == null ? false : this.pioraPalpitacao;
        this.nenhum = this.nenhum == null ? false : this.nenhum;
    }
}
