/*
 * JPA subclass of Pessoa mapped to table profissionais. Its row shares the Pessoa key through the
 * idSync column and adds links to Funcao, Usuario and Identificacao, a doc_classe text, an ativo
 * flag and an email. Three more fields are @Transient, so they are never read from or written to
 * the database and stay null after a load until other code sets them. Equality and hashing use
 * only the id, so a Profissional compares by its shared key.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "profissionais")
public class Profissional extends Pessoa {

    @JoinColumn(name = "id_funcao")
    @ManyToOne
    private Funcao funcao;

    @JoinColumn(name = "id_usuario")
    @ManyToOne
    private Usuario usuario;

    @Column(name = "doc_classe")
    private String docClasse;

    /**
     * Points to an Identificacao row; the field name identidade differs from the column
     * id_identidade.
     */
    @JoinColumn(name = "id_identidade")
    @ManyToOne
    private Identificacao identidade;

    /**
     * A Boolean, so it may be null, and unboxing it without a check throws.
     */
    private Boolean ativo;

    private String email;

    /**
     * Not persisted, so getEstabelecimentos returns null after a load until this list is set.
     */
    @Transient
    private List<Estabelecimento> estabelecimentos;

    /**
     * Not persisted either, so changing this list does not update profissionais_cbos.
     */
    @Transient
    private List<ProfissionalCbo> listaCbos;

    /**
     * Not persisted, so it holds only what code sets during the object's life in memory.
     */
    @Transient
    private Municipio municipioSelecionado;

    public Profissional() {
    }

    public Profissional(Long id) {
        super(id);
    }

    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getDocClasse() {
        return docClasse;
    }

    public void setDocClasse(String docClasse) {
        this.docClasse = docClasse;
    }

    public Identificacao getIdentidade() {
        return identidade;
    }

    public void setIdentidade(Identificacao identidade) {
        this.identidade = identidade;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Estabelecimento> getEstabelecimentos() {
        return estabelecimentos;
    }

    public void setEstabelecimentos(List<Estabelecimento> estabelecimentos) {
        this.estabelecimentos = estabelecimentos;
    }

    public List<ProfissionalCbo> getListaCbos() {
        return listaCbos;
    }

    public void setListaCbos(List<ProfissionalCbo> listaCbos) {
        this.listaCbos = listaCbos;
    }

    public Municipio getMunicipioSelecionado() {
        return municipioSelecionado;
    }

    public void setMunicipioSelecionado(Municipio municipioSelecionado) {
        this.municipioSelecionado = municipioSelecionado;
    }

    /**
     * Uses the inherited id and gives 0 while the id is unset.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Two Profissional objects with id 42 are equal whatever their other fields hold. A plain
     * Pessoa with the same id fails the instanceof test here.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Profissional)) {
            return false;
        }
        Profissional other = (Profissional) object;
        return this.id == null ? other.id == null : this.id.equals(other.id);
    }

    /**
     * Returns null when CloneNotSupportedException occurs.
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
