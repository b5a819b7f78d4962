/*
 * Holds a send limit and the counts of elective and urgent exams already sent, mapped to the
 * controle_envios_exames table. Each row can be scoped by a municipality, an establishment and a
 * professional, all loaded lazily and all allowed to be null. calcularQuantidade turns the three
 * counters into a remaining amount and caches it in the public transient field quantidadeTotal.
 * That field is never persisted and is stale until the method runs again. Equality and hashing
 * combine the id with the three scope links, so the same id paired with a different scope counts
 * as a different object.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "controle_envios_exames")
public class ControleEnvioExame extends ObjetoBase {

    /**
     * inclusao and modificacao keep both date and time; nothing in this class fills them, so
     * callers must set them.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;
    /**
     * Wrapper type, so ativo is null until set and callers testing it must handle null.
     */
    private Boolean ativo;
    @Column(name = "quantidade_limite")
    private Integer quantidadeLimite;
    @Column(name = "enviados_eletivos")
    private Integer enviadosEletivos;
    @Column(name = "enviados_urgentes")
    private Integer enviadosUrgentes;

    @JoinColumn(name = "id_municipio")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Municipio municipio;

    @JoinColumn(name = "id_estabelecimento")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Estabelecimento estabelecimento;

    @JoinColumn(name = "id_profissional")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Profissional profissional;

    /********************Dados Transient ***********************/
    @Transient
    public int quantidadeTotal;

    public ControleEnvioExame() {
    }

    public ControleEnvioExame(Long id) {
        super(id);
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getQuantidadeLimite() {
        return quantidadeLimite;
    }

    public void setQuantidadeLimite(Integer quantidadeLimite) {
        this.quantidadeLimite = quantidadeLimite;
    }

    public Integer getEnviadosEletivos() {
        return enviadosEletivos;
    }

    public void setEnviadosEletivos(Integer enviadosEletivos) {
        this.enviadosEletivos = enviadosEletivos;
    }

    public Integer getEnviadosUrgentes() {
        return enviadosUrgentes;
    }

    public void setEnviadosUrgentes(Integer enviadosUrgentes) {
        this.enviadosUrgentes = enviadosUrgentes;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    /**
     * Replaces any null counter with 0 in the fields themselves, not in local copies, so after a
     * call the entity reports 0 instead of null; on a JPA-managed instance those zeros are saved
     * at flush. The result is the limit minus both sent counts. A limit of 10 with 3 elective and
     * 4 urgent gives 3, and a limit of 5 with 4 and 3 sent gives -2, so a negative value means the
     * limit was passed. A null limit counts as 0, so any sends at all make the result negative.
     */
    public int calcularQuantidade() {
        if (this.enviadosEletivos == null) {
            this.enviadosEletivos = 0;
        }
        if (this.enviadosUrgentes == null) {
            this.enviadosUrgentes = 0;
        }
        if (this.quantidadeLimite == null) {
            this.quantidadeLimite = 0;
        }
        this.quantidadeTotal = this.quantidadeLimite - (this.enviadosEletivos + this.enviadosUrgentes);
        return this.quantidadeTotal;
    }

    /**
     * Mixes id, municipio, estabelecimento and profissional with multiplier 43, the same four
     * fields equals compares, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 43 * hash + Objects.hashCode(this.id);
        hash = 43 * hash + Objects.hashCode(this.municipio);
        hash = 43 * hash + Objects.hashCode(this.estabelecimento);
        hash = 43 * hash + Objects.hashCode(this.profissional);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of any subclass is never equal to
        // a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ControleEnvioExame other = (ControleEnvioExame) obj;
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.municipio, other.municipio)) {
            return false;
        }
        if (!Objects.equals(this.estabelecimento, other.estabelecimento)) {
            return false;
        }
        if (!Objects.equals(this.profissional, other.profissional)) {
            return false;
        }
        return true;
    }

    /**
     * On CloneNotSupportedException the error is logged at SEVERE and null is returned, so callers
     * must check for null.
     */
    @Override
    public Object getClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(ControleEnvioExame.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

}
