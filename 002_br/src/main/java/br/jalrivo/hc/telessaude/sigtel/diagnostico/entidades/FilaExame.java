/*
 * JPA entity for table fila_exames: a named row that points at a TipoExame through id_tipo_exame
 * and carries a prioridade number, an ativo flag, a value in column uf_referencia and a
 * modificacao timestamp. All fields are wrapper types, so each may be null when its column is
 * empty, and code reading them must not unbox without a check. Nothing in the class orders rows by
 * prioridade, so any ordering comes from the queries that load them.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "fila_exames")
public class FilaExame extends ObjetoBase {

    private String descricao;

    @JoinColumn(name = "id_tipo_exame")
    @ManyToOne
    private TipoExame tipoExame;

    /**
     * This is an Integer, not an int, so null means no priority is stored, and unboxing it, as in
     * a comparison with <, throws NullPointerException.
     */
    private Integer prioridade;

    /**
     * Compare with Boolean.TRUE.equals, because if (getAtivo()) throws when the column is null.
     */
    private Boolean ativo;

    @Column(name = "uf_referencia")
    private String ufReferencia;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    public FilaExame() {
    }

    public FilaExame(Long id) {
        super(id);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public TipoExame getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExame tipoExame) {
        this.tipoExame = tipoExame;
    }

    public Integer getPrioridade() {
        return prioridade;
    }

    public void setPrioridade(Integer prioridade) {
        this.prioridade = prioridade;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getUfReferencia() {
        return ufReferencia;
    }

    public void setUfReferencia(String ufReferencia) {
        this.ufReferencia = ufReferencia;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    /**
     * Returns null instead of throwing when the superclass clone is not supported.
     */
    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
