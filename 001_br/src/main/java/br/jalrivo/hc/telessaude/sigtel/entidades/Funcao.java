/*
 * Maps one job-function row of sigtel.funcoes, with a unique description, creation and change
 * timestamps, and three Boolean flags. The description is exposed through ObjetoDescricao, so
 * generic code can read or set it without knowing the type. Identity rests on id alone, and
 * getClone returns a shallow copy through Object.clone.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "funcoes", schema = "sigtel")
@XmlRootElement
public class Funcao implements PojoBase, ObjetoDescricao {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    /**
     * Declared unique, so the database refuses a second row with the same description wherever the
     * schema carries this constraint.
     */
    @Column(unique = true)
    private String descricao;

    /**
     * The now() default is only part of the column definition used for schema generation; the
     * entity itself never fills this field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "timestamp without time zone DEFAULT now()")
    private Date inclusao;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    @Column(name = "idsync")
    private Long idSync;
    
    /**
     * The three Boolean flags can be null as well as true or false, so readers must handle all
     * three states.
     */
    @Column(name = "registro_profissional_obrigatorio")
    private Boolean registroProfissionalObrigatorio;
    
    @Column(name = "utilizar_pre_cadastro")
    private Boolean utilizarPreCadastro;
    
    @Column(name = "acesso_interno")
    private Boolean acessoInterno;

    public Funcao() {
    }

    public Funcao(Long id) {
        this.id = id;
    }

    public Funcao(Long id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    public Boolean getUtilizarPreCadastro() {
        return utilizarPreCadastro;
    }

    public void setUtilizarPreCadastro(Boolean utilizarPreCadastro) {
        this.utilizarPreCadastro = utilizarPreCadastro;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    @Override
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // <editor-fold defaultstate="collapsed" desc="Equals & HashCode">
    @Override
    public int hashCode() {
        Integer hash = 0;
        // The hash comes from id alone: id 7 gives 7, and a null id gives 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Funcao)) {
            return false;
        }
        Funcao other = (Funcao) object;
        // Equality rests on id only. Two instances that both have a null id compare equal, and a
        // subclass instance with the same id also passes the instanceof check.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Funcoes[ id=" + id + " ]";
    }
    // </editor-fold>

    @Override
    public Object getClone() {
        try {
            // Funcao does not override clone, so this reaches Object.clone and yields a shallow
            // copy that shares the same Date objects. Since Funcao is Cloneable through PojoBase,
            // the null branch is not reached.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public Long getIdSync() {
        return idSync;
    }

    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

    public Boolean getRegistroProfissionalObrigatorio() {
        return registroProfissionalObrigatorio;
    }

    public void setRegistroProfissionalObrigatorio(Boolean registroProfissionalObrigatorio) {
        this.registroProfissionalObrigatorio = registroProfissionalObrigatorio;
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

    public Boolean getAcessoInterno() {
        return acessoInterno;
    }

    public void setAcessoInterno(Boolean acessoInterno) {
        this.acessoInterno = acessoInterno;
    }

}
