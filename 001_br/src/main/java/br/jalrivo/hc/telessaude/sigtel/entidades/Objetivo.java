/*
 * Maps one objective row of sigtel.objetivos and is the root of a joined inheritance tree, whose
 * subclasses keep their own tables keyed by the same id. It holds a description, content,
 * availability text, three timestamps, a link to its type, a pre-registration display flag and a
 * transient selection flag. The text setters strip accents through StringUtil, while the
 * six-argument constructor stores text as given. Equality and hash rest on id alone, and getClone
 * gives a shallow copy.
 */
package br.jalrivo.hc.telessaude.sigtel.entidades;

import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "objetivos", schema = "sigtel")
@XmlRootElement
public class Objetivo implements PojoBase {

    protected static final long serialVersionUID = 1L;

    /**
     * These fields are protected so that subclasses in the tree can read and write them directly.
     */
    @Id
    protected Long id;
    @Temporal(TemporalType.TIMESTAMP)
    protected Date inclusao;
    @Temporal(TemporalType.TIMESTAMP)
    protected Date inicio;
    @Temporal(TemporalType.TIMESTAMP)
    protected Date modificacao;
    @Column(name = "descricao")
    protected String descricao;
    @Column(name = "disponivel_em")
    private String disponivelEm;
    private Long idSync;
    @Column(name = "conteudo", columnDefinition = "text")
    protected String conteudo;
    @JoinColumn(name = "id_tipo")
    @ManyToOne
    private TipoObjetivo tipoObjetivo;
    /**
     * The false default exists only in the column definition; because the field is a nullable
     * Boolean, the getter can still return null.
     */
    @Column(name = "exibir_pre_cadastros", columnDefinition = "boolean default false", nullable = true)
    private Boolean exibirPreCadastros;
    /**
     * This field is transient and is never stored or loaded, so it is null on every instance read
     * from the database until a caller sets it.
     */
    @Transient
    private Boolean selecionado;

    public Objetivo() {
    }

    public Objetivo(Long id) {
        this.id = id;
    }

    public Objetivo(Long id, Date inclusao, Date inicio, Date modificacao, String descricao, String conteudo) {
        this.id = id;
        this.inclusao = inclusao;
        this.inicio = inicio;
        this.modificacao = modificacao;
        this.descricao = descricao;
        this.conteudo = conteudo;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    public Date getInicio() {
        return inicio;
    }

    public void setInicio(Date inicio) {
        this.inicio = inicio;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        // The three text setters all pass their value through StringUtil.removeAcentos; text given
        // to the constructor skips this step.
        this.descricao = StringUtil.removeAcentos(descricao);
    }

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String conteudo) {
        this.conteudo = StringUtil.removeAcentos(conteudo);
    }

    @Override
    public int hashCode() {
        Integer hash = 0;
        // The hash comes from id alone: id 3 gives 3, and a null id gives 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Objetivo)) {
            return false;
        }
        Objetivo other = (Objetivo) object;
        // Equal whenever the ids match, with null matching null. Subclass instances pass the
        // instanceof check, so a subclass and a plain Objetivo with the same id are equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "br.jalrivo.hc.sigtel.entidades.Objetivos[ id=" + id + " ]";
    }

    @Override
    public Object getClone() {
        try {
            // Shallow copy: the clone shares tipoObjetivo and the same mutable Date objects, so a
            // date changed through one object is seen through the other.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String getDisponivelEm() {
        return disponivelEm;
    }

    public void setDisponivelEm(String disponivelEm) {
        this.disponivelEm = StringUtil.removeAcentos(disponivelEm);
    }

    public TipoObjetivo getTipoObjetivo() {
        return tipoObjetivo;
    }

    public void setTipoObjetivo(TipoObjetivo tipoObjetivo) {
        this.tipoObjetivo = tipoObjetivo;
    }

    public Long getIdSync() {
        return idSync;
    }

    public void setIdSync(Long idSync) {
        this.idSync = idSync;
    }

    public Boolean getExibirPreCadastros() {
        return exibirPreCadastros;
    }

    public void setExibirPreCadastros(Boolean exibirPreCadastros) {
        this.exibirPreCadastros = exibirPreCadastros;
    }

    public Boolean getSelecionado() {
        return selecionado;
    }

    public void setSelecionado(Boolean selecionado) {
        this.selecionado = selecionado;
    }

}
