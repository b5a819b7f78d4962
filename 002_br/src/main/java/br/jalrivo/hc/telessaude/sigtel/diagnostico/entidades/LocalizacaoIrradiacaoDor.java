/*
 * Stores where pain radiates as eight nullable Boolean flags in table "localizacoes_irradiacao",
 * one flag per body-region column. Each flag has an is accessor and a get accessor that return the
 * same wrapper, plus a setter. Only the implicit no-argument constructor exists, and equals and
 * hashCode are not overridden here.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "localizacoes_irradiacao")
public class LocalizacaoIrradiacaoDor extends ObjetoBase {

	/**
	 * Unlike the flags in Medicamento, these columns declare no default, so an unset flag is
	 * stored as null, which is distinct from false.
	 */
	@Column(name = "membro_superior_dir")
	private Boolean membroSuperiorDir;

	@Column(name = "membro_superior_esq")
	private Boolean membroSuperiorEsq;

	@Column(name = "pescoco")
	private Boolean pescoco;

	@Column(name = "dorso")
	private Boolean dorso;

	@Column(name = "regiao_precordial")
	private Boolean regiaoPrecordial;

	@Column(name = "regiao_toraxica_direita")
	private Boolean regiaoToraxicaDireita;

	@Column(name = "epigastrio")
	private Boolean epigastrio;

	@Column(name = "mandibula")
	private Boolean mandibula;

	/**
	 * Returns the clone; on CloneNotSupportedException, it logs at SEVERE and returns null from
	 * inside the catch block.
	 */
	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(LocalizacaoIrradiacaoDor.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}

	/**
	 * Returns the Boolean wrapper rather than a primitive, so a null flag makes unboxing in a
	 * condition throw NullPointerException; the same holds for every is accessor below.
	 */
	public Boolean isMembroSuperiorDir() {
		return membroSuperiorDir;
	}

	public Boolean getMembroSuperiorDir() {
		return membroSuperiorDir;
	}

	public void setMembroSuperiorDir(Boolean membroSuperiorDir) {
		this.membroSuperiorDir = membroSuperiorDir;
	}

	public Boolean isMembroSuperiorEsq() {
		return membroSuperiorEsq;
	}

	public Boolean getMembroSuperiorEsq() {
		return membroSuperiorEsq;
	}

	public void setMembroSuperiorEsq(Boolean membroSuperiorEsq) {
		this.membroSuperiorEsq = membroSuperiorEsq;
	}

	public Boolean isPescoco() {
		return pescoco;
	}

	public Boolean getPescoco() {
		return pescoco;
	}

	public void setPescoco(Boolean pescoco) {
		this.pescoco = pescoco;
	}

	public Boolean isDorso() {
		return dorso;
	}

	public Boolean getDorso() {
		return dorso;
	}

	public void setDorso(Boolean dorso) {
		this.dorso = dorso;
	}

	public Boolean isRegiaoPrecordial() {
		return regiaoPrecordial;
	}

	public Boolean getRegiaoPrecordial() {
		return regiaoPrecordial;
	}

	public void setRegiaoPrecordial(Boolean regiaoPrecordial) {
		this.regiaoPrecordial = regiaoPrecordial;
	}

	public Boolean isRegiaoToraxicaDireita() {
		return regiaoToraxicaDireita;
	}

	public Boolean getRegiaoToraxicaDireita() {
		return regiaoToraxicaDireita;
	}

	public void setRegiaoToraxicaDireita(Boolean regiaoToraxicaDireita) {
		this.regiaoToraxicaDireita = regiaoToraxicaDireita;
	}

	public Boolean isEpigastrio() {
		return epigastrio;
	}

	public Boolean getEpigastrio() {
		return epigastrio;
	}

	public void setEpigastrio(Boolean epigastrio) {
		this.epigastrio = epigastrio;
	}

	public Boolean isMandibula() {
		return mandibula;
	}

	public Boolean getMandibula() {
		return mandibula;
	}

	/**
	 * Stores the value exactly as given, including null.
	 */
	public void setMandibula(Boolean mandibula) {
		this.mandibula = mandibula;

	}
}
