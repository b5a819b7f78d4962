/*
 * Extends the report entity with ECG readings stored in table "laudos_ecg", whose idSync column
 * joins each row to its "laudos" parent. Each reading is free text in an 80-character column,
 * alongside an integer sample number. The list of diagnostic phrase links is transient:
 * LaudoEcgFraseDiagnostico holds the mapped link back to the report, so only callers fill and read
 * this list, and nothing here saves it.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * The subclass key column is named idSync and holds the same value as the key of the parent row.
 */
@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "laudos_ecg")
public class LaudoEcg extends Laudo {

	/**
	 * Every text reading declares length 80, so any schema generated from this mapping caps each
	 * one at 80 characters.
	 */
	@Column(name = "ritimo_sinusal", length = 80)
	protected String ritimoSinusal;

	@Column(name = "desvio_eixo", length = 80)
	protected String desvioDeEixo;

	@Column(name = "duracao_p", length = 80)
	protected String duracaoP;

	@Column(name = "pri", length = 80)
	protected String PRi;

	@Column(name = "st", length = 80)
	protected String ST;

	@Column(name = "onda_t", length = 80)
	protected String ondaT;

	@Column(name = "QT_interval", length = 80)
	protected String QTinterval;

	@Column(name = "qrs", length = 80)
	protected String QRS;

	@Column(name = "frequencia_cardiaca", length = 80)
	protected String frequenciaCardiaca;

	/**
	 * The sample number is the only numeric reading, has no default and stays null until set.
	 */
	@Column(name = "numero_amostra")
	protected Integer numeroAmostra;

	@Transient
	protected List<LaudoEcgFraseDiagnostico> frasesDiagnostico;

	public LaudoEcg() {
	}

	public LaudoEcg(Long id) {
		super(id);
	}

	/**
	 * Follows the same contract as the parent: it returns the clone, or null after logging a
	 * CloneNotSupportedException at SEVERE.
	 */
	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(LaudoEcg.class.getName()).log(Level.SEVERE, null, ex);
		}
		return null;
	}

	public String getRitimoSinusal() {
		return ritimoSinusal;
	}

	public void setRitimoSinusal(String ritimoSinusal) {
		this.ritimoSinusal = ritimoSinusal;
	}

	public String getDesvioDeEixo() {
		return desvioDeEixo;
	}

	public void setDesvioDeEixo(String desvioDeEixo) {
		this.desvioDeEixo = desvioDeEixo;
	}

	public String getDuracaoP() {
		return duracaoP;
	}

	public void setDuracaoP(String duracaoP) {
		this.duracaoP = duracaoP;
	}

	public String getPRi() {
		return PRi;
	}

	public void setPRi(String PRi) {
		this.PRi = PRi;
	}

	public String getST() {
		return ST;
	}

	public void setST(String ST) {
		this.ST = ST;
	}

	public String getOndaT() {
		return ondaT;
	}

	public void setOndaT(String ondaT) {
		this.ondaT = ondaT;
	}

	public String getQTinterval() {
		return QTinterval;
	}

	public void setQTinterval(String QTinterval) {
		this.QTinterval = QTinterval;
	}

	public String getQRS() {
		return QRS;
	}

	public void setQRS(String QRS) {
		this.QRS = QRS;
	}

	public Integer getNumeroAmostra() {
		return numeroAmostra;
	}

	public void setNumeroAmostra(Integer numeroAmostra) {
		this.numeroAmostra = numeroAmostra;
	}

	public String getFrequenciaCardiaca() {
		return frequenciaCardiaca;
	}

	public void setFrequenciaCardiaca(String frequenciaCardiaca) {
		this.frequenciaCardiaca = frequenciaCardiaca;
	}

	public List<LaudoEcgFraseDiagnostico> getFrasesDiagnostico() {
		return frasesDiagnostico;
	}

	public void setFrasesDiagnostico(List<LaudoEcgFraseDiagnostico> frasesDiagnostico) {
		this.frasesDiagnostico = frasesDiagnostico;
	}

}
