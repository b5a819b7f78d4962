/*
 * Extends the report entity with retinography findings in table "laudos_retinografia", joined to
 * "laudos" through the idSync key column. It points to one DetalheOcular per eye, both required,
 * and to an optional RespostaRetinografia conclusion.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "laudos_retinografia")
public class LaudoRetinografia extends Laudo implements Serializable {

	/**
	 * Detalhes oculares do olho esquerdo.
	 */
	@ManyToOne
	@JoinColumn(name = "olho_esquerdo", nullable = false)
	private DetalheOcular olhoEsquedo;

	/**
	 * Detalhes oculares do olho direito.
	 */
	@ManyToOne
	@JoinColumn(name = "olho_direito", nullable = false)
	private DetalheOcular olhoDireito;	

	/**
	 * Conclusao final do laudo.
	 */
	@ManyToOne
	@JoinColumn(name = "conclusao", nullable = true)
	private RespostaRetinografia conclusao;

	/**
	 * Both eye references start null, and their columns are declared not nullable, so both must be
	 * set before persisting.
	 */
	public LaudoRetinografia() {
	}	

	public LaudoRetinografia(Long id) {
		super(id);
	}

	public DetalheOcular getOlhoEsquedo() {
		return olhoEsquedo;
	}

	public void setOlhoEsquedo(DetalheOcular olhoEsquedo) {
		this.olhoEsquedo = olhoEsquedo;
	}

	public DetalheOcular getOlhoDireito() {
		return olhoDireito;
	}

	public void setOlhoDireito(DetalheOcular olhoDireito) {
		this.olhoDireito = olhoDireito;
	}

	/**
	 * May return null, because the conclusion column is nullable.
	 */
	public RespostaRetinografia getConclusao() {
		return conclusao;
	}

	public void setConclusao(RespostaRetinografia conclusao) {
		this.conclusao = conclusao;
	}

}
