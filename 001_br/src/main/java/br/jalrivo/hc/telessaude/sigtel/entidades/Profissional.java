/*
 * Maps a professional as a Pessoa subtype whose extra columns sit in sigtel.profissionais, joined
 * to the parent row through column id. It adds registry codes, document data, an active flag and
 * e-mail settings. It also links to a user, a superior professional, a type, an identity record
 * and a mandatory function. Two transient fields carry an establishment link and its profiles for
 * callers and are never stored. Equality and hash rest on the inherited id alone.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@PrimaryKeyJoinColumn(name = "id")
@Table(name = "profissionais", schema = "sigtel")
public class Profissional extends Pessoa {

    private static final long serialVersionUID = 1L;

    private String status;
    /**
     * The cns and cbo columns are limited to 20 characters by their length when the schema is
     * generated.
     */
    @Column(length = 20)
    private String cns;
    @Column(length = 20)
    private String cbo;
    /**
     * The TRUE default exists only in the column definition; in memory the field stays null until
     * set, as after the no-argument constructor.
     */
    @Column(columnDefinition = "boolean DEFAULT TRUE")
    private Boolean ativo;
    @Column(name = "e_colaborador", columnDefinition = "boolean DEFAULT FALSE")
    private Boolean eColaborador;
    private String email;
    @Column(name = "notificar_email")
    private Boolean notificarEmail;
    @Column(length = 50, name = "docclasse")
    private String docClasse;
    @Column(name = "doc_emissor", length = 50)
    private String docEmissor;
    /**
     * The document state column holds at most three characters.
     */
    @Column(name = "doc_uf", length = 3)
    private String docUf;

    /**
     * Eager fetch: the user is loaded together with the professional.
     */
    @JoinColumn(name = "id_usuario")
    @ManyToOne(optional = true, fetch = FetchType.EAGER)
    private Usuario usuario;

    /**
     * Lazy self-reference: the superior is loaded only on first access, which needs the
     * persistence context to still be open. Each superior can have its own superior, so the chain
     * can go up several levels.
     */
    @JoinColumn(name = "id_superior")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Profissional superior;
    @JoinColumn(name = "id_tipo_profissional")
    @ManyToOne(optional = true, fetch = FetchType.EAGER)
    private TipoProfissional tipoProfissional;
    @JoinColumn(name = "id_identidade")
    @ManyToOne(optional = true, fetch = FetchType.EAGER)
    private Identificacao identidade;
    /**
     * optional=false means every stored professional must reference a function; the eager fetch
     * loads it along with the professional.
     */
    @JoinColumn(name = "id_funcao")
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    private Funcao funcao;

    /**
     * Transient: a caller fills this field, and it is null after a load from the database.
     */
    @Transient
    private EstabelecimentoPessoa estabelecimentoPessoa;

    @Transient
    private List<EstabelecimentoPessoaPerfil> listaEstabelecimentoPessoaPerfils;

    public Profissional() {
    }

    public Profissional(Long id) {
        // The id field is inherited from Pessoa; this constructor writes it directly.
        this.id = id;
    }

    /**
     * This constructor leaves funcao null, so funcao must be set before persisting, because the
     * link is not optional.
     */
    public Profissional(Long id, String status, String cns, String cbo, Boolean ativo, String email) {
        this.id = id;
        this.status = status;
        this.cns = cns;
        this.cbo = cbo;
        this.ativo = ativo;
        this.email = email;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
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

    public Profissional getSuperior() {
        return superior;
    }

    public void setSuperior(Profissional superior) {
        this.superior = superior;
    }

    public Identificacao getIdentidade() {
        return identidade;
    }

    public void setIdentidade(Identificacao identidade) {
        this.identidade = identidade;
    }

    public String getCbo() {
        return cbo;
    }

    public void setCbo(String cbo) {
        this.cbo = cbo;
    }

    public String getDocEmissor() {
        return docEmissor;
    }

    public void setDocEmissor(String docEmissor) {
        this.docEmissor = docEmissor;
    }

    public String getDocUf() {
        return docUf;
    }

    public void setDocUf(String docUf) {
        this.docUf = docUf;
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        // The hash comes from the inherited id alone: id 12 gives 12, and a null id gives 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Profissional)) {
            return false;
        }
        Profissional other = (Profissional) object;
        // Equality rests on id only, so two unsaved professionals with null ids compare equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Profissional[ id=" + id + " ]";
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getNotificarEmail() {
        return notificarEmail;
    }

    public void setNotificarEmail(Boolean notificarEmail) {
        this.notificarEmail = notificarEmail;
    }

    public String getDocClasse() {
        return docClasse;
    }

    public void setDocClasse(String docClasse) {
        this.docClasse = docClasse;
    }

    /**
     * Returns the Boolean wrapper, so the result is null when the column was null or the flag was
     * never set.
     */
    public Boolean iseColaborador() {
        return eColaborador;
    }

    public void seteColaborador(Boolean eColaborador) {
        this.eColaborador = eColaborador;
    }

    public TipoProfissional getTipoProfissional() {
        return tipoProfissional;
    }

    public void setTipoProfissional(TipoProfissional tipoProfissional) {
        this.tipoProfissional = tipoProfissional;
    }

    public EstabelecimentoPessoa getEstabelecimentoPessoa() {
        return estabelecimentoPessoa;
    }

    public void setEstabelecimentoPessoa(EstabelecimentoPessoa teleEstabelecimentoPessoa) {
        this.estabelecimentoPessoa = teleEstabelecimentoPessoa;
    }

    public List<EstabelecimentoPessoaPerfil> getListaEstabelecimentoPessoaPerfils() {
        return listaEstabelecimentoPessoaPerfils;
    }

    public void setListaEstabelecimentoPessoaPerfils(List<EstabelecimentoPessoaPerfil> listaTeleEstabelecimentoPessoaPerfil) {
        this.listaEstabelecimentoPessoaPerfils = listaTeleEstabelecimentoPessoaPerfil;
    }

}
