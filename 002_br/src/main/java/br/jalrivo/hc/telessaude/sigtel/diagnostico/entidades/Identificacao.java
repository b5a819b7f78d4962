/*
 * JPA entity for table identificacoes that pairs a chave string with a TipoIdentificacao reached
 * through the id_tipo foreign key. Profissional points to rows of this table through its
 * id_identidade column.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "identificacoes")
public class Identificacao extends ObjetoBase {

    private String chave;

    /**
     * The field is named tipo but the column is id_tipo, so renaming the field leaves the join
     * unchanged.
     */
    @JoinColumn(name = "id_tipo")
    @ManyToOne
    private TipoIdentificacao tipo;

    public Identificacao() {
    }

    public Identificacao(Long id) {
        super(id);
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public TipoIdentificacao getTipo() {
        return tipo;
    }

    public void setTipo(TipoIdentificacao tipo) {
        this.tipo = tipo;
    }

    /**
     * Returns null when CloneNotSupportedException is thrown by the superclass.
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
