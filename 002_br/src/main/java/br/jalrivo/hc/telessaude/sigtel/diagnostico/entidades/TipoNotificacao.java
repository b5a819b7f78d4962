/*
 * JPA entity for the tipos_notificacoes table. It holds a description, a timestamp of inclusion
 * and a many-to-one link to the TipoExame it belongs to. getClone returns the parent's clone()
 * result, or null on CloneNotSupportedException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tipos_notificacoes")
public class TipoNotificacao extends ObjetoBase {

    private String descricao;

    /**
     * Joined through the id_tipo_exame column. No cascade is declared, so saving a notification
     * type does not save the TipoExame it points to.
     */
    @JoinColumn(name = "id_tipo_exame")
    @ManyToOne
    private TipoExame tipoExame;

    /**
     * TIMESTAMP keeps both the date and the time of day, not only the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    public TipoNotificacao() {
    }

    public TipoNotificacao(Long id) {
        super(id);
    }

    /**
     * Assigns the inherited id field directly rather than through super(id), and leaves tipoExame
     * and inclusao null.
     */
    public TipoNotificacao(String descricao, Long id) {
        this.descricao = descricao;
        this.id = id;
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

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    @Override
    public Object getClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
