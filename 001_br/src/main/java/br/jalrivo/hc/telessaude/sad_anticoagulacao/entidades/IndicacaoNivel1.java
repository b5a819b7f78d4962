package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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

/**
 * Tabela de referência: indicação de anticoagulação, primeiro nível.
 */
@Entity
@Table(name = "indicacoes_nivel1", schema = PojoBase.DB)
public class IndicacaoNivel1 implements PojoBase {

    private static final long serialVersionUID = 1L;

    /** Identificador, gerado pelo banco (uuid_generate_v4()). */
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator",
            parameters = {
                @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
            })
    @Column(name = "id", columnDefinition = "UUID default uuid_generate_v4()", insertable = false, updatable = false, nullable = true)
    private UUID id;

    /** Descrição */
    @Column(name = "descricao")
    private String descricao;

    /** Ordem de exibição */
    @Column(name = "ordem")
    private Integer ordem;

    /** A indicação pede o texto livre de outras indicações */
    @Column(name = "usar_outras")
    private Boolean usarOutras;

    /** A indicação abre o registro de tromboembolismo venoso */
    @Column(name = "usar_tromboembolismo")
    private Boolean usarTromboembolismo;

    /** A indicação abre as indicações de segundo nível (valvulopatias) */
    @Column(name = "usar_valvulopatia")
    private Boolean usarValvulopatia;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    public IndicacaoNivel1() {
    }

    public IndicacaoNivel1(UUID id) {
        this.id = id;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void setId(UUID id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Boolean getUsarOutras() {
        return usarOutras;
    }

    public void setUsarOutras(Boolean usarOutras) {
        this.usarOutras = usarOutras;
    }

    public Boolean getUsarTromboembolismo() {
        return usarTromboembolismo;
    }

    public void setUsarTromboembolismo(Boolean usarTromboembolismo) {
        this.usarTromboembolismo = usarTromboembolismo;
    }

    public Boolean getUsarValvulopatia() {
        return usarValvulopatia;
    }

    public void setUsarValvulopatia(Boolean usarValvulopatia) {
        this.usarValvulopatia = usarValvulopatia;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Cópia rasa: as referências a outras entidades são compartilhadas com o original.
     */
    @Override
    @JsonIgnoreProperties
    public IndicacaoNivel1 getClone() {
        try {
            return (IndicacaoNivel1) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(IndicacaoNivel1.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Igualdade pelo id: as listas das telas comparam registros carregados em consultas
     * diferentes (contains/remove). Registros ainda sem id só são iguais a si mesmos.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicacaoNivel1)) {
            return false;
        }
        return id != null && id.equals(((IndicacaoNivel1) obj).getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
