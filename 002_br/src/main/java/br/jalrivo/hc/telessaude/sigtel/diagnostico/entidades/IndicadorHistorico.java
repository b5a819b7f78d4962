/*
 * Maps one recorded value in indicadores_historicos: a string paired with an inclusion timestamp
 * and the Indicador it belongs to. The three-argument constructor fills id, value and timestamp
 * but leaves the indicator to be set afterwards. Equality needs both the same id and an equal
 * indicator, while the hash uses the id only.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "indicadores_historicos")
@XmlRootElement
public class IndicadorHistorico extends ObjetoBase {

    /**
     * Stored as free text, with no format check in this class.
     */
    private String valor;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @ManyToOne
    @JoinColumn(columnDefinition = "id_indicador")
    private Indicador indicador;

    public IndicadorHistorico() {
    }

    public IndicadorHistorico(Long id) {
        super(id);
    }

    public IndicadorHistorico(Long id, String valor, Date inclusao) {
        super(id);
        this.valor = valor;
        this.inclusao = inclusao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Indicador getIndicador() {
        return indicador;
    }

    public void setIndicador(Indicador indicador) {
        this.indicador = indicador;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.IndicadorHistorico[id=" + id + ']';
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 67 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IndicadorHistorico other = (IndicadorHistorico) obj;
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.indicador, other.indicador)) {
            return false;
        }
        return true;
    }

    @Override
    public Object getClone() {
        try{
            return super.clone();
        }catch(CloneNotSupportedException e){
            return null;
        }
    }

}
