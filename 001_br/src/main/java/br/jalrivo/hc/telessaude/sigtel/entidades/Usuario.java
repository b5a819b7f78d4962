/*
 * JPA entity for the table sigtel.usuarios, also mappable to XML through @XmlRootElement. It holds
 * the login name, the packed password, the active and access flags, an access key, the last-login
 * and inclusion timestamps, a sync id and a Status reference. The two @Transient fields only
 * travel with the object and are never stored. Identity rests on id alone: equals and hashCode
 * look at nothing else, and getClone gives a shallow copy or null.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "usuarios", schema = "sigtel")
@XmlRootElement
public class Usuario implements PojoBase {

    private static final long serialVersionUID = 1L;

    @Id
    private Long id;

    /**
     * The login name. senha holds the password in packed form (Seguranca.empacotar).
     */
    private String nome;

    private String senha;

    /**
     * This Boolean may be null, and getAtivo and isAtivo both return it as it is, so callers must
     * handle null.
     */
    private Boolean ativo;

    @Column(name = "acesso_sigtel")
    private Boolean acessoSigtel;

    @Column(name = "acesso_exclusivo_sigtel")
    private Boolean acessoExclusivoSigtel;

    /**
     * The column type is text, so no varchar length limit applies to the key.
     */
    @Column(name = "chave_acesso", columnDefinition = "text")
    private String chaveAcesso;

    /**
     * TIMESTAMP keeps the time of day as well as the date, unlike TemporalType.DATE.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ultimo_login")
    private Date ultimoLogin;

    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;

    @Column(name = "idsync")
    private Long idSync;

    /**
     * Many users may point to one Status through the id_status column, and ManyToOne loads it
     * eagerly by default.
     */
    @JoinColumn(name = "id_status")
    @ManyToOne
    private Status status;

    /**
     * Neither transient field is persisted. Both travel in the JSON of the login sync: the
     * professional carries the email the login was made with, and the server fills in the
     * establishment the user works at.
     */
    @Transient
    private Profissional profissional;

    @Transient
    private Estabelecimento estabelecimento;

    public Usuario() {
    }

    public Usuario(Long id) {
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Boolean getAcessoSigtel() {
        return acessoSigtel;
    }

    public void setAcessoSigtel(Boolean acessoSigtel) {
        this.acessoSigtel = acessoSigtel;
    }

    public Boolean getAcessoExclusivoSigtel() {
        return acessoExclusivoSigtel;
    }

    public void setAcessoExclusivoSigtel(Boolean acessoExclusivoSigtel) {
        this.acessoExclusivoSigtel = acessoExclusivoSigtel;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        this.chaveAcesso = chaveAcesso;
    }

    public Date getUltimoLogin() {
        return ultimoLogin;
    }

    public void setUltimoLogin(Date ultimoLogin) {
        this.ultimoLogin = ultimoLogin;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Long getIdSync() {
        return idSync;
    }

    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public Estabelecimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(Estabelecimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    @Override
    public int hashCode() {
        // The Integer is boxed, but the result is just id.hashCode(), or 0 when id is null, which
        // matches equals comparing ids only.
        Integer hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Usuario)) {
            return false;
        }
        Usuario other = (Usuario) object;
        // Two users whose ids are both null pass this check and count as equal, and a subclass
        // instance with the same id also equals this one.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Usuario[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: status, profissional and estabelecimento are shared with the copy.
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            // Gives null when Object.clone refuses, which happens if the class does not implement
            // Cloneable, so callers must check for it.
            return null;
        }
    }
}
