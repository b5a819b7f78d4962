/*
 * Links one ECG report to one diagnostic phrase in table "laudos_ecg_frases_diagnosticos" and
 * stamps the link with an inclusion time. Both links are required; the phrase is fetched with the
 * link, and the report only on demand.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "laudos_ecg_frases_diagnosticos")
public class LaudoEcgFraseDiagnostico extends ObjetoBase {

	@Temporal(TemporalType.TIMESTAMP)
	private Date inclusao;

	@JoinColumn(name = "id_frase_diagnostico")
	@ManyToOne(optional = false, fetch = FetchType.EAGER)
	private FraseDiagnostico fraseDiagnostico;

	/**
	 * This side owns the relation through id_laudos_ecg, while LaudoEcg keeps only a transient
	 * list, so setting this field is what persists the association.
	 */
	@JoinColumn(name = "id_laudos_ecg")
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	private LaudoEcg laudoEcg;

	public LaudoEcgFraseDiagnostico() {
	}

	public LaudoEcgFraseDiagnostico(Long id) {
		super(id);
	}

	/**
	 * Sets only the phrase, so laudoEcg must still be set before persisting because that link is
	 * not optional.
	 */
	public LaudoEcgFraseDiagnostico(FraseDiagnostico fraseDiagnostico) {
		this.fraseDiagnostico = fraseDiagnostico;
	}	

	@Override
	public Object getClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			Logger.getLogger(LaudoEcgFraseDiagnostico.class.getName()).log(Level.SEVERE, null, ex);
		}
		return null;
	}

	public FraseDiagnostico getFraseDiagnostico() {
		return fraseDiagnostico;
	}

	public void setFraseDiagnostico(FraseDiagnostico fraseDiagnostico) {
		this.fraseDiagnostico = fraseDiagnostico;
	}

	public LaudoEcg getLaudoEcg() {
		return laudoEcg;
	}

	public void setLaudoEcg(LaudoEcg laudoEcg) {
		this.laudoEcg = laudoEcg;
	}

	public Date getInclusao() {
		return inclusao;
	}

	public void setInclusao(Date inclusao) {
		this.inclusao = inclusao;
	}

	/**
	 * Plain overrides that read and write the inherited idSync field directly.
	 */
	@Override
	public Long getIdSync() {
		return idSync;
	}

	@Override
	public void setIdSync(Long idSync) {
		this.idSync = idSync;
	}

}
