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
 * Tabela de referência: doença da história pregressa.
 */
@Entity
@Table(name = "doencas_historia_pregressa", schema = PojoBase.DB)
public class DoencaHistoriaPregressa implements PojoBase {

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

    /** A doença pede o texto livre de outras doenças */
    @Column(name = "usar_outras")
    private Boolean usarOutras;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    public DoencaHistoriaPregressa() {
    }

    public DoencaHistoriaPregressa(UUID id) {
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
    public DoencaHistoriaPregressa getClone() {
        try {
            return (DoencaHistoriaPregressa) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(DoencaHistoriaPregressa.class.getName()).log(Level.SEVERE, null, ex);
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
        if (!(obj instanceof DoencaHistoriaPregressa)) {
            return false;
        }
        return id != null && id.equals(((DoencaHistoriaPregressa) obj).getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
