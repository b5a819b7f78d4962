/*
 * Maps one row of mensagens_suporte to a JPA entity under the PojoBase contract: an Integer
 * indice, six text columns, the grouping strings grupo and subgrupo, and a nullable ativo flag.
 * The mapping annotations sit on fields, so Hibernate uses field access, and the accessors serve
 * application code and Jackson. equals and hashCode both rest on id, grupo and subgrupo. The
 * nested OPERACAO_VARIAVEL enum pairs labels with comparison symbols.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "mensagens_suporte", schema = PojoBase.DB)
public class MensagemSuporte implements PojoBase{
    
    /**
     * Hibernate's UUIDGenerator with the time-based version-one strategy assigns the id on
     * persist; the uuid_generate_v4() default in columnDefinition is only used when DDL is
     * generated from these annotations.
     */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(
            name = "UUID",
            strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(
                    name = "uuid_gen_strategy_class",
                    value = "org.hibernate.id.uuid.CustomVersionOneStrategy"
                )
            }
    )
    @Column(
        name = "id",
        columnDefinition = "UUID default uuid_generate_v4()",
        insertable = false, 
        updatable = false, 
        nullable = true
    )
    private UUID id;
    
    @Column(name = "indice")
    private Integer indice;
    
    /**
     * The six columns from here through observacao are declared as text, so generated DDL gives
     * them no length cap, while grupo and subgrupo get JPA's default String length of 255.
     */
    @Column(name = "alerta", columnDefinition = "text")
    private String alerta;
    
    @Column(name = "condicional", columnDefinition = "text")
    private String condicional;
    
    @Column(name = "regra_exibicao", columnDefinition = "text")
    private String regraExibicao;
    
    @Column(name = "texto_auxiliar", columnDefinition = "text")
    private String textoAuxiliar;
    
    @Column(name = "referencia", columnDefinition = "text")
    private String referencia;
    
    @Column(name = "observacao", columnDefinition = "text")
    private String observacao;
    
    @Column(name = "grupo")
    private String grupo;
    
    @Column(name = "subgrupo")
    private String subgrupo;
    
    /**
     * Boxed Boolean, so ativo may be null as well as true or false; getAtivo returns it unchanged
     * for PojoBase.
     */
    @Column(name = "ativo")
    private Boolean ativo;

    public MensagemSuporte() {
    }

    public MensagemSuporte(UUID id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, with regraExibicao between condicional and
     * textoAuxiliar, and are stored as given without null checks.
     */
    public MensagemSuporte(UUID id, Integer indice, String alerta, String condicional, String regraExibicao, String textoAuxiliar, String referencia, String observacao, String grupo, String subgrupo, Boolean ativo) {
        this.id = id;
        this.indice = indice;
        this.alerta = alerta;
        this.condicional = condicional;
        this.regraExibicao = regraExibicao;
        this.textoAuxiliar = textoAuxiliar;
        this.referencia = referencia;
        this.observacao = observacao;
        this.grupo = grupo;
        this.subgrupo = subgrupo;
        this.ativo = ativo;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }
    
    @Override
    @JsonIgnore
    public Object getClone() {   
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(MensagemSuporte.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
    
    public Integer getIndice() {
        return indice;
    }

    public void setIndice(Integer indice) {
        this.indice = indice;
    }

    public String getAlerta() {
        return alerta;
    }

    public void setAlerta(String alerta) {
        this.alerta = alerta;
    }
    
    public String getCondicional() {
        return condicional;
    }

    public void setCondicional(String condicional) {
        this.condicional = condicional;
    }

    public String getTextoAuxiliar() {
        return textoAuxiliar;
    }

    public void setTextoAuxiliar(String textoAuxiliar) {
        this.textoAuxiliar = textoAuxiliar;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    
    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getSubgrupo() {
        return subgrupo;
    }

    public void setSubgrupo(String subgrupo) {
        this.subgrupo = subgrupo;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getRegraExibicao() {
        return regraExibicao;
    }

    public void setRegraExibicao(String regraExibicao) {
        this.regraExibicao = regraExibicao;
    }
    
    /**
     * Folds id, grupo and subgrupo, the same fields equals compares, with multiplier 41 from a
     * start of 7, and a null field adds 0; with all three null the result is 7*41=287, then
     * 287*41=11767, then 11767*41=482447.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 41 * hash + Objects.hashCode(this.id);
        hash = 41 * hash + Objects.hashCode(this.grupo);
        hash = 41 * hash + Objects.hashCode(this.subgrupo);
        return hash;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * MensagemSuporte; grupo, subgrupo and id must then all match, with two nulls counting as
     * equal, and any change here must be mirrored in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final MensagemSuporte other = (MensagemSuporte) obj;
        if (!Objects.equals(this.grupo, other.grupo)) {
            return false;
        }
        if (!Objects.equals(this.subgrupo, other.subgrupo)) {
            return false;
        }
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        return true;
    }
    
    /**
     * Each constant carries a label from getText and a symbol from getOperacao, for example GE
     * gives ">=", while toString still yields the constant name such as "GE", not either string.
     */
    public enum OPERACAO_VARIAVEL {
        EQ("Igual", "=="),
        NE("Diferente", "!="),
        GE("Maior ou igual", ">="),
        GT("Maior", ">"),
        LE("Menor ou igual", "<="),
        LT("Menor", "<");

        private String text;
        private String operacao;

        OPERACAO_VARIAVEL(String text, String operac) {
            this.text = text;
            this.operacao = operac;
        }

        public String getText() {
            return this.text;
        }

        public String getOperacao() {
            return this.operacao;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
