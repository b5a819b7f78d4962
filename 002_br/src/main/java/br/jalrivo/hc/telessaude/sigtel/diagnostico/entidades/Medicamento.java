/*
 * Records in table "medicamentos" which medication classes apply, using one Boolean flag per
 * class, a nenhum flag, and free text in outros for anything not in the list. No code here checks
 * nenhum against the other flags, so callers decide how they combine. Only the implicit
 * no-argument constructor exists.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "medicamentos")
public class Medicamento extends ObjetoBase {

	/**
	 * The default false lives in the column DDL and applies only when an insert leaves the column
	 * out. The Java field itself starts as null, so a newly built object reports null, not false,
	 * until the field is set or loaded.
	 */
	@Column(columnDefinition = "boolean default false")
	private Boolean diuretico;

	/**
	 * Fields whose names differ from their column give an explicit name, such as bloqueadorCalcio
	 * in bloqueador_calcio; the other fields map to columns named after the field.
	 */
	@Column(name = "bloqueador_calcio", columnDefinition = "boolean default false")
	private Boolean bloqueadorCalcio;

	@Column(columnDefinition = "boolean default false")
	private Boolean estatina;

	@Column(columnDefinition = "boolean default false")
	private Boolean amiodarona;

	@Column(columnDefinition = "boolean default false")
	private Boolean digoxina;

	@Column(name = "inibidor_eca", columnDefinition = "boolean default false")
	private Boolean inibidorECA;

	@Column(name = "hipoglicemiante_oral", columnDefinition = "boolean default false")
	private Boolean hipoglicemianteOral;

	@Column(columnDefinition = "boolean default false")
	private Boolean clopidogel;

	@Column(columnDefinition = "boolean default false")
	private Boolean betabloquador;

	@Column(columnDefinition = "boolean default false")
	private Boolean AAS;

	@Column(columnDefinition = "boolean default false")
	private Boolean insulina;

	/**
	 * Nao usa nenhum.
	 */
	@Column(columnDefinition = "boolean default false")
	private Boolean nenhum;

	/**
	 * Registro textual de um outro medicamento nao contido na lista.
	 */
	private String outros;

	public Boolean getDiuretico() {
		return diuretico;
	}

	public void setDiuretico(Boolean diuretico) {
		this.diuretico = diuretico;
	}

	public Boolean getBloqueadorCalcio() {
		return bloqueadorCalcio;
	}

	public void setBloqueadorCalcio(Boolean bloqueadorCalcio) {
		this.bloqueadorCalcio = bloqueadorCalcio;
	}

	public Boolean getEstatina() {
		return estatina;
	}

	public void setEstatina(Boolean estatina) {
		this.estatina = estatina;
	}

	public Boolean getAmiodarona() {
		return amiodarona;
	}

	public void setAmiodarona(Boolean amiodarona) {
		this.amiodarona = amiodarona;
	}

	public Boolean getDigoxina() {
		return digoxina;
	}

	public void setDigoxina(Boolean digoxina) {
		this.digoxina = digoxina;
	}

	public Boolean getInibidorECA() {
		return inibidorECA;
	}

	public void setInibidorECA(Boolean inibidorECA) {
		this.inibidorECA = inibidorECA;
	}

	public Boolean getHipoglicemianteOral() {
		return hipoglicemianteOral;
	}

	public void setHipoglicemianteOral(Boolean hipoglicemianteOral) {
		this.hipoglicemianteOral = hipoglicemianteOral;
	}

	public Boolean getClopidogel() {
		return clopidogel;
	}

	public void setClopidogel(Boolean clopidogel) {
		this.clopidogel = clopidogel;
	}

	public Boolean getBetabloquador() {
		return betabloquador;
	}

	public void setBetabloquador(Boolean betabloquador) {
		this.betabloquador = betabloquador;
	}

	public Boolean getAAS() {
		return AAS;
	}

	public void setAAS(Boolean AAS) {
		this.AAS = AAS;
	}

	public Boolean getInsulina() {
		return insulina;
	}

	public void setInsulina(Boolean insulina) {
		this.insulina = insulina;
	}

	/**
	 * nenhum is read and written like any other flag, and setting it leaves the other flags
	 * unchanged.
	 */
	public Boolean getNenhum() {
		return nenhum;
	}

	public void setNenhum(Boolean nenhum) {
		this.nenhum = nenhum;
	}

	public String getOutros() {
		return outros;
	}

	public void setOutros(String outros) {
		this.outros = outros;
	}

	/**
	 * On CloneNotSupportedException, it logs at SEVERE and returns null, so callers must check the
	 * result.
	 */
	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(Medicamento.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}
}
