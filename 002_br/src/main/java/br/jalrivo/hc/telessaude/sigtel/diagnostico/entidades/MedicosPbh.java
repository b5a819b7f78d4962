/*
 * JPA entity for table medicos_pbh that keeps a crm, a nome, a free-text status and a modificacao
 * timestamp for each row. Each field maps to a column of the same name, because none has a @Column
 * override.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "medicos_pbh")
public class MedicosPbh extends ObjetoBase {

    private String crm;

    private String nome;

    /**
     * A plain String with no enum or check, so any text is accepted and comparisons must match the
     * stored value exactly.
     */
    private String status;

    /**
     * TIMESTAMP keeps both the date and the time of the change.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    public MedicosPbh() {
    }

    public MedicosPbh(Long id) {
        super(id);
    }

    public String getCrm() {
        return crm;
    }

    public void setCrm(String crm) {
        this.crm = crm;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    /**
     * Null is returned when cloning is refused.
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
