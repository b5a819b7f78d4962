/*
 * Maps a row of sigtel.perfis holding a description, a default-profile flag, a start page, an
 * identifier string and a many-to-one link to Objetivo. EstabelecimentoPessoaPerfil points here
 * through id_perfil. Only the id takes part in equality and hashing.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "perfis", schema = "sigtel")
@XmlRootElement
public class Perfil implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    private String descricao;

    /**
     * The camel-case field name differs from the snake-case column, so the column name is given
     * explicitly; paginaInicial below does the same.
     */
    @Column(name = "perfil_padrao")
    private Boolean perfilPadrao;

    @Column(name = "pagina_inicial")
    private String paginaInicial;

    private String identificador;

    /**
     * Holds an Objetivo row referenced through the id_servico column, loaded eagerly by default.
     */
    @JoinColumn(name = "id_servico")
    @ManyToOne
    private Objetivo servico;

    public Perfil() {
    }

    public Perfil(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Boolean getPerfilPadrao() {
        return perfilPadrao;
    }

    public void setPerfilPadrao(Boolean perfilPadrao) {
        this.perfilPadrao = perfilPadrao;
    }

    public String getPaginaInicial() {
        return paginaInicial;
    }

    public void setPaginaInicial(String paginaInicial) {
        this.paginaInicial = paginaInicial;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public Objetivo getServico() {
        return servico;
    }

    public void setServico(Objetivo servico) {
        this.servico = servico;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * A null or non-Perfil argument gives false; otherwise the ids decide, with null matching
     * null.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Perfil)) {
            return false;
        }
        Perfil other = (Perfil) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Perfil[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: the servico is shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
