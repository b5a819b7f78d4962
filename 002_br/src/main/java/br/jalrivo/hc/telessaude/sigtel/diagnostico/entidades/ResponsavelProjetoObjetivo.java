/*
 * Entity in responsavel_projeto_objetivo recording a papel held from inicio to fim by a
 * ProjetoPessoa for an Objetivo. Equality compares id plus the papel and the two dates, while the
 * hash is a constant, which keeps the two consistent for any field values.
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
@Table(name = "responsavel_projeto_objetivo")
@XmlRootElement
public class ResponsavelProjetoObjetivo extends ObjetoBase {

    private String papel;
    @Temporal(TemporalType.TIMESTAMP)
    private Date inicio;
    @Temporal(TemporalType.TIMESTAMP)
    private Date fim;

    @JoinColumn(name = "id_projeto_pessoa")
    @ManyToOne(optional = false)
    private ProjetoPessoa projetoPessoa;

    @JoinColumn(name = "id_objetivo")
    @ManyToOne(optional = false)
    private Objetivo objetivo;

    /**
     * Sets every field except id, which stays as the superclass no-argument constructor leaves it.
     */
    public ResponsavelProjetoObjetivo(String papel, Date inicio, Date fim, ProjetoPessoa projetoPessoa, Objetivo objetivo) {
        this.papel = papel;
        this.inicio = inicio;
        this.fim = fim;
        this.projetoPessoa = projetoPessoa;
        this.objetivo = objetivo;
    }

    /**
     * Every instance hashes to 3, so equal objects always share a hash even after fields change,
     * but hash-based sets and maps keep all instances in one bucket.
     */
    @Override
    public int hashCode() {
        int hash = 3;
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
        final ResponsavelProjetoObjetivo other = (ResponsavelProjetoObjetivo) obj;
        // Equality needs id, papel, inicio and fim to match; projetoPessoa and objetivo are not
        // compared, so two objects with id 7 and the same papel and dates are equal even if they
        // point at different objectives.
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.papel, other.papel)) {
            return false;
        }
        if (!Objects.equals(this.inicio, other.inicio)) {
            return false;
        }
        if (!Objects.equals(this.fim, other.fim)) {
            return false;
        }
        return true;
    }

    /**
     * Only id appears in the text, for example ResponsavelProjetoObjetivo{id=7}.
     */
    @Override
    public String toString() {
        return "ResponsavelProjetoObjetivo{" + "id=" + id + '}';
    }

    public ResponsavelProjetoObjetivo(Long id) {
        super(id);
    }

    public ResponsavelProjetoObjetivo() {
    }

    public String getPapel() {
        return papel;
    }

    public void setPapel(String papel) {
        this.papel = papel;
    }

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    public Date getFim() {
        return fim;
    }

    public void setFim(Date fim) {
        this.fim = fim;
    }

    @Override
    public Object getClone() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public ProjetoPessoa getProjetoPessoa() {
        return projetoPessoa;
    }

    public void setProjetoPessoa(ProjetoPessoa projetoPessoa) {
        this.projetoPessoa = projetoPessoa;
    }

    public Objetivo getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(Objetivo objetivo) {
        this.objetivo = objetivo;
    }

}
