/*
 * JPA entity for one venous thromboembolism record in table tromboembolismos_venosos of schema
 * anticoagulacao_local. It holds Boolean history flags, a required link to TipoTromboVenoso, an
 * optional eagerly loaded link to RespostaFaixaTerapeutica, free text for another primary
 * thrombophilia, and a stored Villalta score sum and category. Three lists are marked @Transient,
 * so they are never read from or written to the table and stay null until their setters are
 * called. Both constructors start the same four flags at false and leave every other wrapper field
 * null. getClone gives a shallow copy through Object.clone.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Only the id and the two associations carry explicit mapping, so every other persistent field
 * maps to a column under JPA's default name for that field.
 */
@Entity
@Table(name = "tromboembolismos_venosos", schema = "anticoagulacao_local")
public class TromboembolismoVenoso implements PojoBase{

    private static final long serialVersionUID = 1L;
  
  /**
   * A Hibernate UUID generator is declared, and the column definition also gives a database
   * default of uuid_generate_v4(). The column is marked neither insertable nor updatable, so
   * Hibernate leaves it out of INSERT and UPDATE statements.
   */
  @Id
  @GeneratedValue(generator = "UUID")
  @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
    parameters = @Parameter(name = "uuid_gen_strategy_class",
      value = "org.hibernate.id.uuid.CustomVersionOneStrategy"))
  @Column(name = "id",
    columnDefinition = "UUID default uuid_generate_v4()",
    insertable = false, updatable = false, nullable = true)
  private UUID id;
    /**
     * Not set by either constructor, so getHistoriaPreviaTev and the other flags below stay null
     * rather than false until they are assigned.
     */
    private Boolean historiaFamiliarTBV;
    private Boolean emUsoAnticoagulanteTev;
    private Boolean historiaPreviaTev;
    private Boolean historiaPreviaTevConfirmadoExameImagem;
    private Boolean emUsoAnticoagulante;
    /**
     * Backs the getAtivo override. Neither constructor sets it, so a new instance reports null
     * until setAtivo is called.
     */
    private Boolean ativo;
    /**
     * optional = true lets this reference be null. EAGER fetching loads it together with the
     * entity.
     */
    @JoinColumn(name = "id_resposta_faixa_terapeutica")
    @ManyToOne(optional = true, fetch = FetchType.EAGER)
    private RespostaFaixaTerapeutica respostaFaixaTerapeutica;
    /**
     * optional = false makes this association mandatory, so it must be set before the entity is
     * persisted. A ManyToOne with no fetch attribute is eager under JPA's default.
     */
    @JoinColumn(name = "id_tipo_trombo_venoso")
    @ManyToOne(optional = false)
    private TipoTromboVenoso tipoTromboVenosoTev;
    private Boolean historiaFamiliarCompGestacional;
    private Boolean sindromePosTrombo;
    private Boolean trombofiliaPrimariaConhecida;
    private String trombofiliaPrimariaOutra;
    /**
     * Stored as given through its setter. Nothing in this class derives it, or the category below,
     * from escalasVillaltaPontuacao.
     */
    private Integer somaPontuacaoEscalaVillalta;
    private String categoriaPontuacaoEscalaVillalta;
    @Transient
    private List<EventoTromboVenoso> eventosTromboVenoso;
    @Transient
    private List<TromboembolismoTrombofiliaPrimaria> trombofiliasPrimaria;
    @Transient
    private List<TromboembolismoEscalaVillaltaPontuacao> escalasVillaltaPontuacao; 

    /**
     * Only these four flags get a false default. A brand-new instance therefore has
     * historiaPreviaTev, emUsoAnticoagulante, ativo and the other wrappers still null.
     */
    public TromboembolismoVenoso() {
        this.historiaFamiliarTBV = false;
        this.historiaFamiliarCompGestacional = false;
        this.sindromePosTrombo = false;
        this.trombofiliaPrimariaConhecida = false;
    }

    /**
     * Gives the same four false defaults as the no-argument constructor, plus the supplied id.
     */
    public TromboembolismoVenoso(UUID id) {
        this.id = id;
        this.historiaFamiliarTBV = false;
        this.historiaFamiliarCompGestacional = false;
        this.sindromePosTrombo = false;
        this.trombofiliaPrimariaConhecida = false;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }
        
    public Boolean getHistoriaFamiliarTBV() {
        return historiaFamiliarTBV;
    }

    public void setHistoriaFamiliarTBV(Boolean historiaFamiliarTBV) {
        this.historiaFamiliarTBV = historiaFamiliarTBV;
    }

    public Boolean getHistoriaFamiliarCompGestacional() {
        return historiaFamiliarCompGestacional;
    }

    public void setHistoriaFamiliarCompGestacional(Boolean historiaFamiliarCompGestacional) {
        this.historiaFamiliarCompGestacional = historiaFamiliarCompGestacional;
    }

    public Boolean getSindromePosTrombo() {
        return sindromePosTrombo;
    }

    public void setSindromePosTrombo(Boolean sindromePosTrombo) {
        this.sindromePosTrombo = sindromePosTrombo;
    }

    public Boolean getTrombofiliaPrimariaConhecida() {
        return trombofiliaPrimariaConhecida;
    }

    public void setTrombofiliaPrimariaConhecida(Boolean trombofiliaPrimariaConhecida) {
        this.trombofiliaPrimariaConhecida = trombofiliaPrimariaConhecida;
    }

    public String getTrombofiliaPrimariaOutra() {
        return trombofiliaPrimariaOutra;
    }

    public void setTrombofiliaPrimariaOutra(String trombofiliaPrimariaOutra) {
        this.trombofiliaPrimariaOutra = trombofiliaPrimariaOutra;
    }

    public List<EventoTromboVenoso> getEventosTromboVenoso() {
        return eventosTromboVenoso;
    }

    public void setEventosTromboVenoso(List<EventoTromboVenoso> eventosTromboVenoso) {
        this.eventosTromboVenoso = eventosTromboVenoso;
    }

    public List<TromboembolismoTrombofiliaPrimaria> getTrombofiliasPrimaria() {
        return trombofiliasPrimaria;
    }

    public void setTrombofiliasPrimaria(List<TromboembolismoTrombofiliaPrimaria> trombofiliasPrimaria) {
        this.trombofiliasPrimaria = trombofiliasPrimaria;
    }

    public List<TromboembolismoEscalaVillaltaPontuacao> getEscalasVillaltaPontuacao() {
        return escalasVillaltaPontuacao;
    }

    public void setEscalasVillaltaPontuacao(List<TromboembolismoEscalaVillaltaPontuacao> escalasVillaltaPontuacao) {
        this.escalasVillaltaPontuacao = escalasVillaltaPontuacao;
    }

    /**
     * Object.clone copies the field references only. The copy therefore shares the associated
     * entities and transient lists with the original, so changing a list through one object is
     * visible through the other.
     */
    @Override
    @JsonIgnoreProperties
    public TromboembolismoVenoso getClone() {
        // Object.clone throws CloneNotSupportedException unless the runtime class implements
        // Cloneable. In that case the exception is logged at SEVERE and the method returns null,
        // so callers must handle a null result.
        try {
            TromboembolismoVenoso clone = (TromboembolismoVenoso) super.clone();
            return clone;
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TromboembolismoVenoso.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public Integer getSomaPontuacaoEscalaVillalta() {
        return somaPontuacaoEscalaVillalta;
    }

    public void setSomaPontuacaoEscalaVillalta(Integer somaPontuacaoEscalaVillalta) {
        this.somaPontuacaoEscalaVillalta = somaPontuacaoEscalaVillalta;
    }

    public String getCategoriaPontuacaoEscalaVillalta() {
        return categoriaPontuacaoEscalaVillalta;
    }

    public void setCategoriaPontuacaoEscalaVillalta(String categoriaPontuacaoEscalaVillalta) {
        this.categoriaPontuacaoEscalaVillalta = categoriaPontuacaoEscalaVillalta;
    }

    public Boolean getHistoriaPreviaTev() {
        return historiaPreviaTev;
    }

    public void setHistoriaPreviaTev(Boolean historiaPreviaTev) {
        this.historiaPreviaTev = historiaPreviaTev;
    }

    public Boolean getHistoriaPreviaTevConfirmadoExameImagem() {
        return historiaPreviaTevConfirmadoExameImagem;
    }

    public void setHistoriaPreviaTevConfirmadoExameImagem(Boolean historiaPreviaTevConfirmadoExameImagem) {
        this.historiaPreviaTevConfirmadoExameImagem = historiaPreviaTevConfirmadoExameImagem;
    }

    public TipoTromboVenoso getTipoTromboVenosoTev() {
        return tipoTromboVenosoTev;
    }

    public void setTipoTromboVenosoTev(TipoTromboVenoso tipoTromboVenosoTev) {
        this.tipoTromboVenosoTev = tipoTromboVenosoTev;
    }

    public Boolean getEmUsoAnticoagulanteTev() {
        return emUsoAnticoagulanteTev;
    }

    public void setEmUsoAnticoagulanteTev(Boolean emUsoAnticoagulanteTev) {
        this.emUsoAnticoagulanteTev = emUsoAnticoagulanteTev;
    }

    public RespostaFaixaTerapeutica getRespostaFaixaTerapeutica() {
        return respostaFaixaTerapeutica;
    }

    public void setRespostaFaixaTerapeutica(RespostaFaixaTerapeutica respostaFaixaTerapeutica) {
        this.respostaFaixaTerapeutica = respostaFaixaTerapeutica;
    }

    public Boolean getEmUsoAnticoagulante() {
        return emUsoAnticoagulante;
    }

    public void setEmUsoAnticoagulante(Boolean emUsoAnticoagulante) {
        this.emUsoAnticoagulante = emUsoAnticoagulante;
    }

    /**
     * Returns the raw wrapper, which may be null.
     */
    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

}
