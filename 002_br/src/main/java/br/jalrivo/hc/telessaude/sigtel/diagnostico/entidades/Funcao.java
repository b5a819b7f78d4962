/*
 * Maps a row of the funcoes table to a JPA entity that JAXB can also marshal, holding a unique
 * description, inclusion and modification timestamps and three nullable flags. Identity for equals
 * and hashCode rests on the inherited id alone, and the description accessors fulfil the
 * ObjetoDescricao contract so code typed against that interface can read and set it.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "funcoes")
@XmlRootElement
public class Funcao extends ObjetoBase implements ObjetoDescricao {

    /**
     * The mapping declares a unique constraint on this column, so two rows may not share a
     * description.
     */
    @Column(unique = true)
    private String descricao;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;

    /**
     * This flag and the two below are Boolean wrappers, so they can hold null as well as true and
     * false, and callers must treat a missing value apart from false.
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
        super(id);
    }

    /**
     * Fills only id and description, leaving the timestamps and flags null.
     */
    public Funcao(Long id, String descricao) {
        super(id);
        this.descricao = descricao;
    }
    
    public Boolean getUtilizarPreCadastro() {
        return utilizarPreCadastro;
    }

    public void setUtilizarPreCadastro(Boolean utilizarPreCadastro) {
        this.utilizarPreCadastro = utilizarPreCadastro;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    @Override
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Funcao)) {
            return false;
        }
        Funcao other = (Funcao) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Funcoes[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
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
