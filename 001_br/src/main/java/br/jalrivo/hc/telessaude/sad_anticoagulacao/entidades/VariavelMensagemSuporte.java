package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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
 * Variável usada nas regras das mensagens do suporte à decisão. Com condição, o valor é o
 * resultado da expressão JavaScript; sem ela, é o valor guardado convertido pelo tipo.
 */
@Entity
@Table(name = "variaveis_mensagem_suporte", schema = PojoBase.DB)
public class VariavelMensagemSuporte implements PojoBase {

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

    /** Nome da variável no script */
    @Column(name = "nome")
    private String nome;

    /** Tipo do valor: um nome de TIPO_VARIAVEL */
    @Column(name = "tipo")
    private String tipo;

    /** Valor, em texto */
    @Column(name = "valor", columnDefinition = "text")
    private String valor;

    /** Expressão JavaScript que calcula o valor */
    @Column(name = "condicao", columnDefinition = "text")
    private String condicao;

    /** Indica se o registro está ativo */
    @Column(name = "ativo")
    private Boolean ativo;

    public VariavelMensagemSuporte() {
    }

    public VariavelMensagemSuporte(UUID id) {
        this.id = id;
    }

    public VariavelMensagemSuporte(UUID id, String nome, String descricao, String tipo, String valor, String condicao) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.tipo = tipo;
        this.valor = valor;
        this.condicao = condicao;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getCondicao() {
        return condicao;
    }

    public void setCondicao(String condicao) {
        this.condicao = condicao;
    }

    @Override
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Converte o valor em texto para o tipo da variável; DATE e STRING ficam em texto, como as
     * datas que o SuporteDecisao entrega ao script.
     */
    public Object converterValor() {
        if (valor == null || tipo == null) {
            return valor;
        }
        switch (TIPO_VARIAVEL.valueOf(tipo)) {
            case BOOLEAN:
                return Boolean.valueOf(valor.trim());
            case DECIMAL:
                return Double.valueOf(valor.trim());
            case INTEGER:
                return Integer.valueOf(valor.trim());
            default:
                return valor;
        }
    }

    /**
     * Cópia rasa: as referências a outras entidades são compartilhadas com o original.
     */
    @Override
    @JsonIgnoreProperties
    public VariavelMensagemSuporte getClone() {
        try {
            return (VariavelMensagemSuporte) super.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(VariavelMensagemSuporte.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }


    /**
     * Tipos de valor de uma variável.
     */
    public enum TIPO_VARIAVEL {
        BOOLEAN,
        STRING,
        DECIMAL,
        INTEGER,
        DATE
    }
}
