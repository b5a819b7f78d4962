/*
 * Persists a diagnostic report as a JPA entity in table "laudos" and forms the root of a joined
 * inheritance tree, where each subclass adds columns in its own table. It holds timestamps, the
 * specialist id, flags, the text content, a lazy exam link, an eager optional shift link and an
 * in-memory-only profissional. Equality and hashing depend only on the inherited id and the exact
 * runtime class.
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
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * With JOINED inheritance, each subclass row shares its primary key with a row here, so reading a
 * subclass joins this table with the subclass table.
 */
@Entity
@Table(name = "laudos")
@Inheritance(strategy = InheritanceType.JOINED)
public class Laudo extends ObjetoBase {

	protected static final long serialVersionUID = 1L;

	/**
	 * Data de inclusao do laudo.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	protected Date inclusao;

	/**
	 * Data em que o especialista iniciou a avaliacao.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	protected Date inicio;

	/**
	 * Data em que o especialista finalizou a avaliacao.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	protected Date fim;

	/**
	 * Identificador do especialista.
	 */
	@Column(name = "id_especialista")
	protected Long idEspecialista;

	/**
	 * Define se o laudo foi retificado.
	 */
	protected Boolean retificado;

	/**
	 * Indica se o laudo deste exame ja foi visualizado.
	 */
	protected Boolean visualizado;

	/**
	 * Conteudo do laudo feito para o exame.
	 */
	@Column(columnDefinition = "TEXT")
	protected String conteudo;

	@Column(name = "link_arquivo")
	protected String linkArquivo;

	/**
	 * LAZY is only a hint to the provider, so code that reads exame after the entity is detached
	 * should not assume it was loaded.
	 */
	@JoinColumn(name = "id_exame")
	@ManyToOne(fetch = FetchType.LAZY)
	protected Exame exame;

	/**
	 * Not mapped to any column, so a value set through setProfissional is lost when the entity is
	 * reloaded.
	 */
	@Transient
	protected Profissional profissional;

	/**
	 * A report may have no shift, which leaves id_plantao null; when a shift exists, it is fetched
	 * together with the report.
	 */
	@JoinColumn(name = "id_plantao")
	@ManyToOne(optional = true, fetch = FetchType.EAGER)
	protected Plantao plantao;

	public Laudo() {
	}

	public Laudo(Long id) {
		super(id);
	}

	public String getConteudo() {
		return conteudo;
	}

	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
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

	public Date getFim() {
		return fim;
	}

	public void setFim(Date fim) {
		this.fim = fim;
	}

	public Long getIdEspecialista() {
		return idEspecialista;
	}

	public void setIdEspecialista(Long idEspecialista) {
		this.idEspecialista = idEspecialista;
	}

	public Boolean getRetificado() {
		return retificado;
	}

	/**
	 * Returns the same wrapper as getRetificado, so it may be null, and unboxing it in a condition
	 * then throws NullPointerException.
	 */
	public Boolean isRetificado() {
		return retificado;
	}

	public void setRetificado(Boolean retificado) {
		this.retificado = retificado;
	}

	public Boolean getVisualizado() {
		return visualizado;
	}

	public Boolean isVisualizado() {
		return visualizado;
	}

	public void setVisualizado(Boolean visualizado) {
		this.visualizado = visualizado;
	}

	public String getLinkArquivo() {
		return linkArquivo;
	}

	public void setLinkArquivo(String linkArquivo) {
		this.linkArquivo = linkArquivo;
	}

	public Exame getExame() {
		return exame;
	}

	public void setExame(Exame exame) {
		this.exame = exame;
	}

	/**
	 * Uses only id, so for an unsaved report with a null id the result is 59 * 5 + 0 = 295.
	 */
	@Override
	public int hashCode() {
		int hash = 5;
		hash = 59 * hash + Objects.hashCode(this.id);
		return hash;
	}

	/**
	 * Compares exact classes, so a Laudo and a LaudoEcg with the same id are unequal, while two
	 * instances with null ids compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Laudo other = (Laudo) obj;
		return Objects.equals(this.id, other.id);
	}

	/**
	 * Returns the result of clone(); if it throws CloneNotSupportedException, the exception is
	 * logged at SEVERE and null is returned, so callers must check for null.
	 */
	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(Laudo.class.getName()).log(Level.SEVERE, null, ex);
		}
		return null;
	}

	public Plantao getPlantao() {
		return plantao;
	}

	public void setPlantao(Plantao plantao) {
		this.plantao = plantao;
	}

	public Profissional getProfissional() {
		return profissional;
	}

	public void setProfissional(Profissional profissional) {
		this.profissional = profissional;
	}
}
