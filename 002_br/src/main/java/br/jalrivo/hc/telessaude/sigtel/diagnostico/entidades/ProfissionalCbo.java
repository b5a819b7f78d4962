/*
 * JPA entity for table profissionais_cbos linking one Profissional, through id_profissional, to
 * one CBO, through id_cbo, with a cnes text on the same row. Profissional's listaCbos holds
 * objects of this type, but that list is transient, so the mapping does not fill it from these
 * rows.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "profissionais_cbos")
public class ProfissionalCbo extends ObjetoBase {

    @JoinColumn(name = "id_profissional")
    @ManyToOne
    private Profissional profissional;

    @JoinColumn(name = "id_cbo")
    @ManyToOne
    private CBO cbo;

    /**
     * Kept on the link row, so one professional may carry a different cnes on each CBO row.
     */
    private String cnes;

    public ProfissionalCbo() {
    }

    public ProfissionalCbo(Long id) {
        super(id);
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public CBO getCbo() {
        return cbo;
    }

    public void setCbo(CBO cbo) {
        this.cbo = cbo;
    }

    public String getCnes() {
        return cnes;
    }

    public void setCnes(String cnes) {
        this.cnes = cnes;
    }

    /**
     * Returns null rather than throwing if cloning is not supported.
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
