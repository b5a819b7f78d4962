/*
 * Tracks one message's delivery to one user in table "mensagens_usuarios". Each record has a
 * required inclusion time, optional modification and viewed times, and active and show-again
 * flags. Equality and hashing combine id with the linked usuario and mensagem, so they also rely
 * on those classes' own equals and hashCode.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "mensagens_usuarios")
public class MensagemUsuario extends ObjetoBase {

	/**
	 * Inclusion must be set before persisting because the column is not nullable.
	 */
	@Column(nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date inclusao;

	@Temporal(TemporalType.TIMESTAMP)
	private Date modificacao;

	/**
	 * Here the viewed state is a timestamp that stays null until set, unlike the Boolean flag on
	 * Laudo.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date visualizado;

	private Boolean ativo;

	@Column(name = "exibir_novamente")
	private Boolean exibirNovamente;

	/**
	 * Both links are required and, as ManyToOne relations, load eagerly by JPA default.
	 */
	@JoinColumn(name = "id_usuario")
	@ManyToOne(optional = false)
	private Usuario usuario;

	@JoinColumn(name = "id_mensagem")
	@ManyToOne(optional = false)
	private Mensagem mensagem;

	public MensagemUsuario() {
	}

	public MensagemUsuario(Long id) {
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

	public Date getVisualizado() {
		return visualizado;
	}

	public void setVisualizado(Date visualizado) {
		this.visualizado = visualizado;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public Boolean getExibirNovamente() {
		return exibirNovamente;
	}

	public void setExibirNovamente(Boolean exibirNovamente) {
		this.exibirNovamente = exibirNovamente;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Mensagem getMensagem() {
		return mensagem;
	}

	public void setMensagem(Mensagem mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * With id, usuario and mensagem all null, each step adds 0: 7 * 89 = 623, 623 * 89 = 55447,
	 * 55447 * 89 = 4934783.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 89 * hash + Objects.hashCode(id);
		hash = 89 * hash + Objects.hashCode(this.usuario);
		hash = 89 * hash + Objects.hashCode(this.mensagem);
		return hash;
	}

	/**
	 * Checks identity first, then exact class, then id, usuario and mensagem in that order, and
	 * stops at the first mismatch. Two unsaved instances with null ids but the same user and
	 * message compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final MensagemUsuario other = (MensagemUsuario) obj;
		if (!Objects.equals(this.id, other.id)) {
			return false;
		}
		if (!Objects.equals(this.usuario, other.usuario)) {
			return false;
		}
		if (!Objects.equals(this.mensagem, other.mensagem)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null after logging at SEVERE when cloning is not supported.
	 */
	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(MensagemUsuario.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}
}
